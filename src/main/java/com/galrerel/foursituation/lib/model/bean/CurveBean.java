/*
 * Chart data holder with two lists: curveList items give a pest count per day and name, and
 * formList items group per-day tables of name and count. Neither list field has @SerializedName,
 * so Gson matches the JSON keys curveList and formList by field name. Each CurveListBean can be
 * given a PestTypeBean and a total afterwards, from which it derives its share in percent and its
 * color.
 */
package com.galrerel.foursituation.lib.model.bean;

import android.graphics.Color;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@Keep
public class CurveBean implements Serializable {

    private List<CurveListBean> curveList;

    private List<FormListBean> formList;

    public List<CurveListBean> getCurveList() {
        return curveList;
    }

    public void setCurveList(List<CurveListBean> curveList) {
        this.curveList = curveList;
    }

    public List<FormListBean> getFormList() {
        return formList;
    }

    public void setFormList(List<FormListBean> formList) {
        this.formList = formList;
    }

    @NonNull
    @Override
    public String toString() {
        return "CurveBean{" +
                "curveList=" + curveList +
                ", formList=" + formList +
                '}';
    }


    /**
     * One day's table: the date string from the date key and its rows from the Form key.
     */
    public static class FormListBean {
        @SerializedName("date")
        private String        day;
        @SerializedName("Form")
        private List<FormBean> form;

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public List<FormBean> getForm() {
            return form;
        }

        public void setForm(List<FormBean> form) {
            this.form = form;
        }
    }

    /**
     * One row of a day's table: a pest name from the name key and its count from num.
     */
    public static class FormBean {
        @SerializedName("name")
        private String pestName;
        @SerializedName("num")
        private int    number;

        public String getPestName() {
            return pestName;
        }

        public void setPestName(String pestName) {
            this.pestName = pestName;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }
    }

    public static class CurveListBean {
        @SerializedName("date")
        private String day;
        @SerializedName("name")
        private String pestName;
        @SerializedName("num")
        private int    number;
        /**
         * These two fields carry no annotation, so Gson fills them only from keys spelled
         * pestTypeBean and pestPercent; otherwise they stay null and 0 until the setters fill
         * them.
         */
        private PestTypeBean pestTypeBean;
        private float        pestPercent;

        public CurveListBean() {
        }

        public CurveListBean(String day, String pestName, int number) {
            this.day = day;
            this.pestName = pestName;
            this.number = number;
        }

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public String getPestName() {
            return pestName;
        }

        public void setPestName(String pestName) {
            this.pestName = pestName;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public PestTypeBean getPestTypeBean() {
            return pestTypeBean;
        }

        public void setPestTypeBean(PestTypeBean pestTypeBean) {
            this.pestTypeBean = pestTypeBean;
        }

        /**
         * Stores this item's share of total in percent, computed in float: a count of 3 out of a
         * total of 12 gives 3 * 100 / 12 = 25.0. A total of 0 gives Infinity, or NaN when the
         * count is also 0, because float division does not throw.
         */
        public void setPestPercent(int total) {
            this.pestPercent = getNumber() * 100f / total;
        }

        public float getPestPercent() {
            return pestPercent;
        }

        /**
         * Parses the type's color string with Color.parseColor, which throws
         * IllegalArgumentException for a string it cannot read; with no type set, it returns
         * black.
         */
        public int getPestColor() {
            PestTypeBean pestTypeBean = getPestTypeBean();
            if (pestTypeBean != null) {
                return Color.parseColor(pestTypeBean.getColor());
            }
            return Color.BLACK;
        }

        @NonNull
        @Override
        public String toString() {
            return "CurveBean{" +
                    "day='" + day + '\'' +
                    ", pestName='" + pestName + '\'' +
                    ", number=" + number +
                    ", pestTypeBean=" + pestTypeBean +
                    '}';
        }
    }

}
