/*
 * Static helpers for null-tolerant checks and conversions over collections, maps, arrays and
 * JSONArray, plus index-based map lookups, list merging and multi-key sorting. Most helpers treat
 * a null input as empty and return an empty result, a null or -1 instead of throwing. The deep
 * copies write the data out with Java serialization to an in-memory buffer and read it back, so
 * every reachable object must be Serializable. Map index lookups walk entrySet in the map's own
 * iteration order, so an index is stable only for maps with a defined order such as LinkedHashMap
 * or TreeMap. The Set sort converts the set to a list and hands that list to the List sort, which
 * chains comparators.
 */
package com.galrerel.android.base.lib.utils;

import com.galrerel.android.base.data.tuple.TupleTwo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;

/**
 * describe ：数据类的操作类
 */
public class ListUtil {

    /**
     * 判断集合是否为空
     * @param collection 集合
     */
    public static boolean isEmpty(Collection collection){
        // Null and zero size both count as empty, so callers can skip a separate null check.
        if (collection == null || collection.size()<=0){
            return true;
        }
        return false;
    }

    /**
     * 判断集合是否为空
     * @param map 集合
     */
    public static boolean isEmpty(Map map){
        if (map == null || map.size()<=0){
            return true;
        }
        return false;
    }

    /**
     * 判断集合是否为空
     * @param set 集合
     */
    public static boolean isEmpty(Set set){
        // An argument whose static type is Set binds to this overload rather than the Collection
        // one; the result is the same.
        if (set == null || set.size()<=0){
            return true;
        }
        return false;
    }

    /**
     * 判断集合是否为空
     * @param obj 集合
     */
    public static boolean isEmpty(Object[] obj){
        if (obj == null || obj.length <= 0){
            return true;
        }
        return false;
    }

    /**
     * 判断集合是否为空
     * @param intobj 集合
     */
    public static boolean isEmpty(int[] intobj){
        if (intobj == null || intobj.length <= 0){
            return true;
        }
        return false;
    }

    /**
     * 判断集合是否为空
     * @param obj 集合
     */
    public static boolean isEmpty(byte[] obj){
        if (obj == null || obj.length <= 0){
            return true;
        }
        return false;
    }

    /**
     * 判断JSON数组是否空
     */
    public static boolean isEmpty(JSONArray jsonArray) {
        // length() counts every entry, so an array holding only JSON nulls is still not empty.
        if (jsonArray == null || jsonArray.length() <= 0) {
            return true;
        }
        return false;
    }


    /**
     * 获取集合大小
     * @param collection 集合
     */
    public static int getSize(Collection<?> collection){
        // Returns 0 for null, so results can be summed or compared without a guard.
        return collection != null ? collection.size() : 0;
    }

    /**
     * 获取集合大小
     * @param map 集合
     */
    public static int getSize(Map<?,?> map){
        return map != null ? map.size() : 0;
    }

    /**
     * 深度复制Map
     * @param oldData 老数据
     */
    public static<T extends Serializable> Map<String,T> deepCopy(Map<String,T> oldData) throws Exception {
        // Writes the whole map graph to an in-memory byte buffer and reads it back, which creates
        // new instances of keys, values and everything they reference; a non-Serializable object
        // anywhere in the graph makes writeObject throw, and this overload passes that exception
        // to the caller.
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bout);
        out.writeObject(oldData);

