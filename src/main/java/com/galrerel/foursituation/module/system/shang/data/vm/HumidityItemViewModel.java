/*
 * Backs one humidity row in the data list, built from up to four DeviceBean readings. The
 * constructor stores the row position and list, then init fills the observable fields. Label, unit
 * and icon come from the first bean, and each of the four value fields comes from the bean at the
 * same index. The two binding commands hand the same position and list back to the parent
 * ShangQingDataViewModel when the chart or setting control is tapped.
 */
package com.galrerel.foursituation.module.system.shang.data.vm;

import android.databinding.ObservableField;
import android.support.annotation.NonNull;

import com.ixvitix.farmerlookup.library.model.bean.DeviceBean;
import com.galrerel.android.base.lib.enums.EnumHelper;
import com.galrerel.android.base.lib.enums.EnumItem;
import com.galrerel.android.base.lib.utils.ListUtil;
import com.galrerel.foursituation.module.system.shang.data.base.MultiItemViewModel;
import com.galrerel.foursituation.module.system.shang.data.enums.DeviceSensorTypeEnum;
import com.galrerel.foursituation.module.system.shang.data.enums.ShangQingDataTypeEnum;

import java.util.List;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class HumidityItemViewModel extends MultiItemViewModel<ShangQingDataViewModel> {

    /**
     * Default texts are placeholders shown until init overwrites them; index, name and unit keep
     * theirs when the first bean is missing.
     */
    public ObservableField<String> index = new ObservableField<>("0");
    public ObservableField<String> name = new ObservableField<>("name");
    public ObservableField<Integer> imgRes = new ObservableField<>();
    public ObservableField<String> value0 = new ObservableField<>("数值1");
    public ObservableField<String> value1 = new ObservableField<>("数值2");
    public ObservableField<String> value2 = new ObservableField<>("数值3");
    public ObservableField<String> value3 = new ObservableField<>("数值4");
    public ObservableField<String> unit = new ObservableField<>("单位");

    private int position;
    private List<DeviceBean> dataList;

    public HumidityItemViewModel(@NonNull ShangQingDataViewModel viewModel, int position, List<DeviceBean> dataList) {
        super(viewModel);
        this.position = position;
        this.dataList = dataList;
        init(dataList);
    }

    /** 初始化操作 */
    private void init(List<DeviceBean> dataList) {
        setItemType(ShangQingDataTypeEnum.HUMIDITY);
        DeviceBean deviceBean0 = ListUtil.getDataByList(dataList, 0);
        if(deviceBean0 != null) {
            // The row number shown is one-based: position 0 displays "1".
            index.set(String.valueOf(position + 1));
            name.set(deviceBean0.getDeviceSensor());
            unit.set(deviceBean0.getDeviceUnit());
            // When the sensor string matches no DeviceSensorTypeEnum entry, imgRes stays unset.
            EnumItem enumItem = EnumHelper.getEnumItem(DeviceSensorTypeEnum.class, deviceBean0.getDeviceSensor());
            if(enumItem != null) imgRes.set(enumItem.getItemValue());
        }
        // Values are set even without a first bean. With two beans, value0 and value1 get their
        // readings, and value2 and value3 become empty strings, replacing the placeholders.
        value0.set(getDeviceRealtimeData(deviceBean0));
        value1.set(getDeviceRealtimeData(ListUtil.getDataByList(dataList, 1)));
        value2.set(getDeviceRealtimeData(ListUtil.getDataByList(dataList, 2)));
        value3.set(getDeviceRealtimeData(ListUtil.getDataByList(dataList, 3)));

    }

    /** 获取设备的监测数据 */
    private String getDeviceRealtimeData(DeviceBean deviceBean) {
        return deviceBean != null ? deviceBean.getDeviceRealtimeData() : "";
    }

    /** item点击图表事件 */
    public BindingCommand onChartClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // position and dataList are read when the tap fires; the null check skips the call
            // when no parent view model is attached.
            if(null != viewModel) viewModel.multiItemClickChart(position, dataList);
        }
    });

    /** item点击设置事件 */
    public BindingCommand onSettingClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if(null != viewModel) viewModel.multiItemClickSetting(position, dataList);
        }
    });
}
