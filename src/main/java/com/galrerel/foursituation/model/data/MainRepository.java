/*
 * Shared repository that exposes only cached values by forwarding each call unchanged to one
 * injected CacheDataSource. These values are user info, host, username, uid, version code,
 * password encryption, and the camera token and players. getInstance creates one instance on first
 * use and returns it afterwards, so the source given first is kept for every caller.
 */
package com.galrerel.foursituation.model.data;

import android.support.annotation.NonNull;

import com.ixvitix.farmerlookup.library.model.bean.UserInfo;
import com.galrerel.foursituation.model.data.source.CacheDataSource;
import com.videogo.openapi.EZPlayer;

import me.goldze.mvvmhabit.base.BaseModel;

public class MainRepository extends BaseModel implements CacheDataSource {
    /**
     * Volatile so that the double-checked creation in getInstance publishes a fully built object
     * to threads that skip the lock.
     */
    private volatile static MainRepository sInstance = null;
    private final CacheDataSource mCacheDataSource;

    private MainRepository(@NonNull CacheDataSource cacheDataSource) {
        this.mCacheDataSource = cacheDataSource;
    }

    /**
     * 获取数据源仓库实例
     */
    public static MainRepository getInstance(CacheDataSource cacheDataSource) {

        if (sInstance == null) {
            // The lock is the LoginRepository class object, not this class, so first-time creation
            // of either repository waits on the same monitor. The inner null check still stops a
            // second MainRepository from being built, and arguments passed on later calls are
            // ignored.
            synchronized (LoginRepository.class) {
                if (sInstance == null) {
                    sInstance = new MainRepository(cacheDataSource);
                }
            }
        }

        return sInstance;
    }

    @Override
    public void cacheUserInfo(UserInfo user) {
        mCacheDataSource.cacheUserInfo(user);
    }

    @Override
    public UserInfo getUserInfo() {
        return mCacheDataSource.getUserInfo();
    }

    @Override
    public String getCacheHost() {
        return mCacheDataSource.getCacheHost();
    }

    @Override
    public void cacheHost(String host) {
        mCacheDataSource.cacheHost(host);
    }

    @Override
    public String getCacheUsername() {
        return mCacheDataSource.getCacheUsername();
    }

    @Override
    public int getUid() {
        return mCacheDataSource.getUid();
    }

    @Override
    public String getEncryptPassword(String rawPassword) {
        return mCacheDataSource.getEncryptPassword(rawPassword);
    }

    @Override
    public int getVersionCode() {
        return mCacheDataSource.getVersionCode();
    }

    @Override
    public String getEzvizCameraToken() {
        return mCacheDataSource.getEzvizCameraToken();
    }

    @Override
    public void setEzvizCameraToken(String ezvizCameraToken) {
        mCacheDataSource.setEzvizCameraToken(ezvizCameraToken);
    }

    @Override
    public EZPlayer getEzvizPlayer(String cameraCode) {
        return mCacheDataSource.getEzvizPlayer(cameraCode);
    }

    @Override
    public void setEzvizPlayer(String cameraCode, EZPlayer ezPlayer) {
        mCacheDataSource.setEzvizPlayer(cameraCode, ezPlayer);
    }

    /**
     * The indexed overloads pass a channel index along with the camera code, so one camera code
     * can hold a player per index in the CacheDataSource.
     */
    @Override
    public EZPlayer getEzvizPlayer(String cameraCode, int index) {
        return mCacheDataSource.getEzvizPlayer(cameraCode, index);
    }

    @Override
    public void setEzvizPlayer(String cameraCode, int index, EZPlayer ezPlayer) {
        mCacheDataSource.setEzvizPlayer(cameraCode, index, ezPlayer);
    }
}
