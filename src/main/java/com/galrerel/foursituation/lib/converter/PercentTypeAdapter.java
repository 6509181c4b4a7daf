/*
 * Converts a Double to and from a percentage string, appending the percent sign on write and
 * stripping it before parsing on read.
 */
package com.galrerel.foursituation.lib.converter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.galrerel.android.base.lib.utils.TxtUtil;

import java.io.IOException;
import java.util.Locale;

/**
 * 百分比适配器
 */
public class PercentTypeAdapter extends TypeAdapter<Double> {
    @Override
    public void write(JsonWriter out, Double value) throws IOException {
        double percent = value != null ? value : 0;
        // %2f sets a minimum width of 2 with the default six decimals, so 12.5 is written as
        // "12.500000%" and null as "0.000000%"; Locale.US keeps the dot as the decimal point.
        String result = String.format(Locale.US, "\"%2f%%\"", percent);
        out.jsonValue(result);
    }

    @Override
    public Double read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
        } else {
            String percent = in.nextString();
            if (percent != null) {
                return TxtUtil.parseDouble(percent.replace("%", ""));
            }
        }
        // Reached for JSON null, so an absent value reads as 0.0 rather than null.
        return 0.0;
    }
}
