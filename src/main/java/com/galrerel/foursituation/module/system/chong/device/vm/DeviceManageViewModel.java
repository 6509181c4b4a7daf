/*
 * Drives the device-management page by keeping the device name list and current selection, loading
 * sensor readings for a device through LoginRepository, and turning them into row view models for
 * a bound list. pageEnter and nameOnItemClick both clear the rows, publish a device name through
 * mDeviceTextEvent and start a sensor request. That request's success or failure handler rebuilds
 * the rows, updates isHasData and fires mDataEvent, which the fragment answers by calling
 * updateImage. Device details are looked up from the session's device list, by name for the
 * configuration key and by position for the sensor request.
 */
package com.galrerel.foursituation.module.system.chong.device.vm;

import android.app.Application;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.billy.cc.core.component.CC;
import com.ixvitix.farmerlookup.library.consumer.MyConsumer;
import com.ixvitix.farmerlookup.library.model.bean.DeviceBean;
import com.galrerel.android.base.lib.utils.ListUtil;
import com.ixvitix.farmerlookup.library.util.ToastUtil;
import com.galrerel.android.sdk.log.LogUtil;
import com.galrerel.foursituation.lib.utils.ImageSplitterUtil;
import com.galrerel.foursituation.main.BR;
import com.galrerel.foursituation.main.R;
import com.galrerel.foursituation.model.data.LoginRepository;
import com.galrerel.foursituation.model.storage.Session;
import com.galrerel.foursituation.module.system.chong.vm.ChongQingViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 *  设备管理
 */

public class DeviceManageViewModel extends BaseViewModel<LoginRepository> {
    public UIChangeObservable uiObservable = new UIChangeObservable();

    /**
     * Each row is inflated from sq_item_device_manage, with its item view model bound to the
     * layout's viewModel variable.
     */
    public final ObservableList<DeviceManageItemViewModel> items = new ObservableArrayList<>();
    public final ItemBinding<DeviceManageItemViewModel> itemBinding = ItemBinding.of(BR.viewModel, R.layout.sq_item_device_manage);

    /**
     * Becomes true only when a sensor request returns a non-empty list; empty results and failures
     * set it false.
     */
    public ObservableField<Boolean> isHasData = new ObservableField<>(false);

    private List<String> currentDevKeyList; //当前设备esn列表
    private List<String> currentDevNameList; //当前设备名列表
    private String mCurrentDeviceName;

