/*
 * Holds one day of a weather forecast as Gson reads it, with separate daytime and night values for
 * condition text, image, temperature and wind. Every field, the date included, stays the raw
 * string from the JSON. Nothing here parses or converts it, so numeric values such as temperatures
 * must be parsed by the code that uses them.
 */
package com.galrerel.foursituation.lib.model.bean;

import android.support.annotation.Keep;
import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
public class WeatherFutureBean implements Serializable {
    /**
     * Without SerializedName, this matches the JSON key "week" by field name.
     */
    private String week;
    /**
     * Kept as text, unlike the hourly and trend beans, which turn their dates into milliseconds.
     */
    @SerializedName("date")
    private String dateString;

    /**
     * Daytime fields read the "_day" keys and night fields read the "_night" keys; a key missing
     * from the JSON leaves its field null.
     */
    @SerializedName("text_day")
    private String daytimeWeather;
    @SerializedName("img_day")
    private String daytimeImage;
    @SerializedName("temp_day")
    private String daytimeTemp;
    @SerializedName("wind_day")
    private String daytimeWind;

    @SerializedName("text_night")
    private String nightWeather;
    @SerializedName("img_night")
    private String nightImage;
    @SerializedName("temp_night")
    private String nightTemp;
    @SerializedName("wind_night")
    private String nightWind;


    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getDateString() {
        return dateString;
    }

    public void setDateString(String dateString) {
        this.dateString = dateString;
    }

    public String getDaytimeWeather() {
        return daytimeWeather;
    }

    public void setDaytimeWeather(String daytimeWeather) {
        this.daytimeWeather = daytimeWeather;
    }

    public String getDaytimeImage() {
        return daytimeImage;
    }

    public void setDaytimeImage(String daytimeImage) {
        this.daytimeImage = daytimeImage;
    }

    public String getDaytimeTemp() {
        return daytimeTemp;
    }

    public void setDaytimeTemp(String daytimeTemp) {
        this.daytimeTemp = daytimeTemp;
    }

    public String getDaytimeWind() {
        return daytimeWind;
    }

    public void setDaytimeWind(String daytimeWind) {
        this.daytimeWind = daytimeWind;
    }

    public String getNightWeather() {
        return nightWeather;
    }

    public void setNightWeather(String nightWeather) {
        this.nightWeather = nightWeather;
    }

    public String getNightImage() {
        return nightImage;
    }

    public void setNightImage(String nightImage) {
        this.nightImage = nightImage;
    }

    public String getNightTemp() {
        return nightTemp;
    }

    public void setNightTemp(String nightTemp) {
        this.nightTemp = nightTemp;
    }

    public String getNightWind() {
        return nightWind;
    }

    public void setNightWind(String nightWind) {
        this.nightWind = nightWind;
    }

    @NonNull
    @Override
    public String toString() {
        // Each value is quoted, so an empty string shows as '' and a missing one as 'null'.
        return "WeatherFutureBean{" +
                "week='" + week + '\'' +
                ", dateString='" + dateString + '\'' +
                ", daytimeWeather='" + daytimeWeather + '\'' +
                ", daytimeImage='" + daytimeImage + '\'' +
                ", daytimeTemp='" + daytimeTemp + '\'' +
                ", daytimeWind='" + daytimeWind + '\'' +
                ", nightWeather='" + nightWeather + '\'' +
                ", nightImage='" + nightImage + '\'' +
                ", nightTemp='" + nightTemp + '\'' +
                ", nightWind='" + nightWind + '\'' +
                '}';
    }
}
