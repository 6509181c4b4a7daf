/*
 * Holds the image server prefixes read by Gson: a main URL string under "NTT_URL" and a list of
 * AreaImage entries under "AreaImage".
 */
package com.ixvitix.farmerlookup.library.model.bean;

import android.support.annotation.Keep;
import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@Keep
public class PrefixBean implements Serializable {

    @SerializedName("NTT_URL")
    private String prefixUrl;//图片服务器主地址前缀

    /**
     * A missing "AreaImage" key leaves this list null rather than empty, so code that iterates it
     * needs a null check.
     */
    @SerializedName("AreaImage")
    private List<AreaImage> areaImage;//图片服务器区域图片板块前缀

    public String getPrefixUrl() {
        return prefixUrl;
    }

    public void setPrefixUrl(String prefixUrl) {
        this.prefixUrl = prefixUrl;
    }

    public List<AreaImage> getAreaImage() {
        return areaImage;
    }

    public void setAreaImage(List<AreaImage> areaImage) {
        this.areaImage = areaImage;
    }

    /**
     * Shows prefixUrl in quotes and the list through the list's own toString.
     */
    @NonNull
    @Override
    public String toString() {
        return "PrefixBean{" +
                "prefixUrl='" + prefixUrl + '\'' +
                ", areaImage=" + areaImage +
                '}';
    }
}
