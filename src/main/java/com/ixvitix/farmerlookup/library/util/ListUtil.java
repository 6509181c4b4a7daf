package com.ixvitix.farmerlookup.library.util;

import com.galrerel.android.base.data.tuple.TupleTwo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;

/**
 * List 工具类
 */
public class ListUtil {
    /**
     * 判断 list 是否为空
     *
     * @param list 待判断的 list
     * @return 是否为空
     */
    public static boolean isEmpty(List list) {
        return list == null || list.size() <= 0;
    }

    /**
     * 判断 map 是否为空
     *
     * @param map 待判断的map
     * @return 是否为空
     */
    public static boolean isEmpty(Map map) {
        return map == null || map.size() <= 0;
    }

    /**
     * 判断hashSet是否为空
     *
     * @param hashSet 待判断的hashSet
     * @return 是否为空
     */
    public static boolean isEmpty(Set hashSet) {
        return hashSet == null || hashSet.size() <= 0;
    }

    /**
     * 判断Object[]是否为空
     *
     * @param objectArr 待判断的Object[]
     * @return 是否为空
     */
    public static boolean isEmpty(Object[] objectArr) {
        return objectArr == null || objectArr.length <= 0;
    }

    /**
     * 判断int[]是否为空
     *
     * @param intArr 待判断的int[]
     * @return 是否为空
     */
    public static boolean isEmpty(int[] intArr) {
        return intArr == null || intArr.length <= 0;
    }

    /**
     * 判断byte[]是否为空
     *
     * @param byteArr 待判断的byte[]
     * @return 是否为空
     */
    public static boolean isEmpty(byte[] byteArr) {
        return byteArr == null || byteArr.length <= 0;
    }

    /**
     * 判断 JSONArray 是否为空
     *
     * @param jsonArr 待判断的 JSONArray
     * @return 是否为空
     */
    public static boolean isEmpty(JSONArray jsonArr) {
        return jsonArr == null || jsonArr.length() <= 0;
    }

    /**
     * 利用IO流，序列化Map对象， 从而实现完全深拷贝
     *
     * @param originMap 拷贝的Map
     * @param <T>       任意继承序列化
     * @return 完整拷贝Map
     * @throws Exception 流处理异常
     */
    @SuppressWarnings("unchecked")
    public static <T extends Serializable> Map<String, T> deepCopy(Map<String, T> originMap)
            throws Exception {
        // The whole map graph is written to memory and read back, so every key and value must be
        // Serializable or writeObject throws NotSerializableException to the caller.
        ByteArrayOutputStream bao = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream(bao);
        oos.writeObject(originMap);

        ByteArrayInputStream bai = new ByteArrayInputStream(bao.toByteArray());
        ObjectInputStream ois = new ObjectInputStream(bai);
        // The map's runtime class is kept by serialization, so a LinkedHashMap comes back as a
        // LinkedHashMap with the same iteration order.
        return (Map<String, T>) ois.readObject();
    }

    /**
     * 利用IO流，序列化List对象，从而实现完全深拷贝
     *
     * @param originList 拷贝的List
     * @param <T>        实现序列化接口
     * @return 完整的拷贝List
     * @throws Exception IO流处理异常
     */
    @SuppressWarnings("unchecked")
    public static <T extends Serializable> List<T> deepCopy(List<T> originList)
            throws Exception {
        // Same round trip as the map copy; elements that are not Serializable make this throw
        // instead of returning a partial copy.
        ByteArrayOutputStream bao = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream(bao);
        oos.writeObject(originList);

        ByteArrayInputStream bai = new ByteArrayInputStream(bao.toByteArray());
        ObjectInputStream ois = new ObjectInputStream(bai);
        return (List<T>) ois.readObject();
    }

    /**
     * 利用IO流，序列化实体对象，从而实现完全深拷贝
     *
     * @param origin 拷贝的实体
     * @param <T>    实现序列化接口
     * @return 完整的实体拷贝，失败时返回 null
     */
    @SuppressWarnings("unchecked")
    public static <T extends Serializable> T deepCopy(T origin) {
        // Unlike the collection overloads, failures are swallowed here and the caller gets null,
        // so a null result means either a null input or a failed copy.
        T clone = null;
        try {
            ByteArrayOutputStream bao = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bao);
            oos.writeObject(origin);

            ByteArrayInputStream bai = new ByteArrayInputStream(bao.toByteArray());
            ObjectInputStream ois = new ObjectInputStream(bai);
            clone = (T) ois.readObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return clone;
    }

    /**
     * 根据 map 和下标 查出相应的 key 和 value
     *
     * @param inMap         待查询Map
     * @param intPosotion   下标
     * @param <T>           key 类型
     * @param <V>           value 类型
     * @return 包含 key 和 value 的 TupleTwo，未找到时两者均为 null
     */
    public static <T, V> TupleTwo<T, V> getMapKeyValue(Map<T, V> inMap, int intPosotion) {
        // A position past the end is not rejected up front; the loop simply runs out and the empty
        // tuple is returned.
        if (inMap != null && intPosotion >= 0) {// 判空和下标越界检测
            int nIndex = 0;// 定义一个计数值，迭代取值时每取一次+1
            // Position follows the map's own iteration order, so for a HashMap the same index can
            // name a different entry after any insert or remove.
            for (Map.Entry<T, V> entry : inMap.entrySet()) {
                if (nIndex == intPosotion) {// 当前计数与下标相同时，返回一个TupleTwo类（里面根据自己定义填充key和value）
                    return new TupleTwo<T, V>(entry.getKey(), entry.getValue());
                }
                // 如果没有匹配到，说明不在此位置，计数加1，进行下次遍历
                nIndex++;
            }
        }
        // 如果不满足判空条件或者没有匹配下标，则返回空的TupleTwo
        return new TupleTwo<>(null, null);
    }

