/*
 * Drives the warning analysis screen for the TYPE_CQ warning type: a banner for the current
 * warning and a list of past warnings within a chosen date range. pageEnter starts both requests,
 * skipping each one whose data is already loaded, and setSelectDateText replaces the range and
 * reloads the list. Both request chains share the isLoading flag and the progress dialog, and each
 * result handler dismisses the dialog and clears the flag on the main thread. List rows are
 * WarnAnalyseItemViewModel objects held in items and bound through itemBinding.
 */
package com.galrerel.foursituation.module.system.chong.warn.vm;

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
import com.galrerel.foursituation.model.storage.Session;
import com.galrerel.foursituation.module.system.chong.warn.setting.WarnAnalyseSettingActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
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

public class WarnAnalyseViewModel extends BaseViewModel<LoginRepository> {

    /**
     * Replaced as a whole on each successful list load; a failed load leaves it as it was.
     */
    public final ObservableList<WarnAnalyseItemViewModel> items = new ObservableArrayList<>();

    public final ItemBinding<WarnAnalyseItemViewModel> itemBinding = ItemBinding.of(BR.viewModel, R.layout.sq_item_warn_analyse);

    /**
     * Header text of the current range in the form start-end, written only through setDateText.
     */
    public ObservableField<String> date = new ObservableField<>();

    /**
     * True after a list load returned at least one record; pageEnter reloads the list while this
     * is false.
     */
    public ObservableField<Boolean> isHasData = new ObservableField<>(false);

    /**
     * Shows or hides the current-warning banner, depending on whether the latest current-record
     * request produced a record.
     */
    public ObservableField<Boolean> isHasWarnData = new ObservableField<>(false);

    public ObservableField<Integer> realtimeWarningImage = new ObservableField<>();
    public ObservableField<String> realtimeWarningType = new ObservableField<>();
    public ObservableField<Integer> realtimeWarningTypeColor = new ObservableField<>();
    public ObservableField<String> realtimeWarningDate = new ObservableField<>();
    public ObservableField<String> realtimeWarningContent = new ObservableField<>();

    public UIChangeObservable uiObservable = new UIChangeObservable();

    /**
     * Holds one-shot events for the view; mSelectDateEvent is raised by selectDateOnClickCommand.
     */
    public class UIChangeObservable {
        /**
         * 选择日期的开关
         */
        public SingleLiveEvent<Boolean> mSelectDateEvent = new SingleLiveEvent<>();
    }

    public WarnAnalyseViewModel(@NonNull Application application) {
        super(application);

        init();
    }

    public WarnAnalyseViewModel(@NonNull Application application, LoginRepository model) {
        super(application, model);

        init();
    }

    /**
     * Sets the default range at construction, so the header shows dates before any request runs.
     */
    private void init() {
        initTimeBucket();
    }

    public void initData(Bundle bundle) {
        Session.getInstance().getDeviceList();
    }

    /**
     * The current record is fetched while none is stored, and the list while isHasData is false,
     * so an empty or failed list load is retried on the next call; a null isHasData skips the
     * list.
     */
    public void pageEnter() {
        if (getCurrentWarnRecord() == null) {
            getNowWarnRecord();
        }

        if (isHasData.get() != null && !isHasData.get()) {
            getWarnRecordList(timeBucket);
        }
    }

