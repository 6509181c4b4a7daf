/*
 * Drives the pest-monitor screen. initData resolves the devices and builds a name list led by an
 * all-devices entry. It then requests images for the device keys in the current time bucket, sorts
 * them and keeps the full result in mDataList before rebuilding the bound items. nameOnItemClick
 * filters that stored result locally without a new request, while selectedDate fetches again for
 * every device. Each load path that shows the progress dialog ends in
 * getChongQingImageListSuccess, which dismisses it.
 */
package com.galrerel.foursituation.module.system.chong.pest.vm;

import android.app.Application;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.ixvitix.farmerlookup.library.consumer.MyConsumer;
import com.ixvitix.farmerlookup.library.model.bean.DeviceBean;
import com.galrerel.android.base.data.result.ResultEntity;
import com.galrerel.android.base.lib.utils.ListUtil;
import com.galrerel.android.base.lib.utils.Objects;
import com.ixvitix.farmerlookup.library.util.ToastUtil;
import com.galrerel.android.sdk.log.LogUtil;
import com.galrerel.foursituation.lib.model.bean.ChongQingBean;
import com.galrerel.foursituation.lib.model.bean.ChongQingImageBean;
import com.galrerel.foursituation.lib.model.bean.OperateBean;
import com.galrerel.foursituation.lib.model.bean.PestBean;
import com.galrerel.foursituation.lib.model.bean.TimeBucket;
import com.galrerel.foursituation.main.BR;
import com.galrerel.foursituation.main.R;
import com.galrerel.foursituation.model.data.LoginRepository;
import com.galrerel.foursituation.model.storage.Session;
import com.galrerel.foursituation.module.system.chong.vm.ChongQingViewModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class PestMonitorViewModel extends BaseViewModel<LoginRepository> {
    /**
     * Each row binds to the viewModel variable of the sq_item_pest_monitor layout.
     */
    public final ObservableList<PestMonitorItemViewModel> items = new ObservableArrayList<>();
    public final ItemBinding<PestMonitorItemViewModel> itemBinding =
            ItemBinding.of(BR.viewModel, R.layout.sq_item_pest_monitor);

    /**
     * Starts true and is recomputed on every list rebuild, so the empty state shows until the
     * first result arrives.
     */
    public ObservableField<Boolean> isNoData = new ObservableField<>(true);

    private List<DeviceBean> deviceList;
    /**
     * mDataList keeps the last full fetched result, so device filtering can always start from
     * everything. mCurrentDataList is what is shown now, either a filtered subset or that same
     * full list.
     */
    private List<ChongQingImageBean> mDataList;//数据源
    private List<ChongQingImageBean> mCurrentDataList;//当前显示的数据源

    private List<String> currentDevKeyList;//当前设备key集合
    private List<String> currentDevNameList;//当前设备名称集合

    public UIChangeObservable uiObservable = new UIChangeObservable();
    /**
     * Read only when the device list arrives, for the first fetch. updateDate replaces it, and
     * selectedDate uses its own argument instead.
     */
    private TimeBucket timeBucket = new TimeBucket();

    /**
     * One-shot events for the view: the text of the device selector and the index of a clicked
     * row.
     */
    public class UIChangeObservable {
        public SingleLiveEvent<String> mDateTextEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<String> mDeviceTextEvent = new SingleLiveEvent<>();

        public SingleLiveEvent<Integer> mItemClickEvent = new SingleLiveEvent<>();
    }

    public PestMonitorViewModel(@NonNull Application application) {
        super(application);
    }

    public PestMonitorViewModel(@NonNull Application application, LoginRepository repository) {
        super(application, repository);
    }

    /**
     * The bundle is not read; loading always starts from the device list.
     */
    public void initData(Bundle bundle) {
        items.clear();
        getPestDeviceList();
    }

    /**
     * 测试数据
     */
    private void initTestData() {
        try {
            items.clear();
            for (int i = 0; i < 10; i++) {
                PestMonitorItemViewModel itemViewModel = new PestMonitorItemViewModel(this, i, null);
                items.add(itemViewModel);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void pageEnter() {

    }

    /**
     * A non-empty cached deviceList is used as is, with no filtering or thread switch. Otherwise
     * the session list is filtered off the main thread. A null session list ends here before any
     * dialog is shown.
     */
    private void getPestDeviceList() {
        List<DeviceBean> list = getDeviceList();

        if (!ListUtil.isEmpty(list)) {
            showDialog();
            getDeviceListSuccess(list);
            return;
        }

        List<DeviceBean> dataList = getSessionDeviceList();
        if (dataList == null) {
            return;
        }
        // The dialog is shown on the main thread when the chain is subscribed. The filtering runs
        // on an io thread, and the result is handled back on the main thread.
        addSubscribe(Observable.just(dataList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        showDialog();
                    }
                })
                .observeOn(Schedulers.io())
                .map(new Function<List<DeviceBean>, List<DeviceBean>>() {
                    @Override
                    public List<DeviceBean> apply(List<DeviceBean> entity) throws Exception {
                        List<DeviceBean> newList = new ArrayList<>();
                        if (entity != null) {
                            for (DeviceBean bean : entity) {
                                if (bean == null) {
                                    continue;
                                }
                                // Keeps only devices whose brand, type and owner match the three
                                // fixed strings, compared case-insensitively.
                                if ("SQ_CQ".equalsIgnoreCase(bean.getDeviceBrand())
                                        && "虫情监测网关".equalsIgnoreCase(bean.getDeviceType())
                                        && "私有".equalsIgnoreCase(bean.getDeviceOwner())) {
                                    newList.add(bean);
                                }
                            }
                        }
                        return newList;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<DeviceBean>>() {
                    @Override
                    public void accept(List<DeviceBean> resultData) throws Exception {
                        LogUtil.d("getDeviceList success:", resultData);
                        getDeviceListSuccess(resultData);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        LogUtil.e("error", "getDeviceList error:", throwable);
                        // An error is treated as having no devices, so the screen still reaches
                        // the empty state and the dialog is dismissed.
                        getDeviceListSuccess(null);
                    }
                }));
    }

    /**
     * The device list is stored before the image fetch, and later key lookups read from it. A
     * non-null but empty list still goes down the fetch path, with an empty key list.
     */
    private void getDeviceListSuccess(List<DeviceBean> list) {
        setDeviceList(list);//保存

        setCurrentDevNameList(getDeviceNameList(list));

        if (list != null) {
            List<String> keyList = getPestDeviceKeyList(list);//设备key集合
            setCurrentDevKeyList(keyList);
            getChongQingImageList(keyList, timeBucket.getStartTime(), timeBucket.getEndTime());
        } else {
            // Index 0 is always the all-devices entry that getDeviceNameList inserts, so the
            // selector resets to it.
            setDeviceName(ListUtil.getDataByList(getCurrentDevNameList(), 0));
            getChongQingImageListSuccess(null);
        }
    }

    /**
     * Uses the cached deviceList, not the session list.
     */
    public List<String> getPestDeviceKeyList() {
        return getPestDeviceKeyList(getDeviceList());
    }

    public List<String> getPestDeviceKeyList(List<DeviceBean> list) {
        return ChongQingViewModel.getPestDeviceKeyList(list);
    }

    private void getChongQingImageList(List<String> devList, String startTime, String endTime) {
        addSubscribe(model.getChongQingImageList(devList, startTime, endTime)
                .subscribeOn(Schedulers.io())
                .map(new Function<ResultEntity<List<ChongQingImageBean>>, ResultEntity<List<ChongQingImageBean>>>() {
                    @Override
                    public ResultEntity<List<ChongQingImageBean>> apply(ResultEntity<List<ChongQingImageBean>> entity) {
                        if (entity != null) {
                            List<ChongQingImageBean> list = entity.getData();
                            if (list != null) {
                                //按名称、日期排序
                                ListUtil.sort(list, Arrays.asList(new Comparator<ChongQingImageBean>() {
                                    @Override
                                    public int compare(ChongQingImageBean entity, ChongQingImageBean t1) {
                                        //name按hashCode升序
                                        if (entity == null && t1 == null) {
                                            // 都为空，则认为相等
                                            return 0;
                                        }
                                        if (Objects.equals(entity, t1)) {
                                            // 相等
                                            return 0;
                                        }
                                        if (entity == null || t1 == null) {
                                            // 有一个为null
                                            return 1;
                                        }

                                        String perName = entity.getName();
                                        String curName = t1.getName();
                                        if (Objects.equals(perName, curName)) {
                                            // 可能都为空，或者相等
                                            return 0;
                                        }
                                        return curName.hashCode() > perName.hashCode() ? -1 : 1;
                                    }

                                }, new Comparator<ChongQingImageBean>() {
                                    // Dates sort newest first. With perDate 200 and curDate 100,
                                    // curDate <= perDate gives -1, so the bean dated 200 comes
                                    // first.
                                    @Override
                                    public int compare(ChongQingImageBean entity, ChongQingImageBean t1) {
                                        //date降序
                                        if (entity == null && t1 == null) {
                                            // 都为空，则认为相等
                                            return 0;
                                        }
                                        if (Objects.equals(entity, t1)) {
                                            // 相等
                                            return 0;
                                        }
                                        if (entity == null || t1 == null) {
                                            // 有一个为null
                                            return 1;
                                        }

                                        long perDate = entity.getDate();
                                        long curDate = t1.getDate();

                                        // Both longs are boxed, so this compares their values.
                                        if (Objects.equals(perDate, curDate)) {
                                            // 相等
                                            return 0;
                                        }
                                        return curDate <= perDate ? -1 : 1;
                                    }
                                }));
                            }
                        }
                        return entity;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyConsumer<List<ChongQingImageBean>>() {
                    @Override
                    public void onSuccess(String result, List<ChongQingImageBean> resultData) {
                        LogUtil.d("getChongQingImageList success:", resultData);
                        // The full result is stored before display so a later device filter works
                        // on the complete list.
                        setDataList(resultData);//保存数据
                        getChongQingImageListSuccess(resultData);
                    }

                    @Override
                    public void onResult(int code, String msg) {
                        LogUtil.d("getChongQingImageList result:" + msg);
                        // Outcomes that are not a success clear the stored list, so later device
                        // filtering cannot show stale images.
                        setDataList(null);//保存数据
                        getChongQingImageListSuccess(null);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        LogUtil.e("error", "getChongQingImageList error:", throwable);
                        setDataList(null);//保存数据
                        getChongQingImageListSuccess(null);
                    }
                }));
    }

    /**
     * Rebuilds every row. The position only counts non-null beans, so each row's index matches its
     * place in items rather than in resultData. The dialog is dismissed whatever the result.
     */
    private void getChongQingImageListSuccess(final List<ChongQingImageBean> resultData) {
        setCurrentDataList(resultData);
        items.clear();

        isNoData.set(ListUtil.isEmpty(resultData));

        if (!ListUtil.isEmpty(resultData)) {
            int position = 0;
            for (ChongQingImageBean data : resultData) {
                if (data == null) {
                    continue;
                }
                PestMonitorItemViewModel itemViewModel = new PestMonitorItemViewModel(this, position, data);
                items.add(itemViewModel);
                position++;
            }
        } else {
            ToastUtil.showPrompt(R.string.no_data);
        }
        dismissDialog();
    }

    /**
     * 更新调查信息
     */
    public void updateChongQingInfo(int posi, OperateBean data) {
        //更新状态及虫子数量
        ChongQingBean bean = Session.getInstance().getLatestChongQingBean();
        List<PestBean> pestList = bean.getPestList();
        int size = getPestCount(pestList);
        PestMonitorItemViewModel itemViewModel = items.get(posi);
        itemViewModel.setNumber(size);
        itemViewModel.setMarker(size);
    }

    /**
     * Sums the position-list sizes over all pests, skipping null entries. For example, pests with
     * 3 and 2 positions give 5, and a null list gives 0.
     */
    public static int getPestCount(List<PestBean> pestList) {
        int num = 0;
        if (pestList != null) {
            for (PestBean bean : pestList) {
                if (bean == null) {
                    continue;
                }
                num += ListUtil.getSize(bean.getPositionList());
            }
        }
        return num;
    }

    public int getSize() {
        return items != null ? items.size() : 0;
    }

    public void itemClick(int position) {
        items.size();
    }

    /**
     * Returns null when there are no rows. Otherwise it carries the position and that row's bean,
     * which is null when no row exists at the position.
     */
    public Bundle getBundle(int position) {
        if (items.size() > 0) {
            Bundle bundle = new Bundle();
            bundle.putInt("position", position);
            bundle.putSerializable("data", getData(position));
            return bundle;
        }
        return null;
    }

    private ChongQingImageBean getData(int position) {
        PestMonitorItemViewModel itemViewModel = ListUtil.getDataByList(items, position);
        ChongQingImageBean data = null;
        if (itemViewModel != null) {
            data = itemViewModel.getData();
        }
        return data;
    }

    public List<DeviceBean> getDeviceList() {
        return deviceList;
    }

    public void setDeviceList(List<DeviceBean> deviceList) {
        this.deviceList = deviceList;
    }

    /**
     * Read straight from the Session singleton on every call, with no caching here.
     */
    public List<DeviceBean> getSessionDeviceList() {
        return Session.getInstance().getDeviceList();
    }

    public List<ChongQingImageBean> getDataList() {
        return mDataList;
    }

    public void setDataList(List<ChongQingImageBean> dataList) {
        this.mDataList = dataList;
    }

    public List<ChongQingImageBean> getCurrentDataList() {
        return mCurrentDataList;
    }

    public void setCurrentDataList(List<ChongQingImageBean> mCurrentDataList) {
        this.mCurrentDataList = mCurrentDataList;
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

    /**
     * 获取设备名称列表
     *
     * @param list 设备列表
     * @return 设备名称列表
     */
    public List<String> getDeviceNameList(List<DeviceBean> list) {
        List<String> deviceNameList = new ArrayList<>();
        deviceNameList.add("全部仪器");//添加全部选项
        if (list != null) {
            for (DeviceBean bean : list) {
                //当前列表不存在才添加
                if (bean != null && !deviceNameList.contains(bean.getDeviceName())) {
                    deviceNameList.add(bean.getDeviceName());
                }
            }
        }
        return deviceNameList;
    }

    /**
     * Affects only the fetch made after the device list next arrives. It does not reload anything
     * by itself.
     */
    public void updateDate(TimeBucket bucket) {
        this.timeBucket = bucket;
    }

    /**
     * Position 0 shows everything; any other position keeps only beans whose name equals the
     * chosen device name. Both branches rebuild currentDevKeyList from the keys of the shown
     * beans, which may repeat. No network request is made.
     */
    public void nameOnItemClick(List<String> nameList, int position) {
        String deviceName = ListUtil.getDataByList(nameList, position);
        setDeviceName(deviceName);

        List<ChongQingImageBean> dataList = getDataList();
        List<String> currentDevKeyList = new ArrayList<>();
        List<ChongQingImageBean> newList;
        if (position > 0) {
            //非全部仪器
            newList = new ArrayList<>();
            if (dataList != null) {
                for (ChongQingImageBean bean : dataList) {
                    if (bean == null) {
                        continue;
                    }
                    if (TextUtils.equals(deviceName, bean.getName())) {
                        newList.add(bean);
                        currentDevKeyList.add(bean.getKey());
                    }
                }
            }
            getChongQingImageListSuccess(newList);
        } else {
            //全部仪器
            newList = dataList;
            if (dataList != null) {
                for (ChongQingImageBean bean : dataList) {
                    if (bean == null) {
                        continue;
                    }
                    currentDevKeyList.add(bean.getKey());
                }
            }
            getChongQingImageListSuccess(newList);
        }
        setCurrentDevKeyList(currentDevKeyList);
    }

    /**
     * Resets the selector to the all-devices entry and fetches again for every key in the cached
     * device list, using the start and end of p. The dialog is shown here because
     * getChongQingImageList does not show it.
     */
    public void selectedDate(TimeBucket p, long startTime, long endTime) {
        showDialog();
        setDeviceName(ListUtil.getDataByList(getCurrentDevNameList(), 0));

        List<String> keyList = getPestDeviceKeyList();//设备key集合
        getChongQingImageList(keyList, p.getStartTime(), p.getEndTime());
    }

    /**
     * Goes through setValue on a LiveData-based event, so it must be called on the main thread.
     */
    private void setDeviceName(String str) {
        uiObservable.mDeviceTextEvent.setValue(str);
    }


}
