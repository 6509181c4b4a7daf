/*
 * Backs one ordinary row in the data list, built from a single DeviceBean. init tags the row as
 * NORMAL and copies the bean's name, realtime reading, unit and sensor icon into observable
 * fields. The two binding commands pass the row position and bean back to ShangQingDataViewModel
 * on chart or setting taps.
 */
package com.galrerel.foursituation.module.system.shang.data.vm;

import android.databinding.ObservableField;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.ixvitix.farmerlookup.library.model.bean.DeviceBean;
import com.galrerel.android.base.lib.enums.EnumHelper;
import com.galrerel.android.base.lib.enums.EnumItem;
import com.galrerel.foursituation.module.system.shang.data.base.MultiItemViewModel;
import com.galrerel.foursituation.module.system.shang.data.enums.DeviceSensorTypeEnum;
import com.galrerel.foursituation.module.system.shang.data.enums.ShangQingDataTypeEnum;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class ShangQingDataItemViewModel extends MultiItemViewModel<ShangQingDataViewModel> {

    public ObservableField<String> index = new ObservableField<>("0");
    public ObservableField<String> name = new ObservableField<>("name");
    public ObservableField<String> value = new ObservableField<>("数值");
    public ObservableField<String> unit = new ObservableField<>("单位");
    public ObservableField<Integer> imgRes = new ObservableField<>();
    public ObservableField<Bitmap> imgBitmap = new ObservableField<>();

    private int position;
    private DeviceBean data;

    public ShangQingDataItemViewModel(@NonNull ShangQingDataViewModel viewModel) {
        // With no bean the row keeps its placeholder texts, because init returns right after
        // setting the item type.
        this(viewModel, 0, null);
    }

    public ShangQingDataItemViewModel(@NonNull ShangQingDataViewModel viewModel, int position, DeviceBean data) {
        super(viewModel);
        this.position = position;
        this.data = data;

        init(data);
    }

    /** 初始化操作 */
    private void init(DeviceBean data) {
        setItemType(ShangQingDataTypeEnum.NORMAL);
        if(data == null) return;
        // index is one-based: position 2 shows "3".
        this.index.set(String.valueOf(this.position + 1));
        // Unlike the humidity row, the name comes from the device name rather than the sensor
        // string; the sensor string is used only for the icon lookup.
        this.name.set(data.getDeviceName());
        this.value.set(data.getDeviceRealtimeData());
        this.unit.set(data.getDeviceUnit());
        EnumItem enumItem = EnumHelper.getEnumItem(DeviceSensorTypeEnum.class, data.getDeviceSensor());
        if(enumItem != null) {
            this.imgRes.set(enumItem.getItemValue());
        }
    }

    /** item点击图表事件 */
    public BindingCommand onChartClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // A null parent view model makes the tap do nothing; with the one-argument constructor
            // the bean passed back is null.
            if(null != viewModel) viewModel.itemClickChart(position, data);
        }
    });

    /** item点击设置事件 */
    public BindingCommand onSettingClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if(null != viewModel) viewModel.itemClickSetting(position, data);
        }
    });
}
