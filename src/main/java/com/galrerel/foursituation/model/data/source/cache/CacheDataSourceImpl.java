/*
 * Implements CacheDataSource mostly by forwarding to session singletons: user info and the camera
 * token go to Session.getLibrarySession(), the host and camera players to Session.getInstance().
 * Password encryption and the version code come from AesEncodeUtil and ConfigUtil instead. The uid
 * and nickname are read from the cached UserInfo, falling back to -1 and null when none is set.
 */
package com.galrerel.foursituation.model.data.source.cache;

import android.text.TextUtils;

import com.ixvitix.farmerlookup.library.model.bean.UserInfo;
import com.galrerel.android.base.encrypt.AesEncodeUtil;
import com.galrerel.android.base.lib.utils.ConfigUtil;
import com.galrerel.foursituation.model.data.source.CacheDataSource;
import com.galrerel.foursituation.model.storage.Session;
import com.videogo.openapi.EZPlayer;

import java.nio.charset.Charset;

public class CacheDataSourceImpl implements CacheDataSource {

    /**
     * Declared volatile so a thread reading the field outside the lock sees a fully constructed
     * instance.
     */
    private static volatile CacheDataSourceImpl sInstance;

    public static CacheDataSourceImpl getInstance() {
        // Double-checked: the outer test skips locking once created, and the inner one stops two
        // threads that both saw null from building two instances.
        if (sInstance == null) {
            synchronized (CacheDataSourceImpl.class) {
                if (sInstance == null) {
                    sInstance = new CacheDataSourceImpl();
                }
            }
        }
        return sInstance;
    }

    @Override
    public void cacheUserInfo(UserInfo userInfo) {
        Session.getLibrarySession().setUserInfo(userInfo);
    }

    @Override
    public UserInfo getUserInfo() {
        return Session.getLibrarySession().getUserInfo();
    }

    @Override
    public String getCacheHost() {
        return Session.getInstance().getUserHost();
    }

    @Override
    public void cacheHost(String host) {
        Session.getInstance().setUserHost(host);
    }

    @Override
    public String getCacheUsername() {
        return getNickname();
    }

    @Override
    public int getUid() {
        // Stays -1 when no UserInfo is cached, so a caller gets -1 rather than an exception.
        int uid = -1;
        UserInfo userInfo = getUserInfo();
        if (userInfo != null) {
            uid = userInfo.getUid();
        }
        return uid;
    }

    @Override
    public String getEncryptPassword(String password) {
        String encryptPwd = null;
        // Null or empty input returns null without encrypting; otherwise the password's UTF-8
        // bytes go to AesEncodeUtil, so "abc" is passed as three bytes.
        if (!TextUtils.isEmpty(password)) {
            encryptPwd = AesEncodeUtil.GetSiQingEncrypt(password.getBytes(Charset.forName("UTF-8")));
        }
        return encryptPwd;
    }

    @Override
    public int getVersionCode() {
        return ConfigUtil.getVersionCode();
    }

    @Override
    public String getEzvizCameraToken() {
        return Session.getLibrarySession().getMonitorToken();
    }

    @Override
    public void setEzvizCameraToken(String token) {
        Session.getLibrarySession().setMonitorToken(token);
    }

    /**
     * Player storage lives in Session.getInstance(); this class adds no logic, so key handling is
     * whatever Session does.
     */
    @Override
    public EZPlayer getEzvizPlayer(String deviceSerial) {
        return Session.getInstance().getEzvizPlayer(deviceSerial);
    }

    @Override
    public void setEzvizPlayer(String deviceSerial, EZPlayer player) {
        Session.getInstance().setEzvizPlayer(deviceSerial, player);
    }

    @Override
    public EZPlayer getEzvizPlayer(String deviceSerial, int channelNo) {
        return Session.getInstance().getEzvizPlayer(deviceSerial, channelNo);
    }

    @Override
    public void setEzvizPlayer(String deviceSerial, int channelNo, EZPlayer player) {
        Session.getInstance().setEzvizPlayer(deviceSerial, channelNo, player);
    }

    /**
     * Mirrors getUid: null when no user is cached, else the nickname from UserInfo; backs
     * getCacheUsername.
     */
    private String getNickname() {
        String nickname = null;
        UserInfo userInfo = getUserInfo();
        if (userInfo != null) {
            nickname = userInfo.getNickname();
        }
        return nickname;
    }
}
