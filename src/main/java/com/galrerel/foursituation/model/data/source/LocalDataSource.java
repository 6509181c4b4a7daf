/*
 * Contract for locally saved settings: host, username, password and company id, the privacy-policy
 * and guide version markers, and the project thumbnail list.
 */
package com.galrerel.foursituation.model.data.source;

import com.ixvitix.farmerlookup.library.model.bean.AreaImage;

import java.util.List;

public interface LocalDataSource {

    void saveHost(String host);

    void saveUsername(String nickname);

    String getLocalHost();

    String getLocalUsername();

    void savePassword(String password);

    String getPassword();

    String getCompanyId();

    void saveCompanyId(String companyId);

    /**
     * The privacy-policy agreement is stored as an int type code rather than a boolean.
     */
    void setAgreePrivacyPolicy(int type);

    int getAgreePrivacyPolicy();

    int getGuideVersionCode();

    void setGuideVersionCode(int code);

    void saveProjectThumbnail(List<AreaImage> imageList);

    List<AreaImage> getProjectThumbnail();

}
