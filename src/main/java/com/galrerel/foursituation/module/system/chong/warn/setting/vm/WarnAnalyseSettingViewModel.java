/*
 * Loads the list of warning settings from the repository, wraps each in a row view model, and
 * sends single edits or switch toggles back to the server. Rows are addressed by their position in
 * items: the row view models post that index through uiObservable, and switchClick and itemClick
 * use it to reach the row's bean, change it in place and submit it. Both the load and the update
 * show a progress dialog, wait 300 ms and handle the result on the main thread. After a successful
 * update the row's observable fields are rewritten from the bean, and a failed one is shown as a
 * toast.
 */
package com.galrerel.foursituation.module.system.chong.warn.setting.vm;

import android.app.Application;
import android.content.Intent;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.ixvitix.farmerlookup.library.consumer.MyConsumer;
import com.galrerel.android.base.data.result.ResultEntityMsg;
import com.galrerel.android.base.data.tuple.TupleTwo;
import com.galrerel.android.base.lib.utils.ListUtil;
import com.galrerel.android.base.lib.utils.Objects;
import com.galrerel.android.base.lib.utils.SystemUtil;
import com.ixvitix.farmerlookup.library.util.ToastUtil;
import com.galrerel.android.sdk.log.LogUtil;
import com.galrerel.foursituation.lib.model.bean.WarnSettingBean;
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

