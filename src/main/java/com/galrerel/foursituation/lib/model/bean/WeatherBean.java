/*
 * Gson model for the current weather, read-only after parsing. Every field is a String, so
 * temperature, humidity and pressure arrive as display text, and any arithmetic needs parsing
 * first. A key missing from the JSON makes its getter return null.
 */
package com.galrerel.foursituation.lib.model.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 实时天气：城市、温度、天气、当日最低/最高温度、日出日落、空气质量、风力风向、湿度和气压，均为文字
 */
@Keep
public class WeatherBean implements Serializable {
    @SerializedName("city")
    private String cityName;
    @SerializedName("temp")
    private String temp;
    @SerializedName("text")
    private String weather;
    @SerializedName("temp_min")
    private String minTemp;
    @SerializedName("temp_max")
    private String maxTemp;
    @SerializedName("sunrise")
    private String sunrise;
    @SerializedName("sunset")
    private String sunset;
    @SerializedName("air_brf")
    private String airBrf;
    @SerializedName("aqi")
    private String airQuality;
    @SerializedName("windpower")
    private String windPower;
    @SerializedName("winddirect")
    private String windDirection;
    @SerializedName("humidity")
    private String humidity;
    @SerializedName("pressure")
    private String airPressure;

    public String getCityName() {
        return cityName;
    }

    public String getTemp() {
        return temp;
    }

    public String getWeather() {
        return weather;
    }

    public String getMinTemp() {
        return minTemp;
    }

    public String getMaxTemp() {
        return maxTemp;
    }

    public String getSunrise() {
        return sunrise;
    }

    public String getSunset() {
        return sunset;
    }

    public String getAirBrf() {
        return airBrf;
    }

    public String getAirQuality() {
        return airQuality;
    }

    public String getWindPower() {
        return windPower;
    }

    public String getWindDirection() {
        return windDirection;
    }

    public String getHumidity() {
        return humidity;
    }

    public String getAirPressure() {
        return airPressure;
    }
}