    /**
     * Builds the configuration page address from the fixed base plus the key that getDeviceKey
     * resolves for the selected name, then opens it in the web component.
     */
    public BindingCommand paramOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {

            String ip = "http://config.device-portal.example:9002/ahxyqh?NO=";
            String url = ip + getDeviceKey();
            startSetDeviceParamActivity(url);
        }
    });


    public DeviceManageViewModel(@NonNull Application application) {
        super(application);
    }

    public DeviceManageViewModel(@NonNull Application application, LoginRepository model) {
        super(application, model);
    }

    public void initData(Bundle args) {
        // The names are derived from the session's device list by ChongQingViewModel; the bundle
        // argument is not read.
        setCurrentDevNameList(ChongQingViewModel.getDeviceNameList(Session.getInstance().getDeviceList()));
    }

    public void pageEnter() {
        // Old rows are cleared before the request so a previous device's sensors are not shown
        // while loading.
        items.clear();

        List<DeviceBean> deviceList = Session.getInstance().getDeviceList();

        //名字
        List<String> nameList = getCurrentDevNameList();
        // Index 0 is taken from both lists: the first name for display and, below, the first
        // device for the request.
        String name = ListUtil.getDataByList(nameList, 0);
        setCurrentDeviceName(name);
        setDeviceName(name);

        //请求传感器列表数据
        DeviceBean deviceBean = ListUtil.getDataByList(ChongQingViewModel.getChongQingDeviceList(deviceList), 0);
        if (deviceBean != null)
            getDeviceSensorList(deviceBean.getDeviceID());
    }

    /**
     * The position is used twice, to pick the name from the dialog's list and to pick the device
     * in getDeviceId, so both lists must share the same order.
     */
    public void nameOnItemClick(List<String> list, int position) {
        //名字
        String name = ListUtil.getDataByList(list, position);
        setCurrentDeviceName(name);
        setDeviceName(name);

        //item
        items.clear();

        //请求设备传感器数据
        int id = getDeviceId(position);
        // When the position has no device, getDeviceId returns 0 and the request is still sent
        // with id 0.
        getDeviceSensorList(id);
    }

    /**
     * Searches the session list linearly: the first device whose name matches ignoring case wins,
     * null entries are skipped, and a null name returns null at once.
     */
    private DeviceBean getDeviceInfo(String deviceName) {
        if (deviceName != null) {
            List<DeviceBean> list = Session.getInstance().getDeviceList();

            for (DeviceBean bean : list) {
                if (bean != null && deviceName.equalsIgnoreCase(bean.getDeviceName())) {
                    return bean;
                }
            }
        }
        return null;
    }
    private String getDeviceParent(String deviceName) {
        DeviceBean deviceInfo = getDeviceInfo(deviceName);
        if (deviceInfo != null)
            return deviceInfo.getDeviceParent();
        return null;
    }

    private int getDeviceId(int position) {
        List<DeviceBean> list = Session.getInstance().getDeviceList();
        DeviceBean bean = ListUtil.getDataByList(ChongQingViewModel.getChongQingDeviceList(list), position);
        if (bean != null)
            return bean.getDeviceID();
        return 0;
    }

    //设备配置入口Url中kye
    private String getDeviceKey() {
        // The key sent in the configuration address is the param field of the device matching the
        // currently selected name; it is null when no device matches.
        DeviceBean deviceInfo = getDeviceInfo(getCurrentDeviceName());
        if (deviceInfo != null)
            return deviceInfo.getDeviceParam();
        return null;
    }

    /**
     * Starts the web app component asynchronously through CC with the address as a parameter; the
     * call's result is not handled here.
     */
    public void startSetDeviceParamActivity(String url) {
        CC.obtainBuilder("component_name:galrerel_webapp")
                .setActionName("galrerel_webapp:start_main_activity")
                .addParam("intent_key_url", url)
                .build()
                .callAsync();
    }

    public List<DeviceBean> getDeviceList() {
        return Session.getInstance().getDeviceList();
    }

    public void setDeviceList(List<DeviceBean> deviceList) {
        Session.getInstance().setDeviceList(deviceList);
    }

    public void setCurrentDevKeyList(List<String> currentDevKeyList) {
        this.currentDevKeyList = currentDevKeyList;
    }

    public List<String> getCurrentDevKeyList() {
        return currentDevKeyList;
    }

    public void setCurrentDevNameList(List<String> currentDevNameList) {
        this.currentDevNameList = currentDevNameList;
    }

    public List<String> getCurrentDevNameList() {
        return currentDevNameList;
    }

    private void setDeviceName(String name) {
        // Publishing here lets the fragment's observer update the displayed device name.
        uiObservable.mDeviceTextEvent.setValue(name);
    }
    /***********************************请求设备传感器列表数据*************************************/
    private void getDeviceSensorList(int id) {
        // The call runs on an IO thread and delivers results on the main thread. doOnSubscribe
        // shows the loading dialog, and both outcome handlers dismiss it. addSubscribe registers
        // the subscription with the base view model.
        addSubscribe(model.getDeviceSensorList(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        showDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyConsumer<List<DeviceBean>>() {
                    @Override
                    public void onSuccess(String result,List<DeviceBean> deviceBeanList) {
                        LogUtil.d("getDeviceSensorList success:", deviceBeanList);

                        getDeviceSensorListSuccess(deviceBeanList);

                    }
                    @Override
                    public void onResult(int status, String message) {
                        // Non-success status responses go to the failure handler, which shows the
                        // message as a toast.
                        LogUtil.d("getDeviceSensorList result:"+message);
                        getDeviceSensorListFailed(message);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        LogUtil.e("error", "getDeviceSensorList error:", throwable);

                        // Thrown errors take the same failure path, with the exception message as
                        // the toast text.
                        getDeviceSensorListFailed(throwable.getMessage());
                    }
                }));
    }
    private void getDeviceSensorListSuccess(List<DeviceBean> beanList) {
        dismissDialog();
        // mDataEvent fires only when rows were built, so an empty result shows a no-data toast and
        // skips the image update.
        isHasData.set(!ListUtil.isEmpty(beanList));

        // Clearing here makes the new rows replace any that another completed request had already
        // added, rather than appending to them.
        items.clear();
        if (!ListUtil.isEmpty(beanList)) {

            for (DeviceBean bean : beanList) {
                DeviceManageItemViewModel viewModel = new DeviceManageItemViewModel(this, bean);
                items.add(viewModel);
            }
            uiObservable.mDataEvent.setValue(true);
        }
        else {
            ToastUtil.showPrompt(R.string.no_data);
        }
    }
    public void updateImage(List<ImageSplitterUtil.ImagePiece> imgPieces) {
        int size = items.size();

        for (int i=0; i<size; ++i) {
            // Each row is wrapped in its own try, so an exception on one row does not stop the
            // remaining rows.
            try {
                DeviceManageItemViewModel itemViewModel = items.get(i);
                //图片块不够时循环使用
                int pieceIndex = ListUtil.isEmpty(imgPieces) ? i : i % imgPieces.size();
                ImageSplitterUtil.ImagePiece imagePiece = ListUtil.getDataByList(imgPieces, pieceIndex);
                if (imagePiece != null && itemViewModel != null)
                    itemViewModel.bitmap.set(imagePiece.getBitmap());

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void getDeviceSensorListFailed(String message) {
        dismissDialog();
        // Failure resets only the flag, since the rows were already cleared when the request
        // started. The false value still reaches the fragment, whose observer runs the image
        // update over the empty rows.
        isHasData.set(false);
        ToastUtil.showPrompt(message);

        uiObservable.mDataEvent.setValue(false);
    }
    /***********************************内部类*************************************/
    public class UIChangeObservable {
        public SingleLiveEvent<String> mDeviceTextEvent = new SingleLiveEvent<>();  //设备名显示
        public SingleLiveEvent<Boolean> mDataEvent = new SingleLiveEvent<>();  //设备传感器数据
    }

    public String getCurrentDeviceName() {
        return mCurrentDeviceName;
    }

    public void setCurrentDeviceName(String mCurrentDeviceName) {
        this.mCurrentDeviceName = mCurrentDeviceName;
    }
}
