/*
 * Gson adapter for UserTypeEnum that writes the EnumHelper key and reads it back by key. Unlike
 * the other enum adapters here, JSON null reads as UserTypeEnum.NORMAL instead of null.
 */
package com.ixvitix.farmerlookup.library.converter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.ixvitix.farmerlookup.library.enums.UserTypeEnum;
import com.galrerel.android.base.lib.enums.EnumHelper;

import java.io.IOException;

public class UserTypeAdapter extends TypeAdapter<UserTypeEnum> {
    @Override
    public void write(JsonWriter out, UserTypeEnum userType) throws IOException {
        if (userType == null) {
            out.nullValue();
            return;
        }
        // The key goes to jsonValue without added quotes, so it is emitted as raw JSON text.
        out.jsonValue(EnumHelper.getEnumItem(userType).getItemKey());
    }

    @Override
    public UserTypeEnum read(final JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return UserTypeEnum.NORMAL;
        }
        return EnumHelper.getEnumInfo(UserTypeEnum.class, in.nextString());
    }
}
