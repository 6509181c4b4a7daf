/*
 * Gson-mapped warning record keyed by IW_ JSON names, holding an integer id and seven text fields,
 * two of them times kept as strings. The no-argument constructor serves deserialization, and the
 * seven-argument one builds a record locally and leaves logId at 0.
 */
package com.ixvitix.farmerlookup.library.model.bean;

import android.support.annotation.Keep;
import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

@Keep
public class WarnBean {
    /**
     * Filled from IW_ID; the constructor never sets it, so a locally built record keeps 0 until
     * setLogId is called.
     */
    @SerializedName("IW_ID")
    private int  logId;
    /**
     * JSON keys do not follow the Java names: IW_Field fills warnTitle, IW_Text fills warnMessage
     * and IW_Enable fills warnRecordType.
     */
    @SerializedName("IW_Field")
    private String warnTitle;
    @SerializedName("IW_Text")
    private String warnMessage;
    @SerializedName("IW_Type")
    private String warnType;
    @SerializedName("IW_Enable")
    private String warnRecordType;
    @SerializedName("IW_Tel")
    private String warnPhone;
    /**
     * Both times are stored as received, with no date parsing; IW_EndTime fills warnTimeRelieve
     * and IW_StartTime fills warnTimeTrigger.
     */
    @SerializedName("IW_EndTime")
    private String warnTimeRelieve;
    @SerializedName("IW_StartTime")
    private String warnTimeTrigger;

    public WarnBean() {
    }

    /**
     * The parameter order differs from the field order: warnPhone comes before warnRecordType, and
     * the relieve time before the trigger time, so callers must pass arguments in the order of
     * this signature.
     */
    public WarnBean(String warnTitle, String warnMessage, String warnType, String warnPhone, String warnRecordType, String warnTimeRelieve, String warnTimeTrigger) {
        this.warnTitle = warnTitle;
        this.warnMessage = warnMessage;
        this.warnType = warnType;
        this.warnRecordType = warnRecordType;
        this.warnPhone = warnPhone;
        this.warnTimeRelieve = warnTimeRelieve;
        this.warnTimeTrigger = warnTimeTrigger;
    }

    public int getLogId() {
        return logId;
    }

    public void setLogId(int logId) {
        this.logId = logId;
    }

    public String getWarnTitle() {
        return warnTitle;
    }

    public void setWarnTitle(String warnTitle) {
        this.warnTitle = warnTitle;
    }

    public String getWarnMessage() {
        return warnMessage;
    }

    public void setWarnMessage(String warnMessage) {
        this.warnMessage = warnMessage;
    }

    public String getWarnType() {
        return warnType;
    }

    public void setWarnType(String warnType) {
        this.warnType = warnType;
    }

    public String getWarnRecordType() {
        return warnRecordType;
    }

    public void setWarnRecordType(String warnRecordType) {
        this.warnRecordType = warnRecordType;
    }

    public String getWarnPhone() {
        return warnPhone;
    }

    public void setWarnPhone(String warnPhone) {
        this.warnPhone = warnPhone;
    }

    public String getWarnTimeRelieve() {
        return warnTimeRelieve;
    }

    public void setWarnTimeRelieve(String warnTimeRelieve) {
        this.warnTimeRelieve = warnTimeRelieve;
    }

    public String getWarnTimeTrigger() {
        return warnTimeTrigger;
    }

    public void setWarnTimeTrigger(String warnTimeTrigger) {
        this.warnTimeTrigger = warnTimeTrigger;
    }

    @NonNull
    @Override
    public String toString() {
        // Prints logId in quotes like the text fields but the two times without quotes, and lists
        // the trigger time before the relieve time.
        return "WarnBean{" +
                "logId='" + logId + '\'' +
                ", warnTitle='" + warnTitle + '\'' +
                ", warnMessage='" + warnMessage + '\'' +
                ", warnType='" + warnType + '\'' +
                ", warnRecordType='" + warnRecordType + '\'' +
                ", warnPhone='" + warnPhone + '\'' +
                ", warnTimeTrigger=" + warnTimeTrigger +
                ", warnTimeRelieve=" + warnTimeRelieve +
                '}';
    }
}
