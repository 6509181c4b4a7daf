/*
 * Write-only record of one user action: callers fill it through setters, there are no getters, and
 * Gson turns it into JSON. Fields without SerializedName use their own names as keys under Gson's
 * default naming, while module and behavior pass through their own type adapters instead of Gson's
 * default enum handling. Being Serializable, a filled instance can also be put whole into a Bundle
 * or Intent extra.
 */
package com.ixvitix.farmerlookup.library.model.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.JsonAdapter;
import com.ixvitix.farmerlookup.library.converter.BehaviorTypeAdapter;
import com.ixvitix.farmerlookup.library.converter.PageTypeAdapter;
import com.ixvitix.farmerlookup.library.enums.BehaviorTypeEnum;
import com.ixvitix.farmerlookup.library.enums.PageNameEnum;

import java.io.Serializable;

/**
 * 用户行为，经 CC 组件 galrerel_behavior 记录
 */
@Keep
public class BehaviorBean implements Serializable {

    /**
     * An int, so it reads 0 until setVersionCode runs, whereas every String field stays null until
     * set.
     */
    private int versionCode;
    /**
     * SystemUtil returns values of exactly these kinds: version name, brand, model, OS release and
     * CPU ABI.
     */
    private String versionName;
    private String deviceUUID;
    private String deviceBrand;
    private String deviceModel;
    private String androidVersion;
    private String cpuAbi;
    private String companyID;
    private String username;
    private String addUser;
    private String editUser;
    private String systemName;
    /**
     * A field-level JsonAdapter takes precedence over any adapter registered on the Gson instance
     * for PageNameEnum.
     */
    @JsonAdapter(PageTypeAdapter.class)
    private PageNameEnum module;//所在页面
    private String api;
    /**
     * The same precedence applies here: BehaviorTypeAdapter alone handles this enum.
     */
    @JsonAdapter(BehaviorTypeAdapter.class)
    private BehaviorTypeEnum behavior;//行为类型
    private String device;
    private String remark;//备注，{"k","v"} 数组的 JSON

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setDeviceUUID(String deviceUUID) {
        this.deviceUUID = deviceUUID;
    }

    public void setDeviceBrand(String deviceBrand) {
        this.deviceBrand = deviceBrand;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setAndroidVersion(String androidVersion) {
        this.androidVersion = androidVersion;
    }

    public void setCpuAbi(String cpuAbi) {
        this.cpuAbi = cpuAbi;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setAddUser(String addUser) {
        this.addUser = addUser;
    }

    public void setEditUser(String editUser) {
        this.editUser = editUser;
    }

    public void setSystemName(String systemName) {
        this.systemName = systemName;
    }

    public void setModule(PageNameEnum module) {
        this.module = module;
    }

    public void setApi(String api) {
        this.api = api;
    }

    public void setBehavior(BehaviorTypeEnum behavior) {
        this.behavior = behavior;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