    private void getNowWarnRecord() {
        // Both requests filter by the key of the TYPE_CQ warning type.
        String type = EnumHelper.getEnumItem(EarlyWarnTypeEnum.TYPE_CQ).getItemKey();
        addSubscribe(model.getNowWarnRecord(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Runs on the main thread for the emitted response, before the subscriber;
                        // the flag stops a second dialog when the list request already opened one.
                        if (!isLoading()) {
                            setLoading(true);
                            showDialog();
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyConsumer<WarnRecordBean>() {
                    @Override
                    public void onSuccess(String message, WarnRecordBean item) {
                        LogUtil.d("getNowWarnRecord success:", item);

                        getNowWarnRecordSuccess(item);
                    }

                    // A response without a record, like an error, is passed on as null, which
                    // hides the banner and resets the loading state.
                    @Override
                    public void onResult(int code, String message) {
                        LogUtil.d("getNowWarnRecord result:" + message);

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
     * Last record from the current-warning request, or null after a request that produced none;
     * pageEnter treats null as a reason to fetch again.
     */
    private WarnRecordBean mCurrentWarnRecord;

    public WarnRecordBean getCurrentWarnRecord() {
        return mCurrentWarnRecord;
    }

    public void setCurrentWarnRecord(WarnRecordBean record) {
        this.mCurrentWarnRecord = record;
    }

    private void getNowWarnRecordSuccess(WarnRecordBean record) {
        dismissDialog();
        setLoading(false);

        setCurrentWarnRecord(record);
        // When record is null the banner fields keep their older values but are hidden through
        // isHasWarnData.
        isHasWarnData.set(record != null);
        if (record != null) {
            // Image, colour and label for the level come from the repository, not from the enum as
            // in the list rows.
            realtimeWarningImage.set(model.getRealtimeWarningImage(record.getLevel()));
            realtimeWarningTypeColor.set(model.getRealtimeWarningColor(record.getLevel()));
            realtimeWarningType.set(model.getRealtimeWarningRemark(record.getLevel()));
            realtimeWarningDate.set(DateUtil.stampToDate("yyyy年MM月dd日 HH时mm分", record.getDate()));
            realtimeWarningContent.set(record.getText());
        }
    }
    /**
     * Range for list queries: seven days back through today in yyyy.MM.dd by default, replaced by
     * setSelectDateText.
     */
    private TimeBucket timeBucket = new TimeBucket();

    private void getWarnRecordList(TimeBucket timeBucket) {
        // A null bucket sends no request.
        if (timeBucket != null) {
            String startTime = timeBucket.getStartTime();
            String endTime = timeBucket.getEndTime();
            getWarnRecordList(startTime, endTime);
        }
    }

    private void getWarnRecordList(final String start, final String end) {
        final String type = EnumHelper.getEnumItem(EarlyWarnTypeEnum.TYPE_CQ).getItemKey();
        // The chain opens the dialog on the main thread first, then issues the request on an io
        // thread 300 ms later, and delivers the result back on the main thread.
        addSubscribe(Observable.just(true)
                .subscribeOn(Schedulers.io())//生产线程设置子线程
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
                .observeOn(Schedulers.io())//消费线程设置子线程
                .delay(300, TimeUnit.MILLISECONDS)
                .flatMap(new Function<Object, ObservableSource<ResultEntity<List<WarnRecordBean>>>>() {
                    @Override
                    public ObservableSource<ResultEntity<List<WarnRecordBean>>> apply(Object o) throws Exception {
                        return model.getWarnRecordList(type, start, end);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyConsumer<List<WarnRecordBean>>() {
                    @Override
                    public void onSuccess(String message, List<WarnRecordBean> items) {
                        LogUtil.d("getWarnRecordList success:", items);

                        getWarnRecordListSuccess(items);
                    }

                    // A response without a list goes to the failure path with its message.
                    @Override
                    public void onResult(int code, String message) {
                        LogUtil.d("getWarnRecordList result:" + message);

                        getWarnRecordListFailed(message);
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

    private void getWarnRecordListSuccess(List<WarnRecordBean> list) {
        dismissDialog();
        setLoading(false);

        // Computed from the raw list, so null entries still count here even though they are
        // skipped below.
        isHasData.set(!ListUtil.isEmpty(list));
        items.clear();
        if (list != null) {
            for (WarnRecordBean item : list) {
                if (item == null) {
                    continue;
                }

                WarnAnalyseItemViewModel vm = new WarnAnalyseItemViewModel(this, item);
                items.add(vm);
            }
        }
    }

    /**
     * Rows from the previous load are not cleared here and stay visible.
     */
    private void getWarnRecordListFailed(String message) {
        dismissDialog();
        setLoading(false);

        isHasData.set(false);
        // An empty or null message falls back to the request_failed string resource.
        if (!TextUtils.isEmpty(message)) {
            ToastUtil.showPrompt(message);
        } else {
            ToastUtil.showPrompt(R.string.request_failed);
        }
    }

    public void setSelectDateText(List<Date> mSelectDateList) {

        // Only the first and last dates are used, so a single date makes start and end the same
        // day; a null list or a null first or last element sends no request.
        if (mSelectDateList != null) {
            //开始时间+结束时间 = 包含开始结束时间的时间段
            Date start = ListUtil.getDataByList(mSelectDateList, 0);// 开始时间
            Date end = ListUtil.getDataByList(mSelectDateList, ListUtil.getSize(mSelectDateList) - 1);// 结束时间
            if (start != null && end != null) {
                timeBucket.setTimestamp(start.getTime(), end.getTime());
                // Start and end are read back from the bucket, so the header and the request both
                // use its formatted strings.
                String startTime = timeBucket.getStartTime();
                String endTime = timeBucket.getEndTime();
                setDateText(startTime, endTime);
                getWarnRecordList(startTime, endTime);
            }
        }
    }

    /**
     * Resets the range to seven days back through today and updates the header, but loads nothing.
     */
    public void initTimeBucket() {
        String startTime = DateUtil.getPast7Day("yyyy.MM.dd");
        String endTime = DateUtil.getToday("yyyy.MM.dd");
        timeBucket.setPattern("yyyy.MM.dd");
        timeBucket.setStartTime(startTime);
        timeBucket.setEndTime(endTime);

        setDateText(startTime, endTime);
    }

    /**
     * Formats both timestamps as yyyy.MM.dd before joining them.
     */
    public void setDateText(long start, long end) {
        setDateText(DateUtil.stampToDate("yyyy.MM.dd", start), DateUtil.stampToDate("yyyy.MM.dd", end));
    }

    private void setDateText(String start, String end) {
        date.set(String.format("%s-%s", start, end));
    }

    //跳转设置界面
    public BindingCommand settingOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startActivity(WarnAnalyseSettingActivity.class);
        }
    });

    //点击选择日期
    public BindingCommand selectDateOnClickCommand = new BindingCommand(new BindingAction() {
        // Only raises mSelectDateEvent; whatever observes it decides what to show.
        @Override
        public void call() {
            uiObservable.mSelectDateEvent.setValue(true);
        }
    });

    /**
     * Shared by both request chains, so only the chain that starts first shows the dialog; each
     * success or failure handler resets it.
     */
    private boolean isLoading = false;

    public boolean isLoading() {
        return isLoading;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }

}
