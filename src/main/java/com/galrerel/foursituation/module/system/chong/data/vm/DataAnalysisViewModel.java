/*
 * Fetches pest counts and per-pest trends for the selected devices and time range, and turns them
 * into pie-chart, table-row and line-chart data. initData loads the session's device names and the
 * pest-name-to-type map. pageEnter builds the device key list on first use and fetches only what
 * is not yet cached, while a device pick or a date pick replaces the key list and refetches both.
 * Each fetch shows the dialog and runs its request off the main thread. Results come back on the
 * main thread to handlers that set the isHasData/isHasLineData flags and fire uiObservable events.
 */
package com.galrerel.foursituation.module.system.chong.data.vm;

import android.app.Application;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.galrerel.android.base.lib.global.ReturnCode;
import com.ixvitix.farmerlookup.library.consumer.MyConsumer;
import com.ixvitix.farmerlookup.library.model.bean.DeviceBean;
import com.galrerel.android.base.data.result.ResultEntity;
import com.galrerel.android.base.lib.utils.DateUtil;
import com.galrerel.android.base.lib.utils.DebugModeUtil;
import com.galrerel.android.base.lib.utils.ListUtil;
import com.ixvitix.farmerlookup.library.util.ToastUtil;
import com.galrerel.android.sdk.log.LogUtil;
import com.galrerel.foursituation.lib.model.bean.CurveBean;
import com.galrerel.foursituation.lib.model.bean.PestTypeBean;
import com.galrerel.foursituation.lib.model.bean.TimeBucket;
import com.galrerel.foursituation.lib.model.bean.TrendBean;
import com.galrerel.foursituation.main.BR;
import com.galrerel.foursituation.main.R;
import com.galrerel.foursituation.model.data.LoginRepository;
import com.galrerel.foursituation.model.storage.Session;
import com.galrerel.foursituation.module.system.chong.vm.ChongQingViewModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.Viewport;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class DataAnalysisViewModel extends BaseViewModel<LoginRepository> {

    /**
     * uc 的封装
     */
    public UIChangeObservable uiObservable = new UIChangeObservable();

    /**
     * Table rows, rebuilt from the curve list on each successful pest-count fetch; each row is
     * bound to the row layout through its viewModel variable.
     */
    public final ObservableList<DataAnalysisItemViewModel> items = new ObservableArrayList<>();

    public final ItemBinding<DataAnalysisItemViewModel> itemBinding = ItemBinding
            .of(BR.viewModel, R.layout.sq_item_data_analysis);

    /**
     * 是否有数据
     */
    public ObservableField<Boolean> isHasData = new ObservableField<>(false);
    /**
     * 是否有趋势数据
     */
    public ObservableField<Boolean> isHasLineData = new ObservableField<>(false);

    /**
     * Null until pageEnter, a device pick or a date pick sets it; pageEnter treats null as not yet
     * built and builds it from every pest device in the session.
     */
    private List<String> currentDevKeyList;
    private List<String> currentDevNameList;

    /**
     * Last fetched pest counts. pageEnter skips the count request while this is non-null, and a
     * failed request outside debug mode leaves the earlier value in place.
     */
    private CurveBean curveBean;
    /**
     * Last trend list. A successful fetch stores it even when it is empty, so pageEnter then
     * treats it as loaded and does not refetch.
     */
    private List<TrendBean> trendList;

    /**
     * Pest type per pest name, used to tag each curve entry; an entry whose name has no match gets
     * a null type.
     */
    private Map<String, PestTypeBean> pestTypeMap = new HashMap<>();

    public BindingCommand settingOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
        }
    });

    public DataAnalysisViewModel(@NonNull Application application) {
        super(application);
    }

    public DataAnalysisViewModel(@NonNull Application application, LoginRepository repository) {
        super(application, repository);
    }

    /**
     * Expects the session's pest type list to be non-null; null beans are skipped, and a repeated
     * name keeps the last bean.
     */
    private void initPestTpyeMap() {
        List<PestTypeBean> pestTypeList = Session.getInstance().getPestTypeList();
        for (PestTypeBean bean : pestTypeList) {
            if (bean == null) {
                continue;
            }

            pestTypeMap.put(bean.getName(), bean);
        }
    }

    /**
     * Must run before count data arrives so that curve entries can be tagged with their pest type;
     * the saved state is not read.
     */
    public void initData(Bundle savedInstanceState) {
        setCurrentDevNameList(ChongQingViewModel.getAllDeviceNameList(getDeviceList()));
        initPestTpyeMap();
    }

    /**
     * The fetch guards make this cheap to call on every visit: the key list, the counts and the
     * trends are each loaded only while still null.
     */
    public void pageEnter() {
        List<String> keyList = getCurrentDevKeyList();
        if (keyList == null) {
            keyList = new ArrayList<>();
            List<DeviceBean> deviceList = ChongQingViewModel.getChongQingDeviceList(getDeviceList());

            if (deviceList != null) {
                for (DeviceBean bean : deviceList) {
                    if (bean == null) {
                        continue;
                    }

                    // Keys come from getDeviceParam of each non-null pest device, in session
                    // order. A null device list yields an empty key list, which is still stored
                    // and requested.
                    keyList.add(bean.getDeviceParam());
                }
            }

            setCurrentDevKeyList(keyList);
        }

        if (getCurveBean() == null) {
            getPestNumberList(keyList);
        }
        // Counts and trends are checked separately, so only the missing one is requested again; a
        // count failure leaves curveBean unset, letting the next pageEnter retry it.
        if (getTrendList() == null) {
            getDeviceTrend(keyList);
        }
    }

    /**
     * Position 0 selects the keys of all pest devices. Any other position keeps only the key of
     * the first device whose name equals the picked name, so a name with no match sends an empty
     * key list. Both branches refetch counts and trends at once.
     */
    public void nameOnItemClick(List<String> nameList, int position) {
        String deviceName = ListUtil.getDataByList(nameList, position);
        setDeviceName(deviceName);

        List<DeviceBean> deviceList = ChongQingViewModel.getChongQingDeviceList(getDeviceList());
        List<String> deviceKeyList = new ArrayList<>();
        if (position > 0) {
            if (deviceList != null) {
                for (DeviceBean bean : deviceList) {
                    if (bean == null) {
                        continue;
                    }

                    if (TextUtils.equals(deviceName, bean.getDeviceName())) {
                        deviceKeyList.add(bean.getDeviceParam());
                        // Stopping at the first match means two devices sharing a name still give
                        // only one key.
                        break;
                    }
                }
            }
        } else {
            if (deviceList != null) {
                for (DeviceBean bean : deviceList) {
                    if (bean == null) {
                        continue;
                    }

                    deviceKeyList.add(bean.getDeviceParam());
                }
            }
        }

        // Stored before the refetch so that a later pageEnter reuses this selection instead of
        // rebuilding the full list.
        setCurrentDevKeyList(deviceKeyList);
        onDeviceNameChanged(deviceKeyList);
    }

    private void onDeviceNameChanged(List<String> devList) {
        getPestNumberList(devList);
        getDeviceTrend(devList);
    }

    private void getPestNumberList(List<String> devList) {
        // A null list sends no request and leaves the dialog and the flags as they were.
        if (devList == null) {
            return;
        }

        // Observable.just emits the key list once, so the dialog is shown once per call on the
        // main thread. The delay that follows has no scheduler argument, so it emits on RxJava's
        // computation scheduler, where the request is then built.
        addSubscribe(Observable.just(devList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Object>() {
                    @Override
                    public void accept(Object list) throws Exception {
                        showDialog();
                    }
                })
                .observeOn(Schedulers.io())
                .delay(300, TimeUnit.MILLISECONDS)
                .flatMap(new Function<List<String>, ObservableSource<ResultEntity<CurveBean>>>() {
                    @Override
                    public ObservableSource<ResultEntity<CurveBean>> apply(List<String> devList) throws Exception {
                        // Pest names and the time bucket are read here, after the delay, rather
                        // than when getPestNumberList was called.
                        List<String> pestTypes = getPestNameList();
                        TimeBucket bucket = getTimeBucket();
                        String start_time = bucket.getStartTime();
                        String end_time = bucket.getEndTime();

                        // model.getLocalHost supplies the client value sent with the request.
                        String client = model.getLocalHost();
                        return model.getPestNumberList(client, devList, pestTypes, start_time, end_time);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyConsumer<CurveBean>() {
                    @Override
                    public void onSuccess(String msg, CurveBean date) {
                        LogUtil.d("getPestNumberList success:", date);
                        // get data success
                        getPestNumberListSuccess(date);
                    }

                    // Handled the same way as a thrown error: both paths route the message to
                    // getPestNumberListFailed.
                    @Override
                    public void onResult(int code, String msg) {
                        LogUtil.d("getPestNumberList result:"+msg);
                        // get data failed
                        getPestNumberListFailed(msg);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        LogUtil.e("error", "getPestNumberList error:", throwable);

                        // get data failed
                        getPestNumberListFailed(throwable.getMessage());
                    }
                }));
    }

    public CurveBean getCurveBean() {
        return curveBean;
    }

    public void setCurveBean(CurveBean curveBean) {
        this.curveBean = curveBean;
    }

    public List<TrendBean> getTrendList() {
        return trendList;
    }

    public void setTrendList(List<TrendBean> trendList) {
        this.trendList = trendList;
    }

    /**
     * The dialog is dismissed first so that it closes on every path, including a null result.
     * isHasData is true even for an empty list, because only a null bean or a null list counts as
     * no data.
     */
    private void getPestNumberListSuccess(CurveBean curveBean) {
        dismissDialog();
        setCurveBean(curveBean);
        isHasData.set(curveBean != null && curveBean.getCurveList() != null);
        if (curveBean == null || curveBean.getCurveList() == null) {
            return;
        }

        List<CurveBean.CurveListBean> curveList = curveBean.getCurveList();
        // 饼图的占比和颜色：与测试数据一样，按总数算占比、按虫名取虫害类型
        int total = getPestTotal(curveList);
        // Each non-null entry is tagged with its type and given the grand total; for counts 2, 4
        // and 6, every entry receives 12.
        for (CurveBean.CurveListBean bean : curveList) {
            if (bean != null) {
                bean.setPestTypeBean(pestTypeMap.get(bean.getPestName()));
                bean.setPestPercent(total);
            }
        }
        // The pie event carries the whole list, null entries included, and fires before the table
        // rows are rebuilt.
        uiObservable.mPieDataEvent.setValue(curveList);

        items.clear();
        // index advances only on non-null entries, so rows are numbered without gaps: entries a,
        // null, b become rows 1 and 2.
        int index = 0;
        for (CurveBean.CurveListBean bean : curveList) {
            if (bean == null) {
                continue;
            }

            items.add(new DataAnalysisItemViewModel(this, index, bean));
            index++;
        }
    }

    /**
     * Returns null outside debug mode. In debug mode it builds ten entries dated today, cycling
     * through the session's pest names, with counts 2, 4 … 20 for a total of 110. A null pest type
     * list leaves the curve list empty.
     */
    private CurveBean initTestData() {
        CurveBean curveBean = null;

        if (DebugModeUtil.isDebugMode()) {
            curveBean = new CurveBean();
            List<CurveBean.CurveListBean> curveList = curveBean.getCurveList();
            if (curveList == null) {
                curveList = new ArrayList<>();
            }

            List<PestTypeBean> pestTypeList = Session.getInstance().getPestTypeList();
            if (pestTypeList != null) {
                // Kept at 1 for an empty type list so that i % pestTypeSize never divides by zero;
                // get(0) then throws, the exception is caught, and the name stays the placeholder.
                int pestTypeSize = 1;
                if (pestTypeList.size() > 0) {
                    pestTypeSize = pestTypeList.size();
                }

                for (int i = 0; i < 10; i++) {

                    String name = "test";
                    try {
                        name = pestTypeList.get(i%pestTypeSize).getName();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    CurveBean.CurveListBean bean = new CurveBean.CurveListBean(DateUtil.getToday("yyyy-MM-dd"), name, (i + 1) * 2);
                    bean.setPestTypeBean(pestTypeMap.get(name));
                    curveList.add(bean);
                }

            }

            int total = getPestTotal(curveList);
            for (CurveBean.CurveListBean bean : curveList) {
                if (bean == null) {
                    continue;
                }

                bean.setPestPercent(total);
            }
            curveBean.setCurveList(curveList);
        }

        return curveBean;
    }

    /**
     * Sums the counts of non-null entries; a null or empty list gives 0.
     */
    private int getPestTotal(List<CurveBean.CurveListBean> curveList) {
        int total = 0;
        if (curveList != null) {
            for (CurveBean.CurveListBean bean : curveList) {
                if (bean == null) {
                    continue;
                }

                total += bean.getNumber();
            }
        }

        return total;
    }

    /**
     * In debug mode the failure path also runs the success handler with null. That clears the
     * stored counts and keeps isHasData false, while the table rows and pie chart keep their
     * earlier content.
     */
    private void getPestNumberListFailed(String msg) {
        dismissDialog();
        isHasData.set(false);
        ToastUtil.showPrompt(msg);
        if (DebugModeUtil.isDebugMode()) {
            getPestNumberListSuccess(null);
        }
    }

    /**
     * Requests one trend per pest name, one after another, and delivers them together as one list.
     * The time bucket is read once, here, so all requests share the same range. With no pest
     * names, toList emits an empty list at once: no dialog is shown, and the success handler
     * clears isHasLineData.
     */
    private void getDeviceTrend(List<String> devList) {
        TimeBucket bucket = getTimeBucket();
        final String start_time = bucket.getStartTime();
        final String end_time = bucket.getEndTime();
        // doOnNext runs once per pest name, so the dialog is shown again for each name.
        addSubscribe(Observable.fromIterable(getPestNameList())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Object>() {
                    @Override
                    public void accept(Object list) throws Exception {
                        showDialog();
                    }
                })
                .observeOn(Schedulers.io())
                .delay(300, TimeUnit.MILLISECONDS)
                .concatMap(new Function<String, ObservableSource<ResultEntity<TrendBean>>>() {
                    // concatMap waits for each name's request before starting the next, and each
                    // inner chain first waits 2 seconds. Three names therefore take over 6 seconds
                    // beyond the request times.
                    @Override
                    public ObservableSource<ResultEntity<TrendBean>> apply(final String pest) throws Exception {

                        return Observable.just(pest)
                                .subscribeOn(Schedulers.io())
                                .observeOn(Schedulers.io())
                                .delay(2000, TimeUnit.MILLISECONDS)
                                .zipWith(Observable.just(devList), new BiFunction<String, List<String>, ResultEntity<TrendBean>>() {
                                    // Zipping with a one-item key list pairs it with the single
                                    // pest name, giving exactly one result per name.
                                    @Override
                                    public ResultEntity<TrendBean> apply(String pestName, List<String> deviceCodeList) throws Exception {
                                        try {
                                            String clientId = model.getLocalHost();
                                            // Waits for the trend response. Any exception yields
                                            // an empty ResultEntity, which the next step drops
                                            // unless it has a SUCCESS code and data, so one failed
                                            // pest does not stop the others.
                                            return (ResultEntity<TrendBean>) model.getDeviceTrend(clientId, deviceCodeList, pestName, start_time, end_time).blockingSingle();
                                        } catch (Exception e) {
                                        }
                                        return new ResultEntity<>();
                                    }
                                });


                    }
                })
                .toList()
                .map(new Function<List<ResultEntity<TrendBean>>, ResultEntity<List<TrendBean>>>() {
                    // Keeps only entries with a SUCCESS code and non-null data, then wraps them
                    // with a SUCCESS code. Even when every request failed, the outcome is an empty
                    // list rather than a failure code.
                    @Override
                    public ResultEntity<List<TrendBean>> apply(List<ResultEntity<TrendBean>> resultEntities) throws Exception {
                        List<TrendBean> list = new ArrayList<>();
                        if (resultEntities != null) {
                            for (ResultEntity<TrendBean> entity : resultEntities) {
                                if (entity == null || entity.getCode() != ReturnCode.SUCCESS) {
                                    continue;
                                }

                                if (entity.getData() == null) {
                                    continue;
                                }

                                list.add(entity.getData());
                            }
                        }

                        ResultEntity<List<TrendBean>> result = new ResultEntity<>();
                        result.setCode(ReturnCode.SUCCESS);
                        result.setData(list);
                        return result;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyConsumer<List<TrendBean>>() {
                    @Override
                    public void onSuccess(String msg, List<TrendBean> date) {
                        LogUtil.d("getDeviceTrend success:", date);
                        // get data success
                        getDeviceTrendSuccess(date);
                    }

                    @Override
                    public void onResult(int code, String msg) {
                        LogUtil.d("getDeviceTrend result:"+msg);
                        // get data failed
                        getDeviceTrendFailed(msg);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        LogUtil.e("error", "getDeviceTrend error:", throwable);

                        // get data failed
                        getDeviceTrendFailed(throwable.getMessage());
                    }
                }));
    }

    /**
     * isHasLineData is false for a null or empty list. The list is stored either way, but the
     * trend event fires only when there is something to draw.
     */
    private void getDeviceTrendSuccess(List<TrendBean> trendBean) {
        dismissDialog();
        isHasLineData.set(!ListUtil.isEmpty(trendBean));
        setTrendList(trendBean);
        if (ListUtil.isEmpty(trendBean)) {
            return;
        }

        uiObservable.mTrendDataEvent.setValue(trendBean);
    }

    /**
     * trendList keeps its earlier value, so pageEnter refetches only if no list was ever stored.
     */
    private void getDeviceTrendFailed(String msg) {
        dismissDialog();
        isHasLineData.set(false);
        ToastUtil.showPrompt(msg);
    }

    /**
     * Only stores the range; nothing is refetched here, and every later fetch reads the stored
     * bucket.
     */
    public void updateDate(TimeBucket timeBucket) {
        setTimeBucket(timeBucket);
    }

    public TimeBucket getTimeBucket() {
        return timeBucket;
    }

    public void setTimeBucket(TimeBucket timeBucket) {
        this.timeBucket = timeBucket;
    }

    /**
     * A date change resets the device label to the first name, all devices, and refetches with the
     * keys of all the pest devices.
     */
    public void selectedDate(TimeBucket dateStr, long startTime, long endTime) {
        setDeviceName(ListUtil.getDataByList(getCurrentDevNameList(), 0));

        // The requests below read the stored timeBucket, so a new range must be set through
        // updateDate beforehand for it to apply.
        setCurrentDevKeyList(ChongQingViewModel.getPestDeviceKeyList(ChongQingViewModel.getChongQingDeviceList(getDeviceList())));
        getPestNumberList(getCurrentDevKeyList());
        getDeviceTrend(getCurrentDevKeyList());
    }

    public void setCurrentDevKeyList(List<String> currentDevKeyList) {
        this.currentDevKeyList = currentDevKeyList;
    }

    public List<String> getCurrentDevKeyList() {
        return this.currentDevKeyList;
    }

    public void setCurrentDevNameList(List<String> currentDevNameList) {
        this.currentDevNameList = currentDevNameList;
    }

    public List<String> getCurrentDevNameList() {
        return this.currentDevNameList;
    }

    /**
     * Only fires the label event; it does not change the key list.
     */
    private void setDeviceName(String deviceName) {
        uiObservable.mDeviceTextEvent.setValue(deviceName);
    }

    /**
     * Read from the session on every call rather than cached, so session changes show up at the
     * next fetch or pick.
     */
    public List<DeviceBean> getDeviceList() {
        return Session.getInstance().getDeviceList();
    }

    public List<String> getPestDeviceKeyList() {
        return getPestDeviceKeyList(getDeviceList());
    }

    public List<String> getPestDeviceKeyList(List<DeviceBean> deviceList) {
        return ChongQingViewModel.getPestDeviceKeyList(deviceList);
    }

    /**
     * Names follow session order, with null beans skipped. A null type list gives an empty list,
     * and hence no trend requests and no pest filter in the count request.
     */
    private List<String> getPestNameList() {
        List<String> nameList = new ArrayList<>();
        List<PestTypeBean> pestTypeList = Session.getInstance().getPestTypeList();
        if (pestTypeList != null) {
            for (PestTypeBean bean : pestTypeList) {
                if (bean == null) {
                    continue;
                }

                nameList.add(bean.getName());
            }
        }

        return nameList;
    }

    /**
     * Concatenates each line's points in line order, for sizing a viewport over all lines; a null
     * list gives an empty result.
     */
    public List<PointValue> getAllPointValue(List<Line> allLines) {
        List<PointValue> allPointList = new ArrayList<>();
        if (allLines != null) {
            for (Line line : allLines) {
                allPointList.addAll(line.getValues());
            }
        }

        return allPointList;
    }

    /**
     * x is the entry's index and y its count; null entries are skipped.
     */
    public List<PointValue> getAxisPointList(List<TrendBean.ChongQingTrendBean> curveList) {
        List<PointValue> pointList = new ArrayList<>();
        if (curveList != null) {
            for (TrendBean.ChongQingTrendBean bean : curveList) {
                if (bean == null) {
                    continue;
                }

                pointList.add(new PointValue(bean.getIndex(), bean.getNumber()));
            }
        }

        return pointList;
    }

    /**
     * Labels sit at x positions 0, 1, 2 … in list order, each showing its timestamp as month.day;
     * two timestamps give labels at x 0 and 1.
     */
    public List<AxisValue> getAxisXValueList(List<Long> xList) {
        List<AxisValue> axisXValue = new ArrayList<>();
        if (xList != null) {
            int index = 0;
            for (Long day : xList) {
                axisXValue.add(new AxisValue(index).setLabel(DateUtil.stampToDate("MM.dd", day)));
                index++;
            }
        }

        return axisXValue;
    }

    /**
     * Requires a non-empty point list, since Collections.min and max throw on empty lists. For y
     * values from 5 to 20, the result is top 22 and bottom 4.5, with left and right at the
     * smallest and largest x.
     */
    public Viewport getCurrentViewport(List<PointValue> pointList) {
        List<Float> xList = new ArrayList<>();
        List<Float> yList = new ArrayList<>();
        for (PointValue value : pointList) {
            xList.add(value.getX());
            yList.add(value.getY());
        }

        // bounds of all points, with a tenth of margin vertically
        Viewport viewport = new Viewport();
        viewport.left = Collections.min(xList);
        viewport.top = Collections.max(yList) + Collections.max(yList) / 10.0F;
        viewport.right = Collections.max(xList);
        viewport.bottom = Collections.min(yList) - Collections.min(yList) / 10.0F;
        LogUtil.d("generateChartData, tempViewport1:", viewport);

        // Equal top and bottom would give a zero-height chart. All-zero points, for example, land
        // here and get a fixed range of -10 to 10.
        if (viewport.top == viewport.bottom) {
            int value = (int) Math.abs(viewport.top);
            if (value == 0) {
                viewport.top = 10.0F;
                viewport.bottom = -10.0F;
            } else {
                // flat line: widen by the order of magnitude of the value
                double step = Math.pow(10.0, String.valueOf(value).length() - 1);
                viewport.top = (float) (viewport.top + step);
                viewport.bottom = (float) (viewport.bottom - step);
            }
        }
        LogUtil.d("generateChartData, tempViewport2:", viewport);

        return viewport;
    }

    /**
     * Returns a copy of the first viewport widened to cover the second: left 0 and right 5 against
     * left 1 and right 8 gives a span of 0 to 8. A null second viewport returns an unchanged copy.
     */
    public Viewport getMaxViewport(Viewport viewport, Viewport otherViewport) {
        Viewport maxViewport = new Viewport(viewport);
        if (otherViewport != null) {
            if (maxViewport.left > otherViewport.left) {
                maxViewport.left = otherViewport.left;
            }
            if (maxViewport.top < otherViewport.top) {
                maxViewport.top = otherViewport.top;
            }
            if (maxViewport.right < otherViewport.right) {
                maxViewport.right = otherViewport.right;
            }
            if (maxViewport.bottom > otherViewport.bottom) {
                maxViewport.bottom = otherViewport.bottom;
            }
        }
        LogUtil.d("generateChartData, getMaxViewport:", maxViewport);

        return maxViewport;
    }

    /**
     * Events the view observes. They are set from the main thread, where the subscribers deliver
     * their results.
     */
    public class UIChangeObservable {
        public SingleLiveEvent<String> mDateTextEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<String> mDeviceTextEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<List<CurveBean.CurveListBean>> mPieDataEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<List<TrendBean>> mTrendDataEvent = new SingleLiveEvent<>();
    }

    // 查询的时间段
    private TimeBucket timeBucket = new TimeBucket();
}
