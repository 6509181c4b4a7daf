/*
 * Holds an older-style login reply made of a status string and a UserInfo value. The accessors are
 * named code and data but read and write the fields status and value, while toString prints the
 * field names.
 */
package com.ixvitix.farmerlookup.library.model.bean;

import android.support.annotation.Keep;

import java.io.Serializable;

/**
 * 旧版登录信息
 */
@Keep
public class OldLoginBean implements Serializable {

    private String status;//回执状态
    private UserInfo value;//回执状态对应的详细信息（用户信息）

    public String getCode() {
        return status;
    }

    public void setCode(String status) {
        this.status = status;
    }

    public UserInfo getData() {
        return value;
    }

    public void setData(UserInfo value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "OldLoginBean{" +
                "status='" + status + '\'' +
                ", value=" + value +
                '}';
    }
}
