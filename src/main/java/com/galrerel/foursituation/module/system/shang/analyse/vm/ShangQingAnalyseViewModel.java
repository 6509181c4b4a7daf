/*
 * Drives the soil-warning analysis page. It keeps a date range, defaulting to the past seven days,
 * and fetches warning records of the soil type for that range. It turns each record into a
 * ShangQingAnalyseItemViewModel held in an observable list that the RecyclerView binding renders.
 * Both constructors initialise the range. pageEnter fetches only while no data is held, and a date
 * selection from the UI resets the range and fetches again. The fetch shows a loading dialog,
 * calls the repository off the main thread, and either fills items or shows a toast, setting
 * isHasData either way.
 */
package com.galrerel.foursituation.module.system.shang.analyse.vm;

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

public class ShangQingAnalyseViewModel extends BaseViewModel<LoginRepository> {

    /**
     * These token strings are the ones the graphic view models send through Messenger for page
     * navigation.
     */
    public static final String TOKEN_CONTENT_SHANG_QING_ANALYSE_VIEW_MODEL_NEXT_PAGE = "token_content_shang_qing_analyse_view_model_next_page";
    public static final String TOKEN_CONTENT_SHANG_QING_ANALYSE_VIEW_MODEL_PREVIOUS_PAGE = "token_content_shang_qing_analyse_view_model_previous_page";

    public final ObservableList<ShangQingAnalyseItemViewModel> items = new ObservableArrayList<>();
    /**
     * Each row is bound to the item layout through its viewModel variable.
     */
    public final ItemBinding<ShangQingAnalyseItemViewModel> itemBinding = ItemBinding
            .of(BR.viewModel, R.layout.sq_item_shangqing_analyse);

    public ObservableField<String> date = new ObservableField<>();
    /**
     * Starts false so the first pageEnter triggers a load.
     */
    public ObservableField<Boolean> isHasData = new ObservableField<>(false);

    private TimeBucket timeBucket = new TimeBucket();

    public ShangQingAnalyseViewModel(@NonNull Application application) {
        super(application);
        init();
    }

    public ShangQingAnalyseViewModel(@NonNull Application application, LoginRepository model) {
        super(application, model);
        init();
    }


    /**
     * Runs from both constructors so the default range and date text exist before the page is
     * shown.
     */
    private void init() {
        initTimeBucket();
    }

    public void pageEnter() {
        // Skips refetching once a non-empty result is held, while empty or failed loads leave it
        // false so the next entry retries.
        if (isHasData.get() != null && !isHasData.get()) {
            getWarnRecordList(timeBucket);
        }
    }

    public void initData(Bundle savedInstanceState) {

    }

    /**
     * Uses the first and the last date of the selection as the range ends, so a one-element list
     * gives a single-day range.
     */
    public void setSelectDateText(List<Date> dates) {
        if (dates != null) {
            Date startTimeI = ListUtil.getDataByList(dates, 0);
            int endTime = ListUtil.getSize(dates) - 1;
            Date endTimeI = ListUtil.getDataByList(dates, endTime);
            // If either end is missing the current range and text are kept and no request is made.
            if (startTimeI == null || endTimeI == null) {
                return;
            }

            // Reads the start and end strings back from the bucket after setting raw timestamps,
            // so the text and the request use the bucket's own formatting.
            timeBucket.setTimestamp(startTimeI.getTime(), endTimeI.getTime());
            String startTimeStr = timeBucket.getStartTime();
            String endTimeStr = timeBucket.getEndTime();
            setDateText(startTimeStr, endTimeStr);

            // Fetches directly and does not check isHasData, so a new selection always reloads.
            getWarnRecordList(startTimeStr, endTimeStr);
        }
    }

    public void initTimeBucket() {
        // Both ends use the yyyy.MM.dd pattern set on the bucket just below, so the strings and
        // the pattern agree.
        String seven = DateUtil.getPast7Day("yyyy.MM.dd");
        String today = DateUtil.getToday("yyyy.MM.dd");

        timeBucket.setPattern("yyyy.MM.dd");
        timeBucket.setStartTime(seven);
        timeBucket.setEndTime(today);

        setDateText(seven, today);
    }

    private void setDateText(String startTimeStr, String endTimeStr) {
        // Joins the two ends with a hyphen, for example "2024.01.01-2024.01.07".
        date.set(String.format("%s-%s", startTimeStr, endTimeStr));
    }

    private void getWarnRecordList(TimeBucket timeBucket) {
        if (timeBucket != null) {
            getWarnRecordList(timeBucket.getStartTime(), timeBucket.getEndTime());
        }
    }

    private void getWarnRecordList(String startTime, String endTime) {
        // The record type key is resolved on the calling thread before the stream is built, and
        // the chain captures it.
        String TYPE = EnumHelper.getEnumItem(EarlyWarnTypeEnum.TYPE_SQ).getItemKey();
        // The subscription is registered with the base view model through addSubscribe.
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
                .flatMap(new Function<Object, ObservableSource<ResultEntity<List<WarnRecordBean>>>>() {

                    @Override
                    public ObservableSource<ResultEntity<List<WarnRecordBean>>> apply(Object o) throws Exception {
                        return model.getWarnRecordList(TYPE, startTime, endTime);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyConsumer<List<WarnRecordBean>>() {
                    @Override
                    public void onSuccess(String message, List<WarnRecordBean> data) {
                        LogUtil.d("getWarnRecordList success:", data);
                        getWarnRecordListSuccess(data);
                    }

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
                })
       );
    }

    private void getWarnRecordListSuccess(List<WarnRecordBean> recordList) {
        dismissDialog();
        // Marks data as present only for a non-empty list, so an empty result lets pageEnter fetch
        // again.
        isHasData.set(!ListUtil.isEmpty(recordList));
        // Replaces the previous rows rather than appending to them.
        items.clear();
        if (recordList != null) {
            ShangQingAnalyseItemViewModel itemViewModel;
            for (WarnRecordBean record : recordList) {
                // Null records are skipped so that no empty row is created.
                if (record == null) {
                    continue;
                }
                itemViewModel = new ShangQingAnalyseItemViewModel(this, record);
                items.add(itemViewModel);
            }
        }
    }

    private void getWarnRecordListFailed(String message) {
        dismissDialog();
        // Clearing the flag makes the next pageEnter retry the request.
        isHasData.set(false);
        // Shows the server or exception message when there is one and otherwise shows the generic
        // request-failed text.
        if (!TextUtils.isEmpty(message)) {
            ToastUtil.showPrompt(message);
        } else {
            ToastUtil.showPrompt(R.string.request_failed);
        }
    }

    /**
     * Only raises an event, and the view is expected to observe mSelectDateEvent and open the
     * picker that later feeds setSelectDateText.
     */
    public BindingCommand selectDateOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            //通知ui显示选择日期对话框
            uiObservable.mSelectDateEvent.setValue(true);
        }
    });


    public UIChangeObservable uiObservable = new UIChangeObservable();
    /**
     * Groups the one-shot events the view observes, so that a SingleLiveEvent is delivered once
     * rather than replayed on resubscribe.
     */
    public class UIChangeObservable {
        //选择日期
        public SingleLiveEvent<Boolean> mSelectDateEvent = new SingleLiveEvent<>();
    }

}
