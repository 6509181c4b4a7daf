/*
 * Backs a page header. Construction publishes the status bar height through a single-delivery live
 * event so the view can size its title area. initData later sets fieldName to the current
 * administrative region text from Session, wrapped in parentheses. The back command closes the
 * page through finish from BaseViewModel. Both constructors run init, so the height event is set
 * whichever one the factory uses.
 */
package com.galrerel.foursituation.module.system.zai.vm;

import android.app.Application;
import android.content.Intent;
import android.databinding.ObservableField;
import android.os.Build;
import android.support.annotation.NonNull;

import com.galrerel.android.base.lib.utils.SystemUtil;
import com.galrerel.foursituation.model.data.LoginRepository;
import com.galrerel.foursituation.model.storage.Session;

import java.util.Locale;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class ZaiQingViewModel extends BaseViewModel<LoginRepository> {

    /** 当前行政区域字段名称 */
    public ObservableField<String> fieldName = new ObservableField<>();

    /** 页面字段依赖属性 */
    public UIChangeObservable uiObservable = new UIChangeObservable();

    public ZaiQingViewModel(@NonNull Application application) {
        super(application);
        init();
    }

    public ZaiQingViewModel(@NonNull Application application, LoginRepository model) {
        super(application, model);
        init();
    }

    /**
     * 点击返回键
     */
    public BindingCommand backOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });

    /**
     * 点击左上角行政区域选择
     */
    public BindingCommand titleOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
        }
    });

    /**
     * 页面字段依赖
     */
    public class UIChangeObservable {
        /**
         * SingleLiveEvent hands each value to an observer once, so the height is not applied again
         * when the view re-subscribes.
         */
        public SingleLiveEvent<Integer> mStatusBarHeightEvent = new SingleLiveEvent<>();
    }

    /**
     * ViewModel初始化
     */
    private void init() {
        // On API levels below 19 the event is never set, so an observer of it receives no height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 获取状态栏高度
            int statusBarHeight = SystemUtil.getStatusBarHeight();
            // 显示状态栏设置标题高度
            uiObservable.mStatusBarHeightEvent.setValue(statusBarHeight);
        }
    }

    public void initData(Intent intent) {
        // 当前行政区域名称
        String currentFieldText = Session.getInstance().getCurrentFieldText();
        // Example: a stored text of North becomes "(North)"; a null text is formatted as "(null)".
        fieldName.set(String.format(Locale.getDefault(), "(%s)", currentFieldText));
    }
}
