/*
 * Holds one program's run statistics read by Gson: the id under "IE_ID" and its chart rows under
 * "rows". It does not override toString, so printing it shows only Object's default
 * class-name-and-hash text.
 */
package com.ixvitix.farmerlookup.library.model.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 程序运行统计日志
 */
@Keep
public class ProgramRunLogBean implements Serializable {

    @SerializedName("IE_ID")
    private int id;//程序id

    @SerializedName("rows")
    private List<ChartDataBean> list;//程序的运行数据

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<ChartDataBean> getList() {
        return list;
    }

    public void setList(List<ChartDataBean> list) {
        this.list = list;
    }
}
