/*
 * Holds one chart data point as Gson reads it, mapping "ID_"-prefixed keys and the shared add/edit
 * audit keys onto fields. Two values are ints (chartID, chartIE) and the rest, including the value
 * and its time, stay as raw strings. It implements Serializable without declaring a
 * serialVersionUID.
 */
package com.ixvitix.farmerlookup.library.model.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * With no explicit serialVersionUID, Java derives one from the class shape. Adding, removing or
 * retyping fields therefore makes previously serialized instances unreadable.
 */
@Keep
public class ChartBean implements Serializable {
    @SerializedName("ID_ID")
    private int chartID;
    @SerializedName("ID_Item")
    private String chartItem;
    /**
     * The value is kept as text. Plotting or comparing it numerically requires parsing, and a
     * missing key leaves null.
     */
    @SerializedName("ID_Value")
    private String chartValue;
    /**
     * An integer from "ID_IE". It stays 0 when the key is absent or null.
     */
    @SerializedName("ID_IE")
    private int chartIE;
    @SerializedName("ID_Time")
    private String chartTime;
    @SerializedName("Add_User")
    private String addUser;
    @SerializedName("Add_Time")
    private String addTime;
    @SerializedName("Edit_User")
    private String editUser;
    @SerializedName("Edit_Time")
    private String editTime;

    public int getChartID() {
        return chartID;
    }

    public void setChartID(int chartID) {
        this.chartID = chartID;
    }

    public String getChartItem() {
        return chartItem;
    }

    public void setChartItem(String chartItem) {
        this.chartItem = chartItem;
    }

    public String getChartValue() {
        return chartValue;
    }

    public void setChartValue(String chartValue) {
        this.chartValue = chartValue;
    }

    public int getChartIE() {
        return chartIE;
    }

    public void setChartIE(int chartIE) {
        this.chartIE = chartIE;
    }

    public String getChartTime() {
        return chartTime;
    }

    public void setChartTime(String chartTime) {
        this.chartTime = chartTime;
    }

    public String getAddUser() {
        return addUser;
    }

    public void setAddUser(String addUser) {
        this.addUser = addUser;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getEditUser() {
        return editUser;
    }

    public void setEditUser(String editUser) {
        this.editUser = editUser;
    }

    public String getEditTime() {
        return editTime;
    }

    public void setEditTime(String editTime) {
        this.editTime = editTime;
    }

    @Override
    public String toString() {
        // Both int fields print bare and strings print in single quotes, in declaration order.
        return "ChartBean{" +
                "chartID=" + chartID +
                ", chartItem='" + chartItem + '\'' +
                ", chartValue='" + chartValue + '\'' +
                ", chartIE=" + chartIE +
                ", chartTime='" + chartTime + '\'' +
                ", addUser='" + addUser + '\'' +
                ", addTime='" + addTime + '\'' +
                ", editUser='" + editUser + '\'' +
                ", editTime='" + editTime + '\'' +
                '}';
    }
}
