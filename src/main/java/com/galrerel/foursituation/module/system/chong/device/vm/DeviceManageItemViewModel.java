/*
 * Holds the display fields for one sensor row: an image, the sensor name and the reading text. The
 * bean constructor fills name and value, and bitmap stays empty until
 * DeviceManageViewModel.updateImage sets it.
 */
package com.galrerel.foursituation.module.system.chong.device.vm;

import android.databinding.ObservableField;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.ixvitix.farmerlookup.library.model.bean.DeviceBean;

import me.goldze.mvvmhabit.base.ItemViewModel;

/**
 *  DeviceManageViewModel.items的Item的ViewModel
 */

public class DeviceManageItemViewModel extends ItemViewModel<DeviceManageViewModel> {
    public ObservableField<Bitmap> bitmap = new ObservableField<>();
    public ObservableField<String> name = new ObservableField<>();
    public ObservableField<String> value = new ObservableField<>();

    public DeviceManageItemViewModel(@NonNull DeviceManageViewModel viewModel) {
        super(viewModel);
    }

    public DeviceManageItemViewModel(@NonNull DeviceManageViewModel viewModel, DeviceBean bean) {
        super(viewModel);
        init(bean);
    }

    /**
     * A null bean leaves every field unset, so the row binds empty values.
     */
    private void init(DeviceBean bean) {
        if (bean != null) {
            name.set(bean.getDeviceSensor());
            value.set(getValue(bean));
        }
    }

    /**
     * The unit is appended directly after the reading with no separator, so a reading of 25 with
     * unit % gives 25%. When the unit is null, the text is just the reading.
     */
    private String getValue(DeviceBean bean) {
        if (bean != null) {
            StringBuilder sb = new StringBuilder();
            sb.append(bean.getDeviceRealtimeData());

            //单位
            if (bean.getDeviceUnit() != null)
                sb.append(bean.getDeviceUnit());
            return sb.toString();
        }
        return "";
    }
}
