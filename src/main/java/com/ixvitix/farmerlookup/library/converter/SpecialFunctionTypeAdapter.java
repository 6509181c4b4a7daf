/*
 * Gson adapter that packs a list of SpecialFunctionTypeEnum into one JSON string of comma-joined
 * EnumHelper keys, and unpacks it by splitting on commas. getArrayString and getEnumList handle
 * the two directions and are public, so other code can build or parse the same string. JSON null
 * maps to a null list.
 */
package com.ixvitix.farmerlookup.library.converter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.ixvitix.farmerlookup.library.enums.SpecialFunctionTypeEnum;
import com.galrerel.android.base.lib.enums.EnumHelper;
import com.galrerel.android.base.lib.utils.StringUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SpecialFunctionTypeAdapter extends TypeAdapter<List<SpecialFunctionTypeEnum>> {

    @Override
    public void write(JsonWriter out, List<SpecialFunctionTypeEnum> list) throws IOException {
        if (list == null) {
            out.nullValue();
            return;
        }
        String value = String.format("\"%s\"", getArrayString(list));
        out.jsonValue(value);
    }

    @Override
    public List<SpecialFunctionTypeEnum> read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        return getEnumList(in.nextString());
    }

    /**
     * Null lists and null elements are skipped. For example, [A, null, B] yields the keys of A and
     * B joined by StringUtil.append with a comma, and a null list yields an empty string.
     */
    public static String getArrayString(List<SpecialFunctionTypeEnum> remotePowerInfos) {
        StringBuilder builder = new StringBuilder();
        if (remotePowerInfos != null) {
            for (SpecialFunctionTypeEnum powerType : remotePowerInfos) {
                if (powerType == null) {
                    continue;
                }
                StringUtil.append(builder, EnumHelper.getEnumItem(powerType).getItemKey(), ",");
            }
        }
        return builder.toString();
    }

    public static List<SpecialFunctionTypeEnum> getEnumList(String powerTypeStr) {
        // A new list is built on each call and returned even when no piece is added.
        List<SpecialFunctionTypeEnum> remotePowerInfos = new ArrayList<>();
        String[] powerTypes = StringUtil.splitString(powerTypeStr, ",");
        // Each piece is resolved by key through EnumHelper.getEnumInfo, and whatever that returns
        // for an unrecognised key is added to the list unchanged.
        for (String powerTypeKey : powerTypes) {
            if (powerTypeKey != null) {
                remotePowerInfos.add(EnumHelper.getEnumInfo(SpecialFunctionTypeEnum.class, powerTypeKey));
            }
        }
        return remotePowerInfos;
    }
}
