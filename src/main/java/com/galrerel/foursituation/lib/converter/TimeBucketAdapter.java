/*
 * Converts a list of TimeBucketEnum to and from one JSON string of comma-separated item keys. The
 * class also offers static helpers that do the same joins and lookups without Gson. write joins
 * the keys with getTimeArrayString, and read splits them back with getTimeEnumList. The remark
 * helpers map display remarks, rather than keys, to enums and back. JSON null gives a null list in
 * both directions.
 */
package com.galrerel.foursituation.lib.converter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.galrerel.android.base.lib.enums.EnumHelper;
import com.galrerel.android.base.lib.enums.EnumItem;
import com.galrerel.android.base.lib.utils.StringUtil;
import com.galrerel.foursituation.lib.enums.TimeBucketEnum;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 时间段适配器，用于Json解析
 */
public class TimeBucketAdapter extends TypeAdapter<List<TimeBucketEnum>> {
    @Override
    public void write(JsonWriter out, List<TimeBucketEnum> value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }

        String timeString = getTimeArrayString(value);
        // jsonValue writes verbatim, so the quotes make the joined keys one JSON string, for
        // example "k1,k2"; an empty list gives "".
        String formatJson = String.format("\"%s\"", timeString);
        out.jsonValue(formatJson);
    }

    @Override
    public List<TimeBucketEnum> read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }

        String timeString = in.nextString();
        return getTimeEnumList(timeString);
    }

    /**
     * Null entries are skipped, so they leave no empty slot between commas; the comma separator is
     * the one getTimeEnumList splits on.
     */
    public static String getTimeArrayString(List<TimeBucketEnum> timeBucketEnum) {
        StringBuilder builder = new StringBuilder();
        if (timeBucketEnum != null) {
            for (TimeBucketEnum time : timeBucketEnum) {
                if (time == null) {
                    continue;
                }

                EnumItem enumItem = EnumHelper.getEnumItem(time);
                StringUtil.append(builder, enumItem.getItemKey(), ",");
            }
        }
        return builder.toString();
    }

    /**
     * 根据时间段key字符串获取时间段枚举集合
     *
     * @param timeBucketKeys 时间段key的逗号分隔符字符串
     */
    public static List<TimeBucketEnum> getTimeEnumList(String timeBucketKeys) {
        List<TimeBucketEnum> enumList = new ArrayList<>();
        // Each piece is looked up by key in order, so "k1,k2" yields the enum for k1 and then the
        // one for k2; each lookup result is added as returned.
        String[] typeArray = StringUtil.splitString(timeBucketKeys, ",");
        for (String key : typeArray) {
            if (key != null) {
                enumList.add(EnumHelper.getEnumInfo(TimeBucketEnum.class, key));
            }
        }
        return enumList;
    }

    /**
     * 根据时间段说明字符串获取时间段枚举集合
     *
     * @param timeBucketRemark 时间段说明的逗号分隔符字符串
     */
    public static List<TimeBucketEnum> getTimeEnumListByRemark(String timeBucketRemark) {
        // Passing the split String[] resolves to the varargs overload below, whereas a call with a
        // single String lands here and is split first.
        String[] array = StringUtil.splitString(timeBucketRemark, ",");
        return getTimeEnumListByRemark(array);
    }

    /**
     * 根据时间段说明字符串获取时间段枚举集合
     */
    public static List<TimeBucketEnum> getTimeEnumListByRemark(String... timeBucketRemarks) {
        List<TimeBucketEnum> enumList = new ArrayList<>();
        if (timeBucketRemarks != null) {
            for (String remark : timeBucketRemarks) {
                if (remark != null) {
                    enumList.add(EnumHelper.getEnumInfoByRemark(TimeBucketEnum.class, remark));
                }
            }
        }
        return enumList;
    }

    /**
     * 获取时间段枚举类的 {@link EnumItem#getItemRemark()} 值
     */
    public static List<String> getEnumRemarkList(TimeBucketEnum... timeBuckets) {
        List<String> list = new ArrayList<>();
        if (timeBuckets != null) {
            for (TimeBucketEnum time : timeBuckets) {
                if (time != null) {
                    // Remarks are collected in argument order and nulls are skipped, so the
                    // arguments (a, null, b) give two remarks.
                    list.add(EnumHelper.getEnumItem(time).getItemRemark());
                }
            }
        }
        return list;
    }
}
