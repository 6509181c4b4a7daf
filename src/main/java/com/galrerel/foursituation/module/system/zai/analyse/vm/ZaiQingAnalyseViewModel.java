/*
 * Drives the disaster-analysis screen, which shows a card for the latest real-time warning and a
 * list of warnings within a date range. Construction seeds a seven-day range ending today.
 * pageEnter then requests the latest record only while none is cached, and requests the list only
 * while isHasData is false. The date button only raises mSelectDateEvent, and the chosen dates
 * come back through setSelectDateText, which stores the range and fetches the list again. Both
 * requests share the isLoading flag and the progress dialog, and they deliver their results on the
 * main thread. Each request's handlers close the dialog and clear the flag.
 */
package com.galrerel.foursituation.module.system.zai.analyse.vm;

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

public class ZaiQingAnalyseViewModel extends BaseViewModel<LoginRepository> {

    /**
     * Set true only when a non-null latest record arrives; a non-success result or an error sets
     * it false.
     */
    public ObservableField<Boolean> isHasWarnData = new ObservableField<>(false);
    /** 最新实时预警 */
    public ObservableField<Integer> realtimeWarningImage      = new ObservableField<>();
    public ObservableField<String>  realtimeWarningType       = new ObservableField<>();
    public ObservableField<Integer> realtimeWarningTypeColor  = new ObservableField<>();
    public ObservableField<String>  realtimeWarningDate       = new ObservableField<>();
    public ObservableField<String>  realtimeWarningContent    = new ObservableField<>();

    /**
     * Cached latest record. Failures store null, so the next pageEnter tries again.
     */
    private WarnRecordBean mCurrentWarnRecord;

    /** 灾情分析列表 */
    public final ObservableList<ZaiQingAnalyseItemViewModel>                    items       = new ObservableArrayList<>();
    /**
     * Each row inflates the item layout and receives its ZaiQingAnalyseItemViewModel through the
     * viewModel binding variable.
     */
    public final ItemBinding<ZaiQingAnalyseItemViewModel> itemBinding = ItemBinding.of(BR.viewModel, R.layout.sq_item_zaiqing_analyse);

    /**
     * Range label in the form "start-end", built by setDateText from the same strings that are
     * sent in the request.
     */
    public ObservableField<String> date = new ObservableField<>();

    /** 列表内容是否有数据 */
    public ObservableField<Boolean> isHasData = new ObservableField<>(false);

    public UIChangeObservable uiObservable = new UIChangeObservable();
    /**
     * Only signals the view, which owns the picker and is expected to pass the picked dates to
     * setSelectDateText.
     */
    public BindingCommand selectDateOnClickCommand = new BindingCommand<>(new BindingAction() { //日期选择
        @Override
        public void call() {
            uiObservable.mSelectDateEvent.setValue(true);
        }
    });

    public ZaiQingAnalyseViewModel(@NonNull Application application) {
        super(application);
        init();
    }

    public ZaiQingAnalyseViewModel(@NonNull Application application, LoginRepository repository) {
        super(application, repository);
        init();
    }

    /**
     * Empty; all setup happens in the constructors through init().
     */
    public void initData(Bundle bundle) {
    }

    /**
     * The field initializer runs before the constructor bodies, so the bucket already exists when
     * init() fills it.
     */
    private TimeBucket timeBucket = new TimeBucket();
    private void init() {
        initTimeBucket();
    }

    public void pageEnter() {
        if (getCurrentWarnRecord() == null) { //当前无预警记录时请求
            getNowWarnRecord();
        }

        // isHasData starts false, so the first entry always loads the list. It stays false after
        // an empty result or a failure, so every later entry requests the list again.
        if (isHasData.get() != null && !isHasData.get()) { //列表无数据，请求新数据
            getWarnRecordList(timeBucket);
        }
    }

    /**
     * Uses the first and last picked dates as the range, so a single picked date gives a one-day
     * range. If either end resolves to null, the range, the label and the list all stay unchanged.
     */
    public void setSelectDateText(List<Date> dateList) {
        if (dateList != null) {
            Date startTime = ListUtil.getDataByList(dateList, 0);
            Date endTime = ListUtil.getDataByList(dateList, ListUtil.getSize(dateList) - 1);
            if (startTime == null || endTime == null) {
                return;
            }
            // The bucket's formatted strings are read back afterwards, so the label and the
            // request share one formatting.
            timeBucket.setTimestamp(startTime.getTime(), endTime.getTime());
            String startDate = timeBucket.getStartTime();
            String endDate = timeBucket.getEndTime();
            setDateText(startDate, endDate);
            // timeBucket has already been updated, so a later pageEnter retry reuses the picked
            // range.
            getWarnRecordList(startDate, endDate); //请求获取灾情分析列表数据
        }
    }

    public class UIChangeObservable {

        /**
         * A SingleLiveEvent, so each tap is delivered once rather than replayed to a new observer.
         */
        public SingleLiveEvent<Boolean> mSelectDateEvent    = new SingleLiveEvent<>(); //选择日期
    }

    /**
     * Public, so calling it resets the range and the label to the last seven days. It does not
     * fetch the list.
     */
    public void initTimeBucket() {
        String startDate = DateUtil.getPast7Day("yyyy.MM.dd");
        String endDate = DateUtil.getToday("yyyy.MM.dd");
        timeBucket.setPattern("yyyy.MM.dd");
        timeBucket.setStartTime(startDate);
        timeBucket.setEndTime(endDate);
        setDateText(startDate, endDate);
    }
    private void setDateText(String startDate, String endDate) {
        date.set(String.format("%s-%s", startDate, endDate));
    }

