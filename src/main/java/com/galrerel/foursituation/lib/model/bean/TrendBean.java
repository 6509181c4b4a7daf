/*
 * Holds a trend response parsed by Gson: a list of named counts under "EquipmentCQ" and a list of
 * dated counts under "TrendCQ". Each trend entry's "date" string is turned into epoch milliseconds
 * by the nested DateTypeAdapter. That adapter tries a year-month-day pattern, then the DateUtil
 * parser, and gives 0 if both fail. It writes the millisecond value back as a quoted
 * year-month-day string, so the time of day is lost on a round trip.
 */
package com.galrerel.foursituation.lib.model.bean;

import android.support.annotation.Keep;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.galrerel.android.base.lib.utils.DateUtil;

import java.io.IOException;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@Keep
public class TrendBean implements Serializable {
    /**
     * Either list stays null when its key is missing from the JSON, so callers check before
     * iterating.
     */
    @SerializedName("EquipmentCQ")
    private List<ChongQingDeviceBean> chongQingList;
    @SerializedName("TrendCQ")
    private List<ChongQingTrendBean> trendList;

    public List<ChongQingDeviceBean> getChongQingList() {
        return chongQingList;
    }

    public void setChongQingList(List<ChongQingDeviceBean> chongQingList) {
        this.chongQingList = chongQingList;
    }

    public List<ChongQingTrendBean> getTrendList() {
        return trendList;
    }

    public void setTrendList(List<ChongQingTrendBean> trendList) {
        this.trendList = trendList;
    }

    public static class ChongQingDeviceBean {
        @SerializedName("IE_Name")
        private String name;
        @SerializedName("Num")
        private int number;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }
    }

    public static class ChongQingTrendBean {
        /**
         * Without SerializedName, Gson matches this field to the JSON key "index" by its own name.
         */
        private int index;
        @JsonAdapter(DateTypeAdapter.class)
        @SerializedName("date")
        private long date;
        @SerializedName("num")
        private int number;

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public long getDate() {
            return date;
        }

        public void setDate(long date) {
            this.date = date;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }
    }

    /**
     * Keeps one SimpleDateFormat, created lazily by initDataFormat and reused by both read and
     * write, so every call uses the default locale and time zone in force at first use.
     */
    public class DateTypeAdapter extends TypeAdapter<Long> {
        private SimpleDateFormat sdf = null;

        @Override
        public void write(JsonWriter out, Long value) throws IOException {
            initDataFormat();
            if (value == null) {
                out.nullValue();
            } else {
                // The formatted date is wrapped in quotes by hand because jsonValue emits its
                // argument as raw JSON; digits and dashes need no escaping.
                String date = String.format("\"%s\"", sdf.format(new Date(value)));
                out.jsonValue(date);
            }
        }

        @Override
        public Long read(JsonReader in) throws IOException {
            initDataFormat();
            // A JSON null maps to 0, the same value an unparseable date gets, so callers cannot
            // tell the two apart.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return 0L;
            }
            String date = in.nextString();
            try {
                // parse reads from the start and ignores trailing text, so a date followed by a
                // time keeps only midnight of that day in the default time zone.
                return sdf.parse(date).getTime();
            } catch (Exception ignored) {
                try {
                    // Any failure of the pattern falls through to the DateUtil parser with the
                    // same string; if that also throws, the field becomes 0.
                    return DateUtil.parseTimestamp(date);
                } catch (Exception e) {
                    return 0L;
                }
            }
        }

        private void initDataFormat() {
            if (sdf == null) {
                sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            }
        }
    }
}
