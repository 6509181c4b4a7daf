/*
 * Adapts a list of DeviceBean readings for the soil-condition graphic page by delegating the
 * filtering to ShangQingDataViewModel's static helpers. Those helpers pick out the pH device and
 * the temperature and humidity device lists. It also exposes null-tolerant getters for a device's
 * name, realtime value and unit. When the next-page command is clicked it sends a bare Messenger
 * message under the next-page token, which is the same string that ShangQingAnalyseViewModel
 * declares as a constant.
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

public class ShangQingGraphicViewModel extends BaseViewModel<LoginRepository> {

    public ShangQingGraphicViewModel(@NonNull Application application) {
        super(application);
    }

    public ShangQingGraphicViewModel(@NonNull Application application, LoginRepository model) {
        super(application, model);
    }

    public void pageEnter() {

    }

    public void initData(Bundle savedInstanceState) {

    }

    /**
     * Returns whatever the shared static helper picks from dataList, so the pH selection rule
     * stays in one place for every page that uses it.
     */
    public DeviceBean getShangQingPHValue(List<DeviceBean> dataList) {
        return ShangQingDataViewModel.getShangQingPHValue(dataList);
    }

    public List<DeviceBean> getShangQingTempDeviceList(List<DeviceBean> dataList) {
        return ShangQingDataViewModel.getShangQingTempDeviceList(dataList);
    }

    public List<DeviceBean> getShangQingHumidityDeviceList(List<DeviceBean> dataList) {
        return ShangQingDataViewModel.getShangQingHumidityDeviceList(dataList);
    }

    /**
     * Each accessor returns null for a null device instead of throwing, so bindings can call it
     * before a device has been found.
     */
    public String getDeviceName(DeviceBean device) {
        return device != null ? device.getDeviceName() : null;
    }

    public String getValue(DeviceBean device) {
        return device != null ? device.getDeviceRealtimeData() : null;
    }

    public String getUnit(DeviceBean device) {
        return device != null ? device.getDeviceUnit() : null;
    }

    /**
     * Sends only the token string with no payload, so a listener must be registered under exactly
     * this string to react.
     */
    public BindingCommand nextPageOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Messenger.getDefault().sendNoMsg("token_content_shang_qing_analyse_view_model_next_page");
        }
    });

}
