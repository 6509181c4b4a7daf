/*
 * Turns one alarm bean into a grid cell of WeatherForecastViewModel, holding the image address and
 * a caption built from the type key and level. A level equal to 暂无, as set for default rows,
 * yields "无" followed by the type key and 预警. Any other level yields the type key, then the level,
 * then 预警.
 */
package com.galrerel.foursituation.module.system.zai.weather.vm;

import android.databinding.ObservableField;
import android.support.annotation.NonNull;

import com.galrerel.android.base.lib.utils.Objects;
import com.galrerel.foursituation.lib.model.bean.WeatherAlarmDataBean;

import java.util.Locale;

import me.goldze.mvvmhabit.base.ItemViewModel;

public class WeatherFutureItemViewModel extends ItemViewModel<WeatherForecastViewModel> {

    /** 图片地址 */
    public ObservableField<String> imgUrl = new ObservableField<>();
    /** 文字描述 */
    public ObservableField<String> text = new ObservableField<>();

    public WeatherFutureItemViewModel(@NonNull WeatherForecastViewModel viewModel) {
        super(viewModel);
    }

    public WeatherFutureItemViewModel(@NonNull WeatherForecastViewModel viewModel, WeatherAlarmDataBean bean) {
        super(viewModel);
        if (bean != null) {
            imgUrl.set(bean.getImage());
            if (bean.getType() != null) {
                String enumValue = bean.getType().getEnumItem().getItemKey();
                String noWarningStr = String.format(Locale.CHINA, "无%s预警", enumValue);
                String warningStr = String.format(Locale.CHINA, "%s%s预警", enumValue, bean.getLevel());
                // Example: type key K with level L gives K, L and 预警 run together, while level 暂无
                // gives 无K预警. A bean without a type leaves text null.
                text.set(Objects.equals("暂无", bean.getLevel()) ? noWarningStr : warningStr);
            }
        }
    }

}
