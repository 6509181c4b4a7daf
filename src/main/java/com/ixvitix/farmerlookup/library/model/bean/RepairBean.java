/*
 * Holds one repair application record as Gson maps it from server JSON. Each field is bound to a
 * JSON key by @SerializedName, so Java field names can change freely but the key strings must
 * match the server exactly. Time fields are long values read and written through DateTypeAdapter.
 * Fields whose JSON shape is not fixed are typed Object, so they hold whatever Gson builds for
 * them. Getters and setters pass values straight through, and toString gives a one-line dump of
 * every field. Java serialization of an instance, for example as a Bundle extra, only works while
 * every field value is itself serializable.
 */
package com.ixvitix.farmerlookup.library.model.bean;

import android.support.annotation.Keep;
import android.support.annotation.NonNull;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.ixvitix.farmerlookup.library.converter.DateTypeAdapter;

import java.io.Serializable;

/**
 * 报修申请数据
 */
@Keep
public class RepairBean implements Serializable {

    /**
     * Gson matches keys case-sensitively, so "ID" must be spelled exactly as the server sends it.
     * The class has only the implicit no-arg constructor, and Gson starts from it, so a missing
     * key leaves this field at 0.
     */
    @SerializedName("ID")
    private int id;
    @SerializedName("ApplyCode")
    private String applyCode;
    @SerializedName("ContractNo")
    private String contractNo;
    /**
     * Declared int, so Gson reads a whole number such as 1500 directly. A fractional JSON number
     * here fails the parse with a syntax error; it is not rounded.
     */
    @SerializedName("ContractMoney")
    private int contractMoney;
    @SerializedName("BusinessName")
    private String businessName;
    /**
     * Parsed by DateTypeAdapter rather than Gson's default long handling, so the accepted JSON
     * format is whatever that adapter reads. The key is FeedBackDate with a capital B, while
     * RepairFeedbackBean uses FeedbackDate.
     */
    @JsonAdapter(DateTypeAdapter.class)
    @SerializedName("FeedBackDate")
    private long date;
    @SerializedName("EntryName")
    private String entryName;
    @SerializedName("ServeType")
    private int serveType;
    /**
     * When the key is absent the adapter is never called and the field keeps 0, so callers cannot
     * tell a missing date from a zero one.
     */
    @JsonAdapter(DateTypeAdapter.class)
    @SerializedName("BeginSaleDate")
    private long beginSaleDate;//售后上线日期
    @JsonAdapter(DateTypeAdapter.class)
    @SerializedName("WarrantyDate")
    private long warrantyDate;//售后保修日期
    @SerializedName("ContactName")
    private String contactName;//联系人
    @SerializedName("ContactPhone")
    private String contactPhone;//联系电话
    @SerializedName("ProjectDesigner")
    private String projectDesigner;//项目设计商
    @SerializedName("ProjectConstructor")
    private String projectConstructor;//施工单位
    /**
     * Typed Object, so Gson's built-in object adapter picks the runtime type. A JSON string
     * becomes String, a number becomes Double (5 arrives as 5.0), an object becomes a map, and
     * JSON null or a missing key gives null. Check the type before casting.
     */
    @SerializedName("ProvCode")
    private Object provCode;//省code
    @SerializedName("CityCode")
    private Object cityCode;//市code
    @SerializedName("AreaCode")
    private Object areaCode;//区code
    @SerializedName("Address")
    private String address;
    /**
     * The Java names use device while the keys use Equipment; only the annotation strings tie
     * them. If the server renames a key, change the string here, not the field name.
     */
    @SerializedName("EquipmentName")
    private Object deviceName;
    @SerializedName("EquipmentNo")
    private Object deviceNo;
    @SerializedName("EquipmentManufacturer")
    private Object deviceManufacturer;
    @SerializedName("Describe")
    private String describe;//描述
    /**
     * type and status are bare ints with no adapter or enum, so any number the server sends is
     * stored unchecked. Their meanings are not defined in this class.
     */
    @SerializedName("Type")
    private int type;
    @SerializedName("Status")
    private int status;
    @SerializedName("StateType")
    private int stateType;//当前是第几步
    /**
     * Uses the same Loan_ApplyInfoID key as the loanApplyInfoId fields in RepairFeedbackBean and
     * RepairImageBean.
     */
    @SerializedName("Loan_ApplyInfoID")
    private int loanApplyInfoID;//关联报修申请ID
    /**
     * Like the other Object fields, this stays null for a missing key or JSON null. A JSON number
     * here arrives as Double, not Integer.
     */
    @SerializedName("FeeCollection")
    private Object feeCollection;//收款情况
    @SerializedName("CostMoney")
    private Object costMoney;//工本费
    @SerializedName("ShelfLife")
    private Object shelfLife;//保质期
    /**
     * The key is spelled CustomerrequestDate with a lowercase r. Keep it exactly as is, because
     * Gson does no case-insensitive matching.
     */
    @JsonAdapter(DateTypeAdapter.class)
    @SerializedName("CustomerrequestDate")
    private long customerRequestDate;//要求上门时间
    @SerializedName("Arrangement")
    private Object arrangement;//安排
    @SerializedName("TicketArrangement")
    private Object ticketArrangement;//机票安排
    @SerializedName("ContractNumber")
    private Object contractNumber;//合同编号
    /**
     * The Add_User, Add_Time, Edit_User and Edit_Time keys, with DateTypeAdapter on both times,
     * appear in the same form in all three beans of this package.
     */
    @SerializedName("Add_User")
    private String addUser;
    @JsonAdapter(DateTypeAdapter.class)
    @SerializedName("Add_Time")
    private long addTime;
    @SerializedName("Edit_User")
    private String editUser;
    @JsonAdapter(DateTypeAdapter.class)
    @SerializedName("Edit_Time")
    private long editTime;

