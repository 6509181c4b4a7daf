/*
 * Keeps app-wide, in-memory state for the signed-in user as one lazily created singleton: the
 * field list and selected field, device lists, pest types, the latest ChongQingBean, the Ezviz
 * camera list, and Ezviz device info and players keyed by serial. User and project info are not
 * held here; those calls forward to the library's own Session singleton, so both singletons read
 * the same user state. recycle clears only the device list, pest types and latest ChongQingBean.
 * Fields, camera data, players, host and the platform flag survive it.
 */
package com.galrerel.foursituation.model.storage;

import com.ixvitix.farmerlookup.library.model.bean.DeviceBean;
import com.ixvitix.farmerlookup.library.model.bean.ProjectInfo;
import com.ixvitix.farmerlookup.library.model.bean.UserInfo;
import com.galrerel.foursituation.lib.model.bean.ChongQingBean;
import com.galrerel.foursituation.lib.model.bean.FieldBean;
import com.galrerel.foursituation.lib.model.bean.PestTypeBean;
import com.videogo.openapi.EZPlayer;
import com.videogo.openapi.bean.EZDeviceInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class Session {

    /**
     * volatile makes a thread that skips the lock in getInstance see a fully constructed Session.
     */
    private static volatile Session mInstance;

    private List<FieldBean> mFiledList;
    private FieldBean mCurrentField;
    private List<DeviceBean> deviceList;
    private List<DeviceBean> shangQingDeviceList;
    /**
     * This list object is created once and never replaced, because setPestTypeList copies into it.
     * A reference from getPestTypeList stays current and is never null.
     */
    private List<PestTypeBean> pestTypeList = new ArrayList<>();
    private ChongQingBean latestChongQingBean = null;

    private List<EZDeviceInfo> mEzvizCameraList;
    /**
     * Maps are built in the constructor, so get and put never meet null, while the lists stay null
     * until set.
     */
    private Map<String, EZDeviceInfo> mEzvizDeviceMap;
    /**
     * One map holds players under two key forms: the plain serial, or "serial|cameraNo" from the
     * two-argument overloads.
     */
    private Map<String, EZPlayer> mPlayerMap;

    private String mUserHost = null;
    private boolean platformStartEnable = false;

    private Session() {
        mEzvizDeviceMap = new HashMap<>();
        mPlayerMap = new HashMap<>();
    }

    public static Session getInstance() {
        if (null == mInstance) {
            synchronized (Session.class) {
                // The second check inside the lock stops two threads that both passed the outer
                // check from each creating an instance.
                if (null == mInstance) {
                    mInstance = new Session();
                }
            }
        }
        return mInstance;
    }

    public List<DeviceBean> getDeviceList() {
        return deviceList;
    }

    public void setDeviceList(final List<DeviceBean> deviceList) {
        this.deviceList = deviceList;
    }

    public List<DeviceBean> getShangQingDeviceList() {
        return shangQingDeviceList;
    }

    public void setShangQingDeviceList(List<DeviceBean> shangQingDeviceList) {
        this.shangQingDeviceList = shangQingDeviceList;
    }

    public List<PestTypeBean> getPestTypeList() {
        return pestTypeList;
    }

    public void setPestTypeList(final List<PestTypeBean> list) {
        // Clearing then copying means null gives an empty list. Passing the list returned by
        // getPestTypeList also gives an empty list, since clear runs before addAll.
        this.pestTypeList.clear();
        if (list != null) {
            this.pestTypeList.addAll(list);
        }
    }

    public ChongQingBean getLatestChongQingBean() {
        return this.latestChongQingBean;
    }

    public void setLatestChongQingBean(final ChongQingBean latestChongQingBean) {
        this.latestChongQingBean = latestChongQingBean;
    }

    public UserInfo getUserInfo() {
        // Delegates to the library session; no user copy is kept in this class.
        return getLibrarySession().getUserInfo();
    }

    public void setUserInfo(final UserInfo info) {
        getLibrarySession().setUserInfo(info);
    }

    public String getNickname() {
        return getLibrarySession().getNickname();
    }

    public String getUsername() {
        return getLibrarySession().getUsername();
    }

    public int getUserId() {
        return getLibrarySession().getUserId();
    }

    public ProjectInfo getProjectInfo() {
        return getLibrarySession().getProjectInfo();
    }

    public void setProjectInfo(final ProjectInfo info) {
        getLibrarySession().setProjectInfo(info);
    }

    public String getCityCode() {
        ProjectInfo projectInfo = getProjectInfo();
        // The city code comes from the project's weather value, and is null while no project is
        // set.
        return (projectInfo != null) ? projectInfo.getWeather() : null;
    }

    public static com.ixvitix.farmerlookup.library.model.storage.Session getLibrarySession() {
        // Fully qualified because the library class has the same simple name as this one.
        return com.ixvitix.farmerlookup.library.model.storage.Session.getInstance();
    }

    public String getUserHost() {
        return mUserHost;
    }

    public void setUserHost(String userHost) {
        this.mUserHost = userHost;
    }

    public boolean isPlatformStartEnable() {
        return this.platformStartEnable;
    }

    public void setPlatformStartEnable(boolean isEnable) {
        this.platformStartEnable = isEnable;
    }

    public void recycle() {
        setDeviceList(null);
        setPestTypeList(null);
        setLatestChongQingBean(null);
    }

    public List<FieldBean> getFieldList() {
        return mFiledList;
    }

    public void setFieldList(final List<FieldBean> list) {
        mFiledList = list;
    }

    public FieldBean getCurrentFieldInfo() {
        return mCurrentField;
    }

    public void setCurrentFieldInfo(final FieldBean bean) {
        mCurrentField = bean;
    }

    public String getCurrentFieldText() {
        // Null when no field is selected.
        return (mCurrentField != null) ? mCurrentField.getName() : null;
    }

    public void setCurrentFieldText(final String text) {
        // Renames the selected bean object in place, and does nothing when no field is selected.
        if (mCurrentField != null) {
            mCurrentField.setName(text);
        }
    }

    public List<EZDeviceInfo> getEzvizCameraList() {
        return mEzvizCameraList;
    }

    public void setEzvizCameraList(final List<EZDeviceInfo> list) {
        mEzvizCameraList = list;
    }

    public EZDeviceInfo getEzvizDeviceInfo(final String deviceSerial) {
        // Returns null for a serial never stored.
        return mEzvizDeviceMap.get(deviceSerial);
    }

    public void setEzvizDeviceMap(final String deviceSerial, final EZDeviceInfo o) {
        mEzvizDeviceMap.put(deviceSerial, o);
    }

    public EZPlayer getEzvizPlayer(final String deviceSerial) {
        return mPlayerMap.get(deviceSerial);
    }

    public void setEzvizPlayer(final String deviceSerial, final EZPlayer player) {
        mPlayerMap.put(deviceSerial, player);
    }

    // players per camera channel are keyed as "serial|cameraNo"
    public EZPlayer getEzvizPlayer(final String deviceSerial, final int cameraNo) {
        // For example, serial "ABC" with camera 2 gives the key "ABC|2". A fixed Locale keeps the
        // %d format the same on every device locale.
        String playerKey = String.format(Locale.CHINA, "%s|%d", deviceSerial, cameraNo);
        return mPlayerMap.get(playerKey);
    }

    public void setEzvizPlayer(final String deviceSerial, final int cameraNo, final EZPlayer player) {
        // Must build the key exactly as the getter does, or stored players are not found.
        String playerKey = String.format(Locale.CHINA, "%s|%d", deviceSerial, cameraNo);
        mPlayerMap.put(playerKey, player);
    }
}
