/*
 * Weather alarm kinds, each pairing a Chinese label with the address of its icon image; the
 * constructor stores both in one EnumItem with value 0.
 */
package com.galrerel.foursituation.lib.enums;

import com.galrerel.android.base.lib.enums.EnumItem;

public enum WeatherAlarmTypeEnum implements EnumItem.IEnumItem {

    /**
     * 暴雨
     */
    RAINSTORM("暴雨", "http://static.example/Content/images/zq_alarm/rainstorm_none.png"),

    /**
     * 暴雪
     */
    SNOWSTORM("暴雪", "http://static.example/Content/images/zq_alarm/snowstorm_none.png"),

    /**
     * 台风
     */
    TYPHOON("台风", "http://static.example/Content/images/zq_alarm/typhoon_none.png"),

    /**
     * 寒潮
     */
    COLD_WAVE("寒潮", "http://static.example/Content/images/zq_alarm/coldwave_none.png"),

    /**
     * 大风
     */
    WIND("大风", "http://static.example/Content/images/zq_alarm/wind_none.png"),

    /**
     * 沙尘暴
     */
    SAND_STORM("沙尘暴", "http://static.example/Content/images/zq_alarm/sandstorm_none.png"),

    /**
     * 高温
     */
    HIGH_TEMP("高温", "http://static.example/Content/images/zq_alarm/hightemp_none.png"),

    /**
     * 干旱
     */
    DROUGHT("干旱", "http://static.example/Content/images/zq_alarm/drought_none.png"),

    /**
     * 雷电
     */
    THUNDER("雷电", "http://static.example/Content/images/zq_alarm/thunder_none.png"),

    /**
     * 冰雹
     */
    HAIL("冰雹", "http://static.example/Content/images/zq_alarm/hail_none.png"),

    /**
     * 霜冻
     */
    FROST("霜冻", "http://static.example/Content/images/zq_alarm/frost_none.png"),

    /**
     * 大雾
     */
    FOG("大雾", "http://static.example/Content/images/zq_alarm/fog_none.png"),

    /**
     * 霾
     */
    HAZE("霾", "http://static.example/Content/images/zq_alarm/haze_none.png"),

    /**
     * 道路结冰
     */
    ICY_ROAD("道路结冰", "http://static.example/Content/images/zq_alarm/icyRoad_none.png");

    private EnumItem item;

    /**
     * The label goes into the code slot and the icon address into the name slot. The item's code
     * is therefore the Chinese label and its name is the image address, unlike the other enums
     * here, where the name holds the label.
     */
    WeatherAlarmTypeEnum(String name, String url) {
        setEnumItem(new EnumItem(name, 0, url));
    }

    @Override
    public EnumItem getEnumItem() {
        return item;
    }

    @Override
    public void setEnumItem(EnumItem item) {
        this.item = item;
    }
}
