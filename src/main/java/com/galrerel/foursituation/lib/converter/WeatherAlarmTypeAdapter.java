/*
 * Converts WeatherAlarmTypeEnum to and from a JSON string that holds the enum's item key. write
 * goes through getString and read goes through getEnumInfo. Both are static, so other code can use
 * the same key mapping without Gson. JSON null gives null in both directions.
 */
package com.galrerel.foursituation.lib.converter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.galrerel.android.base.lib.enums.EnumHelper;
import com.galrerel.android.base.lib.enums.EnumItem;
import com.galrerel.foursituation.lib.enums.WeatherAlarmTypeEnum;

import java.io.IOException;

/**
 * 气象预警类型适配器，用于 Json 解析
 */
public class WeatherAlarmTypeAdapter extends TypeAdapter<WeatherAlarmTypeEnum> {
    @Override
    public void write(JsonWriter out, WeatherAlarmTypeEnum value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }

        String key = getString(value);
        String formatJson = String.format("\"%s\"", key);
        // jsonValue emits the text verbatim, so the added quotes make the key a JSON string, which
        // is "" when no EnumItem exists.
        out.jsonValue(formatJson);
    }

    @Override
    public WeatherAlarmTypeEnum read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }

        String key = in.nextString();
        return getEnumInfo(key);
    }

    /**
     * 根据枚举类，返回枚举值对应key
     */
    public static String getString(WeatherAlarmTypeEnum item) {
        EnumItem enumItem = EnumHelper.getEnumItem(item);
        // Returns an empty string rather than null when EnumHelper has no item for the type.
        return enumItem != null ? enumItem.getItemKey() : "";
    }

    /**
     * 根据枚举key返回对应枚举类
     */
    public static WeatherAlarmTypeEnum getEnumInfo(String key) {
        // read hands over the raw string unchanged, and the lookup goes through
        // EnumHelper.getEnumInfo.
        return EnumHelper.getEnumInfo(WeatherAlarmTypeEnum.class, key);
    }
}
