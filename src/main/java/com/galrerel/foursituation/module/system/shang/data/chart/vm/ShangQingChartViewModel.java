/*
 * Backs the chart screen's title bar. Both constructors post the status bar height through
 * mStatusBarHeightEvent on API 19 and above. backOnClickCommand closes the screen, while initData
 * and titleOnClickCommand do nothing.
 */
package com.galrerel.foursituation.module.system.shang.data.chart.vm;

import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.NonNull;

import com.galrerel.android.base.lib.utils.SystemUtil;
import com.galrerel.foursituation.model.data.LoginRepository;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class ShangQingChartViewModel extends BaseViewModel<LoginRepository> {

    public UIChangeObservable uiObservable = new UIChangeObservable();

    public class UIChangeObservable {
        public SingleLiveEvent<Integer> mStatusBarHeightEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Object> mActionEvent = new SingleLiveEvent<>();
    }

    public ShangQingChartViewModel(@NonNull Application application) {
        super(application);
        init();
    }

    public ShangQingChartViewModel(@NonNull Application application, LoginRepository model) {
        super(application, model);
        init();
    }


    private void init() {
        // Below KitKat no height event is posted, so the view receives no value from this event.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //获取状态栏高度
            int statusHeight = SystemUtil.getStatusBarHeight();
            uiObservable.mStatusBarHeightEvent.setValue(statusHeight);
        }
    }

    public void initData(Intent intent) {

    }

    //左上方箭头点击事件
    public BindingCommand backOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Uses the base class to ask the hosting screen to close.
            finish();
        }
    });

    //界面标题点击事件
    public BindingCommand titleOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
        }
    });
}
