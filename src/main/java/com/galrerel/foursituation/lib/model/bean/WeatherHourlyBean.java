/*
 * Holds one hour of a weather forecast as Gson reads it: condition, image, temperature and three
 * wind strings kept as text, plus the "time" key converted to epoch milliseconds. The conversion
 * is done by the nested DateTypeAdapter, which reads a year-month-day-hour pattern. It falls back
 * to the DateUtil parser and then to 0, and writes the value back in the same hourly pattern.
 */
package com.galrerel.foursituation.lib.model.bean;

import android.support.annotation.Keep;
import android.support.annotation.NonNull;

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
import java.util.Locale;

@Keep
public class WeatherHourlyBean implements Serializable {

    /**
     * These read the "_day" keys, and the bean has no night values.
     */
    @SerializedName("text_day")
    private String weather;
    @SerializedName("img_day")
    private String image;
    @SerializedName("temp_day")
    private String temp;
    @SerializedName("windpower")
    private String windPower;
    @SerializedName("windspeed")
    private String windSpeed;
    @SerializedName("winddirect")
    private String windDirect;
    /**
     * This annotation resolves to the nested DateTypeAdapter below, not to the converter class the
     * warning beans import, so the hourly pattern applies.
     */
    @SerializedName("time")
    @JsonAdapter(DateTypeAdapter.class)
    private long date;

    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTemp() {
        return temp;
    }

    public void setTemp(String temp) {
        this.temp = temp;
    }

    public String getWindPower() {
        return windPower;
    }

    public void setWindPower(String windPower) {
        this.windPower = windPower;
    }

    public String getWindSpeed() {
        return windSpeed;
    }

    public void setWindSpeed(String windSpeed) {
        this.windSpeed = windSpeed;
    }

    public String getWindDirect() {
        return windDirect;
    }

    public void setWindDirect(String windDirect) {
        this.windDirect = windDirect;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    @NonNull
    @Override
    public String toString() {
        return "WeatherHourlyBean{" +
                "weather='" + weather + '\'' +
                ", image='" + image + '\'' +
                ", temp='" + temp + '\'' +
                ", windPower='" + windPower + '\'' +
                ", windSpeed='" + windSpeed + '\'' +
                ", windDirect='" + windDirect + '\'' +
                ", date=" + date +
                '}';
    }

    /**
     * One SimpleDateFormat per adapter instance is created on first use by initDataFormat and
     * shared by read and write.
     */
    class DateTypeAdapter extends TypeAdapter<Long> {
        private SimpleDateFormat sdf = null;

        @Override
        public void write(JsonWriter out, Long value) throws IOException {
            initDataFormat();
            if (value == null) {
                out.nullValue();
            } else {
                // Minutes and seconds are dropped on output, so writing and then reading a value
                // rounds it down to the start of its hour in the default time zone.
                String date = String.format("\"%s\"", sdf.format(new Date(value)));
                out.jsonValue(date);
            }
        }

        @Override
        public Long read(JsonReader in) throws IOException {
            initDataFormat();
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return 0L;
            }
            String date = in.nextString();
            try {
                // A ten-digit value is read as four digits of year and two each of month, day and
                // hour. Default lenient parsing rolls an out-of-range hour such as 24 into the
                // next day, and trailing characters are ignored.
                return sdf.parse(date).getTime();
            } catch (Exception ignored) {
                try {
                    // If the pattern fails, the DateUtil parser gets the same string; an exception
                    // there is swallowed too, so a JSON null and an unreadable time both give 0.
                    return DateUtil.parseTimestamp(date);
                } catch (Exception e) {
                    return 0L;
                }
            }
        }

        private void initDataFormat() {
            if (sdf == null) {
                sdf = new SimpleDateFormat("yyyyMMddHH", Locale.getDefault());
            }
        }
    }
}