    /** start 最新实时预警 接口 */

    /**
     * 获取最近的一条预警数据
     */
    private void getNowWarnRecord() {
        //请求网络
        addSubscribe(((LoginRepository) model).getNowWarnRecord(EnumHelper.getEnumItem(EarlyWarnTypeEnum.TYPE_ZQ).getItemKey())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(new Consumer<Disposable>() {
                // Shows the dialog only when no request is already loading, which avoids stacking
                // a second dialog on top of a running list request.
                @Override
                public void accept(Disposable disposable) {
                    if (!isLoading()) {
                        setLoading(true);
                        showDialog();
                    }
                }
            })
            .observeOn(AndroidSchedulers.mainThread()) //重新回到 UI 线程操作控件
            .subscribe(new MyConsumer<WarnRecordBean>() {
                @Override
                public void onSuccess(String msg, WarnRecordBean data) {
                    LogUtil.d("getNowWarnRecord success:", data);
                    getNowWarnRecordSuccess(data);
                }

                // A non-success code is treated like an empty result, so the card is hidden.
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
                    // Errors also pass null, so the dialog closes and the card hides instead of
                    // staying in a loading state.
                    getNowWarnRecordSuccess(null);
                }
            }));
    }

    public WarnRecordBean getCurrentWarnRecord() {
        return mCurrentWarnRecord;
    }

    public void setCurrentWarnRecord(WarnRecordBean currentWarnRecord) {
        mCurrentWarnRecord = currentWarnRecord;
    }

    /**
     * Closes the dialog and clears the shared flag even if the list request is still running.
     * Whichever request finishes first therefore ends the loading state for both.
     */
    private void getNowWarnRecordSuccess(WarnRecordBean warnRecord) {
        dismissDialog();
        setLoading(false);
        setCurrentWarnRecord(warnRecord); //记住现在的warn
        // Runs before the early return, so a null record still hides the card.
        isHasWarnData.set(warnRecord != null);

        if (warnRecord == null)
            return;

        //更新UI
        realtimeWarningImage.set(model.getRealtimeWarningImage(warnRecord.getLevel()));
        // The repository maps the level to the card's image, color and type label, so the card
        // does not depend on the item enum lookup.
        realtimeWarningTypeColor.set(model.getRealtimeWarningColor(warnRecord.getLevel()));
        realtimeWarningType.set(model.getRealtimeWarningRemark(warnRecord.getLevel()));
        // Formats the time as year, month, day, hour and minute with Chinese unit characters.
        realtimeWarningDate.set(DateUtil.stampToDate("yyyy年MM月dd日 HH时mm分", warnRecord.getDate()));
        realtimeWarningContent.set(warnRecord.getText());
    }

    /** end */

    /** start 灾情分析 接口 */

    /**
     * 获取该时间段内的预警信息列表
     */
    private void getWarnRecordList(TimeBucket timeBucket) {
        // A null bucket sends no request.
        if (timeBucket != null) {
            getWarnRecordList(timeBucket.getStartTime(), timeBucket.getEndTime());
        }
    }

    /**
     * 获取该时间段内的预警信息列表
     */
    private void getWarnRecordList(String startDate, String endDate) {
        // The type key is read on the calling thread and captured for the request that is built
        // later.
        String type = EnumHelper.getEnumItem(EarlyWarnTypeEnum.TYPE_ZQ).getItemKey();
        //请求网络
        addSubscribe(Observable.just(true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Object>() {
                    // Runs on the main thread because of the observeOn just before it, since
                    // showing the dialog touches the UI.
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
                    // Reached on an io thread after a 300 ms delay. It swaps the placeholder value
                    // for the repository's list request for the captured type and dates.
                    @Override
                    public ObservableSource<ResultEntity<List<WarnRecordBean>>> apply(Object o) throws Exception {
                        return ((LoginRepository) model).getWarnRecordList(type, startDate, endDate);
                    }
                })
            .observeOn(AndroidSchedulers.mainThread()) //重新回到 UI 线程操作控件
            .subscribe(new MyConsumer<List<WarnRecordBean>>() {
                @Override
                public void onSuccess(String msg, List<WarnRecordBean> data) {
                    LogUtil.d("getWarnRecordList success:", data);
                    getWarnRecordListSuccess(data);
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
     * Clears the rows before refilling them, so rows from the previous range disappear. Null
     * entries are skipped, which means a list made only of nulls sets isHasData true yet adds no
     * rows.
     */
    private void getWarnRecordListSuccess(List<WarnRecordBean> dataList) {
        dismissDialog();
        setLoading(false);
        isHasData.set(!ListUtil.isEmpty(dataList));
        //更新UI
        items.clear();
        if (dataList != null) {
            for (WarnRecordBean warnRecordBean : dataList) {
                if (warnRecordBean == null) {
                    continue;
                }
                items.add(new ZaiQingAnalyseItemViewModel(this, warnRecordBean));
            }
        }
    }

    /**
     * Leaves items untouched, so earlier rows stay on screen while isHasData becomes false. The
     * toast shows the server or exception message, or a generic string when that message is empty.
     */
    private void getWarnRecordListFailed(String msg) {
        dismissDialog();
        setLoading(false);
        isHasData.set(false);
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showPrompt(msg);
        } else {
            ToastUtil.showPrompt(R.string.request_failed);
        }
    }

    /** end */

    private boolean isLoading = false;

    /**
     * A single flag shared by the latest-record request and the list request. Only the
     * doOnSubscribe and doOnNext guards read it.
     */
    public boolean isLoading() {
        return isLoading;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }
}
