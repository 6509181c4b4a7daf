/*
 * Adapts a device list for the weather-station graphic page. It delegates the filtering to
 * ShangQingDataViewModel's static helper and exposes null-tolerant getters for a device's name,
 * realtime value and unit. The previous-page command sends a bare Messenger message under the
 * previous-page token, whose string matches the constant in ShangQingAnalyseViewModel.
 */
package com.galrerel.foursituation.module.system.shang.analyse.graphic.vm;

import android.app.Application;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.ixvitix.farmerlookup.library.model.bean.DeviceBean;
import com.galrerel.foursituation.model.data.LoginRepository;
import com.galrerel.foursituation.module.system.shang.data.vm.ShangQingDataViewModel;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.Messenger;

public class WeatherStationGraphicViewModel extends BaseViewModel<LoginRepository> {

    public WeatherStationGraphicViewModel(@NonNull Application application) {
        super(application);
    }

    public WeatherStationGraphicViewModel(@NonNull Application application, LoginRepository model) {
        super(application, model);
    }

    public void pageEnter() {

    }

    public void initData(Bundle savedInstanceState) {

    }

    /**
     * Delegates to the shared static filter so this page and the data page select weather-station
     * devices the same way.
     */
    public List<DeviceBean> getWeatherStationDeviceList(List<DeviceBean> dataList) {
        return ShangQingDataViewModel.getWeatherStationDeviceList(dataList);
    }

    /**
     * A null device yields null for the name, value and unit rather than an exception.
     */
    public String getName(DeviceBean device) {
        return device != null ? device.getDeviceName() : null;
    }

    public String getValue(DeviceBean device) {
        return device != null ? device.getDeviceRealtimeData() : null;
    }

    public String getUnit(DeviceBean device) {
        return device != null ? device.getDeviceUnit() : null;
    }

    /**
     * Sends the token with no payload, and any receiver must listen on this exact string.
     */
    public BindingCommand previousPageOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Messenger.getDefault().sendNoMsg("token_content_shang_qing_analyse_view_model_previous_page");
        }
    });

}
