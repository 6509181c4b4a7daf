/*
 * Holds one shared, in-memory session for the logged-in user: user and project details, field
 * names and ids, field structure, images, devices, cameras, programs, weather stations and run
 * logs. Other code reaches it through getInstance, fills it with the setters and reads it back
 * with the getters, which store and return the same object references they are given. The user
 * queries read from the stored UserInfo, and getCompanyName from ProjectInfo; each returns a fixed
 * fallback when that object is unset. recycle drops the shared instance, so the next getInstance
 * starts from the constructor's defaults.
 */
package com.ixvitix.farmerlookup.library.model.storage;

import com.ixvitix.farmerlookup.library.enums.UserTypeEnum;
import com.ixvitix.farmerlookup.library.model.bean.AreaImage;
import com.ixvitix.farmerlookup.library.model.bean.DeviceBean;
import com.ixvitix.farmerlookup.library.model.bean.FieldBean;
import com.ixvitix.farmerlookup.library.model.bean.HomeProgram;
import com.ixvitix.farmerlookup.library.model.bean.MonitorBean;
import com.ixvitix.farmerlookup.library.model.bean.ProjectInfo;
import com.ixvitix.farmerlookup.library.model.bean.RunLogBean;
import com.ixvitix.farmerlookup.library.model.bean.SensorDeviceBean;
import com.ixvitix.farmerlookup.library.model.bean.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * all member in this class can't save to SharePreference
 */

public class Session {

    /**
     * Null until the first getInstance call, and set back to null by recycle.
     */
    private static Session mInstance = null;

    /**
     * Only the field name and field id lists start out empty here; every other list and map stays
     * null until its setter runs, except the camera map, which is created where it is declared.
     */
    private Session() {
        mFieldList = new ArrayList<>();
        mFieldIdList = new ArrayList<>();
    }

    /**
     * The second null check inside the lock stops a thread that waited on the lock from building
     * another Session after the first thread has already built one.
     */
    public static Session getInstance() {
        if (mInstance == null) {
            synchronized (Session.class) {
                if (mInstance == null) {
                    mInstance = new Session();
                }
            }
        }
        return mInstance;
    }

    /**
     * With no UserInfo set, for example before login, this returns true. A user whose type is
     * GUEST_READ_ONLY gets false here, because only GUEST matches.
     */
    public boolean isGuestUser() {
        UserInfo userInfo = getUserInfo();
        if (userInfo != null) {
            return userInfo.getUserType() == UserTypeEnum.GUEST;
        }
        return true;
    }

    //判断是否为演示用户
    public boolean isReadOnlyUser() {
        // Like isGuestUser, this returns true when no UserInfo is set, so an empty session answers
        // true to both checks.
        UserInfo userInfo = getUserInfo();
        if (userInfo != null) {
            return userInfo.getUserType() == UserTypeEnum.GUEST_READ_ONLY;
        }
        return true;
    }

    /**
     * Returns null when no user is stored.
     */
    public String getNickname() {
        UserInfo userInfo = getUserInfo();
        if (userInfo != null) {
            return userInfo.getNickname();
        }
        return null;
    }

    public String getUsername() {
        UserInfo userInfo = getUserInfo();
        if (userInfo != null) {
            return userInfo.getUsername();
        }
        return null;
    }

    /**
     * Returns -1 as the "no user" value, because an int cannot be null.
     */
    public int getUserId() {
        UserInfo userInfo = getUserInfo();
        if (userInfo != null) {
            return userInfo.getUid();
        }
        return -1;
    }

    /**
     * Reads from ProjectInfo rather than UserInfo, so the result depends on setProjectInfo having
     * been called, not on login data.
     */
    public String getCompanyName() {
        ProjectInfo projectInfo = getProjectInfo();
        if (projectInfo != null) {
            return projectInfo.getCompanyName();
        }
        return null;
    }

    /**
     * Only the static reference is cleared. A caller that kept the old Session still sees its
     * data, while the next getInstance call builds a new Session with empty field lists and
     * everything else unset.
     */
    public static void recycle() {
        mInstance = null;
    }


    /*********************************************************************************************************************/

    private String companyID = null;
    private String mUserHost = null;
    private ProjectInfo projectInfo = null;
    private String mMonitorToken = null;

    private UserInfo mUserInfo = null;
    private List<String> mFieldList = null;
    private List<Integer> mFieldIdList = null;
    private Map<String, FieldBean> mFieldMap = null;
    private List<AreaImage> mAreaImage;

