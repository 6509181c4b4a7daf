/*
 * Stores a list of PositionBean as JSON text nested inside one JSON string value. write serialises
 * the list and then serialises that text again. read takes the string and parses it back into a
 * list, with JSON null passing through as null.
 */
package com.galrerel.foursituation.lib.converter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.galrerel.android.sdk.log.utils.JsonUtil;
import com.galrerel.foursituation.lib.model.bean.PositionBean;

import java.io.IOException;
import java.util.List;

/**
 * 位置信息适配器，用于Json解析
 */
public class PositionTypeAdapter extends TypeAdapter<List<PositionBean>> {
    @Override
    public void write(JsonWriter out, List<PositionBean> value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        String jsonString = JsonUtil.toJson(value);
        // The second toJson turns the list's JSON text into a single string value, which matches
        // read, where nextString expects a string.
        out.jsonValue(JsonUtil.toJson(jsonString));
    }

    @Override
    public List<PositionBean> read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }

        String jsonString = in.nextString();
        try {
            return JsonUtil.stringToList(jsonString, PositionBean.class);
        } catch (Exception e) {
            // A parse failure is printed, and the field then reads as null, the same result as
            // JSON null.
            e.printStackTrace();
        }
        return null;
    }
}