    /**
     * The accessors store and return fields directly with no validation or copying. Gson reads and
     * writes the fields reflectively and never calls these methods, so logic added here will not
     * run while JSON is parsed.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getApplyCode() {
        return applyCode;
    }

    public void setApplyCode(String applyCode) {
        this.applyCode = applyCode;
    }

    public String getContractNo() {
        return contractNo;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public int getContractMoney() {
        return contractMoney;
    }

    public void setContractMoney(int contractMoney) {
        this.contractMoney = contractMoney;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    /**
     * Returns the value read from the FeedBackDate key; the generic method name does not show
     * which key it comes from.
     */
    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public String getEntryName() {
        return entryName;
    }

    public void setEntryName(String entryName) {
        this.entryName = entryName;
    }

    public int getServeType() {
        return serveType;
    }

    public void setServeType(int serveType) {
        this.serveType = serveType;
    }

    public long getBeginSaleDate() {
        return beginSaleDate;
    }

    public void setBeginSaleDate(long beginSaleDate) {
        this.beginSaleDate = beginSaleDate;
    }

    public long getWarrantyDate() {
        return warrantyDate;
    }

    public void setWarrantyDate(long warrantyDate) {
        this.warrantyDate = warrantyDate;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getProjectDesigner() {
        return projectDesigner;
    }

    public void setProjectDesigner(String projectDesigner) {
        this.projectDesigner = projectDesigner;
    }

    public String getProjectConstructor() {
        return projectConstructor;
    }

    public void setProjectConstructor(String projectConstructor) {
        this.projectConstructor = projectConstructor;
    }

    /**
     * Returns the raw value Gson built, so a numeric code comes back as a Double that must be
     * converted before integer use.
     */
    public Object getProvCode() {
        return provCode;
    }

    public void setProvCode(Object provCode) {
        this.provCode = provCode;
    }

    public Object getCityCode() {
        return cityCode;
    }

    public void setCityCode(Object cityCode) {
        this.cityCode = cityCode;
    }

    public Object getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(Object areaCode) {
        this.areaCode = areaCode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Object getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(Object deviceName) {
        this.deviceName = deviceName;
    }

    public Object getDeviceNo() {
        return deviceNo;
    }

    public void setDeviceNo(Object deviceNo) {
        this.deviceNo = deviceNo;
    }

    public Object getDeviceManufacturer() {
        return deviceManufacturer;
    }

    public void setDeviceManufacturer(Object deviceManufacturer) {
        this.deviceManufacturer = deviceManufacturer;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStateType() {
        return stateType;
    }

    public void setStateType(int stateType) {
        this.stateType = stateType;
    }

    public int getLoanApplyInfoID() {
        return loanApplyInfoID;
    }

    public void setLoanApplyInfoID(int loanApplyInfoID) {
        this.loanApplyInfoID = loanApplyInfoID;
    }

    public Object getFeeCollection() {
        return feeCollection;
    }

    public void setFeeCollection(Object feeCollection) {
        this.feeCollection = feeCollection;
    }

    public Object getCostMoney() {
        return costMoney;
    }

    public void setCostMoney(Object costMoney) {
        this.costMoney = costMoney;
    }

    public Object getShelfLife() {
        return shelfLife;
    }

    public void setShelfLife(Object shelfLife) {
        this.shelfLife = shelfLife;
    }

    public long getCustomerRequestDate() {
        return customerRequestDate;
    }

    public void setCustomerRequestDate(long customerRequestDate) {
        this.customerRequestDate = customerRequestDate;
    }

    public Object getArrangement() {
        return arrangement;
    }

    public void setArrangement(Object arrangement) {
        this.arrangement = arrangement;
    }

    public Object getTicketArrangement() {
        return ticketArrangement;
    }

    public void setTicketArrangement(Object ticketArrangement) {
        this.ticketArrangement = ticketArrangement;
    }

    public Object getContractNumber() {
        return contractNumber;
    }

    public void setContractNumber(Object contractNumber) {
        this.contractNumber = contractNumber;
    }

    public String getAddUser() {
        return addUser;
    }

    public void setAddUser(String addUser) {
        this.addUser = addUser;
    }

    public long getAddTime() {
        return addTime;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public String getEditUser() {
        return editUser;
    }

    public void setEditUser(String editUser) {
        this.editUser = editUser;
    }

    public long getEditTime() {
        return editTime;
    }

    public void setEditTime(long editTime) {
        this.editTime = editTime;
    }

    @Override
    @NonNull
    public String toString() {
        // String fields are wrapped in single quotes and the other fields are not. A null
        // applyCode therefore prints as applyCode='null', while a null provCode prints as
        // provCode=null and a numeric one as provCode=5.0.
        return "RepairBean{" +
                "id=" + id +
                ", applyCode='" + applyCode + '\'' +
                ", contractNo='" + contractNo + '\'' +
                ", contractMoney=" + contractMoney +
                ", businessName='" + businessName + '\'' +
                ", date=" + date +
                ", entryName='" + entryName + '\'' +
                ", serveType=" + serveType +
                ", beginSaleDate=" + beginSaleDate +
                ", warrantyDate=" + warrantyDate +
                ", contactName='" + contactName + '\'' +
                ", contactPhone='" + contactPhone + '\'' +
                ", projectDesigner='" + projectDesigner + '\'' +
                ", projectConstructor='" + projectConstructor + '\'' +
                ", provCode=" + provCode +
                ", cityCode=" + cityCode +
                ", areaCode=" + areaCode +
                ", address='" + address + '\'' +
                ", deviceName=" + deviceName +
                ", deviceNo=" + deviceNo +
                ", deviceManufacturer=" + deviceManufacturer +
                ", describe='" + describe + '\'' +
                ", type=" + type +
                ", status=" + status +
                ", stateType=" + stateType +
                ", loanApplyInfoID=" + loanApplyInfoID +
                ", feeCollection=" + feeCollection +
                ", costMoney=" + costMoney +
                ", shelfLife=" + shelfLife +
                ", customerRequestDate=" + customerRequestDate +
                ", arrangement=" + arrangement +
                ", ticketArrangement=" + ticketArrangement +
                ", contractNumber=" + contractNumber +
                ", addUser='" + addUser + '\'' +
                ", addTime=" + addTime +
                ", editUser='" + editUser + '\'' +
                ", editTime=" + editTime +
                '}';
    }
}
