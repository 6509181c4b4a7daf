/*
 * Carries one area image record as read by Gson, with a numeric area id and every other value kept
 * as a JSON string under the key named on its field. It implements Serializable with a fixed
 * serialVersionUID, so it can go through Java serialization and stay readable across field
 * changes.
 */
package com.ixvitix.farmerlookup.library.model.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
public class AreaImage implements Serializable {
    /**
     * Pinned explicitly so that adding or removing fields does not by itself change the id that
     * Java serialization checks when reading a stored instance. Change it only to reject old
     * serialized forms.
     */
    private static final long serialVersionUID = -1628909237116059609L;
    /**
     * Defaults to 0 when "AreaID" is missing from the JSON.
     */
    @SerializedName("AreaID")
    private int areaID;
    @SerializedName("NTT_Prefix")
    private String nttPrefix;
    @SerializedName("Image_Type")
    private String imageType;
    @SerializedName("Image_Url")
    private String imageUrl;
    @SerializedName("Image_Field")
    private String imageField;
    @SerializedName("Area_Remark")
    private String areaRemark;

    public int getAreaID() {
        return areaID;
    }

    public void setAreaID(int areaID) {
        this.areaID = areaID;
    }

    public String getNttPrefix() {
        return nttPrefix;
    }

    public void setNttPrefix(String nttPrefix) {
        this.nttPrefix = nttPrefix;
    }

    public String getImageType() {
        return imageType;
    }

    public void setImageType(String imageType) {
        this.imageType = imageType;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageField() {
        return imageField;
    }

    public void setImageField(String imageField) {
        this.imageField = imageField;
    }

    public String getAreaRemark() {
        return areaRemark;
    }

    public void setAreaRemark(String areaRemark) {
        this.areaRemark = areaRemark;
    }

    @Override
    public String toString() {
        // Only areaID prints unquoted. Null strings appear as 'null'.
        return "AreaImage{" +
                "areaID=" + areaID +
                ", nttPrefix='" + nttPrefix + '\'' +
                ", imageType='" + imageType + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", imageField='" + imageField + '\'' +
                ", areaRemark='" + areaRemark + '\'' +
                '}';
    }
}
