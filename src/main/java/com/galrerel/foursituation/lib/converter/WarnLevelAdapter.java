/*
 * Converts WarnLevelEnum to and from JSON using the enum's remark text rather than its key. write
 * goes through getString and read goes through getEnumInfoByRemark. Both helpers are public
 * static, so the same mapping can be used outside Gson. JSON null gives null in both directions.
 */
package com.galrerel.foursituation.lib.converter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.galrerel.android.base.lib.enums.EnumHelper;
import com.galrerel.android.base.lib.enums.EnumItem;
import com.galrerel.foursituation.lib.enums.WarnLevelEnum;

import java.io.IOException;

/**
 * 预警级别适配器
 */
public class WarnLevelAdapter extends TypeAdapter<WarnLevelEnum> {
    @Override
    public void write(JsonWriter out, WarnLevelEnum value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }

        String remark = getString(value);
        String formatJson = String.format("\"%s\"", remark);
        // The remark is placed between quotes and emitted verbatim by jsonValue, so a level with
        // no EnumItem is written as "".
        out.jsonValue(formatJson);
    }

    @Override
    public WarnLevelEnum read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }

        String remark = in.nextString();
        return getEnumInfoByRemark(remark);
    }

    /**
     * 根据枚举类，返回枚举值对应解释
     */
    public static String getString(WarnLevelEnum item) {
        EnumItem enumItem = EnumHelper.getEnumItem(item);
        // Returns an empty string rather than null when EnumHelper has no item for the level.
        return enumItem != null ? enumItem.getItemRemark() : "";
    }

    /**
     * 根据枚举解释返回对应枚举类
     */
    public static WarnLevelEnum getEnumInfoByRemark(String remark) {
        // read passes the raw JSON string here unchanged, so the text must match a remark exactly
        // as EnumHelper compares it.
        return EnumHelper.getEnumInfoByRemark(WarnLevelEnum.class, remark);
    }
}