    /**
     * 查找Map中某个位置的key值
     *
     * @param inMap       待处理Map
     * @param intPosotion 下标
     * @param <T>         Map泛型
     * @return 返回key值
     */
    public static <T> T getMapKey(Map<T, ?> inMap, int intPosotion) {
        // A negative position or one past the end never matches and falls through to null, which
        // cannot be told apart from a stored null key.
        T t = null;
        if (inMap != null) {
            Set<? extends Map.Entry<T, ?>> entrySet = inMap.entrySet();
            int nIndex = 0;
            for (Map.Entry entry : entrySet) {
                // Null entries are skipped without advancing the count, so the index here may
                // differ from the one getMapKeyValue uses for the same map.
                if (entry == null) {
                    continue;
                }
                if (nIndex == intPosotion) {
                    return (T) entry.getKey();
                }
                nIndex++;
            }
        }
        return t;
    }

    /**
     * 查找Map中某个位置的key值
     *
     * @param classType   回调值类型
     * @param inMap       待处理map值
     * @param intPosotion 待处理坐标值
     * @param <T>         key 类型
     * @return 返回key值
     */
    public static <T> T getMapKey(Class<T> classType, Map<T, ?> inMap, int intPosotion) {
        // The class argument is never read; it only fixes T for the caller.
        T t = null;
        if (inMap != null) {
            Set<? extends Map.Entry<T, ?>> entrySet = inMap.entrySet();
            int nIndex = 0;
            // This overload counts every entry, with no null-entry skip.
            for (Map.Entry entry : entrySet) {
                if (nIndex == intPosotion) {
                    return (T) entry.getKey();
                }
                nIndex++;
            }
        }
        return t;
    }

    /**
     * 根据 Set 集合创建一个 List
     *
     * @param hashSet HashSet
     * @param <T>     泛型
     * @return List list
     */
    public static <T> List<T> toList(Set<T> hashSet) {
        List<T> dataList = null;
        if (hashSet != null) {
            // Arrays.asList wraps the array, so the returned list has a fixed size and add or
            // remove throw UnsupportedOperationException, while the null branch returns a growable
            // ArrayList.
            T[] arrayList = (T[]) hashSet.toArray();
            dataList = Arrays.asList(arrayList);
        } else {
            dataList = new ArrayList<T>();
        }
        return dataList;
    }

    /**
     * 查找map 对应key的下标
     *
     * @param map     Map
     * @param key     key值
     * @param <T>     key 类型
     * @return 返回 key对应的index。key 为 null 时返回 -1，不存在时返回 map 的大小
     */
    public static <T> int getMapIndex(Map<T, ?> map, T key) {
        // A null map throws NullPointerException here, before the key is checked.
        Set<? extends Map.Entry<T, ?>> entrySet = map.entrySet();
        int index;
        if (key != null) {
            index = 0;
            for (Map.Entry entry : entrySet) {
                // For a missing key the loop ends with index equal to the map size, e.g. 3 for a
                // three-entry map, so callers must compare against size rather than -1.
                if (key.equals(entry.getKey())) {
                    return index;
                }
                index++;
            }
        } else {
            index = -1;
        }
        return index;
    }

    /**
     * 根据List<Inreger>转换为List<String>
     * @param data List<Integer>
     * @return List<String>
     */
    public static List<String> intToStringList(List<Integer> data) {
        List<String> str = new ArrayList<> ();
        if(data != null) {
            for(Integer integer : data) {
                // A null element becomes the string "null", not a skipped entry.
                str.add(String.valueOf(integer));
            }
        }
        return str;
    }
    /**
     * 根据List<Inreger>返回String[]数组
     * @param data List<Integer>
     * @return String[] 数组
     */
    public static String[] getStringArrayByIntList (List<Integer> data) {
        String[] result = new String[0];
        if (data != null) {
            List<String> strList = new ArrayList<>();
            for (Integer obj : data) {
                strList.add(String.valueOf(obj));
            }
            result = strList.toArray(new String[data.size()]);
        }
        return result;
    }

    /**
     * Returns an empty array for null input; a null element throws NullPointerException when
     * unboxed.
     */
    public static int[] getIntArrayByList(List<Integer> data) {
        int[] result = new int[0];
        if (data != null) {
            int nSize = data.size();
            result = new int[nSize];
            for (int i = 0; i < nSize; i++) {
                // get(i) is called per index, so a LinkedList input makes this quadratic.
                result[i] = data.get(i);
            }
        }
        return result;
    }

    /**
     * 根据String的List返回String[]数组
     *
     * @param data List<String>
     * @return String[]数组
     */
    public static String[] getStringArrayByList(List<String> data) {
        String[] result = new String[0];
        if (data != null) {
            result = data.toArray(new String[data.size()]);
        }
        return result;
    }

    /**
     * 根据下标获取集合中相应的数据
     *
     * @param data   输入集合
     * @param intPos 指定位置下标
     * @return 返回数据，如未找到返回null
     */
    public static <T> T getDataByList(List<T> data, int intPos) {
        T result = null;
        // Out-of-range and negative positions return null instead of throwing, so null also covers
        // a stored null element.
        if (data != null && intPos < data.size() && intPos >= 0) {
            result = data.get(intPos);
        }
        return result;
    }

    /**
     * 从集合中获取相应的数据对应集合中下标位置
     *
     * @param data 数据集合
     * @param info 数据信息
     * @return 获取数据对应的下标位置
     */
    public static <T> int getDataListPosition(List<T> data, T info) {
        int nPosition = -1;
        // A null info returns -1 even when the list contains null.
        if (data != null && info != null) {
            nPosition = data.indexOf(info);
        }
        return nPosition;
    }
}
