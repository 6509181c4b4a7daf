/*
 * Gson model of a logged-in user: the User_ prefixed server keys map onto short field names, and
 * User_Type is turned into a UserTypeEnum by UserTypeAdapter rather than Gson's default enum
 * matching. Serializable, so it can be stored whole in a Bundle or Intent extra.
 */
package com.ixvitix.farmerlookup.library.model.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.ixvitix.farmerlookup.library.converter.UserTypeAdapter;
import com.ixvitix.farmerlookup.library.enums.UserTypeEnum;

import java.io.Serializable;

/**
 * 用户信息
 */
@Keep
public class UserInfo implements Serializable {

    /**
     * An int, so a reply missing User_ID leaves it 0.
     */
    @SerializedName("User_ID")
    private int uid;//用户id
    @SerializedName("User_LogName")
    private String username;//登录名
    @SerializedName("User_NickName")
    private String nickname;//昵称
    @JsonAdapter(UserTypeAdapter.class)
    @SerializedName("User_Type")
    private UserTypeEnum userType;//用户类型

    public int getUid() {
        return uid;
    }

    public String getUsername() {
        return username;
    }

    public String getNickname() {
        return nickname;
    }

    public UserTypeEnum getUserType() {
        return userType;
    }
}
