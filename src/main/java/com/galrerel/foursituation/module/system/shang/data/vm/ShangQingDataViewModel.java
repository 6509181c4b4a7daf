/*
 * Loads the device list through the repository and turns it into the bound `items` list, grouped
 * by the field name currently held in Session. Every device in the field except gateway entries
 * and soil temperature or soil humidity sensors gets its own row. The soil temperature sensors
 * share one combined row, and so do the soil humidity sensors. Item view models call back here on
 * chart and setting clicks, and those calls are forwarded to the view as list payloads on
 * `uiObservable`. The setting dialog's answer returns through `itemClick`, which posts the new
 * warning range to the server. The last successful response is kept in `mDataList`, so
 * `fieldNameUpdated` can regroup without a request, and `isLoading` keeps `pageEnter` from
 * starting a second load.
 */
package com.galrerel.foursituation.module.system.shang.data.vm;

import android.app.Application;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.ixvitix.farmerlookup.library.consumer.ErrorConsumer;
import com.ixvitix.farmerlookup.library.consumer.MyConsumer;
import com.ixvitix.farmerlookup.library.model.bean.DeviceBean;
import com.galrerel.android.base.data.result.ResultEntity;
import com.galrerel.android.base.data.result.ResultEntityMsg;
import com.galrerel.android.base.data.tuple.TupleTwo;
import com.galrerel.android.base.lib.interfaces.Callback;
import com.galrerel.android.base.lib.utils.ListUtil;
import com.galrerel.android.base.lib.utils.StringUtil;
import com.galrerel.android.base.lib.utils.SystemUtil;
import com.ixvitix.farmerlookup.library.util.ToastUtil;
import com.galrerel.android.base.lib.utils.TxtUtil;
import com.galrerel.android.sdk.log.LogUtil;
import com.galrerel.foursituation.lib.utils.ImageSplitterUtil;
import com.galrerel.foursituation.main.BR;
import com.galrerel.foursituation.main.R;
import com.galrerel.foursituation.model.data.LoginRepository;
import com.galrerel.foursituation.model.storage.Session;
import com.galrerel.foursituation.module.system.shang.data.base.MultiItemViewModel;
import com.galrerel.foursituation.module.system.shang.data.chart.ShangQingChartActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

/**
 * 墒情 - 实时数据 - 多列表视图模型
 */

public class ShangQingDataViewModel extends BaseViewModel<LoginRepository> {
    // 更新是否显示，字段名的token，方便在其他地方引用
    public static final String TOKEN_IS_SHOW_FIELD_NAME = "token_shang_qing_data_view_model_is_show_field_name";
    // 更新图片的token
    public static final String TOKEN_UPDATE_GRAPHIC = "token_shang_qing_data_view_model_update_graphic";

