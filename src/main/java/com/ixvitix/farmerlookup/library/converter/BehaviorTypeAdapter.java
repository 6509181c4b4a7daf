/*
 * Gson adapter that writes a BehaviorTypeEnum as a JSON string holding its EnumHelper remark, and
 * reads a string back through EnumHelper.getEnumInfoByRemark. JSON null maps to Java null in both
 * directions.
 */
package com.ixvitix.farmerlookup.library.converter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.ixvitix.farmerlookup.library.enums.BehaviorTypeEnum;
import com.galrerel.android.base.lib.enums.EnumHelper;

import java.io.IOException;

public class BehaviorTypeAdapter extends TypeAdapter<BehaviorTypeEnum> {

    @Override
    public void write(JsonWriter out, BehaviorTypeEnum behaviorType) throws IOException {
        if (behaviorType == null) {
            out.nullValue();
            return;
        }
        // jsonValue writes its argument unchanged, so the quotes are added here to make the output
        // a JSON string.
        String value = String.format("\"%s\"", EnumHelper.getEnumItem(behaviorType).getItemRemark());
        out.jsonValue(value);
    }

    @Override
    public BehaviorTypeEnum read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        return EnumHelper.getEnumInfoByRemark(BehaviorTypeEnum.class, in.nextString());
    }
}