import java.util.List;
import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class WarnAnalyseSettingViewModel extends BaseViewModel<LoginRepository> {

    //封装一个界面发生改变的观察者
    public UIChangeObservable uiObservable = new UIChangeObservable();

    /**
     * Filled only by getWarnSettingListSuccess; its positions are the indexes every other method
     * receives.
     */
    public final ObservableList<WarnAnalyseSettingItemViewModel> items = new ObservableArrayList<>();

    public final ItemBinding<WarnAnalyseSettingItemViewModel> itemBinding
            = ItemBinding.of(BR.viewModel, R.layout.sq_item_warn_analyse_setting);

    /**
     * False until a load returns a non-empty list, and reset to false on any load failure.
     */
    public ObservableField<Boolean> isHasData = new ObservableField<>(false);

    /**
     * Events the Activity observes; the row view models post the two click events, this class
     * posts the status bar and refresh events.
     */
    public class UIChangeObservable {
        // 通知Activity状态栏高度
        public SingleLiveEvent<Integer> mStatusBarHeightEvent = new SingleLiveEvent<>();
        // 通知Activity关闭刷新控件
        public SingleLiveEvent<Boolean> mStopRefreshEvent = new SingleLiveEvent<>();
        // 通知Activity预警设置Item被点击
        public SingleLiveEvent<Integer> mItemClickEvent = new SingleLiveEvent<>();
        // 预警设置开关点击事件
        public SingleLiveEvent<TupleTwo<Integer, Boolean>> mSwitchClickEvent = new SingleLiveEvent<>();
    }

    /**
     * 返回按钮的点击事件
     */
    public BindingCommand backOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });

    public WarnAnalyseSettingViewModel(@NonNull Application application) {
        super(application);
        init();
    }

    public WarnAnalyseSettingViewModel(@NonNull Application application, LoginRepository repository) {
        super(application, repository);
        init();
    }

    public void initData(Intent intent) {

    }

    /**
     * 开关按钮点击事件，切换当前开关状态并提交
     */
    public void switchClick(int index, boolean enable) {
        // A stale or out-of-range index yields null and the tap is ignored.
        WarnSettingBean wsb = getWarnSettingInfo(index);
        if (wsb != null) {
            // enable is the state before the tap, so true stores 0 and false stores 1, flipping
            // the setting; the bean is changed before the request and the row is only redrawn once
            // the server accepts it.
            wsb.setEnable(enable ? 0 : 1);
            updateWarnSetting(index, wsb);
        }
    }

    private void init() {
        // Below KitKat no height is posted, so the observer keeps its own default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int statusBarHeight = SystemUtil.getStatusBarHeight();
            uiObservable.mStatusBarHeightEvent.setValue(statusBarHeight);
        }
    }

    public void getDataList() {
        // The emitted list is delayed by 300 ms; the dialog is shown on subscription, and each
        // result path dismisses it and stops the refresh control.
        Disposable disposable = model.getWarnSettingList()
                .delay(300, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        showDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyConsumer<List<WarnSettingBean>>() {
                               @Override
                               public void onSuccess(String message, List<WarnSettingBean> data) {
                                   LogUtil.d("getWarnSettingList success:", data);
                                   // Both callbacks end the loading state, but only onSuccess
                                   // replaces the rows.
                                   getWarnSettingListSuccess(data);
                               }

                               @Override
                               public void onResult(int code, String message) {
                                   LogUtil.d("getWarnSettingList result:" + message);
                                   getWarnSettingListFailed(message);
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                                LogUtil.e("error", "getWarnSettingList error:", throwable);
                                getWarnSettingListFailed(throwable.getMessage());
                            }
                        });
        // Registers the subscription with the base view model so it can be disposed with it.
        addSubscribe(disposable);
    }

    private void getWarnSettingListSuccess(List<WarnSettingBean> wsbs) {
        dismissDialog();
        uiObservable.mStopRefreshEvent.setValue(true);
        isHasData.set(!ListUtil.isEmpty(wsbs));
        // Old rows are dropped first, so a refresh replaces the list rather than appending to it.
        items.clear();
        if (wsbs != null) {
            // i counts only non-null beans, so each row's index equals its position in items; for
            // [a, null, b], b gets index 1.
            int i = 0;
            for (WarnSettingBean wsb : wsbs) {
                if (wsb == null) {
                    continue;
                }
                items.add(new WarnAnalyseSettingItemViewModel(this, i, wsb));
                i++;
            }
        }
    }

    private void getWarnSettingListFailed(String msg) {
        dismissDialog();
        // The existing rows are left in place even though isHasData goes false.
        uiObservable.mStopRefreshEvent.setValue(true);
        isHasData.set(false);
    }

    public void itemClick(final int index, final WarnSettingBean wsb) {

    }

    public void itemClick(final int index, final String pestCount, final int validTime, final String content) {
        // Nothing is sent when the edit is invalid or identical to what the row already shows.
        if (!isNeedUpdate(index, pestCount, validTime, content)) {
            return;
        }
        // The bean is edited in place; the row's displayed fields keep the old values until the
        // server confirms.
        WarnSettingBean wsb = getWarnSettingInfo(index);
        if (wsb != null) {
            wsb.setParam(pestCount);
            wsb.setLife(validTime);
            wsb.setContent(content);
        }
        updateWarnSetting(index, wsb);
    }

    private void updateWarnSetting(final int index, final WarnSettingBean wsb) {
        // Observable.just(wsb) emits the bean once; the dialog is shown on the main thread, the
        // repository call follows after a 300 ms delay, and the reply is handled on the main
        // thread.
        Disposable disposable = Observable.just(wsb)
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
                .flatMap(new Function<WarnSettingBean, ObservableSource<ResultEntityMsg>>() {
                    @Override
                    public ObservableSource<ResultEntityMsg> apply(WarnSettingBean wsb) throws Exception {
                        // flatMap swaps the bean for the server's reply, so the subscriber
                        // receives the response, not the bean.
                        return model.updateWarnSetting(wsb);
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyConsumer<Object>() {
                               @Override
                               public void onSuccess(String result, Object data) {
                                   // Reads the values back from the captured bean, which already
                                   // holds the submitted values, rather than from the response.
                                   boolean enable = wsb.getEnable() == 1;
                                   String param = wsb.getParam();
                                   int life = wsb.getLife();
                                   String content = wsb.getContent();
                                   // For a bean with enable 1, param "5" and life 7, the row
                                   // becomes switched on with count "5" and time "7".
                                   updateWarnSettingSuccess(index, enable, param, life, content);
                               }

                               @Override
                               public void onResult(int code, String msg) {
                                   // A failure only hides the dialog and shows a toast; the bean
                                   // keeps the values set before the request.
                                   updateWarnSettingFailed(msg);
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                updateWarnSettingFailed(throwable.getMessage());
                            }
                        });
        addSubscribe(disposable);
    }

    private void updateWarnSettingSuccess(int index, boolean enable, String pestCount, int validTime, String content) {
        dismissDialog();
        // A position that no longer exists in items gives null, and nothing is redrawn.
        WarnAnalyseSettingItemViewModel vm = getWarnSettingItemViewModel(index);
        if (vm != null) {
            vm.enabled.set(enable);
            vm.pestCount.set(pestCount);
            vm.validTime.set(String.valueOf(validTime));
            vm.content.set(content);
        }
    }

    private void updateWarnSettingFailed(String msg) {
        dismissDialog();
        // A null or empty server message falls back to the generic request_failed string.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showPrompt(msg);
        } else {
            ToastUtil.showPrompt(R.string.request_failed);
        }
    }

    /**
     * A null text or a negative life is rejected. The result is true only when at least one of
     * count, life or content differs from the values the row shows; an index with no bean gives false.
     */
    private boolean isNeedUpdate(int index, String pestCount, int validTime, String content) {
        if (pestCount == null || validTime < 0 || content == null) {
            return false;
        }
        WarnSettingBean wsb = getWarnSettingInfo(index);
        if (wsb != null) {
            // Values are compared as strings: with the row showing "5", "7", "x", an edit of ("5",
            // 7, "x") returns false, while ("5", 8, "x") returns true because "8" differs from
            // "7".
            return !(Objects.equals(pestCount, getPestCount(index))
                    && Objects.equals(String.valueOf(validTime), getValidTime(index))
                    && Objects.equals(content, getContent(index)));
        }
        return false;
    }

    public String getTitle(int index) {
        WarnAnalyseSettingItemViewModel wsivm = getWarnSettingItemViewModel(index);
        // These getters return "" for a missing row, while a present row may still return null for
        // a field that init never set.
        return wsivm != null ? wsivm.title.get() : "";
    }

    public String getPestCount(final int index) {
        WarnAnalyseSettingItemViewModel wsivm = getWarnSettingItemViewModel(index);
        return wsivm != null ? wsivm.pestCount.get() : "";
    }

    public String getValidTime(final int index) {
        WarnAnalyseSettingItemViewModel wsivm = getWarnSettingItemViewModel(index);
        return wsivm != null ? wsivm.validTime.get() : "";
    }

    public String getContent(final int index) {
        WarnAnalyseSettingItemViewModel wsivm = getWarnSettingItemViewModel(index);
        return wsivm != null ? wsivm.content.get() : "";
    }

    private WarnAnalyseSettingItemViewModel getWarnSettingItemViewModel(int index) {
        try {
            // items.get throws for an index outside 0..size-1; the exception is logged and turned
            // into null, which each caller checks.
            return items.get(index);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private WarnSettingBean getWarnSettingInfo(int index) {
        WarnAnalyseSettingItemViewModel wsivm = getWarnSettingItemViewModel(index);
        // Returns the bean held by the row itself, so edits to it change the row's data in place.
        return wsivm != null ? wsivm.getData() : null;
    }

    public void clearData() {

    }

}
