/*
 * Holds the state for a screen that shows the current field name and can load the latest warning
 * record of the TYPE_CQ kind. Each constructor runs init, which reads the system status bar height
 * and posts it through uiObservable so the view can size its status-bar view. initData fills
 * fieldName from the session's current field. In getNowWarnRecord, a loading dialog is shown on
 * subscribe, and every outcome (success, a non-success result or an error) goes through
 * getNowWarnRecordSuccess, which hides the dialog and stores the record, or null, for
 * getCurrentWarnRecord to read.
 */
package com.galrerel.foursituation.module.system.miao.vm;

import android.app.Application;
import android.content.Intent;
import android.databinding.ObservableField;
import android.os.Build;
import android.support.annotation.NonNull;

import com.ixvitix.farmerlookup.library.consumer.MyConsumer;
import com.galrerel.android.base.lib.enums.EnumHelper;
import com.galrerel.android.base.lib.utils.SystemUtil;
import com.galrerel.android.sdk.log.LogUtil;
import com.galrerel.foursituation.lib.enums.EarlyWarnTypeEnum;
import com.galrerel.foursituation.lib.model.bean.WarnRecordBean;
import com.galrerel.foursituation.model.data.LoginRepository;
import com.galrerel.foursituation.model.storage.Session;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

/**
 * @description：苗情视图模型
 */
public class MiaoQingViewModel extends BaseViewModel<LoginRepository> {

    /**
     * Bound text for the field label; initData always wraps the field text in parentheses.
     */
    public ObservableField<String> fieldName = new ObservableField<>();

    /**
     * 当前告警记录
     */
    private WarnRecordBean mCurrentWarnRecord;

    /**
     * Created by the field initializer before the constructor body calls init, so init can post
     * into it.
     */
    public UIChangeObservable uiObservable = new UIChangeObservable();

    public class UIChangeObservable {
        /**
         * 系统状态栏高度改变事件
         */
        public SingleLiveEvent<Integer> mStatusBarHeightEvent = new SingleLiveEvent<>();
    }

    public BindingCommand backOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });

    public BindingCommand titleOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {

        }
    });

    public MiaoQingViewModel(@NonNull Application application) {
        super(application);
        // Both constructors call init, so the status bar height is posted whichever constructor
        // the factory uses.
        init();
    }

    public MiaoQingViewModel(@NonNull Application application, LoginRepository model) {
        super(application, model);
        init();
    }

    private void init() {
        // A height is only posted on KITKAT and newer; on older releases this class posts nothing
        // to the event.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 获取系统状态栏高度
            int statusBarHeight = SystemUtil.getStatusBarHeight();
            uiObservable.mStatusBarHeightEvent.setValue(statusBarHeight);
        }
    }

    public void initData(Intent intent) {
        // 初始化田块
        String fieldText = Session.getInstance().getCurrentFieldText();
        // Example: a current field text of "A1" gives "(A1)", and a null text gives "(null)"
        // because String.format prints null that way.
        fieldName.set(String.format(Locale.getDefault(), "(%s)", fieldText));

    }

    /**
     * 获取最新告警记录
     */
    private void getNowWarnRecord() {
        // The warning type key comes from the TYPE_CQ enum item, so this request only asks for
        // that kind of record.
        String warnType = EnumHelper.getEnumItem(EarlyWarnTypeEnum.TYPE_CQ).getItemKey();
        // The request runs on an IO thread and its results are handled on the main thread, where
        // the dialog is dismissed and the record stored.
        addSubscribe(model.getNowWarnRecord(warnType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        showDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyConsumer<WarnRecordBean>() {
                    @Override
                    public void onSuccess(String errMsg, WarnRecordBean warnRecord) {
                        LogUtil.d("getNowWarnRecord success:", warnRecord);
                        getNowWarnRecordSuccess(warnRecord);
                    }

                    @Override
                    public void onResult(int errCode, String errMsg) {
                        LogUtil.d("getNowWarnRecord result:" + errMsg);
                        // A non-success result stores null instead of keeping any earlier record,
                        // and the dialog is still dismissed.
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

    public WarnRecordBean getCurrentWarnRecord() {
        return mCurrentWarnRecord;
    }

    public void setCurrentWarnRecord(WarnRecordBean warnRecord) {
        mCurrentWarnRecord = warnRecord;
    }

    /**
     * Single exit for all three outcomes, so the dialog shown on subscribe is always closed;
     * warnRecord may be null.
     */
    private void getNowWarnRecordSuccess(WarnRecordBean warnRecord) {
        dismissDialog();
        setCurrentWarnRecord(warnRecord);
    }

}
