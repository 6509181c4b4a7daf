/*
 * Gson-mapped pair of one OperateBean read from the CQCheck key and its list of PestBean entries
 * read from CQCheckDetail; it can also be built directly from both parts.
 */
package com.galrerel.foursituation.lib.model.bean;

import android.support.annotation.Keep;
import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@Keep
public class ChongQingBean implements Serializable {
    @SerializedName("CQCheck")
    private OperateBean detail;
    @SerializedName("CQCheckDetail")
    private List<PestBean> pestList;

    public ChongQingBean() {
    }

    public ChongQingBean(OperateBean detail, List<PestBean> pestList) {
        this.detail = detail;
        this.pestList = pestList;
    }

    public OperateBean getDetail() {
        return detail;
    }

    public void setDetail(OperateBean detail) {
        this.detail = detail;
    }

    public List<PestBean> getPestList() {
        return pestList;
    }

    public void setPestList(List<PestBean> pestList) {
        this.pestList = pestList;
    }

    @NonNull
    @Override
    public String toString() {
        // Delegates to the toString of the OperateBean and of the list, which prints each PestBean
        // in turn; a null part prints as "null".
        return "ChongQingBean{" +
                "detail=" + detail +
                ", pestList=" + pestList +
                '}';
    }
}
