/*
 * Gson adapter that serializes SatisfiedTypeEnum by its EnumHelper key and parses a key back. The
 * static helpers also expose the remark form, so a value can be converted by key or by remark
 * without going through JSON.
 */
package com.ixvitix.farmerlookup.library.converter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.ixvitix.farmerlookup.library.enums.SatisfiedTypeEnum;
import com.galrerel.android.base.lib.enums.EnumHelper;
import com.galrerel.android.base.lib.enums.EnumItem;

import java.io.IOException;

public class SatisfiedTypeAdapter extends TypeAdapter<SatisfiedTypeEnum> {

    @Override
    public void write(JsonWriter out, SatisfiedTypeEnum satisfiedTypeEnum) throws IOException {
        if (satisfiedTypeEnum == null) {
            out.nullValue();
            return;
        }
        // A constant with no EnumItem gives the key "", so the JSON field becomes an empty string.
        String data = String.format("\"%s\"", getEnumKey(satisfiedTypeEnum));
        out.jsonValue(data);
    }

    @Override
    public SatisfiedTypeEnum read(final JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        return getEnumInfo(in.nextString());
    }

    public static String getEnumKey(SatisfiedTypeEnum satisfied) {
        EnumItem item = EnumHelper.getEnumItem(satisfied);
        return item != null ? item.getItemKey() : "";
    }

    /**
     * Remark counterpart of getEnumKey. It returns "" when EnumHelper has no item for the
     * constant.
     */
    public static String getEnumRemark(SatisfiedTypeEnum satisfied) {
        EnumItem item = EnumHelper.getEnumItem(satisfied);
        return item != null ? item.getItemRemark() : "";
    }

    public static SatisfiedTypeEnum getEnumInfo(String key) {
        return EnumHelper.getEnumInfo(SatisfiedTypeEnum.class, key);
    }

    /**
     * Inverse of getEnumRemark. write and read never call it, because they work on keys only.
     */
    public static SatisfiedTypeEnum getEnumInfoByRemark(String remark) {
        return EnumHelper.getEnumInfoByRemark(SatisfiedTypeEnum.class, remark);
    }
}
