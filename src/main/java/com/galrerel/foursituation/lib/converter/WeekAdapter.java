/*
 * Converts a list of WeekEnum to and from one JSON string of joined item keys. The class also
 * provides static helpers that map weekdays between enums, keys and remark text. write builds the
 * string with getWeekArrayString, and read splits it on commas through getWeekEnumList. The remark
 * helpers serve callers that work with display text. JSON null gives a null list in both
 * directions.
 */
package com.galrerel.foursituation.lib.converter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.galrerel.android.base.lib.enums.EnumHelper;
import com.galrerel.android.base.lib.enums.EnumItem;
import com.galrerel.android.base.lib.utils.StringUtil;
import com.galrerel.foursituation.lib.enums.WeekEnum;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 星期适配器，用于Json解析
 */
public class WeekAdapter extends TypeAdapter<List<WeekEnum>> {
    @Override
    public void write(JsonWriter out, List<WeekEnum> value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }

        // value is known to be non-null here, which getWeekArrayString needs because it iterates
        // the list without a null check.
        String weekString = getWeekArrayString(value);
        String formatJson = String.format("\"%s\"", weekString);
        out.jsonValue(formatJson);
    }

    @Override
    public List<WeekEnum> read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }

        String weekString = in.nextString();
        return getWeekEnumList(weekString);
    }

    public static String getWeekArrayString(List<WeekEnum> weekEnum) {
        StringBuilder builder = new StringBuilder();
        for (WeekEnum enumItem : weekEnum) {
            if (enumItem == null) {
                continue;
            }
            // Null weekdays are skipped, and each key is added through the two-argument form of
            // StringUtil.append.
            StringUtil.append(builder, EnumHelper.getEnumItem(enumItem).getItemKey());
        }
        return builder.toString();
    }

    public static List<WeekEnum> getWeekEnumList(String weekKeys) {
        List<WeekEnum> enumList = new ArrayList<>();
        // Keys are split on commas and looked up in order, so "k1,k2" gives the enum for k1 and
        // then the one for k2.
        String[] typeArray = StringUtil.splitString(weekKeys, ",");
        for (String key : typeArray) {
            if (key != null) {
                enumList.add(EnumHelper.getEnumInfo(WeekEnum.class, key));
            }
        }
        return enumList;
    }

    public static List<WeekEnum> getWeekEnumListByRemark(String weekRemark) {
        // Handing over the String[] picks the varargs overload below, whereas a call with a single
        // String lands here and is split first.
        String[] array = StringUtil.splitString(weekRemark, ",");
        return getWeekEnumListByRemark(array);
    }

    public static List<WeekEnum> getWeekEnumListByRemark(String... weekRemark) {
        List<WeekEnum> enumList = new ArrayList<>();
        if (weekRemark != null) {
            for (String remark : weekRemark) {
                if (remark != null) {
                    enumList.add(EnumHelper.getEnumInfoByRemark(WeekEnum.class, remark));
                }
            }
        }
        return enumList;
    }

    /**
     * Accepts any list of IEnumItem, not only weekdays, and joins the remarks of the non-null
     * entries through StringUtil.append.
     */
    public static String getEnumRemarkString(List<? extends EnumItem.IEnumItem> weeks) {
        StringBuilder builder = new StringBuilder();
        if (weeks != null) {
            for (EnumItem.IEnumItem week : weeks) {
                if (week == null) {
                    continue;
                }

                EnumItem enumItem = EnumHelper.getEnumItem(week);
                StringUtil.append(builder, enumItem.getItemRemark());
            }
        }
        return builder.toString();
    }

    /**
     * Walks the list the same way as getEnumRemarkString but keeps each remark as its own list
     * element, in input order.
     */
    public static List<String> getEnumRemarkList(List<? extends EnumItem.IEnumItem> weeks) {
        List<String> strWeeks = new ArrayList<>();
        if (weeks != null) {
            for (EnumItem.IEnumItem week : weeks) {
                if (week == null) {
                    continue;
                }

                EnumItem enumItem = EnumHelper.getEnumItem(week);
                strWeeks.add(enumItem.getItemRemark());
            }
        }
        return strWeeks;
    }

    /**
     * Varargs form of the list overload for WeekEnum; null arguments are skipped, and a null array
     * gives an empty list.
     */
    public static List<String> getEnumRemarkList(WeekEnum... weeks) {
        List<String> list = new ArrayList<>();
        if (weeks != null) {
            for (WeekEnum week : weeks) {
                if (week != null) {
                    list.add(EnumHelper.getEnumItem(week).getItemRemark());
                }
            }
        }
        return list;
    }
}