        ByteArrayInputStream bis = new ByteArrayInputStream(bout.toByteArray());
        ObjectInputStream in = new ObjectInputStream(bis);
        // The cast is unchecked; the object read back has the runtime class of the map that was
        // written, so a HashMap comes back as a HashMap.
        return (Map<String,T>)in.readObject();
    }

    /**
     * 深度复制List
     * @param oldData 老数据
     */
    public static<T extends Serializable> List<T> deepCopy(List<T> oldData) throws Exception{
        // Same serialize-and-read round trip as the Map overload, so the copy shares no element
        // objects with oldData and keeps the list's class.
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bout);
        out.writeObject(oldData);

        ByteArrayInputStream bis = new ByteArrayInputStream(bout.toByteArray());
        ObjectInputStream in = new ObjectInputStream(bis);
        return (List<T>)in.readObject();
    }

    /**
     * 深度复制对象
     * @param oldData 老数据
     */
    public static<T extends Serializable> T deepCopy(T oldData){
        // Unlike the Map and List overloads, failures are caught here, so a null result means
        // either a null input or a failed copy.
        T newData = null;
        try {
            ByteArrayOutputStream bout = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bout);
            out.writeObject(oldData);

            ByteArrayInputStream bis = new ByteArrayInputStream(bout.toByteArray());
            ObjectInputStream in = new ObjectInputStream(bis);
            newData = (T)in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newData;
    }

    /**
     * 根据索引获取Map中内容
     * @param map Map
     * @param index 索引
     */
    public static <K,V>TupleTwo<K,V> getMapKeyValue(Map<K,V> map, int index){
        // A negative index or a null map skips the scan. Otherwise the loop counts entries in
        // iteration order; for index 1 on a LinkedHashMap holding a→1, b→2, it returns (b, 2) on
        // its second pass. The cost grows with the index.
        if (map != null && index >= 0){
            int i = 0;
            for (Map.Entry<K, V> entry : map.entrySet()){
                if (i == index){
                    return new TupleTwo<>(entry.getKey(),entry.getValue());
                }
                i++;
            }
        }
        // An out-of-range index or null input yields a TupleTwo built from two nulls, never null
        // itself, so callers must check its fields; a stored null key or value looks the same as a
        // miss.
        return new TupleTwo<>(null,null);
    }

    /**
     * 根据索引获取Map中的Key
     * @param map Map
     * @param index 索引
     */
    public static<T> T getMapKey(Map<T,?> map,int index){
        // Same positional walk as getMapKeyValue, but returns only the key; an index that is
        // negative or past the end leaves obj null. The map must be non-null.
        T obj = null;
        int i=0;
        Set<? extends Map.Entry<T, ?>> set = map.entrySet();
        for (Map.Entry<T, ?> entry : set){
            if (i == index){
                obj = entry.getKey();
                break;
            }
            i++;
        }
        return obj;
    }

    /**
     * 根据序列取得Map中的key值
     * @param index  索引标
     * @param map    集合
     * @param tClass 类型
     */
    public static <T>T getMapKey(Class<T> tClass,Map<T,?> map,int index){
        Set<? extends Map.Entry<T, ?>> set = null;
        T key = null;
        int i = 0;
        // A null map returns null here; each entry is read through a raw Iterator and cast back to
        // Map.Entry.
        if (map != null){
            set = map.entrySet();
            for (Iterator<?> iterator = set.iterator(); iterator.hasNext(); ) {
                Map.Entry<T,?> next = (Map.Entry<T, ?>) iterator.next();
                if (i == index){
                    key = next.getKey();
                    break;
                }
                i++;
            }
        }
        return key;
    }

    /**
     * 组建列表
     */
    public static <T> List<T> toList(T... arr){
        // Arrays.asList returns a fixed-size view backed by arr: set works and writes through to
        // the array, but add or remove throw UnsupportedOperationException.
        return Arrays.asList(arr);
    }

    /**
     * 组建列表
     */
    public static <T> List<T> toList(Set<T> set){
        // The set is copied into an array first, so the returned fixed-size list does not follow
        // later changes to the set; elements come in the set's iteration order.
        return Arrays.asList((T[]) set.toArray());
    }

    /**
     * 获取存入map的索引
     * @param map Map
     * @param value 键
     */
    public static <T> int getMapIndex(Map<T,?> map,T value){
        // -1 is returned only for a null value; otherwise index counts the entries before the
        // first key equal to value, so key b in a LinkedHashMap ordered a, b, c gives 1.
        int index = -1;
        Set<? extends Map.Entry<T, ?>> set = map.entrySet();
        if (value != null){
            index = 0;
            for (Iterator<? extends Map.Entry<T,?>> iterator = set.iterator(); iterator.hasNext(); ) {
                Map.Entry<T, ?> next = iterator.next();
                if (value.equals(next.getKey())){
                    break;
                }
                index++;
            }
        }
        return index;
    }

    /**
     * 把整数列表转字符串列表
     * @param list 列表
     */
    public static List<String> intToStringList(List<Integer> list){
        // A null list gives an empty list; a null element becomes the text null through
        // String.valueOf(Object).
        List<String> result = new ArrayList<>();
        if (list != null){
            for (Integer integer : list) {
                result.add(String.valueOf(integer));
            }
        }
        return result;
    }

    /**
     * 把整数列表转字符串数组
     * @param list 列表
     */
    public static String[] getStringArrayByIntList(List<Integer> list){
        String[] result = new String[0];
        if (list != null){
            List<String> strList = new ArrayList<>();
            for (Integer integer : list) {
                strList.add(String.valueOf(integer));
            }
            // The presized array has exactly one slot per element, so toArray fills it and returns
            // that same array.
            result = strList.toArray(new String[list.size()]);
        }
        return result;
    }

    /**
     * 根据列表获取数组
     * @param list 列表
     */
    public static int[] getIntArrayByList(List<Integer> list){
        // Starts as a zero-length array, so a null list returns an empty array rather than null.
        int[] result = new int[0];
        if (list != null){
            result = new int[list.size()];
            for (int i = 0,len = result.length; i < len; i++) {
                // Auto-unboxing throws NullPointerException for a null element; get(i) walks the
                // list on each call for a LinkedList.
                result[i] = list.get(i);
            }
        }
        return result;
    }

    /**
     * 根据整型数组获取列表
     * @param arr 数组
     */
    public static List<Integer> getListByIntArray(int... arr){
        List<Integer> result = new ArrayList<>();
        if (arr != null){
            for (int integer : arr) {
                // Each int is boxed; the result is a mutable ArrayList, unlike what toList
                // returns.
                result.add(integer);
            }
        }
        return result;
    }

    /**
     * 根据列表获取数组
     * @param list 列表
     */
    public static String[] getStringArrayByList(List<String> list){
        String[] result = new String[0];
        if (list != null){
            result = list.toArray(new String[list.size()]);
        }
        return result;
    }

    /**
     * 根据索引获得某个List中的数据
     * @param dataList 数据列表
     * @param position 位置
     */
    public static <T> T getDataByList(List<T> dataList,int position){
        T data = null;
        // Bounds are checked before get, so an out-of-range position gives null instead of
        // IndexOutOfBoundsException; a stored null also gives null.
        if (dataList != null && position < dataList.size() && position >= 0){
            data = dataList.get(position);
        }
        return data;
    }

    /**
     * 根据值获取位置
     * @param dataList 数据列表
     * @param value 值
     */
    public static <T> int getDataListPosition(List<T> dataList,T value){
        int position = -1;
        // indexOf compares with equals and returns the first match or -1; a null value is never
        // searched, so stored nulls cannot be found this way.
        if (dataList != null && value != null){
            position = dataList.indexOf(value);
        }
        return position;
    }

    /**
     * 添加不重复的数据
     * @param listA 集合A
     * @param listB 集合B
     */
    public static <T> List<T> addNonRepeat(List<T> listA,List<T> listB){
        // The result is listA in its order, followed by the listB elements that equal no listA
        // element. For A=[1,2] and B=[2,3], collection1 keeps [2] after retainAll, collection2
        // drops 2 and keeps [3], and the result is [1,2,3].
        List<T> result = new ArrayList<>();
        Collection<T> collection1 = new ArrayList<>();
        if (!ListUtil.isEmpty(listA)){
            result.addAll(listA);
            collection1.addAll(listA);
        }
        Collection<T> collection2 = new ArrayList<>();
        if (!ListUtil.isEmpty(listB)){
            collection2.addAll(listB);
        }
        // Takes the intersection first and then removes it from B's copy; because both steps work
        // on copies, listA and listB stay untouched.
        collection1.retainAll(collection2);
        collection2.removeAll(collection1);
        if (!ListUtil.isEmpty(collection2)){
            result.addAll(collection2);
        }
        return result;
    }

    /**
     * 删除重复的数据
     * @param listA 集合A
     * @param listB 集合B
     */
    public static <T> List<T> removeRepeat(List<T> listA,List<T> listB){
        // Returns only the listB elements not present in listA; listA's own elements are never in
        // the result. For A=[1,2] and B=[2,3] the result is [3]; a null or empty listA returns a
        // copy of listB.
        List<T> result = new ArrayList<>();
        Collection<T> collection1 = new ArrayList<>();
        if (!ListUtil.isEmpty(listA)){
            collection1.addAll(listA);
        }
        Collection<T> collection2 = new ArrayList<>();
        if (!ListUtil.isEmpty(listB)){
            collection2.addAll(listB);
        }
        collection1.retainAll(collection2);
        collection2.removeAll(collection1);
        if (!ListUtil.isEmpty(collection2)){
            result.addAll(collection2);
        }
        return result;
    }

    /**
     * 集合排序
     * @param rsoList     需要排序的集合
     * @param comparators 需要排序规则
     */
    public static <T> List<T> sort(Set<T> rsoList,final List<Comparator<T>> comparators){
        // The set is copied into an array-backed list first, so sorting reorders that list and not
        // the set.
        List<T> dataList = ListUtil.toList(rsoList);
        sort(dataList,comparators);
        return dataList;
    }

    /**
     * 集合排序
     * @param dataList    需要排序的集合
     * @param comparators 排序规则（以规则顺序依次排序）
     */
    public static <T> void sort(List<T> dataList,final List<Comparator<T>> comparators){
        // A null list or a null comparator list leaves the input unchanged and raises no error.
        if (dataList == null){
            return;
        }
        if (comparators == null){
            return;
        }
        // Collections.sort is stable, so elements that every comparator finds equal keep their
        // relative order. The list must support set, which the fixed-size lists from toList do.
        Collections.sort(dataList, new Comparator<T>() {
            @Override
            public int compare(T o1, T o2) {
                // Comparators are tried in list order, and the first non-zero result decides; with
                // [byAge, byName], two items of equal age fall through to byName. Null entries are
                // skipped, and if every comparator returns 0 the pair counts as equal.
                for (Comparator<T> comparator : comparators) {
                    if (comparator == null){
                        continue;
                    }
                    int compareResult = comparator.compare(o1, o2);
                    if (compareResult == 0){
                        continue;
                    }
                    // Only the sign is kept, normalised to 1 or -1.
                    return compareResult > 0 ? 1 : -1;
                }
                return 0;
            }
        });
    }



}
