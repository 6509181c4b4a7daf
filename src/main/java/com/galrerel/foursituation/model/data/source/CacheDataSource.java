/*
 * Contract for session-held data: the logged-in user with its uid and name, the server host, the
 * camera token, and camera players stored per device serial or per serial and channel. It also
 * covers password encryption and the version code.
 */
package com.galrerel.foursituation.model.data.source;

import com.ixvitix.farmerlookup.library.model.bean.UserInfo;
import com.videogo.openapi.EZPlayer;

public interface CacheDataSource {

    void cacheUserInfo(UserInfo userInfo);

    UserInfo getUserInfo();

    String getCacheHost();

    void cacheHost(String host);

    String getCacheUsername();

    int getUid();

    String getEncryptPassword(String password);

    int getVersionCode();

    String getEzvizCameraToken();

    void setEzvizCameraToken(String token);

    EZPlayer getEzvizPlayer(String deviceSerial);

    void setEzvizPlayer(String deviceSerial, EZPlayer player);

    EZPlayer getEzvizPlayer(String deviceSerial, int channelNo);

    void setEzvizPlayer(String deviceSerial, int channelNo, EZPlayer player);
}
