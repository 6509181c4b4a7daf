/*
 * Gson model for one insect kind within a survey record. Name, colour and type are fixed at
 * construction, while the count and the list of marked positions are mutable. The class has no
 * no-argument constructor, so Gson builds parsed instances without running the constructor, and
 * fields missing from the JSON stay null or 0.
 */
package com.galrerel.foursituation.lib.model.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.galrerel.foursituation.lib.converter.PositionTypeAdapter;

import java.io.Serializable;
import java.util.List;

/**
 * 调查记录中的一种虫子（CQCheckDetail），JSON 键带 "CKD_" 前缀：名称、标记颜色、类型、数量，
 * 以及图片上各个标记点的位置（以 JSON 字符串保存，经 PositionTypeAdapter 转换）
 */
@Keep
public class PestBean implements Serializable {
    @SerializedName("CKD_Name")
    private String name;
    @SerializedName("CKD_Color")
    private String color;
    @SerializedName("CKD_Type")
    private String type;
    /**
     * Nothing here ties number to positionList.size(), so each value is set on its own.
     */
    @SerializedName("CKD_Number")
    private int number;
    @JsonAdapter(PositionTypeAdapter.class)
    @SerializedName("CKD_Position")
    private List<PositionBean> positionList;
    @SerializedName("Add_User")
    private String addUser;
    @SerializedName("Edit_User")
    private String editUser;

    /**
     * A PestBean built here starts with number 0 and positionList null until the setters fill them
     * in.
     */
    public PestBean(String name, String color, String type) {
        this.name = name;
        this.color = color;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getColor() {
        return color;
    }

    public String getType() {
        return type;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public List<PositionBean> getPositionList() {
        return positionList;
    }

    public void setPositionList(List<PositionBean> positionList) {
        this.positionList = positionList;
    }

    public void setAddUser(String addUser) {
        this.addUser = addUser;
    }

    public void setEditUser(String editUser) {
        this.editUser = editUser;
    }
}
