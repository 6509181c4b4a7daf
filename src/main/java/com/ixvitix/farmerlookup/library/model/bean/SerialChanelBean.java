/*
 * Plain holder for one gateway channel: field, type, serial and name as text plus an integer
 * channel number. It offers a no-argument constructor and two filling constructors, and it does
 * not implement Serializable.
 */
package com.ixvitix.farmerlookup.library.model.bean;

import android.support.annotation.Keep;
import android.support.annotation.NonNull;

/**
 * 网关通道
 */
@Keep
public class SerialChanelBean {
    private String ieField;
    private String ieType;
    private String ieSerial;
    /**
     * Primitive, so it is 0 when the no-argument constructor is used and nothing sets it.
     */
    private int ieChanel;
    private String ieName;

    public SerialChanelBean() {
    }

    /**
     * Fills all five fields.
     */
    public SerialChanelBean(String ieField, String ieType, String ieSerial, int ieChanel, String ieName) {
        this.ieField = ieField;
        this.ieType = ieType;
        this.ieSerial = ieSerial;
        this.ieChanel = ieChanel;
        this.ieName = ieName;
    }

    /**
     * Same as the five-argument form but leaves ieName null.
     */
    public SerialChanelBean(String ieField, String ieType, String ieSerial, int ieChanel) {
        this.ieField = ieField;
        this.ieType = ieType;
        this.ieSerial = ieSerial;
        this.ieChanel = ieChanel;
    }

    public String getIeField() {
        return ieField;
    }

    public void setIeField(String ieField) {
        this.ieField = ieField;
    }

    public String getIeType() {
        return ieType;
    }

    public void setIeType(String ieType) {
        this.ieType = ieType;
    }

    public String getIeSerial() {
        return ieSerial;
    }

    public void setIeSerial(String ieSerial) {
        this.ieSerial = ieSerial;
    }

    public int getIeChanel() {
        return ieChanel;
    }

    public void setIeChanel(int ieChanel) {
        this.ieChanel = ieChanel;
    }

    public String getIeName() {
        return ieName;
    }

    public void setIeName(String ieName) {
        this.ieName = ieName;
    }

    @NonNull
    @Override
    public String toString() {
        // Quotes the channel number like the text fields, so a channel of 3 shows as ieChanel='3'.
        return "SerialChanelBean{" +
                "ieField='" + ieField + '\'' +
                ", ieType='" + ieType + '\'' +
                ", ieSerial='" + ieSerial + '\'' +
                ", ieChanel='" + ieChanel + '\'' +
                ", ieName='" + ieName + '\'' +
                '}';
    }
}
