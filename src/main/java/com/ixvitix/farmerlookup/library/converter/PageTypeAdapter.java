/*
 * Gson adapter for PageNameEnum that follows the behavior-type scheme. write emits the EnumHelper
 * remark as a quoted JSON string, read resolves a string through EnumHelper.getEnumInfoByRemark,
 * and JSON null stays null.
 */
package com.ixvitix.farmerlookup.library.converter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.ixvitix.farmerlookup.library.enums.PageNameEnum;
import com.galrerel.android.base.lib.enums.EnumHelper;

import java.io.IOException;

public class PageTypeAdapter extends TypeAdapter<PageNameEnum> {

    @Override
    public void write(JsonWriter out, PageNameEnum pageNameEnum) throws IOException {
        if (pageNameEnum == null) {
            out.nullValue();
            return;
        }
        // The quotes are needed because jsonValue copies its argument into the output unchanged.
        String value = String.format("\"%s\"", EnumHelper.getEnumItem(pageNameEnum).getItemRemark());
        out.jsonValue(value);
    }

    @Override
    public PageNameEnum read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        return EnumHelper.getEnumInfoByRemark(PageNameEnum.class, in.nextString());
    }
}
