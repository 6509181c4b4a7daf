/*
 * Models one run-log entry exchanged as JSON through Gson: a timestamp, a log type and a list of
 * group records. The top-level time travels as text in the "yyyy-MM-dd HH:mm:ss" pattern and is
 * held as epoch milliseconds through DateStringTypeAdapter, while the type goes through
 * RunLogTypeAdapter. Each GroupsBean maps the PRL_ keys and holds one ConditionBean, which
 * ConditionAdapter packs into and unpacks from a single pipe-separated string whose first part is
 * a ConditionTypeEnum key. ConditionTypeEnum backs each constant with an EnumItem, so a constant
 * can be found by key or by integer value.
 */
package com.ixvitix.farmerlookup.library.model.bean;

import android.support.annotation.Keep;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.ixvitix.farmerlookup.library.converter.DateTypeAdapter;
import com.ixvitix.farmerlookup.library.converter.RunLogTypeAdapter;
import com.ixvitix.farmerlookup.library.converter.WeekAdapter;
import com.ixvitix.farmerlookup.library.enums.RunLogTypeEnum;
import com.ixvitix.farmerlookup.library.enums.WeekEnum;
import com.galrerel.android.base.lib.enums.EnumHelper;
import com.galrerel.android.base.lib.enums.EnumItem;
import com.galrerel.android.base.lib.utils.DateUtil;
import com.galrerel.android.base.lib.utils.StringUtil;

import java.io.IOException;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 日志信息
 */
@Keep
public class RunLogBean implements Serializable {

    /**
     * Held as epoch milliseconds; on input a JSON null or text that no parser accepts becomes 0
     * rather than failing the whole parse.
     */
    @JsonAdapter(DateStringTypeAdapter.class)
    @SerializedName("Time")
    private long                time;
    @JsonAdapter(RunLogTypeAdapter.class)
    @SerializedName("Type")
    private RunLogTypeEnum      type;
    /**
     * Filled by Gson reflection from the Groups array; stays null when the key is absent.
     */
    @SerializedName("Groups")
    private List<GroupsBean>    groups;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public RunLogTypeEnum getType() {
        return type;
    }

    public void setType(RunLogTypeEnum type) {
        this.type = type;
    }

    public List<GroupsBean> getGroups() {
        return groups;
    }

    public void setGroups(List<GroupsBean> groups) {
        this.groups = groups;
    }

    /**
     * Converts between epoch milliseconds and local-time text using the device's default locale
     * and time zone, which SimpleDateFormat picks up by default. The formatter is created on the
     * first write or read and then reused by this adapter instance.
     */
    class DateStringTypeAdapter extends TypeAdapter<Long> {

        /**
         * Null until initDataFormat runs; write and read both call it first, so neither sees a
         * null formatter.
         */
        private SimpleDateFormat sdf = null;

        @Override
        public void write(JsonWriter out, Long value) throws IOException {
            initDataFormat();

            if (value == null) {
                out.nullValue();
                return;
            }

            // jsonValue writes the text as-is, so the quotes added here are what turn the
            // formatted date into a JSON string instead of a bare token.
            out.jsonValue(String.format("\"%s\"", sdf.format(new Date(value))));
        }

        @Override
        public Long read(JsonReader in) throws IOException {
            initDataFormat();

            // A JSON null is consumed and mapped to 0, because the target field is a primitive
            // long and cannot hold null.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return 0L;
            }
            String s = in.nextString();
            // The first attempt uses the same pattern as write, so values this adapter wrote read
            // back unchanged; any exception falls through to the second attempt.
            try {
                return sdf.parse(s).getTime();
            } catch (Exception e) {
            }
            // The second attempt hands the text to DateUtil.parseTimestamp; if that also throws,
            // the time becomes 0.
            try {
                return DateUtil.parseTimestamp(s);
            } catch (Exception e1) {
                return 0L;
            }
        }

