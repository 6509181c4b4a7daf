/*
 * Converts EarlyWarnTypeEnum values to and from a JSON string that holds the enum's item key.
 * write looks the key up through EnumHelper.getEnumItem, and read maps the key back through
 * EnumHelper.getEnumInfo. JSON null becomes null in both directions.
 */
package com.galrerel.foursituation.lib.converter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.galrerel.android.base.lib.enums.EnumHelper;
import com.galrerel.android.base.lib.enums.EnumItem;
import com.galrerel.foursituation.lib.enums.EarlyWarnTypeEnum;

import java.io.IOException;

/**
 * 预警类型适配器，用于 Json 解析
 */
public class EarlyWarnTypeAdapter extends TypeAdapter<EarlyWarnTypeEnum> {
    @Override
    public void write(JsonWriter out, EarlyWarnTypeEnum value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }

        EnumItem enumItem = EnumHelper.getEnumItem(value);
        // jsonValue emits its text verbatim, so the quotes added here make the key a JSON string;
        // when EnumHelper has no item, the field is written as "".
        String result = String.format("\"%s\"", enumItem != null ? enumItem.getItemKey() : "");
        out.jsonValue(result);
    }

    @Override
    public EarlyWarnTypeEnum read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }

        String key = in.nextString();
        return EnumHelper.getEnumInfo(EarlyWarnTypeEnum.class, key);
    }
}
