/*
 * Gson-mapped point with left and top offsets and a background color string; PercentTypeAdapter
 * converts the JSON left and top values into doubles.
 */
package com.galrerel.foursituation.lib.model.bean;

import android.support.annotation.Keep;
import android.support.annotation.NonNull;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.galrerel.android.base.lib.utils.Objects;
import com.galrerel.foursituation.lib.converter.PercentTypeAdapter;

import java.io.Serializable;

@Keep
public class PositionBean implements Serializable {
    @JsonAdapter(PercentTypeAdapter.class)
    @SerializedName("left")
    private double left;
    @JsonAdapter(PercentTypeAdapter.class)
    @SerializedName("top")
    private double top;
    @SerializedName("background")
    private String color;

    public PositionBean() {
    }

    /**
     * Integer convenience constructor; the ints widen to doubles and the color stays null.
     */
    public PositionBean(int left, int top) {
        this.left = left;
        this.top = top;
    }

    public PositionBean(double left, double top, String color) {
        this.left = left;
        this.top = top;
        this.color = color;
    }

    public double getLeft() {
        return left;
    }

    public void setLeft(double left) {
        this.left = left;
    }

    public double getTop() {
        return top;
    }

    public void setTop(double top) {
        this.top = top;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PositionBean that = (PositionBean) o;
        // Coordinates compare with Double.compare, so two NaN values count as equal and 0.0
        // differs from -0.0; the color compares through Objects.equals.
        return Double.compare(that.left, left) == 0 &&
                Double.compare(that.top, top) == 0 &&
                Objects.equals(color, that.color);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so a bean used as a set element or
        // map key must not be changed after insertion.
        return Objects.hash(left, top, color);
    }

    @NonNull
    @Override
    public String toString() {
        return "PositionBean{" +
                "left=" + left +
                ", top=" + top +
                ", color='" + color + '\'' +
                '}';
    }
}