        private void initDataFormat() {
            if (sdf == null) {
                sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            }
        }
    }

    /**
     * One group row of a log. Java names differ from the JSON keys, for example PRL_PlanLog fills
     * planContent, and PRL_EQ is read as a nested DeviceBean object.
     */
    @Keep
    public static class GroupsBean implements Serializable {

        @SerializedName("PRL_ID")
        private int         id;
        @SerializedName("PRL_PlanID")
        private int         planId;
        @SerializedName("PRL_PlanLog")
        private String      planContent;
        /**
         * Converted by DateTypeAdapter, not by the outer DateStringTypeAdapter, so this time may
         * use a different wire form from the top-level time.
         */
        @JsonAdapter(DateTypeAdapter.class)
        @SerializedName("PRL_Time")
        private long        time;
        @SerializedName("PRL_Type")
        private String      type;
        @SerializedName("PRL_RunEQ")
        private String      runEQ;
        @SerializedName("PRL_RunError")
        private String      runError;
        @SerializedName("PRL_RunExec")
        private String      runExec;
        @SerializedName("PRL_RunIsOK")
        private int         runIsOK;
        @SerializedName("PRL_EQ")
        private DeviceBean  execDevice;
        @SerializedName("PRL_EQName")
        private String      eqName;
        @SerializedName("PRL_EQField")
        private String      eqField;
        @SerializedName("PRL_EQSensor")
        private String      eqSensor;
        @SerializedName("PRL_EQType")
        private String      eqType;
        @SerializedName("PRL_EQUnit")
        private String      eqUnit;
        @SerializedName("PRL_CondIsTrue")
        private int         condIsTrue;
        @SerializedName("PRL_CondSens")
        private String      condSensor;
        /**
         * Arrives as one pipe-separated string rather than a JSON object; ConditionAdapter turns
         * it into a ConditionBean, or into null when the string has an unknown key or too few
         * parts.
         */
        @JsonAdapter(ConditionAdapter.class)
        @SerializedName("PRL_CondContent")
        private ConditionBean condContent;


        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getPlanId() {
            return planId;
        }

        public void setPlanId(int planId) {
            this.planId = planId;
        }

        public String getPlanContent() {
            return planContent;
        }

        public void setPlanContent(String planContent) {
            this.planContent = planContent;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getRunEQ() {
            return runEQ;
        }

        public void setRunEQ(String runEQ) {
            this.runEQ = runEQ;
        }

        public String getRunError() {
            return runError;
        }

        public void setRunError(String runError) {
            this.runError = runError;
        }

        public String getRunExec() {
            return runExec;
        }

        public void setRunExec(String runExec) {
            this.runExec = runExec;
        }

        public int getRunIsOK() {
            return runIsOK;
        }

        public void setRunIsOK(int runIsOK) {
            this.runIsOK = runIsOK;
        }

        public DeviceBean getExecDevice() {
            return execDevice;
        }

        public void setExecDevice(DeviceBean execDevice) {
            this.execDevice = execDevice;
        }

        public String getEqName() {
            return eqName;
        }

        public void setEqName(String eqName) {
            this.eqName = eqName;
        }

        public String getEqField() {
            return eqField;
        }

        public void setEqField(String eqField) {
            this.eqField = eqField;
        }

        public String getEqSensor() {
            return eqSensor;
        }

        public void setEqSensor(String eqSensor) {
            this.eqSensor = eqSensor;
        }

        public String getEqType() {
            return eqType;
        }

        public void setEqType(String eqType) {
            this.eqType = eqType;
        }

        public String getEqUnit() {
            return eqUnit;
        }

        public void setEqUnit(String eqUnit) {
            this.eqUnit = eqUnit;
        }

        public int getCondIsTrue() {
            return condIsTrue;
        }

        public void setCondIsTrue(int condIsTrue) {
            this.condIsTrue = condIsTrue;
        }

        public String getCondSensor() {
            return condSensor;
        }

        public void setCondSensor(String condSensor) {
            this.condSensor = condSensor;
        }

        public ConditionBean getCondContent() {
            return condContent;
        }

        public void setCondContent(ConditionBean condContent) {
            this.condContent = condContent;
        }

        /**
         * Falls back to CONDITION when no condition content was parsed, so rows without a
         * condition string still report a type; otherwise it returns whatever typeEnum the bean
         * holds, which can be null.
         */
        public ConditionTypeEnum getConditionTypeEnum() {
            return getCondContent() != null ? getCondContent().getTypeEnum() : ConditionTypeEnum.CONDITION;
        }
    }


    /**
     * Holds either a sensor condition (condition, hysteresisValues, realValue) or a time condition
     * (weeks, time), selected by typeEnum. Each constructor fills only the fields of one layout
     * and leaves the others null.
     */
    @Keep
    public static class ConditionBean implements Serializable {
        private ConditionTypeEnum typeEnum;
        private String            condition;
        @JsonAdapter(WeekAdapter.class)
        private List<WeekEnum>    weeks;
        private String            time;
        private String            hysteresisValues;
        private String            realValue;

        public ConditionBean() {
        }

        /**
         * Sensor layout, as built from parts 1 to 3 of a four-part condition string.
         */
        public ConditionBean(ConditionTypeEnum typeEnum, String condition, String hysteresisValues, String realValue) {
            this.typeEnum = typeEnum;
            this.condition = condition;
            this.hysteresisValues = hysteresisValues;
            this.realValue = realValue;
        }

        /**
         * Time layout, as built from the week list and time text of a three-part TIME string.
         */
        public ConditionBean(ConditionTypeEnum typeEnum, List<WeekEnum> weeks, String time) {
            this.typeEnum = typeEnum;
            this.weeks = weeks;
            this.time = time;
        }

        public ConditionTypeEnum getTypeEnum() {
            return typeEnum;
        }

        public void setTypeEnum(ConditionTypeEnum typeEnum) {
            this.typeEnum = typeEnum;
        }

        public String getCondition() {
            return condition;
        }

        public void setCondition(String condition) {
            this.condition = condition;
        }

        public String getHysteresisValues() {
            return hysteresisValues;
        }

        public void setHysteresisValues(String hysteresisValues) {
            this.hysteresisValues = hysteresisValues;
        }

        public String getRealValue() {
            return realValue;
        }

        public void setRealValue(String realValue) {
            this.realValue = realValue;
        }

        public List<WeekEnum> getWeeks() {
            return weeks;
        }

        public void setWeeks(List<WeekEnum> weeks) {
            this.weeks = weeks;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }

    /**
     * sen 条件
     * time 时间
     */
    @Keep
    public enum ConditionTypeEnum implements EnumItem.IEnumItem, Serializable {
        /**
         * The key, integer value and label are wrapped in an EnumItem; ConditionAdapter matches
         * the key against the first part of a condition string.
         */
        CONDITION("sen", 0, "条件"),
        TIME("time", 1, "时间"),;

        private EnumItem item;

        ConditionTypeEnum(String key, int value, String label) {
            setEnumItem(new EnumItem(key, value, label));
        }

        @Override
        public EnumItem getEnumItem() {
            return item;
        }

        @Override
        public void setEnumItem(EnumItem enumItem) {
            item = enumItem;
        }

        /**
         * 获取当前枚举值
         */
        public int getValue() {
            // Returns 0 when no item was set; CONDITION also has value 0, so the two cases look
            // the same to a caller.
            return (item != null) ? item.getItemValue() : 0;
        }

        /**
         * 根据值获取枚举
         */
        public static ConditionTypeEnum getTypeEnumByValue(int value) {
            // Delegates to the generic scan below: value 0 gives CONDITION, 1 gives TIME and any
            // other value gives null.
            return getTypeEnumByValue(ConditionTypeEnum.class, value);
        }

        /**
         * 根据值获取枚举
         */
        public static <T extends EnumItem.IEnumItem> T getTypeEnumByValue(Class<T> tClass, int value) {
            // Walks the constants in declaration order and returns the first whose item value
            // equals the argument, skipping null constants and null items; a null class or no
            // match gives null.
            if (tClass != null) {
                T[] enums = tClass.getEnumConstants();

                for (T t : enums) {
                    if (t == null) {
                        continue;
                    }
                    EnumItem rt = t.getEnumItem();
                    if (rt == null) {
                        continue;
                    }

                    if (rt.getItemValue() == value)
                        return t;
                }
            }
            return null;
        }
    }

    /**
     * Gson adapter for PRL_CondContent. The wire form is a JSON string: a TIME bean becomes
     * key|weeks|time and any other bean becomes key|condition|hysteresis|realValue, with the weeks
     * part written and read by WeekAdapter.
     */
    public class ConditionAdapter extends TypeAdapter<ConditionBean> {

        @Override
        public void write(JsonWriter out, ConditionBean value) throws IOException {
            if (value == null) {
                out.nullValue();
                return;
            }

            // As in the date adapter, the quotes are added by hand because jsonValue writes raw
            // text, and the writer does not escape the content.
            out.jsonValue(String.format("\"%s\"", getString(value)));
        }

        @Override
        public ConditionBean read(JsonReader in) throws IOException {
            // A JSON null gives a null bean; any other token is read with nextString and parsed.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }

            String s = in.nextString();

            return getConditionBean(s);
        }

        /**
         * Joins the non-null items with commas through StringUtil.append; a null or empty list
         * gives an empty string.
         */
        public String getString(List<String> listString) {
            StringBuilder builder = new StringBuilder();

            if (listString != null)
                for (String item : listString) {
                    if (item == null) {
                        continue;
                    }
                    StringUtil.append(builder, item, ",");
                }

            return builder.toString();
        }

        /**
         * Builds the pipe string. Example: a CONDITION bean with condition "x", hysteresis "2" and
         * real value "7" gives its item key followed by |x|2|7. A null field prints as the text
         * null, and a null bean takes the CONDITION branch and yields an empty string.
         */
        public String getString(ConditionBean item) {
            ConditionTypeEnum typeEnum = getTypeEnum(item);
            String typeString = getTypeEnumKey(item);
            String condition = "";

            switch (typeEnum) {
                case TIME:
                    condition = WeekAdapter.getWeekArrayString(getWeeks(item));
                    String timeString = getTime(item);

                    condition = (item != null) ? String.format("%s|%s|%s", typeString, condition, timeString) : "";

                    break;
                case CONDITION:
                default:
                    condition = getCondition(item);
                    String hysteresisValues = getHysteresisValues(item);
                    String realValue = getRealValue(item);

                    condition = (item != null) ? String.format("%s|%s|%s|%s", typeString, condition, hysteresisValues, realValue) : "";

                    break;
            }

            return condition;
        }

        /**
         * Reverse of getString: splits on | and looks up the first part by key through EnumHelper.
         * An unknown key or too few parts gives null, and parts beyond the needed count are
         * ignored.
         */
        public ConditionBean getConditionBean(String s) {
            String ss[] = StringUtil.splitString(s, "|");
            ConditionTypeEnum typeEnum = null;
            if (ss.length >= 1) {
                typeEnum = EnumHelper.getEnumInfo(ConditionTypeEnum.class, ss[0]);
            }

            if (typeEnum == null) {
                return null;
            }

            switch (typeEnum) {
                case TIME:
                    // TIME needs at least three parts; with fewer it breaks out of the switch and
                    // returns null.
                    if (ss.length >= 3) {
                        List<WeekEnum> listWeek = WeekAdapter.getWeekEnumList(ss[1]);

                        return new ConditionBean(typeEnum, listWeek, ss[2]);
                    }

                    break;
                case CONDITION:

                default:
                    if (ss.length >= 4) {
                        return new ConditionBean(typeEnum, ss[1], ss[2], ss[3]);
                    }
            }

            return null;
        }

        /**
         * Looks up a RunLogTypeEnum by key through EnumHelper; it does not touch condition data.
         */
        public RunLogTypeEnum getEnumInfo(String key) {
            return EnumHelper.getEnumInfo(RunLogTypeEnum.class, key);
        }

        private String getCondition(ConditionBean item) {
            return (item != null) ? item.getCondition() : null;
        }

        public String getHysteresisValues(ConditionBean item) {
            return (item != null) ? item.getHysteresisValues() : null;
        }

        public String getRealValue(ConditionBean item) {
            return (item != null) ? item.getRealValue() : null;
        }

        private ConditionTypeEnum getTypeEnum(ConditionBean item) {
            // A null bean defaults to CONDITION, so getString reaches the four-part branch for it.
            return (item != null) ? item.getTypeEnum() : ConditionTypeEnum.CONDITION;
        }

        private String getTypeEnumKey(ConditionBean item) {
            return (item != null) ? getEnumKey(item.getTypeEnum()) : null;
        }

        /**
         * Gives the key of the enum's item, or null when EnumHelper finds no item; that null would
         * appear as the text null in the built string.
         */
        public String getEnumKey(EnumItem.IEnumItem type) {
            EnumItem enumItem = EnumHelper.getEnumItem(type);
            return (enumItem != null) ? enumItem.getItemKey() : null;
        }

        public List<WeekEnum> getWeeks(ConditionBean item) {
            return (item != null) ? item.getWeeks() : null;
        }

        public String getTime(ConditionBean item) {
            return (item != null) ? item.getTime() : null;
        }
    }
}
