/*
 * Supplies the analysis page with two sets of data. The first is the current warning, fetched
 * through model.getNowWarnRecord and shown in the realtime fields. The second is a list of past
 * warnings for a date range, turned into MiaoQingAnalyseItemViewModel rows. The range starts as
 * the last seven days in yyyy.MM.dd form and is replaced when the fragment passes dates to
 * setSelectDateText. Both requests share the isLoading flag, so a request starting while another
 * has the dialog open does not open a second one, and each completion path dismisses the dialog
 * and clears the flag.
 */
package com.galrerel.foursituation.module.system.miao.analyse.vm;

import android.app.Application;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.ixvitix.farmerlookup.library.consumer.MyConsumer;
import com.galrerel.android.base.data.result.ResultEntity;
import com.galrerel.android.base.lib.enums.EnumHelper;
import com.galrerel.android.base.lib.utils.DateUtil;
import com.galrerel.android.base.lib.utils.ListUtil;
import com.ixvitix.farmerlookup.library.util.ToastUtil;
import com.galrerel.android.sdk.log.LogUtil;
import com.galrerel.foursituation.lib.enums.EarlyWarnTypeEnum;
import com.galrerel.foursituation.lib.model.bean.TimeBucket;
import com.galrerel.foursituation.lib.model.bean.WarnRecordBean;
import com.galrerel.foursituation.main.BR;
import com.galrerel.foursituation.main.R;
import com.galrerel.foursituation.model.data.LoginRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class MiaoQingAnalyseViewModel extends BaseViewModel<LoginRepository> {
    /** 现警情信息 */
    public ObservableField<Boolean> isHasWarnData = new ObservableField<>(false);
    /**
     * Filled only when a current warning arrives. On a failed fetch they keep their earlier values
     * while isHasWarnData turns false.
     */
    public ObservableField<Integer> realtimeWarningImage = new ObservableField<>();
    public ObservableField<String> realtimeWarningType = new ObservableField<>();
    public ObservableField<Integer> realtimeWarningTypeColor = new ObservableField<>();
    public ObservableField<String> realtimeWarningDate = new ObservableField<>();
    public ObservableField<String> realtimeWarningContent = new ObservableField<>();
    /**
     * Rows bound to the list; getWarnRecordListSuccess clears and refills it on each successful
     * load.
     */
    public final ObservableList<MiaoQingAnalyseItemViewModel> items = new ObservableArrayList<>();
    /**
     * Each row inflates sq_item_miaoqing_analyse with its row view model bound under BR.viewModel.
     */
    public final ItemBinding<MiaoQingAnalyseItemViewModel> itemBinding = ItemBinding.of(BR.viewModel, R.layout.sq_item_miaoqing_analyse);
    /** 选择时间 */
    public ObservableField<String> date = new ObservableField<>();
    /** 是否有警情信息 */
    public ObservableField<Boolean> isHasData = new ObservableField<>(false);
    /** UI 变化 */
    public UIChangeObservable uiObservable = new UIChangeObservable();
    /**
     * Raises the date event that the fragment observes to open the calendar dialog; the true value
     * itself carries no meaning.
     */
    public BindingCommand selectDateOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            uiObservable.mSelectDateEvent.setValue(true);
        }
    });
    /** 当前警情信息 */
    private WarnRecordBean mCurrentWarnRecord;
    /** 选择日期时间桶 */
    private TimeBucket timeBucket = new TimeBucket();
    /** 是否正在加载数据 */
    private boolean isLoading = false;

    public MiaoQingAnalyseViewModel(@NonNull Application application) {
        super(application);
        // Both constructors run init, so the default range and its date text exist before any
        // load.
        init();
    }

    public MiaoQingAnalyseViewModel(@NonNull Application application, LoginRepository model) {
        super(application, model);
        init();
    }

    private void init() {
        initTimeBucket();
    }

    public void initData(Bundle bundle) {
    }

    /**
     * 页面进入
     */
    public void pageEnter() {
        // 刷新数据
        WarnRecordBean warnRecord = getCurrentWarnRecord();
        // The current warning is requested only while none is held. A failed fetch stores null, so
        // the next page entry tries again.
        if (warnRecord == null) {
            getNowWarnRecord();
        }

        Boolean isHasWarnRecordList = this.isHasData.get();
        // The list reloads with the stored range only while isHasData is false. That covers no
        // load yet, an empty result and a failed load.
        if (isHasWarnRecordList != null && !isHasWarnRecordList) {
            getWarnRecordList(timeBucket);
        }
    }

    /**
     * 设置时间
     *
     * @param dateList 选择的日期
     */
    public void setSelectDateText(List<Date> dateList) {
        if (dateList == null) {
            return;
        }
        // Takes the first and last entries, so a one-element list gives the same start and end. If
        // either lookup yields null, the range and label stay unchanged.
        Date startDate = ListUtil.getDataByList(dateList, 0);
        Date endDate = ListUtil.getDataByList(dateList, ListUtil.getSize(dateList) - 1);
        if (startDate == null || endDate == null) {
            return;
        }
        // The bucket stores both timestamps and supplies the start and end strings. Those same
        // strings are both shown and sent to the request, so the label and the query always agree.
        timeBucket.setTimestamp(startDate.getTime(), endDate.getTime());
        String startTime = timeBucket.getStartTime();
        String endTime = timeBucket.getEndTime();
        setDateText(startTime, endTime);
        getWarnRecordList(startTime, endTime);
    }

    /**
     * 初始化时间选择时间桶
     */
    public void initTimeBucket() {
        // The default range is the past seven days up to today, formatted with the same pattern
        // that is set on the bucket.
        String startTime = DateUtil.getPast7Day("yyyy.MM.dd");
        String endTime = DateUtil.getToday("yyyy.MM.dd");
        timeBucket.setPattern("yyyy.MM.dd");
        timeBucket.setStartTime(startTime);
        timeBucket.setEndTime(endTime);
        setDateText(startTime, endTime);
    }

    /**
     * 设置时间显示
     *
     * @param startDate 开始日期
     * @param endDate   结束日期
     */
    private void setDateText(String startDate, String endDate) {
        // Joins start and end with a hyphen into the single label bound to date.
        date.set(String.format("%s-%s", startDate, endDate));
    }

    /**
     * 获取当前警情记录
     */
    private void getNowWarnRecord() {
        // The type key comes from the TYPE_MQ enum entry, the same key getWarnRecordList sends.
        String warnType = EnumHelper.getEnumItem(EarlyWarnTypeEnum.TYPE_MQ).getItemKey();
        addSubscribe(model.getNowWarnRecord(warnType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        // Only shows the dialog if no other request has already set the loading
                        // flag.
                        if (!isLoading()) {
                            setLoading(true);
                            showDialog();
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyConsumer<WarnRecordBean>() {
                    @Override
                    public void onSuccess(String msg, WarnRecordBean bean) {
                        LogUtil.d("getNowWarnRecord success:", bean);
                        // A successful bean, a non-success result and a stream error all end in
                        // getNowWarnRecordSuccess, the last two with null, so the dialog is
                        // dismissed on every path.
                        getNowWarnRecordSuccess(bean);
                    }

                    @Override
                    public void onResult(int code, String msg) {
                        LogUtil.d("getNowWarnRecord result:" + msg);
                        getNowWarnRecordSuccess(null);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        LogUtil.e("error", "getNowWarnRecord error:", throwable);
                        getNowWarnRecordSuccess(null);
                    }
                }));
    }

    /**
     * 获取当前警情
     *
     * @return 当前警情
     */
    public WarnRecordBean getCurrentWarnRecord() {
        return mCurrentWarnRecord;
    }

    /**
     * 设置当前警情
     *
     * @param currentWarnRecord 当前警情
     */
    public void setCurrentWarnRecord(WarnRecordBean currentWarnRecord) {
        this.mCurrentWarnRecord = currentWarnRecord;
    }

    /**
     * 获取当前警情信息成功
     *
     * @param bean 当前警情信息
     */
    private void getNowWarnRecordSuccess(WarnRecordBean bean) {
        // A null bean clears the current warning and sets isHasWarnData false, leaving the
        // realtime fields untouched. A bean fills them through the repository's level lookups and
        // formats its date with a Chinese year-month-day hour-minute pattern.
        dismissDialog();
        setLoading(false);
        setCurrentWarnRecord(bean);
        isHasWarnData.set(bean != null);
        if (bean != null) {
            realtimeWarningImage.set(model.getRealtimeWarningImage(bean.getLevel()));
            realtimeWarningTypeColor.set(model.getRealtimeWarningColor(bean.getLevel()));
            realtimeWarningType.set(model.getRealtimeWarningRemark(bean.getLevel()));
            realtimeWarningDate.set(DateUtil.stampToDate("yyyy年MM月dd日 HH时mm分", bean.getDate()));
            realtimeWarningContent.set(bean.getText());
        }
    }

    /**
     * 获取警情列表
     *
     * @param timeBucket 时间桶
     */
    private void getWarnRecordList(TimeBucket timeBucket) {
        if (timeBucket != null) {
            getWarnRecordList(timeBucket.getStartTime(), timeBucket.getEndTime());
        }
    }

    /**
     * 获取警情列表
     *
     * @param startTime 开始日期
     * @param endTime   结束日期
     */
    private void getWarnRecordList(final String startTime, final String endTime) {
        final String warnType = EnumHelper.getEnumItem(EarlyWarnTypeEnum.TYPE_MQ).getItemKey();
        // Starts from one dummy item so the dialog is shown on the main thread. It then waits 300
        // ms off the main thread before flatMap swaps in the repository request, using the
        // captured type and dates.
        addSubscribe(Observable.just(true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!isLoading()) {
                            setLoading(true);
                            showDialog();
                        }
                    }
                })
                .observeOn(Schedulers.io())
                .delay(300, TimeUnit.MILLISECONDS)
                .flatMap(new Function<Object, ObservableSource<ResultEntity<List<WarnRecordBean>>>>() {
                    @Override
                    public ObservableSource<ResultEntity<List<WarnRecordBean>>> apply(Object o) throws Exception {
                        return model.getWarnRecordList(warnType, startTime, endTime);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyConsumer<List<WarnRecordBean>>() {
                    @Override
                    public void onSuccess(String msg, List<WarnRecordBean> warnRecordBeans) {
                        LogUtil.d("getWarnRecordList success:", warnRecordBeans);
                        // Any list counts as success here, including an empty one. A non-success
                        // result or a stream error goes to getWarnRecordListFailed with the server
                        // message or the exception text.
                        getWarnRecordListSuccess(warnRecordBeans);
                    }

                    @Override
                    public void onResult(int code, String msg) {
                        LogUtil.d("getWarnRecordList result:" + msg);
                        getWarnRecordListFailed(msg);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        LogUtil.e("error", "getWarnRecordList error:", throwable);
                        getWarnRecordListFailed(throwable.getMessage());
                    }
                }));
    }

    /**
     * 获取历史警情列表信息成功
     *
     * @param list 历史警情列表信息
     */
    private void getWarnRecordListSuccess(List<WarnRecordBean> list) {
        dismissDialog();
        setLoading(false);
        // isHasData turns false for a null or empty list, so the next pageEnter refetches. items
        // is cleared even for a null list, so rows from an earlier range are removed.
        isHasData.set(!ListUtil.isEmpty(list));
        items.clear();
        if (list == null) {
            return;
        }
        for (WarnRecordBean o : list) {
            // Null entries are skipped rather than producing blank rows.
            if (o == null) {
                continue;
            }
            MiaoQingAnalyseItemViewModel itemViewModel = new MiaoQingAnalyseItemViewModel(this, o);
            items.add(itemViewModel);
        }
    }

    /**
     * 获取警情列表失败
     *
     * @param msg 错误消息
     */
    private void getWarnRecordListFailed(String msg) {
        dismissDialog();
        setLoading(false);
        // Existing rows are kept, but isHasData turns false, so the next page entry retries with
        // the stored range.
        isHasData.set(false);
        // An empty or null message falls back to the generic request_failed string.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showPrompt(msg);
        } else {
            ToastUtil.showPrompt(R.string.request_failed);
        }
    }

    /**
     * 返回是否正在获取数据
     *
     * @return 是否正在获取数据
     */
    public boolean isLoading() {
        return isLoading;
    }

    /**
     * 设置是否正在获取数据
     *
     * @param loading 是否正在获取数据
     */
    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    /**
     * UI 变化
     */
    public class UIChangeObservable {
        /** 选择时间 */
        public SingleLiveEvent<Boolean> mSelectDateEvent = new SingleLiveEvent<>();
    }

}