    private List<FieldBean> mFieldStructure = null;
    private Map<String, List<SensorDeviceBean>> mHomeFieldDataMap;
    private List<MonitorBean> mMonitorList;
    /**
     * Because it starts as an empty map, getCameraDeviceMap returns non-null until
     * setCameraDeviceMap is given null.
     */
    private Map<String, DeviceBean> mCameraDeviceMap = new HashMap<>();

    /**
     * Stays false until setPlatformStartEnable is called.
     */
    private boolean platformStartEnable = false;
    private List<DeviceBean> deviceList;
    private List<HomeProgram> programList;
    private List<SensorDeviceBean> weatherStationList;
    private List<RunLogBean> mProgramRunLogList;

    public String getCompanyID() {
        return companyID;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    public String getUserHost() {
        return mUserHost;
    }

    public void setUserHost(String mUserHost) {
        this.mUserHost = mUserHost;
    }

    public ProjectInfo getProjectInfo() {
        return projectInfo;
    }

    public void setProjectInfo(ProjectInfo projectInfo) {
        this.projectInfo = projectInfo;
    }

    public String getMonitorToken() {
        return mMonitorToken;
    }

    public void setMonitorToken(String mMonitorToken) {
        this.mMonitorToken = mMonitorToken;
    }

    public UserInfo getUserInfo() {
        return mUserInfo;
    }

    public void setUserInfo(UserInfo mUserInfo) {
        this.mUserInfo = mUserInfo;
    }

    /**
     * Returns the stored list itself, so a caller that adds to or removes from it changes what the
     * session holds.
     */
    public List<String> getFieldList() {
        return mFieldList;
    }

    /**
     * Replaces the constructor's empty list. Passing null makes getFieldList return null from then
     * on.
     */
    public void setFieldList(List<String> mFieldList) {
        this.mFieldList = mFieldList;
    }

    public List<Integer> getFieldIdList() {
        return mFieldIdList;
    }

    public void setFieldIdList(List<Integer> mFieldIdList) {
        this.mFieldIdList = mFieldIdList;
    }

    /**
     * Null until setFieldMap is called, because the constructor does not create it.
     */
    public Map<String, FieldBean> getFieldMap() {
        return mFieldMap;
    }

    public void setFieldMap(Map<String, FieldBean> mFieldMap) {
        this.mFieldMap = mFieldMap;
    }

    public List<AreaImage> getAreaImage() {
        return mAreaImage;
    }

    public void setAreaImage(List<AreaImage> mAreaImage) {
        this.mAreaImage = mAreaImage;
    }

    public void setFieldStructure(List<FieldBean> mFieldStructure) {
        this.mFieldStructure = mFieldStructure;
    }

    public List<FieldBean> getFieldStructure() {
        return mFieldStructure;
    }

    public Map<String, List<SensorDeviceBean>> getHomeFieldDataMap() {
        return mHomeFieldDataMap;
    }

    public void setHomeFieldDataMap(Map<String, List<SensorDeviceBean>> mHomeFieldDataMap) {
        this.mHomeFieldDataMap = mHomeFieldDataMap;
    }

    public List<MonitorBean> getMonitorList() {
        return mMonitorList;
    }

    public void setMonitorList(List<MonitorBean> mMonitorList) {
        this.mMonitorList = mMonitorList;
    }

    public Map<String, DeviceBean> getCameraDeviceMap() {
        return mCameraDeviceMap;
    }

    /**
     * Replaces the map that was created at declaration. Entries added earlier through
     * getCameraDeviceMap are not carried over.
     */
    public void setCameraDeviceMap(Map<String, DeviceBean> mCameraDeviceMap) {
        this.mCameraDeviceMap = mCameraDeviceMap;
    }

    public boolean isPlatformStartEnable() {
        return platformStartEnable;
    }

    public void setPlatformStartEnable(boolean platformStartEnable) {
        this.platformStartEnable = platformStartEnable;
    }

    public List<DeviceBean> getDeviceList() {
        return deviceList;
    }

    public void setDeviceList(List<DeviceBean> deviceList) {
        this.deviceList = deviceList;
    }

    public List<HomeProgram> getProgramList() {
        return programList;
    }

    public void setProgramList(List<HomeProgram> programList) {
        this.programList = programList;
    }

    public void setWeatherStationList(List<SensorDeviceBean> weatherStationList) {
        this.weatherStationList = weatherStationList;
    }

    public List<SensorDeviceBean> getWeatherStationList() {
        return weatherStationList;
    }

    /**
     * Null until setProgramRunLogList is called. A new Session made after recycle starts with it
     * null again.
     */
    public List<RunLogBean> getProgramRunLogList() {
        return mProgramRunLogList;
    }

    public void setProgramRunLogList(List<RunLogBean> mProgramRunLogList) {
        this.mProgramRunLogList = mProgramRunLogList;
    }

}
