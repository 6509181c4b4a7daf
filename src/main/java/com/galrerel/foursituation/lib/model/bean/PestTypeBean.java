/*
 * Gson model for one insect archive entry. The constructor sets module, name and colour for a new
 * entry, while id and type are filled only by parsing. Name and colour can be edited afterwards,
 * and the two user fields record who added or edited the entry.
 */
package com.galrerel.foursituation.lib.model.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 虫子档案（CQList），JSON 键带 "CD_" 前缀：所属模块（如 "CQ"）、名称、标记颜色和类型。
 * CD_ID 只随 JSON 往返，修改名称后服务端仍按它找到原记录。
 */
@Keep
public class PestTypeBean implements Serializable {
    @SerializedName("CD_ID")
    private int id;
    @SerializedName("CD_Module")
    private String module;
    @SerializedName("CD_Name")
    private String name;
    @SerializedName("CD_Color")
    private String color;
    @SerializedName("CD_Type")
    private String type;
    @SerializedName("Add_User")
    private String addUser;
    @SerializedName("Edit_User")
    private String editUser;

    /**
     * Objects built with this constructor have id 0 and type null, unlike parsed ones.
     */
    public PestTypeBean(String module, String name, String color) {
        this.module = module;
        this.name = name;
        this.color = color;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getType() {
        return type;
    }

    public void setAddUser(String addUser) {
        this.addUser = addUser;
    }

    public void setEditUser(String editUser) {
        this.editUser = editUser;
    }
}
