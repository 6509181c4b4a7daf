/*
 * Holds one repair record as Gson reads it: the repair itself, its images, and an optional
 * feedback result with its own images. Records can be ordered through compareTo by the repair's
 * add time, with the larger time first and records lacking a repair placed last. The feedback
 * parts play no role in that order. The fields are plain storage with no checks, so any of them
 * may be null.
 */
package com.ixvitix.farmerlookup.library.model.bean;

import android.support.annotation.Keep;
import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@Keep
public class DeviceRepairBean implements Serializable, Comparable<DeviceRepairBean> {

    @SerializedName("Feedback")
    private RepairBean repair;
    @SerializedName("FeedbackMediaList")
    private List<RepairImageBean> repairImgList;
    @SerializedName("FeedbackResult")
    private RepairFeedbackBean feedback;
    @SerializedName("FeedbackResultMediaList")
    private List<RepairImageBean> feedbackImgList;

    public DeviceRepairBean() {
    }

    /**
     * Builds a record that has no feedback yet, so feedback and feedbackImgList stay null until
     * their setters are called.
     */
    public DeviceRepairBean(RepairBean repair, List<RepairImageBean> repairImgList) {
        this.repair = repair;
        this.repairImgList = repairImgList;
    }

    public DeviceRepairBean(RepairBean repair, List<RepairImageBean> repairImgList, RepairFeedbackBean feedback, List<RepairImageBean> feedbackImgList) {
        this.repair = repair;
        this.repairImgList = repairImgList;
        this.feedback = feedback;
        this.feedbackImgList = feedbackImgList;
    }

    public RepairBean getRepair() {
        return repair;
    }

    public void setRepair(RepairBean repair) {
        this.repair = repair;
    }

    public List<RepairImageBean> getRepairImgList() {
        return repairImgList;
    }

    public void setRepairImgList(List<RepairImageBean> repairImgList) {
        this.repairImgList = repairImgList;
    }

    public RepairFeedbackBean getFeedback() {
        return feedback;
    }

    public void setFeedback(RepairFeedbackBean feedback) {
        this.feedback = feedback;
    }

    public List<RepairImageBean> getFeedbackImgList() {
        return feedbackImgList;
    }

    public void setFeedbackImgList(List<RepairImageBean> feedbackImgList) {
        this.feedbackImgList = feedbackImgList;
    }

    @NonNull
    @Override
    public String toString() {
        return "DeviceRepairBean{" +
                "repair=" + repair +
                ", repairImgList=" + repairImgList +
                ", feedback=" + feedback +
                ", feedbackImgList=" + feedbackImgList +
                '}';
    }

    /**
     * Sorts newest first: this item comes before the other when the other's add time is earlier;
     * equal times compare as equal, and items without a repair come last.
     */
    @Override
    public int compareTo(DeviceRepairBean bean) {
        // A null argument ranks this record after it instead of throwing.
        if (bean == null)
            return 1;
        if (bean == this)
            return 0;
        RepairBean beanRepair = bean.getRepair();
        RepairBean oldRepair = getRepair();
        // When either side has no repair, there are three cases. Both missing gives 0. Only this
        // one missing gives 1, so this record goes later. Only the other missing gives -1, so this
        // record goes first.
        if (beanRepair == null || oldRepair == null) {
            return oldRepair == null ? (beanRepair == null ? 0 : 1) : -1;
        } else {
            // The same repair object on both sides counts as equal without reading the times.
            if (beanRepair == oldRepair) {
                return 0;
            } else {
                // -1 放在前面
                if (beanRepair.getAddTime() < oldRepair.getAddTime()) {
                    // Example: this add time 200 and the other's 100 gives -1, so this record
                    // sorts first. With 100 and 200 the result is 1.
                    return -1;
                } else if (beanRepair.getAddTime() > oldRepair.getAddTime()) {
                    return 1;
                } else {
                    // Equal add times return 0, so a stable sort such as Collections.sort keeps
                    // those records in their input order.
                    return 0;
                }
            }
        }
    }
}