    /**
     * True only when the latest successful load produced at least one row for the current field.
     * It is reset to false on failure, and `pageEnter` reads false as a reason to reload, so the
     * page's first entry triggers a load.
     */
    public ObservableField<Boolean> isHasData = new ObservableField<>(false);
    // 列表数据
    public final ObservableList<MultiItemViewModel> items = new ObservableArrayList<>();
    // 根据item类型绑定不同的布局(使用onItemBind)
    public final ItemBinding<MultiItemViewModel> itemBinding = ItemBinding.of(new OnItemBind<MultiItemViewModel>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, MultiItemViewModel item) {
            if (item != null) {
                // Each of the three item types used here maps to its own layout, and all of them
                // bind the item under the same `viewModel` variable.
                switch (item.getItemType()) {
                    case NORMAL:
                        itemBinding.set(BR.viewModel, R.layout.sq_item_shang_qing_data);
                        break;

                    case TEMPERATURE:
                        itemBinding.set(BR.viewModel, R.layout.sq_item_shang_qing_data_temperature);
                        break;

                    case HUMIDITY:
                        itemBinding.set(BR.viewModel, R.layout.sq_item_shang_qing_data_humidity);
                        break;
                }
            }
        }
    });

    // 封装一个界面发生改变的观察者
    public UIChangeObservable uiObservable = new UIChangeObservable();

    /**
     * Set to true on the main thread just before the request is sent, and back to false in both
     * the success and failure handlers.
     */
    private boolean isLoading = false;
    /**
     * Unfiltered device list from the last successful response. It is null before the first load
     * and after a failure, and it feeds the chart screen and `fieldNameUpdated`.
     */
    private List<DeviceBean> mDataList;
    /**
     * Only stored and returned through the accessors below; no method in this class reads it.
     */
    private List<ImageSplitterUtil.ImagePiece> mImageList;

    public ShangQingDataViewModel(@NonNull Application application) {
        super(application);
        init();
    }

    public ShangQingDataViewModel(@NonNull Application application, LoginRepository repository) {
        super(application, repository);
        init();
    }

    /**
     * The status bar height is published only on KitKat and later, so on older versions observers
     * of `mStatusBarHeightEvent` receive nothing.
     */
    private void init() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int statusBarHeight = SystemUtil.getStatusBarHeight();
            uiObservable.mStatusBarHeightEvent.setValue(statusBarHeight);
        }
    }
    public List<ImageSplitterUtil.ImagePiece> getImageList() {
        return mImageList;
    }

    public void setImageList(List<ImageSplitterUtil.ImagePiece> imageList) {
        this.mImageList = imageList;
    }

    /**
     * The arguments are ignored, and unlike `pageEnter` this starts a load without checking
     * `isLoading`.
     */
    public void initData(Bundle arguments) {
        getShangQingDeviceList();
    }

    /**
     * 是否正在加载数据
     *
     * @return
     */
    public boolean isLoading() {
        return isLoading;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    /**
     * 进入页面时调用
     */
    public void pageEnter() {
        // Visibility of the field name is broadcast on every entry, whether or not a reload
        // follows.
        LiveEventBus.get(TOKEN_IS_SHOW_FIELD_NAME).post(true);

        if (isHasData != null) {
            Boolean hasData = isHasData.get();
            // Reloads only when the last load ended without rows (never loaded, empty result or
            // failure) and no request is in flight; the null check guards an ObservableField that
            // may hold null.
            if (hasData!=null && !hasData && !isLoading()) {
                getShangQingDeviceList();
            }
        }
    }

    /**
     * 离开当前页面时调用
     */
    public void pageExit() {
        LiveEventBus.get(TOKEN_IS_SHOW_FIELD_NAME).post(false);
    }

    public void itemClickChart(int position, DeviceBean deviceBean) {
        // 打开图表
        startChartActivity(deviceBean);
    }

    /**
     * The payload order is position, name, min, max, bean, and the view must unpack it in that
     * order. For example, a range of "10~35" sends 10 and 35, while a bean with no range sends 0
     * and 100.
     */
    public void itemClickSetting(int position, DeviceBean deviceBean) {
        String deviceName = getDeviceName(deviceBean);
        TupleTwo<Integer, Integer> rangeValue = getRangeValue(deviceBean);
        int minValue = getMinValue(rangeValue);
        int maxValue = getMaxValue(rangeValue);
        // 给View发送数据，显示对话框
        uiObservable.mItemSettingEvent.setValue(Arrays.asList(position, deviceName, minValue, maxValue, deviceBean));
    }

    /**
     * 多个值的图表点击事件
     * @param position
     * @param deviceBeans
     */
    public void multiItemClickChart(int position, List<DeviceBean> deviceBeans) {
        // Only the names are capped at four; the full bean list is sent unchanged, so the view
        // must match names to beans by index.
        String title = getApplication().getString(R.string.sq_please_select);
        // 获取可以显示的名称列表，只能少于等于4
        List<String> nameList = getNameList(deviceBeans);
        uiObservable.mMultiItemChartEvent.setValue(Arrays.asList(position, title, nameList, deviceBeans));
    }

    /**
     * 多个值的设置点击事件
     * @param position
     * @param deviceBeans
     */
    public void multiItemClickSetting(int position, List<DeviceBean> deviceBeans) {
        String title = getApplication().getString(R.string.sq_please_select);
        List<String> nameList = getNameList(deviceBeans);
        uiObservable.mMultiItemSettingEvent.setValue(Arrays.asList(position, title, nameList, deviceBeans));
    }

    /**
     * The bean's range string is rewritten before the request, so the local bean shows the new
     * range even if the server call fails. For example, 5 and 40 become "5~40". A null bean sends
     * nothing.
     */
    public void itemClick(int position, int minValue, int maxValue, DeviceBean deviceBean, Callback<Object> callback) {
        if (deviceBean != null) {
            deviceBean.setDeviceRange(String.format(Locale.getDefault(), "%d~%d", minValue, maxValue));
            updateWarnRange(deviceBean.getDeviceID(), Session.getInstance().getUserId(), minValue, maxValue, callback);
        }
    }

    /**
     * The chart screen receives the tapped bean under "db" and the whole stored list under
     * "dataList". The list is copied into an ArrayList so the bundle holds a Serializable list
     * type.
     */
    public void startChartActivity(DeviceBean deviceBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("db", deviceBean);
        bundle.putSerializable("dataList", new ArrayList<>(getDataList()));
        startActivity(ShangQingChartActivity.class, bundle);
    }

    /**
     * 多个值，获取可以显示的名称列表，只能少于等于4
     *
     * @param dataList
     * @return
     */
    private List<String> getNameList(List<DeviceBean> dataList) {
        // Null beans are skipped and do not count toward the cap. For example, six beans give the
        // names of the first four non-null ones.
        List<String> nameList = new ArrayList<>();
        if (dataList != null) {
            for (DeviceBean deviceBean : dataList) {
                if (deviceBean != null) {
                    nameList.add(deviceBean.getDeviceName());

                    // 最大4个
                    if (ListUtil.getSize(nameList) >= 4) {
                        break;
                    }
                }
            }
        }
        return nameList;
    }

    /**
     * Unlike the single-bean overload, this one returns the sensor label of the first bean, not
     * its device name, which is what a combined row shows.
     */
    public static String getDeviceName(List<DeviceBean> dataList) {
        DeviceBean deviceBean = ListUtil.getDataByList(dataList, 0);
        if (deviceBean != null) {
            return deviceBean.getDeviceSensor();
        }
        return null;
    }

    public static String getDeviceName(DeviceBean deviceBean) {
        if (deviceBean != null) {
            return deviceBean.getDeviceName();
        }
        return null;
    }

    /**
     * Parses a range written as "min~max". For example, "12~30" gives (12, 30), and "1~2~3" gives
     * (1, 2) because parts after the second are ignored. A null bean or fewer than two parts falls
     * back to (0, 100).
     */
    public TupleTwo<Integer, Integer> getRangeValue(DeviceBean deviceBean) {
        if (deviceBean != null) {
            String deviceRange = deviceBean.getDeviceRange();
            String[] array = StringUtil.splitString(deviceRange, "~");
            if (array.length >= 2) {
                int minValue = TxtUtil.parseInt(array[0]);
                int maxValue = TxtUtil.parseInt(array[1]);
                return new TupleTwo<Integer, Integer>(minValue, maxValue);
            }
        }
        return new TupleTwo<>(0, 100);
    }

    /**
     * The null fallbacks here match the 0 and 100 defaults of getRangeValue.
     */
    public int getMinValue(TupleTwo<Integer, Integer> tupleTwo) {
        return (tupleTwo != null) ? tupleTwo.getKey() : 0;
    }

    public int getMaxValue(TupleTwo<Integer, Integer> tupleTwo) {
        return (tupleTwo != null) ? tupleTwo.getValue() : 100;
    }

    /**
     * 获取设备列表
     */
    public void getShangQingDeviceList() {
        // `just(true)` emits once. The loading flag and dialog are set on the main thread, then
        // work moves to an IO thread, waits 300 ms and calls the repository. The result comes back
        // on the main thread, where a success rebuilds the list and both a non-success result and
        // an error clear it.
        addSubscribe(Observable.just(true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        setLoading(true);
                        showDialog();
                    }
                })
                .observeOn(Schedulers.io())
                .delay(300, TimeUnit.MILLISECONDS)
                .flatMap(new Function<Object, ObservableSource<ResultEntity<List<DeviceBean>>>>() {
                    @Override
                    public ObservableSource<ResultEntity<List<DeviceBean>>> apply(Object o) throws Exception {
                        return model.getShangQingDeviceList();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyConsumer<List<DeviceBean>>() {
                    @Override
                    public void onSuccess(String resultMsg, List<DeviceBean> data) {
                        LogUtil.d("getShangQingDeviceList success:", data);

                        // 保存数据
                        setDataList(data);

                        // Data is saved before the list is rebuilt so that later regrouping and
                        // the chart see the same list. The full unfiltered list is then broadcast,
                        // not only the current field's share.
                        getShangQingDeviceListSuccess(data);

                        // 更新图形
                        LiveEventBus.get(TOKEN_UPDATE_GRAPHIC).post(data);
                    }

                    @Override
                    public void onResult(int code, String resultMsg) {
                        LogUtil.d("getShangQingDeviceList result:" + resultMsg);
                        // Any non-success result is handled the same way as an error: stored data
                        // and rows are cleared.
                        getShangQingDeviceListFailed(resultMsg);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        LogUtil.e("error", "getShangQingDeviceList error:", throwable);

                        getShangQingDeviceListFailed(throwable.getMessage());
                    }
                })
        );
    }

    /**
     * Regroups the stored list for a newly chosen field without a network call. If nothing is
     * stored, all groups are empty, so the list empties and `isHasData` becomes false.
     */
    public void fieldNameUpdated() {
        List<DeviceBean> dataList = getDataList();

        getShangQingDeviceListSuccess(dataList);
    }

    /**
     * 获取设备列表成功，更新数据列表视图
     *
     * @param data 设备数据列表
     */
    private void getShangQingDeviceListSuccess(List<DeviceBean> data) {
        // The list is cleared first, so each call fully replaces the rows instead of adding to
        // them.
        setLoading(false);
        items.clear();

        // 部分单独显示，部分组合多个显示
        List<DeviceBean> wsDataList = getWeatherStationDeviceListByField(data);
        List<DeviceBean> stDataList = getShangQingTempDeviceListByField(data);
        List<DeviceBean> shDataList = getShangQingHumidityDeviceListByField(data);

        // 总数大于0，则表示有数据
        isHasData.set(ListUtil.getSize(wsDataList) > 0
                || ListUtil.getSize(stDataList) > 0
                || ListUtil.getSize(shDataList) > 0);

        // Rows get consecutive positions. For example, three single devices take 0 to 2, the
        // temperature row takes 3 and the humidity row takes 4. With no temperature sensors, the
        // humidity row takes 3.
        int position = 0;
        // 1. 气象站数据
        if (!ListUtil.isEmpty(wsDataList)) {
            for (DeviceBean deviceBean : wsDataList) {
                if (deviceBean != null) {
                    items.add(new ShangQingDataItemViewModel(this, position, deviceBean));
                    position++;
                }
            }
        }

        // 2. 土壤温度
        if (!ListUtil.isEmpty(stDataList)) {
            items.add(new TemperatureItemViewModel(this, position, stDataList));
            position++;
        }

        // 3. 土壤湿度
        if (!ListUtil.isEmpty(shDataList)) {
            // Position is not advanced here because the humidity row is always added last.
            items.add(new HumidityItemViewModel(this, position, shDataList));
        }

        // Also reached from `fieldNameUpdated`, where no dialog was shown beforehand.
        dismissDialog();
    }

    /**
     * 获取设备列表结果，查找 PH值
     *
     * @param data 数据列表
     * @return PH值
     */
    public static DeviceBean getShangQingPHValue(List<DeviceBean> data) {
        // Returns the first bean whose sensor label matches exactly, from any field since no field
        // filter is applied, or null if none match.
        if (data != null) {
            for (DeviceBean deviceBean : data) {
                if (deviceBean != null && "PH值".equals(deviceBean.getDeviceSensor())) {
                    return deviceBean;
                }
            }
        }
        return null;
    }

    /**
     * 根据当前选中的字段名称，读取对应的气象站列表数据
     * @param data 总数据列表
     * @return
     */
    public static List<DeviceBean> getWeatherStationDeviceListByField(List<DeviceBean> data) {
        // The result depends on the field text held in Session at the moment of the call.
        String fieldName = Session.getInstance().getCurrentFieldText();
        return getWeatherStationDeviceListByField(data, fieldName);
    }

    /**
     * 读取气象站列表数据
     *
     * @param data 数据列表
     * @return 气象站列表
     */
    public static List<DeviceBean> getWeatherStationDeviceList(List<DeviceBean> data) {
        // Keeps every non-null bean except gateway entries (type `strG` with sensor `strSensor`)
        // and soil temperature or humidity sensors. The input order is kept.
        List<DeviceBean> returnList = new ArrayList<>();
        String strG = "墒情网关";
        String strSensor = "物联网关";
        if (data != null) {
            for (DeviceBean deviceBean : data) {
                if (deviceBean != null) {
                    if (strG.equals(deviceBean.getDeviceType()) && strSensor.equals(deviceBean.getDeviceSensor())) {
                        continue;
                    }

                    if ("墒情传感器".equals(deviceBean.getDeviceType()) && "土壤温度".equals(deviceBean.getDeviceSensor())) {
                        continue;
                    }

                    if ("墒情传感器".equals(deviceBean.getDeviceType()) && "土壤湿度".equals(deviceBean.getDeviceSensor())) {
                        continue;
                    }

                    returnList.add(deviceBean);
                }
            }
        }
        return returnList;
    }

    /**
     * 读取气象站列表数据
     *
     * @param data 数据列表
     * @return 气象站列表
     */
    public static List<DeviceBean> getWeatherStationDeviceListByField(List<DeviceBean> data, String field) {
        // The field match is checked first. `TextUtils.equals` treats two nulls as equal, so a
        // null field selects beans whose field is also null.
        List<DeviceBean> returnList = new ArrayList<>();
        String strG = "墒情网关";
        String strSensor = "物联网关";
        if (data != null) {
            for (DeviceBean deviceBean : data) {
                if (deviceBean != null) {
                    if (!TextUtils.equals(field, deviceBean.getDeviceField())) {
                        continue;
                    }

                    if (strG.equals(deviceBean.getDeviceType()) && strSensor.equals(deviceBean.getDeviceSensor())) {
                        continue;
                    }

                    if ("墒情传感器".equals(deviceBean.getDeviceType()) && "土壤温度".equals(deviceBean.getDeviceSensor())) {
                        continue;
                    }

                    if ("墒情传感器".equals(deviceBean.getDeviceType()) && "土壤湿度".equals(deviceBean.getDeviceSensor())) {
                        continue;
                    }

                    returnList.add(deviceBean);
                }
            }
        }
        return returnList;
    }

    /**
     * 根据当前选中的字段名称，读取对应的土壤温度列表数据
     * @param data 总数据列表
     * @return
     */
    public static List<DeviceBean> getShangQingTempDeviceListByField(List<DeviceBean> data) {
        String fieldName = Session.getInstance().getCurrentFieldText();
        return getShangQingTempDeviceListByField(data, fieldName);
    }

    /**
     * 读取土壤温度列表数据
     *
     * @param data 数据列表
     * @return 土壤温度列表
     */
    public static List<DeviceBean> getShangQingTempDeviceList(List<DeviceBean> data) {
        // Unlike the field variant, this gathers soil temperature sensors from every field, in
        // input order.
        List<DeviceBean> returnList = new ArrayList<>();
        if (data != null) {
            for (DeviceBean deviceBean : data) {
                if (deviceBean != null) {
                    if ("墒情传感器".equals(deviceBean.getDeviceType()) && "土壤温度".equals(deviceBean.getDeviceSensor())) {
                        returnList.add(deviceBean);
                    }
                }
            }
        }
        return returnList;
    }

    /**
     * 根据当前选中的字段名称，读取对应的土壤温度列表数据
     * @param data 总数据列表
     * @param field 指定字段
     * @return
     */
    public static List<DeviceBean> getShangQingTempDeviceListByField(List<DeviceBean> data, String field) {
        // Requires the field match and the sensor type and label together; beans stay in input
        // order, and this order fixes which four readings the combined row shows.
        List<DeviceBean> returnList = new ArrayList<>();
        if (data != null) {
            for (DeviceBean deviceBean : data) {
                if (deviceBean != null
                        && TextUtils.equals(field, deviceBean.getDeviceField())
                        && "墒情传感器".equals(deviceBean.getDeviceType()) && "土壤温度".equals(deviceBean.getDeviceSensor())) {
                    returnList.add(deviceBean);
                }
            }
        }
        return returnList;
    }

    /**
     * 根据当前选中的字段名称，读取对应的土壤湿度列表数据
     * @param data 总数据列表
     * @return
     */
    public static List<DeviceBean> getShangQingHumidityDeviceListByField(List<DeviceBean> data) {
        String fieldName = Session.getInstance().getCurrentFieldText();
        return getShangQingHumidityDeviceListByField(data, fieldName);
    }

    /**
     * 读取土壤湿度列表数据
     *
     * @param data 数据列表
     * @return 土壤湿度列表
     */
    public static List<DeviceBean> getShangQingHumidityDeviceList(List<DeviceBean> data) {
        // Gathers soil humidity sensors from every field, in input order.
        List<DeviceBean> returnList = new ArrayList<>();
        if (data != null) {
            for (DeviceBean deviceBean : data) {
                if (deviceBean != null) {
                    if ("墒情传感器".equals(deviceBean.getDeviceType()) && "土壤湿度".equals(deviceBean.getDeviceSensor())) {
                        returnList.add(deviceBean);
                    }
                }
            }
        }
        return returnList;
    }

    /**
     * 根据当前选中的字段名称，读取对应的土壤湿度列表数据
     * @param data 总数据列表
     * @param field 指定字段
     * @return
     */
    public static List<DeviceBean> getShangQingHumidityDeviceListByField(List<DeviceBean> data, String field) {
        // Same rule as the temperature variant, using the soil humidity sensor label.
        List<DeviceBean> returnList = new ArrayList<>();
        if (data != null) {
            for (DeviceBean deviceBean : data) {
                if (deviceBean != null
                        && TextUtils.equals(field, deviceBean.getDeviceField())
                        && "墒情传感器".equals(deviceBean.getDeviceType()) && "土壤湿度".equals(deviceBean.getDeviceSensor())) {
                    returnList.add(deviceBean);
                }
            }
        }
        return returnList;
    }

    /**
     * 获取设备列表结果，有错误
     *
     * @param errorMsg 错误信息
     */
    private void getShangQingDeviceListFailed(String errorMsg) {
        // Clearing the stored list means a later regroup or chart opening sees null. Setting
        // `isHasData` to false lets the next `pageEnter` retry.
        setLoading(false);
        setDataList(null);
        isHasData.set(false);
        items.clear();
        dismissDialog();
    }

    /**
     * 更新预警范围值
     *
     * @param deviceID
     * @param userId
     * @param minValue
     * @param maxValue
     * @param callback
     */
    private void updateWarnRange(int deviceID, int userId, int minValue, int maxValue, Callback<Object> callback) {
        // Follows the same thread hops and 300 ms delay as the list load, but leaves `isLoading`
        // alone, so a range update does not block a reload on page entry.
        addSubscribe(Observable.just(true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        showDialog();
                    }
                })
                .observeOn(Schedulers.io())
                .delay(300, TimeUnit.MILLISECONDS)
                .flatMap(new Function<Object, ObservableSource<ResultEntityMsg>>() {
                    @Override
                    public ObservableSource<ResultEntityMsg> apply(Object o) throws Exception {
                        return model.updateWarnRange(deviceID, userId, minValue, maxValue);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyConsumer<Object>() {
                    @Override
                    public void onSuccess(String resultMsg, Object data) {
                        LogUtil.d("updateWarnRange success:" + data);

                        // Only a successful update reaches the caller's callback; result and error
                        // paths just close the dialog and show a message.
                        updateWarnRangeSuccess(resultMsg, callback);
                    }

                    @Override
                    public void onResult(int code, String resultMsg) {
                        LogUtil.d("updateWarnRange result:" + resultMsg);
                        updateWarnRangeFailed(resultMsg);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void onError(Throwable throwable, boolean isHandle) {
                        throwable.printStackTrace();
                        LogUtil.e("error", "updateWarnRange error:", throwable);

                        // `updateWarnRangeError` shows the generic error text only when `isHandle`
                        // is false.
                        updateWarnRangeError(throwable, isHandle);
                    }
                })
        );
    }

    /**
     * 更新预警范围成功回调
     *
     * @param resultMsg
     * @param callback
     */
    private void updateWarnRangeSuccess(String resultMsg, Callback<Object> callback) {
        dismissDialog();
        if (callback != null) {
            // The callback runs before the prompt is shown and receives the server's message.
            callback.onCall(resultMsg);
        }

        ToastUtil.showPrompt(resultMsg);
    }

    /**
     * 更新预警范围结果回调
     *
     * @param resultMsg
     */
    private void updateWarnRangeFailed(String resultMsg) {
        dismissDialog();
        ToastUtil.showPrompt(resultMsg);
    }

    /**
     * 更新预警范围错误回调
     *
     * @param throwable
     * @param isHandle
     */
    private void updateWarnRangeError(Throwable throwable, boolean isHandle) {
        dismissDialog();
        if (!isHandle) {
            // A generic request-error text is shown instead of the throwable's message.
            ToastUtil.showPrompt(R.string.request_error);
        }
    }

    /**
     * May return null before the first successful load or after a failure.
     */
    public List<DeviceBean> getDataList() {
        return mDataList;
    }

    public void setDataList(List<DeviceBean> dataList) {
        this.mDataList = dataList;
    }

    /**
     * 封装一个界面发生改变的观察者
     */
    public class UIChangeObservable {
        // 高度事件
        public SingleLiveEvent<Integer> mStatusBarHeightEvent = new SingleLiveEvent<>();
        // item设置事件
        public SingleLiveEvent<List<Object>> mItemSettingEvent = new SingleLiveEvent<>();

        // 多个item的图表多选弹窗显示事件
        public SingleLiveEvent<List<Object>> mMultiItemChartEvent = new SingleLiveEvent<>();

        // 多个item的设置多选弹窗显示事件
        public SingleLiveEvent<List<Object>> mMultiItemSettingEvent = new SingleLiveEvent<>();
    }
}
