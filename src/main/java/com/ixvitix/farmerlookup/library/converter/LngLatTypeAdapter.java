/*
 * Gson adapter that writes a LngLat as one JSON string of the form "longitude,latitude" and reads
 * it back by splitting on the comma.
 */
package com.ixvitix.farmerlookup.library.converter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.galrerel.android.base.data.bean.LngLat;
import com.galrerel.android.base.lib.utils.StringUtil;
import com.galrerel.android.base.lib.utils.TxtUtil;

import java.io.IOException;
import java.util.Locale;

public class LngLatTypeAdapter extends TypeAdapter<LngLat> {

    @Override
    public void write(JsonWriter out, LngLat value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        double longitude = value.getLongitude();
        double latitude = value.getLatitude();
        // Locale.CANADA keeps '.' as the decimal mark, so the comma stays the only separator. %2f
        // means a minimum width of 2 with six decimals, so 120.5 and 30.25 become
        // "120.500000,30.250000".
        String lngLatStr = String.format(Locale.CANADA, "\"%2f,%2f\"", longitude, latitude);
        out.jsonValue(lngLatStr);
    }

    @Override
    public LngLat read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        String value = in.nextString();
        String[] values = StringUtil.splitString(value, ",");
        // Parts after the second are ignored. Fewer than two parts give (0.0, 0.0) rather than
        // null.
        if (values.length >= 2) {
            return new LngLat(TxtUtil.parseDouble(values[0]), TxtUtil.parseDouble(values[1]));
        }
        return new LngLat(0.0, 0.0);
    }
}
