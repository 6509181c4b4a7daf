/*
 * Holds one action-program payload as Gson reads it from JSON: a top-level enable flag and edit
 * time, plus three lists of different nested types for items, conditions and execute steps. Each
 * field is tied to its JSON key by @SerializedName, so the key strings must match the payload
 * exactly while Java names play no part in parsing. The nested types are non-static inner classes,
 * and all three carry a field read from "AP_ID". Calling toString on the outer bean walks the
 * lists, so one call prints the whole tree.
 */
package com.ixvitix.farmerlookup.library.model.bean;

import android.support.annotation.Keep;
import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class ActionProgramBean {
    /**
     * The JSON value is stored as text with no parsing here. A missing key leaves it null.
     */
    @SerializedName("AP_Enable")
    private String enabled;
    @SerializedName("Edit_Time")
    private String editTime;
    /**
     * Gson builds this list from the JSON array under "item". When the key is absent, the field
     * stays null rather than becoming an empty list, so iterating it needs a null check.
     */
    @SerializedName("item")
    private List<ItemBean> itemList;
    /**
     * Filled from the "Condition" array. Like itemList, it is null when the key is missing.
     */
    @SerializedName("Condition")
    private List<ConditionBean> conditionList;
    /**
     * Filled from the "Execute" array. Like the other lists, it is null when the key is missing.
     */
    @SerializedName("Execute")
    private List<ExecuteBean> executeList;

    public String getEnabled() {
        return enabled;
    }

    public void setEnabled(String enabled) {
        this.enabled = enabled;
    }

    public String getEditTime() {
        return editTime;
    }

    public void setEditTime(String editTime) {
        this.editTime = editTime;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing elements through the
     * result changes this bean.
     */
    public List<ItemBean> getItemList() {
        return itemList;
    }

    /**
     * Stores the caller's list reference as is. Later changes to that list show up here.
     */
    public void setItemList(List<ItemBean> itemList) {
        this.itemList = itemList;
    }

    public List<ConditionBean> getConditionList() {
        return conditionList;
    }

    public void setConditionList(List<ConditionBean> conditionList) {
        this.conditionList = conditionList;
    }

    public List<ExecuteBean> getExecuteList() {
        return executeList;
    }

    public void setExecuteList(List<ExecuteBean> executeList) {
        this.executeList = executeList;
    }

    @NonNull
    @Override
    public String toString() {
        // Concatenation turns null fields into the text null. The lists print through their own
        // toString, which for standard List implementations renders each element's toString inside
        // brackets, for example itemList=[ItemBean{id=3, ...}].
        return "ActionProgramBean{" +
                "enabled='" + enabled + '\'' +
                ", editTime='" + editTime + '\'' +
                ", itemList=" + itemList +
                ", conditionList=" + conditionList +
                ", executeList=" + executeList +
                '}';
    }

    /**
     * This is a non-static inner class, so each instance is tied to an enclosing
     * ActionProgramBean. Code outside must construct one as outer.new ItemBean(). Only id is
     * numeric; every other value, timestamps included, stays the raw JSON string.
     */
    @Keep
    public class ItemBean {
        /**
         * An absent or null "AP_ID" leaves the int at its default 0, so a zero id cannot be told
         * apart from a missing one.
         */
        @SerializedName("AP_ID")
        private int id;
        @SerializedName("AP_Field")
        private String field;
        @SerializedName("AP_Name")
        private String name;
        @SerializedName("AP_Enable")
        private String enabled;
        @SerializedName("AP_ConfirmTime")
        private String confirmTime;
        @SerializedName("AP_RunStatus")
        private String runStatus;
        @SerializedName("AP_Apply")
        private String apply;
        @SerializedName("AP_LastRunTime")
        private String lastRunTime;
        @SerializedName("AP_LastStopTime")
        private String lastStopTime;
        @SerializedName("AP_EnableValid")
        private String enableValid;
        @SerializedName("AP_ValidTime")
        private String validTime;
        /**
         * The key string is matched literally, so this field is filled only when the JSON uses
         * exactly "AP_Reamrk".
         */
        @SerializedName("AP_Reamrk")
        private String remark;
        @SerializedName("Add_User")
        private String addUser;
        @SerializedName("Add_Time")
        private String addTime;
        @SerializedName("Edit_User")
        private String editUser;
        @SerializedName("Edit_Time")
        private String editTime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getField() {
            return field;
        }

        public void setField(String field) {
            this.field = field;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getEnabled() {
            return enabled;
        }

        public void setEnabled(String enabled) {
            this.enabled = enabled;
        }

        public String getConfirmTime() {
            return confirmTime;
        }

        public void setConfirmTime(String confirmTime) {
            this.confirmTime = confirmTime;
        }

        public String getRunStatus() {
            return runStatus;
        }

        public void setRunStatus(String runStatus) {
            this.runStatus = runStatus;
        }

        public String getApply() {
            return apply;
        }

        public void setApply(String apply) {
            this.apply = apply;
        }

        public String getLastRunTime() {
            return lastRunTime;
        }

        public void setLastRunTime(String lastRunTime) {
            this.lastRunTime = lastRunTime;
        }

        public String getLastStopTime() {
            return lastStopTime;
        }

        public void setLastStopTime(String lastStopTime) {
            this.lastStopTime = lastStopTime;
        }

        public String getEnableValid() {
            return enableValid;
        }

        public void setEnableValid(String enableValid) {
            this.enableValid = enableValid;
        }

        public String getValidTime() {
            return validTime;
        }

        public void setValidTime(String validTime) {
            this.validTime = validTime;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getAddUser() {
            return addUser;
        }

        public void setAddUser(String addUser) {
            this.addUser = addUser;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public String getEditUser() {
            return editUser;
        }

        public void setEditUser(String editUser) {
            this.editUser = editUser;
        }

        public String getEditTime() {
            return editTime;
        }

        public void setEditTime(String editTime) {
            this.editTime = editTime;
        }

        @NonNull
        @Override
        public String toString() {
            // Every string is wrapped in single quotes, and a null one prints as 'null' inside
            // quotes too. Quotes alone therefore do not show that a value was present.
            return "ItemBean{" +
                    "id=" + id +
                    ", field='" + field + '\'' +
                    ", name='" + name + '\'' +
                    ", enabled='" + enabled + '\'' +
                    ", confirmTime='" + confirmTime + '\'' +
                    ", runStatus='" + runStatus + '\'' +
                    ", apply='" + apply + '\'' +
                    ", lastRunTime='" + lastRunTime + '\'' +
                    ", lastStopTime='" + lastStopTime + '\'' +
                    ", enableValid='" + enableValid + '\'' +
                    ", validTime='" + validTime + '\'' +
                    ", remark='" + remark + '\'' +
                    ", addUser='" + addUser + '\'' +
                    ", addTime='" + addTime + '\'' +
                    ", editUser='" + editUser + '\'' +
                    ", editTime='" + editTime + '\'' +
                    '}';
        }
    }

    /**
     * This is another inner class bound to an enclosing ActionProgramBean. Its apId reads the same
     * "AP_ID" key as ItemBean.id. The other keys fall into a "CS_" group and a "CT_" group next to
     * "C_Type", and all of them except the two integer ids stay strings.
     */
    @Keep
    public class ConditionBean {
        @SerializedName("C_ID")
        private int cId;
        /**
         * Defaults to 0 when "AP_ID" is absent, the same as ItemBean.id.
         */
        @SerializedName("AP_ID")
        private int apId;
        @SerializedName("C_Type")
        private String cType;
        @SerializedName("CS_EnableAdv")
        private String CsEnableAdv;
        /**
         * An integer read from "CS_SensorID". A missing key leaves it at 0.
         */
        @SerializedName("CS_SensorID")
        private int CsSensorId;
        @SerializedName("CS_AdvParam")
        private String CsAdvParam;
        @SerializedName("CS_Condition")
        private String csCondition;
        @SerializedName("CS_Compare")
        private String csCompare;
        /**
         * Read from "CS_ReturnVal" even though the Java name is returnValue. Anything matching on
         * JSON keys must use the key string, not the field name.
         */
        @SerializedName("CS_ReturnVal")
        private String returnValue;
        @SerializedName("CT_Date")
        private String ctDate;
        @SerializedName("CT_StartTime")
        private String CtStartTime;
        @SerializedName("CT_EndTime")
        private String CtEndTime;
        @SerializedName("Add_User")
        private String addUser;
        @SerializedName("Add_Time")
        private String addTime;
        @SerializedName("Edit_User")
        private String editUser;
        @SerializedName("Edit_Time")
        private String editTime;

        public int getcId() {
            return cId;
        }

        public void setcId(int cId) {
            this.cId = cId;
        }

        public int getApId() {
            return apId;
        }

        public void setApId(int apId) {
            this.apId = apId;
        }

        public String getcType() {
            return cType;
        }

        public void setcType(String cType) {
            this.cType = cType;
        }

        public String getCsEnableAdv() {
            return CsEnableAdv;
        }

        /**
         * The assignment needs no "this." because the parameter differs from the field only in the
         * case of its first letter.
         */
        public void setCsEnableAdv(String csEnableAdv) {
            CsEnableAdv = csEnableAdv;
        }

        public int getCsSensorId() {
            return CsSensorId;
        }

        public void setCsSensorId(int csSensorId) {
            CsSensorId = csSensorId;
        }

        public String getCsAdvParam() {
            return CsAdvParam;
        }

        public void setCsAdvParam(String csAdvParam) {
            CsAdvParam = csAdvParam;
        }

        public String getCsCondition() {
            return csCondition;
        }

        public void setCsCondition(String csCondition) {
            this.csCondition = csCondition;
        }

        public String getCsCompare() {
            return csCompare;
        }

        public void setCsCompare(String csCompare) {
            this.csCompare = csCompare;
        }

        public String getReturnValue() {
            return returnValue;
        }

        public void setReturnValue(String returnValue) {
            this.returnValue = returnValue;
        }

        public String getCtDate() {
            return ctDate;
        }

        public void setCtDate(String ctDate) {
            this.ctDate = ctDate;
        }

        public String getCtStartTime() {
            return CtStartTime;
        }

        public void setCtStartTime(String ctStartTime) {
            CtStartTime = ctStartTime;
        }

        public String getCtEndTime() {
            return CtEndTime;
        }

        public void setCtEndTime(String ctEndTime) {
            CtEndTime = ctEndTime;
        }

        public String getAddUser() {
            return addUser;
        }

        public void setAddUser(String addUser) {
            this.addUser = addUser;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public String getEditUser() {
            return editUser;
        }

        public void setEditUser(String editUser) {
            this.editUser = editUser;
        }

        public String getEditTime() {
            return editTime;
        }

        public void setEditTime(String editTime) {
            this.editTime = editTime;
        }

        @NonNull
        @Override
        public String toString() {
            // Numeric ids print bare and strings print in single quotes. The output follows field
            // declaration order.
            return "ConditionBean{" +
                    "cId=" + cId +
                    ", apId=" + apId +
                    ", cType='" + cType + '\'' +
                    ", CsEnableAdv='" + CsEnableAdv + '\'' +
                    ", CsSensorId=" + CsSensorId +
                    ", CsAdvParam='" + CsAdvParam + '\'' +
                    ", csCondition='" + csCondition + '\'' +
                    ", csCompare='" + csCompare + '\'' +
                    ", returnValue='" + returnValue + '\'' +
                    ", ctDate='" + ctDate + '\'' +
                    ", CtStartTime='" + CtStartTime + '\'' +
                    ", CtEndTime='" + CtEndTime + '\'' +
                    ", addUser='" + addUser + '\'' +
                    ", addTime='" + addTime + '\'' +
                    ", editUser='" + editUser + '\'' +
                    ", editTime='" + editTime + '\'' +
                    '}';
        }
    }

    /**
     * A third inner class, again tied to an enclosing ActionProgramBean. It holds three int ids
     * (exId, apId, exEid); every other value, including the delay and run parameters, is a raw
     * string that is not parsed here.
     */
    @Keep
    public class ExecuteBean {
        @SerializedName("EX_ID")
        private int exId;
        /**
         * Reads the same "AP_ID" key as ItemBean.id and ConditionBean.apId, and is 0 when the key
         * is absent.
         */
        @SerializedName("AP_ID")
        private int apId;
        /**
         * An integer from "EX_EID". A missing key leaves 0, which cannot be told apart from an
         * explicit zero.
         */
        @SerializedName("EX_EID")
        private int exEid;
        @SerializedName("Add_User")
        private String addUser;
        @SerializedName("Add_Time")
        private String addTime;
        @SerializedName("Edit_User")
        private String editUser;
        @SerializedName("Edit_Time")
        private String editTime;
        /**
         * The delay arrives as a string and nothing here converts it to a number. Any arithmetic
         * on it needs parsing first.
         */
        @SerializedName("EX_Delay")
        private String exDelay;
        @SerializedName("EX_EqGp")
        private String ExEqGp;
        @SerializedName("EX_RunParam")
        private String ExRunParam;
        @SerializedName("EX_RunType")
        private String ExRunType;
        @SerializedName("EX_Type")
        private String exType;
        @SerializedName("EX_Warning")
        private String exWarning;
        /**
         * The capitalised field name is irrelevant to Gson; the "EX_WarnTel" key decides what
         * fills it.
         */
        @SerializedName("EX_WarnTel")
        private String ExWarnTel;
        @SerializedName("EX_WarnText")
        private String ExWarnText;

        public int getExId() {
            return exId;
        }

        public void setExId(int exId) {
            this.exId = exId;
        }

        public int getApId() {
            return apId;
        }

        public void setApId(int apId) {
            this.apId = apId;
        }

        public int getExEid() {
            return exEid;
        }

        public void setExEid(int exEid) {
            this.exEid = exEid;
        }

        public String getAddUser() {
            return addUser;
        }

        public void setAddUser(String addUser) {
            this.addUser = addUser;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public String getEditUser() {
            return editUser;
        }

        public void setEditUser(String editUser) {
            this.editUser = editUser;
        }

        public String getEditTime() {
            return editTime;
        }

        public void setEditTime(String editTime) {
            this.editTime = editTime;
        }

        public String getExDelay() {
            return exDelay;
        }

        public void setExDelay(String exDelay) {
            this.exDelay = exDelay;
        }

        public String getExEqGp() {
            return ExEqGp;
        }

        /**
         * As in the other capitalised setters, the field is assigned without "this." because the
         * names differ in case.
         */
        public void setExEqGp(String exEqGp) {
            ExEqGp = exEqGp;
        }

        public String getExRunParam() {
            return ExRunParam;
        }

        public void setExRunParam(String exRunParam) {
            ExRunParam = exRunParam;
        }

        public String getExRunType() {
            return ExRunType;
        }

        public void setExRunType(String exRunType) {
            ExRunType = exRunType;
        }

        public String getExType() {
            return exType;
        }

        public void setExType(String exType) {
            this.exType = exType;
        }

        public String getExWarning() {
            return exWarning;
        }

        public void setExWarning(String exWarning) {
            this.exWarning = exWarning;
        }

        public String getExWarnTel() {
            return ExWarnTel;
        }

        public void setExWarnTel(String exWarnTel) {
            ExWarnTel = exWarnTel;
        }

        public String getExWarnText() {
            return ExWarnText;
        }

        public void setExWarnText(String exWarnText) {
            ExWarnText = exWarnText;
        }

        @NonNull
        @Override
        public String toString() {
            // Strings print quoted and nulls print as 'null'. The three int ids print bare, so 0
            // appears for any id the JSON omitted.
            return "ExecuteBean{" +
                    "exId=" + exId +
                    ", apId=" + apId +
                    ", exEid=" + exEid +
                    ", addUser='" + addUser + '\'' +
                    ", addTime='" + addTime + '\'' +
                    ", editUser='" + editUser + '\'' +
                    ", editTime='" + editTime + '\'' +
                    ", exDelay='" + exDelay + '\'' +
                    ", ExEqGp='" + ExEqGp + '\'' +
                    ", ExRunParam='" + ExRunParam + '\'' +
                    ", ExRunType='" + ExRunType + '\'' +
                    ", exType='" + exType + '\'' +
                    ", exWarning='" + exWarning + '\'' +
                    ", ExWarnTel='" + ExWarnTel + '\'' +
                    ", ExWarnText='" + ExWarnText + '\'' +
                    '}';
        }
    }
}
