/*
 * Keeps app settings and login details on the device: flags and strings go through PrefUtil under
 * fixed keys, the thumbnail list goes through SerializeUtil, and the password passes through
 * AesEncodeUtil on both save and load. Callers share one instance from getInstance, which is
 * created lazily. Getters return 0 or null when nothing has been stored yet. getPassword reverses
 * savePassword using the same UTF-8 conversion, so the two must change together.
 */
package com.galrerel.foursituation.model.data.source.local;

import android.text.TextUtils;

import com.ixvitix.farmerlookup.library.model.bean.AreaImage;
import com.ixvitix.farmerlookup.library.util.SerializeUtil;
import com.galrerel.android.base.encrypt.AesEncodeUtil;
import com.ixvitix.farmerlookup.library.util.PrefUtil;
import com.galrerel.foursituation.model.data.source.LocalDataSource;

import java.nio.charset.Charset;
import java.util.List;

/**
 * The type Local data source impl.
 */
public class LocalDataSourceImpl implements LocalDataSource {

    /**
     * Marked volatile so that a thread reading a non-null reference outside the lock also sees a
     * fully constructed object.
     */
    private static volatile LocalDataSourceImpl sInstance;

    /**
     * Gets instance.
     *
     * @return the instance
     */
    public static LocalDataSourceImpl getInstance() {
        if (sInstance == null) {
            synchronized (LocalDataSourceImpl.class) {
                // The second check inside the lock stops two threads that both passed the first
                // check from each creating an instance.
                if (sInstance == null) {
                    sInstance = new LocalDataSourceImpl();
                }
            }
        }
        return sInstance;
    }

    @Override
    public int getAgreePrivacyPolicy() {
        return PrefUtil.getInt("sq_agree_privacy_policy", 0);
    }

    @Override
    public void setAgreePrivacyPolicy(int isAgree) {
        PrefUtil.setInt("sq_agree_privacy_policy", isAgree);
    }

    @Override
    public int getGuideVersionCode() {
        return PrefUtil.getInt("sq_guide_version_code", 0);
    }

    @Override
    public void setGuideVersionCode(int code) {
        PrefUtil.setInt("sq_guide_version_code", code);
    }

    @Override
    public String getLocalHost() {
        return PrefUtil.getString("sq_user_host", null);
    }

    @Override
    public void saveHost(String host) {
        PrefUtil.setString("sq_user_host", host);
    }

    @Override
    public List<AreaImage> getProjectThumbnail() {
        List<AreaImage> images = SerializeUtil.readAreaImageList();
        return images;
    }

    @Override
    public void saveProjectThumbnail(List<AreaImage> list) {
        SerializeUtil.saveObject(list);
    }

    @Override
    public String getCompanyId() {
        return PrefUtil.getString("sq_user_prefix", null);
    }

    @Override
    public void saveCompanyId(String companyId) {
        PrefUtil.setString("sq_user_prefix", companyId);
    }

    @Override
    public String getLocalUsername() {
        return PrefUtil.getString("SQ_USER_NAME", null);
    }

    @Override
    public void saveUsername(String logName) {
        PrefUtil.setString("SQ_USER_NAME", logName);
    }

    @Override
    public String getPassword() {
        String password = PrefUtil.getString("SQ_USER_PWD", null);
        // isEmpty treats both null and "" as absent, so an empty stored value returns null instead
        // of being decrypted.
        if (!TextUtils.isEmpty(password)) {
            byte[] rawKey = AesEncodeUtil.GetSiQingDecrypt(password);
            return new String(rawKey, Charset.forName("UTF-8"));
        }
        return null;
    }

    @Override
    public void savePassword(String password) {
        // A null password is ignored and any value stored earlier stays in place; an empty string
        // is still encrypted and saved.
        if (password != null) {
            // UTF-8 must match the decoding in getPassword, or non-ASCII characters would not
            // survive the round trip.
            byte[] rawKey = password.getBytes(Charset.forName("UTF-8"));
            String encrypted = AesEncodeUtil.GetSiQingEncrypt(rawKey);
            PrefUtil.setString("SQ_USER_PWD", encrypted);
        }
    }
}
