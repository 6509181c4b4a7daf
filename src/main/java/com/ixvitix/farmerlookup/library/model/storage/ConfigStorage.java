/*
 * Stores login, host and area settings in the shared Session for immediate use, and persists some
 * of them to preferences on background threads. Company ID and host are linked: saving a host
 * derives the company ID first, unless Session already has one. Disk writes run on fire-and-forget
 * threads, so a read right after a save may still see the old value on disk.
 */
package com.ixvitix.farmerlookup.library.model.storage;

import android.support.annotation.Nullable;

import com.ixvitix.farmerlookup.library.encrypt.AesUtil;
import com.ixvitix.farmerlookup.library.model.bean.AreaImage;
import com.ixvitix.farmerlookup.library.model.bean.FieldBean;
import com.ixvitix.farmerlookup.library.model.bean.UserInfo;
import com.ixvitix.farmerlookup.library.util.PrefUtil;
import com.ixvitix.farmerlookup.library.util.SerializeUtil;
import com.galrerel.android.sdk.log.LogUtil;

import java.util.List;

public class ConfigStorage {

    public static void saveUserHost(final String userHost) {
        // The company ID is set before the host. Since getCompanyIDByHost returns any ID already
        // in Session, the host only supplies it when none is set yet.
        Session.getInstance().setCompanyID(getCompanyIDByHost(userHost));
        Session.getInstance().setUserHost(userHost);
    }

    public static void saveUserHostToLocal(final String userHost) {
        // The write happens on a new thread with no completion signal; getUserHost reads this same
        // key back on a cold start.
        new Thread(new Runnable() {
            @Override
            public void run() {
                PrefUtil.setString("NTT_USER_HOST", userHost);
            }
        }).start();
    }

    public static void saveAreaImage(List<AreaImage> areaImage) {
        Session.getInstance().setAreaImage(areaImage);
    }

    public static void saveToken(String token) {
        Session.getInstance().setMonitorToken(token);
    }

    public static void saveUserInfo(UserInfo userInfo) {
        Session.getInstance().setUserInfo(userInfo);
    }

    /**
     * Uses the login prefix as the company ID and saves the credentials in the background, with
     * the password encrypted by AesUtil before storage.
     */
    public static void saveUserInfo(UserInfo userInfo, final String prefix, final String userName, final String userPassword) {
        saveUserInfo(userInfo);
        Session.getInstance().setCompanyID(prefix);
        new Thread(new Runnable() {
            @Override
            public void run() {
                PrefUtil.setString("USER_PREFIX", prefix);
                PrefUtil.setString("USER_NAME", userName);
                PrefUtil.setString("USER_PWD", AesUtil.getInstance().encrypt(userPassword));
            }
        }).start();
    }

    public static void saveHostAndImage(final String companyID, final String host, final List<AreaImage> areaImage) {
        // save opened info to static member
        Session.getInstance().setCompanyID(companyID);
        saveUserHost(host);
        saveAreaImage(areaImage);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // saved opened info to local
                saveUserHostToLocal(host);
                // saveUserHostToLocal starts its own thread, so the host write is not ordered with
                // this serialization; the log records whether saveObject reported success.
                LogUtil.d("is serialize object:" + SerializeUtil.saveObject(areaImage));
            }
        }).start();
    }

    public static void saveFieldStructure(final List<FieldBean> fieldList) {
        Session.getInstance().setFieldStructure(fieldList);
    }

    // ------------------------- util method ---------------------

    @Nullable
    public static String getCompanyIDByHost(String host) {
        String companyID = Session.getInstance().getCompanyID();
        if (companyID != null) {
            return companyID;
        } else if (host != null) {
            return host.replace(".agri-cloud.example", "");
        }
        return null;
    }
}
