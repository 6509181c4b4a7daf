/*
 * Drives a trend-chart screen that shows one device at a time. initData reads the device and the
 * device list from a Bundle. After that, each device pick (nameOnItemClick or nameOnClick) or
 * time-range pick (dateOnClick) drops the held chart data, empties the chart and requests the
 * series for the single current device over the current TimeBucket. The request shows a dialog on
 * the main thread, waits 300 ms and calls the repository on an IO thread. Back on the main thread,
 * success stores the list and posts it through mTrendDataEvent, while failure shows a toast.
 * initData and nameOnClick read getTimeBucket() without a null check, so setTimeBucket must be
 * called before them, and the public helpers below turn chart beans into hellocharts points, axis
 * labels and viewports.
 */
package com.galrerel.foursituation.module.system.shang.data.chart.vm;

import android.app.Application;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.ixvitix.farmerlookup.library.consumer.MyConsumer;
import com.ixvitix.farmerlookup.library.model.bean.DeviceBean;
import com.galrerel.android.base.data.result.ResultEntity;
import com.galrerel.android.base.lib.utils.DateUtil;
import com.galrerel.android.base.lib.utils.ListUtil;
import com.ixvitix.farmerlookup.library.util.ToastUtil;
import com.galrerel.android.sdk.log.LogUtil;
import com.galrerel.foursituation.lib.model.bean.ChartDataBean;
import com.galrerel.foursituation.lib.model.bean.ChartItemBean;
import com.galrerel.foursituation.lib.model.bean.TimeBucket;
import com.galrerel.foursituation.main.R;
import com.galrerel.foursituation.model.data.LoginRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.Viewport;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class ChartDataViewModel extends BaseViewModel<LoginRepository> {

    public UIChangeObservable uiObservable = new UIChangeObservable();

    /**
     * True only after a successful load in which at least one series has an element; every new
     * request and every failure set it back to false.
     */
    public ObservableField<Boolean> isHasData = new ObservableField<>(false);

    public BindingCommand actionOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {//右上方按钮点击
        }
    });


    public BindingCommand<Boolean> checkOnCheckedCommand = new BindingCommand<>(new BindingConsumer<Boolean>() {
        @Override
        public void call(Boolean isChecked) {
        }
    });

    /**
     * Single-shot events the view observes; mTrendDataEvent carries null to empty the chart before
     * a new request, or the loaded list on success.
     */
    public class UIChangeObservable {
        public SingleLiveEvent<String> mDateTextEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<String> mDeviceTextEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Boolean> mActionEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<List<ChartItemBean>> mTrendDataEvent = new SingleLiveEvent<>();//趋势图数据
    }

    public ChartDataViewModel(@NonNull Application application) {
        super(application);
    }

    public ChartDataViewModel(@NonNull Application application, LoginRepository model) {
        super(application, model);
    }

    //=========================================================================

    public void initData(Bundle bundle) {
        // Without a Bundle nothing is stored, so the name and device lists stay null and no
        // request is made.
        if (bundle == null) {
            return;
        }
        DeviceBean deviceBean = (DeviceBean) bundle.getSerializable("db");
        List<DeviceBean> deviceBeanList = (List<DeviceBean>) bundle.getSerializable("dataList");
        // Names are collected in device-list order; a null device contributes no name.
        List<String> sensorNameList = new ArrayList<>();
        if (deviceBeanList != null) {
            for (DeviceBean item : deviceBeanList) {
                if (item == null) {
                    continue;
                }
                sensorNameList.add(item.getDeviceName());
            }
        }
        setDataList(deviceBeanList);
        setSensorNameList(sensorNameList);

        // The lists are kept even when no device was passed; only the request needs a device.
        if (deviceBean == null) {
            return;
        }
        setDeviceName(deviceBean.getDeviceName());
        // The current device list holds exactly one device on this path, and dateOnClick reads its
        // first element to rerun the query for a new time range.
        setCurrentDeviceList(Collections.singletonList(deviceBean));
        TimeBucket timeBucket = getTimeBucket();
        getShangQingChartDataList(Collections.singletonList(deviceBean.getDeviceID()), timeBucket.getStartTime(), timeBucket.getEndTime());
    }

    //=========================================================================

    /**
     * 设备名字
     */
    private void setDeviceName(String deviceName) {
        uiObservable.mDeviceTextEvent.setValue(deviceName);
    }

    /**
     * 设备名字列表
     */
    private List<String> mSensorNameList;

    public List<String> getSensorNameList() {
        return mSensorNameList;
    }

    public void setSensorNameList(List<String> sensorNameList) {
        this.mSensorNameList = sensorNameList;
    }

    /**
     * 设备列表
     */
    private List<DeviceBean> mDataList;

    public List<DeviceBean> getDataList() {
        return mDataList;
    }

    public void setDataList(List<DeviceBean> dataList) {
        this.mDataList = dataList;
    }

    /**
     * 时间段
     */
    private TimeBucket timeBucket;

    public TimeBucket getTimeBucket() {
        return timeBucket;
    }

    public void setTimeBucket(TimeBucket timeBucket) {
        this.timeBucket = timeBucket;
    }

    /**
     * 当前查询的设备列表
     */
    private List<DeviceBean> mCurrentDeviceList;

    public List<DeviceBean> getCurrentDeviceList() {
        return mCurrentDeviceList;
    }

    public void setCurrentDeviceList(List<DeviceBean> currentDeviceList) {
        this.mCurrentDeviceList = currentDeviceList;
    }

    /**
     * 设备名称点击事件
     */
    public void nameOnItemClick(List<String> sensorNameList, int position) {
        // The same position picks both the name shown and the device queried, so the two lists are
        // expected to line up index by index.
        setDeviceName(ListUtil.getDataByList(sensorNameList, position));
        DeviceBean deviceBean = ListUtil.getDataByList(getDataList(), position);
        nameOnClick(deviceBean);
    }

    public void nameOnClick(DeviceBean deviceBean) {
        if (deviceBean == null) {
            return;
        }
        // Old data is dropped and the chart emptied before the new request, so the view shows no
        // data until the answer arrives.
        clearData();
        updateUi();
        setCurrentDeviceList(Collections.singletonList(deviceBean));
        TimeBucket timeBucket = getTimeBucket();
        getShangQingChartDataList(Collections.singletonList(deviceBean.getDeviceID()), timeBucket.getStartTime(), timeBucket.getEndTime());
    }

    /**
     * 时间段点击事件
     */
    public void dateOnClick(TimeBucket timeBucket) {
        if (timeBucket == null) {
            return;
        }
        clearData();
        updateUi();
        // The new bucket is stored before querying, so later device picks reuse it; if no device
        // has been chosen yet, the bucket is kept but no request is sent.
        setTimeBucket(timeBucket);
        DeviceBean deviceBean = ListUtil.getDataByList(getCurrentDeviceList(), 0);
        if (deviceBean == null) {
            return;
        }
        getShangQingChartDataList(Collections.singletonList(deviceBean.getDeviceID()), timeBucket.getStartTime(), timeBucket.getEndTime());
    }

    private void clearData() {
        setChartDataList(null);
    }

    private void updateUi() {
        isHasData.set(false);
        uiObservable.mTrendDataEvent.setValue(null);
    }

    /**
     * 获取上情趋势数据
     */
    private void getShangQingChartDataList(List<Integer> sIds, String startTime, String endTime) {
        // Observable.just(true) only starts the chain. showDialog runs on the main thread, then
        // the chain moves to IO for the 300 ms delay and the repository call, and results come
        // back on the main thread. MyConsumer routes a success to onSuccess and a non-success code
        // with its message to onResult, while stream errors reach the Throwable consumer; every
        // one of these paths ends in a dismissDialog call.
        Disposable disposable = Observable.just(true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).doOnNext
                        (new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                                showDialog();
                            }
                        }).observeOn(Schedulers.io())
                .delay(300L, TimeUnit.MILLISECONDS)
                .flatMap(new Function<Object, ObservableSource<ResultEntity<List<ChartItemBean>>>>() {
                    @Override
                    public ObservableSource<ResultEntity<List<ChartItemBean>>> apply(Object mapGroup) throws Exception {
                        return model.getShangQingChartDataList(sIds, startTime,
                                endTime);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyConsumer<List<ChartItemBean>>() {
                               @Override
                               public void onSuccess(String s, List<ChartItemBean> data) {
                                   LogUtil.d("getShangQingChartDataList success:", data);
                                   getShangQingChartDataListSuccess(data);
                               }

                               @Override
                               public void onResult(int code, String s) {
                                   LogUtil.d("getShangQingChartDataList result:" + s);
                                   getShangQingChartDataListFailed(s);
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                                LogUtil.e("error", "getShangQingChartDataList error:", throwable);
                                getShangQingChartDataListFailed(throwable.getMessage());
                            }
                        });
        // Registered with the base class so the request can be disposed along with the view model.
        addSubscribe(disposable);
    }


    private List<ChartItemBean> mChartDataList;

    public List<ChartItemBean> getChartDataList() {
        return mChartDataList;
    }

    public void setChartDataList(List<ChartItemBean> chartDataList) {
        this.mChartDataList = chartDataList;
    }

    /**
     * isHasData uses the longest series: two series with 0 and 5 items give 5 > 0, so it is true.
     * The list is posted even when it is empty or null.
     */
    private void getShangQingChartDataListSuccess(List<ChartItemBean> data) {
        dismissDialog();
        isHasData.set(getLineMaxSize(data) > 0);
        setChartDataList(data);
        uiObservable.mTrendDataEvent.setValue(data);
    }

    /**
     * The dialog is dismissed on this path as well.
     */
    private void getShangQingChartDataListFailed(String failMsg) {
        // A null or empty message falls back to the request_failed string resource.
        dismissDialog();
        isHasData.set(false);
        if (!TextUtils.isEmpty(failMsg)) {
            ToastUtil.showPrompt(failMsg);
        } else {
            ToastUtil.showPrompt(R.string.request_failed);
        }
    }

    /**
     * Flattens the points of all lines into one list in line order, giving input for
     * getCurrentViewport; a null argument gives an empty list.
     */
    public List<PointValue> getAllPointValue(List<Line> lines) {
        List<PointValue> mPointValueList = new ArrayList<>();
        if (lines != null) {
            for (Line line : lines) {
                mPointValueList.addAll(line.getValues());
            }
        }
        return mPointValueList;
    }


    /**
     * 多个趋势图取其中最大的size
     */
    private int getLineMaxSize(List<ChartItemBean> chartData) {
        // A null list or null items count as size zero, so the result is 0 when no series has
        // data.
        int maxSize = 0;
        if (chartData != null) {
            for (ChartItemBean item : chartData) {
                if (item == null) {
                    continue;
                }
                maxSize = Math.max(maxSize, ListUtil.getSize(item.getList()));
            }
        }
        return maxSize;
    }

    public List<PointValue> getAxisPointList(List<ChartDataBean> axisDataList) {
        List<PointValue> axisList = new ArrayList<>();
        if (axisDataList != null) {
            for (ChartDataBean item : axisDataList) {
                if (item == null) {
                    continue;
                }
                // x is the bean's index and y its value narrowed to float.
                axisList.add(new PointValue(item.getIndex(), (float) item.getValue()));
            }
        }
        return axisList;
    }

    public List<AxisValue> getAxisXValueList(List<Long> axisXList) {
        List<AxisValue> mXAxisValues = new ArrayList<>();
        if (axisXList != null) {
            // x positions run 0, 1, 2 … in list order, and each label is its timestamp formatted
            // as month.day; the third entry gets x = 2.
            int index = 0;
            for (Long date : axisXList) {
                mXAxisValues.add(new AxisValue(index).setLabel(DateUtil.stampToDate("MM.dd", date)));
                index++;
            }
        }
        return mXAxisValues;
    }

    /**
     * The list must be non-empty, since Collections.min and max throw on an empty collection. x
     * spans the min to max x, and y is padded by a tenth of each extreme: y from 20 to 50 gives
     * top 55 and bottom 18. With negative values the padding narrows the range: y from -20 to -10
     * gives top -11 and bottom -18.
     */
    public Viewport getCurrentViewport(List<PointValue> axisDataList) {
        List<Float> lineValueList = new ArrayList<>();
        List<Float> rowValueList = new ArrayList<>();
        for (PointValue pointValue : axisDataList) {
            lineValueList.add(pointValue.getX());
            rowValueList.add(pointValue.getY());
        }
        Viewport tmpViewport = new Viewport();
        tmpViewport.left = (Float) Collections.min(lineValueList);
        tmpViewport.top = Collections.max(rowValueList) + Collections.max(rowValueList) / 10;
        tmpViewport.right = Collections.max(lineValueList);
        tmpViewport.bottom = Collections.min(rowValueList) - Collections.min(rowValueList) / 10;
        LogUtil.d("generateChartData, tempViewport1:", tmpViewport);
        // Top equals bottom when every y is 0, or in cases such as max -9 and min -11, which both
        // pad to -9.9. An all-zero chart becomes -10 to 10. Otherwise the range widens by
        // 10^(digits-1) of the integer part of |top|: -9.9 gives 9, one digit, so ±1, which yields
        // top -8.9 and bottom -10.9, and 320 would widen by ±100.
        if (tmpViewport.top == tmpViewport.bottom) {
            int maxValue = (int) Math.abs(tmpViewport.top);
            if (maxValue == 0) {
                tmpViewport.top = 10;
                tmpViewport.bottom = -10;
            } else {
                int length = String.valueOf(maxValue).length();
                double value = Math.pow(10, length - 1);
                tmpViewport.top += value;
                tmpViewport.bottom -= value;
            }
        }
        LogUtil.d("generateChartData, tempViewport2:", tmpViewport);
        return tmpViewport;
    }

    /**
     * 获取viewport
     */
    public Viewport getMaxViewport(Viewport currentViewport, Viewport tmpViewport) {
        // Returns a copy of currentViewport grown to also cover tmpViewport: left and bottom take
        // the smaller value, top and right the larger. Current (0, 10, 5, 0) with tmp (-1, 8, 7,
        // 2) as left, top, right, bottom gives (-1, 10, 7, 0). A null tmpViewport gives an
        // unchanged copy.
        Viewport viewport = new Viewport(currentViewport);
        if (tmpViewport != null) {
            float left, top, right, bottom;
            left = viewport.left;
            if (left > tmpViewport.left) {
                left = tmpViewport.left;
            }
            viewport.left = left;

            top = viewport.top;
            if (top < tmpViewport.top) {
                top = tmpViewport.top;
            }
            viewport.top = top;

            right = viewport.right;
            if (right < tmpViewport.right) {
                right = tmpViewport.right;
            }
            viewport.right = right;

            bottom = viewport.bottom;
            if (bottom > tmpViewport.bottom) {
                bottom = tmpViewport.bottom;
            }
            viewport.bottom = bottom;
        }
        LogUtil.d("generateChartData, getMaxViewport:", viewport);
        return viewport;
    }


    /**
     * 界面进入初始化
     */
    public void pageEnter() {
    }
}
