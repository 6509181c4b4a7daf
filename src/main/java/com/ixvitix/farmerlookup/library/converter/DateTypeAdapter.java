/*
 * Gson adapter that stores a Long millisecond timestamp as a "yyyy-MM-dd HH:mm:ss.SSS" string,
 * using the device's default time zone and locale. Reading tries that pattern first, then
 * DateUtil.parseTimestamp. It yields 0 when both fail or when the value is JSON null.
 */
package com.ixvitix.farmerlookup.library.converter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.galrerel.android.base.lib.utils.DateUtil;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateTypeAdapter extends TypeAdapter<Long> {

    /**
     * Created lazily by initDataFormat, which both write and read call before using it.
     */
    private SimpleDateFormat sdf = null;

    @Override
    public void write(JsonWriter out, Long date) throws IOException {
        initDataFormat();
        if (date == null) {
            out.nullValue();
            return;
        }
        String value = String.format("\"%s\"", sdf.format(new Date(date)));
        out.jsonValue(value);
    }

    @Override
    public Long read(JsonReader in) throws IOException {
        initDataFormat();
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            // A JSON null reads back as 0L rather than null.
            return 0L;
        }
        String value = in.nextString();
        try {
            Date date = sdf.parse(value);
            if (date != null) {
                return date.getTime();
            }
            return 0L;
        } catch (Exception e) {
            // Handles strings that don't match the pattern: whatever parseTimestamp returns is
            // used, and 0 is returned if it throws.
            try {
                return DateUtil.parseTimestamp(value);
            } catch (Exception ex) {
                return 0L;
            }
        }
    }

    private void initDataFormat() {
        if (sdf == null) {
            sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault());
        }
    }
}
