/*
 * Formats one hourly forecast bean for a row of the hourly list in WeatherForecastViewModel; the
 * single-argument constructor leaves every field null.
 */
package com.galrerel.foursituation.module.system.zai.weather.vm;

import android.databinding.ObservableField;
import android.support.annotation.NonNull;

import com.galrerel.android.base.lib.utils.DateUtil;
import com.galrerel.foursituation.lib.model.bean.WeatherHourlyBean;

import me.goldze.mvvmhabit.base.ItemViewModel;

public class WeatherHourlyItemViewModel extends ItemViewModel<WeatherForecastViewModel> {

    /** 时间 */
    public ObservableField<String> time = new ObservableField<>();
    /** 温度 */
    public ObservableField<String> temp = new ObservableField<>();
    /** 图片地址 */
    public ObservableField<String> imgUrl = new ObservableField<>();
    /** 风力 */
    public ObservableField<String> windPower = new ObservableField<>();

    public WeatherHourlyItemViewModel(@NonNull WeatherForecastViewModel viewModel) {
        super(viewModel);
    }

    public WeatherHourlyItemViewModel(@NonNull WeatherForecastViewModel viewModel, WeatherHourlyBean bean) {
        super(viewModel);
        if (bean != null) {
            // The bean's date is treated as a timestamp and formatted by DateUtil.stampToDate with
            // the HH:mm pattern, so only the hour and minute reach the row.
            time.set(DateUtil.stampToDate("HH:mm", bean.getDate()));
            // String concatenation appends the degree sign, so a temperature of 21 is shown as
            // 21°.
            temp.set(bean.getTemp() + "°");
            imgUrl.set(bean.getImage());
            windPower.set(bean.getWindPower());
        }
    }

}
