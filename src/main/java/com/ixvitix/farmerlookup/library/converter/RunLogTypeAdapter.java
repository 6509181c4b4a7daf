/*
 * Gson adapter that maps RunLogTypeEnum by its EnumHelper key rather than its remark. The static
 * getString and getEnumInfo handle the two directions and can also be called outside Gson.
 */
package com.ixvitix.farmerlookup.library.converter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.ixvitix.farmerlookup.library.enums.RunLogTypeEnum;
import com.galrerel.android.base.lib.enums.EnumHelper;
import com.galrerel.android.base.lib.enums.EnumItem;

import java.io.IOException;

public class RunLogTypeAdapter extends TypeAdapter<RunLogTypeEnum> {

    @Override
    public void write(JsonWriter out, RunLogTypeEnum runLogTypeEnum) throws IOException {
        if (runLogTypeEnum == null) {
            out.nullValue();
            return;
        }
        String value = String.format("\"%s\"", getString(runLogTypeEnum));
        out.jsonValue(value);
    }

    @Override
    public RunLogTypeEnum read(final JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        // The raw string goes straight to EnumHelper.getEnumInfo, so what an unknown key returns
        // depends on that helper.
        return getEnumInfo(in.nextString());
    }

    public static String getString(RunLogTypeEnum runLogTypeEnum) {
        EnumItem item = EnumHelper.getEnumItem(runLogTypeEnum);
        // A constant with no EnumItem gives an empty key, so write then emits "" instead of
        // failing.
        return item != null ? item.getItemKey() : "";
    }

    public static RunLogTypeEnum getEnumInfo(String key) {
        return EnumHelper.getEnumInfo(RunLogTypeEnum.class, key);
    }
}
