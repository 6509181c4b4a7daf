/*
 * Lists the sensor kinds a device can report, each pairing a display label with a mipmap icon. The
 * label is also passed as the third EnumItem argument, so each constant's EnumItem holds the label
 * twice.
 */
package com.galrerel.foursituation.module.system.shang.data.enums;

import com.galrerel.android.base.lib.enums.EnumItem;
import com.galrerel.foursituation.main.R;

public enum DeviceSensorTypeEnum implements EnumItem.IEnumItem{
    WIND_SPEED("风速", R.mipmap.sq_ic_sensor_type_blue_wind_apeed),
    WIND_DIRECTION("风向", R.mipmap.sq_ic_sensor_type_blue_wind_direction),
    TEMPERATURE("温度", R.mipmap.sq_ic_sensor_type_blue_temp),
    HUMIDITY("湿度", R.mipmap.sq_ic_sensor_type_blue_humidity),
    BAROMETRIC_PRESSURE("大气压力", R.mipmap.sq_ic_sensor_type_blue_air_pressure),
    ILLUMINANCE("光照度", R.mipmap.sq_ic_sensor_type_blue_illuminance),
    CO2_DENSITY("CO2浓度", R.mipmap.sq_ic_sensor_type_blue_co2),
    PM25("PM2.5", R.mipmap.sq_ic_sensor_type_blue_pm25),
    SNOW_RAIN_SIGNAL("雨雪信号", R.mipmap.sq_ic_sensor_type_blue_snow_rain_signal),
    SOIL_TEMP("土壤温度", R.mipmap.sq_ic_sensor_type_blue_soil_temp),
    SOIL_HUMIDITY("土壤湿度", R.mipmap.sq_ic_sensor_type_blue_soil_humidity),
    PH_VALUE("PH值", R.mipmap.sq_ic_sensor_type_blue_temp)
    ;

    private DeviceSensorTypeEnum(String itemName, int resId) {
        // The item is built in the constructor and stored through setEnumItem, so every constant
        // carries its EnumItem from class load onward.
        this.setEnumItem(new EnumItem(itemName, resId, itemName));
    }

    private EnumItem item;

    @Override
    public EnumItem getEnumItem() {
        return this.item;
    }

    @Override
    public void setEnumItem(EnumItem item) {
        this.item = item;
    }
}
