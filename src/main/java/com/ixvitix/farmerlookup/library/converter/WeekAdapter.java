/*
 * Converts lists of WeekEnum to and from a single comma-separated string, both as a Gson adapter
 * and through static helpers. The Gson path uses EnumHelper keys: write joins the keys of a
 * non-null list into a quoted JSON string, and read splits on commas and resolves each key. The
 * other helpers work on remarks. They turn remark strings into constants, or turn any IEnumItem
 * list into remark text or a list of remark strings, skipping null entries along the way.
 */
package com.ixvitix.farmerlookup.library.converter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.ixvitix.farmerlookup.library.enums.WeekEnum;
import com.galrerel.android.base.lib.enums.EnumHelper;
import com.galrerel.android.base.lib.enums.EnumItem;
import com.galrerel.android.base.lib.utils.StringUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class WeekAdapter extends TypeAdapter<List<WeekEnum>> {

    @Override
    public void write(JsonWriter out, List<WeekEnum> list) throws IOException {
        if (list == null) {
            out.nullValue();
            return;
        }
        // The list is known to be non-null here, which getWeekArrayString needs because it
        // iterates without a null check.
        String value = String.format("\"%s\"", getWeekArrayString(list));
        out.jsonValue(value);
    }

    @Override
    public List<WeekEnum> read(final JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        return getWeekEnumList(in.nextString());
    }

    public static String getWeekArrayString(List<WeekEnum> list) {
        StringBuilder builder = new StringBuilder();
        for (WeekEnum weekEnum : list) {
            if (weekEnum == null) {
                continue;
            }
            StringUtil.append(builder, EnumHelper.getEnumItem(weekEnum).getItemKey());
        }
        return builder.toString();
    }

    /**
     * Null pieces are skipped and each other piece is resolved by key in order, so a two-key
     * string gives a two-element list in the same order.
     */
    public static List<WeekEnum> getWeekEnumList(String weekArrayStr) {
        List<WeekEnum> list = new ArrayList<>();
        String[] weekEnums = StringUtil.splitString(weekArrayStr, ",");
        for (String weekEnumKey : weekEnums) {
            if (weekEnumKey != null) {
                list.add(EnumHelper.getEnumInfo(WeekEnum.class, weekEnumKey));
            }
        }
        return list;
    }

    public static List<WeekEnum> getWeekEnumListByRemark(String weekArrayRemark) {
        // Splits on commas and delegates to the varargs overload below, so "r1,r2" is treated like
        // passing r1 and r2 separately.
        return getWeekEnumListByRemark(StringUtil.splitString(weekArrayRemark, ","));
    }

    /**
     * Resolves each entry by remark through EnumHelper.getEnumInfoByRemark. A null array gives an
     * empty list, and null entries are dropped.
     */
    public static List<WeekEnum> getWeekEnumListByRemark(String... weekArrayRemark) {
        List<WeekEnum> list = new ArrayList<>();
        if (weekArrayRemark != null) {
            for (String weekEnumKey : weekArrayRemark) {
                if (weekEnumKey != null) {
                    list.add(EnumHelper.getEnumInfoByRemark(WeekEnum.class, weekEnumKey));
                }
            }
        }
        return list;
    }

    /**
     * Accepts any enum that implements EnumItem.IEnumItem, not just WeekEnum. Null entries are
     * skipped, and remarks are added with the two-argument StringUtil.append.
     */
    public static String getEnumRemarkString(List<? extends EnumItem.IEnumItem> remarks) {
        StringBuilder builder = new StringBuilder();
        if (remarks != null) {
            for (EnumItem.IEnumItem enumItem : remarks) {
                if (enumItem == null) {
                    continue;
                }
                StringUtil.append(builder, EnumHelper.getEnumItem(enumItem).getItemRemark());
            }
        }
        return builder.toString();
    }

    /**
     * Walks the list the same way as getEnumRemarkString but keeps each remark as its own element,
     * so [A, null, B] yields a two-element list.
     */
    public static List<String> getEnumRemarkList(List<? extends EnumItem.IEnumItem> remarks) {
        List<String> stringList = new ArrayList<>();
        if (remarks != null) {
            for (EnumItem.IEnumItem enumItem : remarks) {
                if (enumItem == null) {
                    continue;
                }
                stringList.add(EnumHelper.getEnumItem(enumItem).getItemRemark());
            }
        }
        return stringList;
    }

    /**
     * Varargs form for WeekEnum constants. A null array gives an empty list, and null constants
     * are left out.
     */
    public static List<String> getEnumRemarkList(WeekEnum... remarks) {
        List<String> stringList = new ArrayList<>();
        if (remarks != null) {
            for (WeekEnum enumItem : remarks) {
                if (enumItem == null) {
                    continue;
                }
                stringList.add(EnumHelper.getEnumItem(enumItem).getItemRemark());
            }
        }
        return stringList;
    }
}
