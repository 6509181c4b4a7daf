/*
 * Builds one list row from a field's soil temperature sensors. The label, unit and icon come from
 * the first sensor, and realtime readings come from up to the first four sensors. It keeps its
 * position and the full sensor list so chart and setting taps reach the parent's multi-item
 * handlers.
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

/**
 * 多列表 多个值 土壤温度 UI视图模型
 */

public class TemperatureItemViewModel extends MultiItemViewModel<ShangQingDataViewModel> {
    /**
     * These placeholder texts remain only when the list is empty, except for the four value
     * fields, which `init` always overwrites (with "" when a sensor is missing).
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

    public TemperatureItemViewModel(@NonNull ShangQingDataViewModel viewModel, int position, List<DeviceBean> dataList) {
        super(viewModel);
        this.position = position;
        this.dataList = dataList;
        init(dataList);
    }

    private void init(List<DeviceBean> dataList) {
        setItemType(ShangQingDataTypeEnum.TEMPERATURE);

        DeviceBean db = ListUtil.getDataByList(dataList, 0);
        if (db != null) {
            // The shown index is one-based; for example, position 3 displays "4".
            index.set(String.valueOf(position+1));
            name.set(db.getDeviceSensor());
            unit.set(db.getDeviceUnit());

            // The icon is looked up by the sensor label; when no enum item matches, `imgRes` stays
            // unset.
            EnumItem item = EnumHelper.getEnumItem(DeviceSensorTypeEnum.class, db.getDeviceSensor());
            if (item != null) {
                imgRes.set(item.getItemValue());
            }
        }

        // A missing sensor yields an empty string. For example, two sensors fill `value0` and
        // `value1` and leave `value2` and `value3` blank.
        value0.set(getDeviceRealtimeData(db));
        value1.set(getDeviceRealtimeData(ListUtil.getDataByList(dataList, 1)));
        value2.set(getDeviceRealtimeData(ListUtil.getDataByList(dataList, 2)));
        value3.set(getDeviceRealtimeData(ListUtil.getDataByList(dataList, 3)));
    }

    private String getDeviceRealtimeData(DeviceBean deviceBean) {
        if (deviceBean != null) {
            return deviceBean.getDeviceRealtimeData();
        }
        return "";
    }

    public BindingCommand onChartClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // 视图模型为空时，不处理
            if (viewModel != null) {
                // The full list is passed, not only the four shown, and the parent limits the
                // names it offers to four.
                viewModel.multiItemClickChart(position, dataList);
            }
        }
    });

    public BindingCommand onSettingClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // 视图模型为空时，不处理
            if (viewModel != null) {
                viewModel.multiItemClickSetting(position, dataList);
            }
        }
    });
}
