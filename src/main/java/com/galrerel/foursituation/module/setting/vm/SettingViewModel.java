/*
 * Backs the settings screen with click commands and one-shot UI events. The back command finishes
 * the screen, and the warning-receiver command starts WarnInfoReceiveActivity directly. The
 * service policy, privacy policy and close-account commands only set true on their own
 * SingleLiveEvent, leaving the observing view to do the navigation. The status bar height is
 * published from the constructor as on the close-account screen, and initData reads nothing from
 * its Intent.
 */
package com.galrerel.foursituation.module.setting.vm;

import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.NonNull;

import com.galrerel.android.base.lib.utils.SystemUtil;
import com.galrerel.android.sdk.log.LogUtil;
import com.galrerel.foursituation.model.data.MainRepository;
import com.galrerel.foursituation.module.setting.WarnInfoReceiveActivity;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class SettingViewModel extends BaseViewModel<MainRepository> {

    public UIChangeObservable uiObservable = new UIChangeObservable();

    public BindingCommand backOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });

    /**
     * Navigates from inside the view model through the base class's startActivity, unlike the
     * three commands below that go through events.
     */
    public BindingCommand warnReceiveOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            LogUtil.i("click warn receive.");
            startActivity(WarnInfoReceiveActivity.class);
        }
    });

    public BindingCommand closeAccountGuideOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            LogUtil.i("click close account guide.");
            startCloseAccountActivity();
        }
    });

    public BindingCommand servicePolicyOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startServicePolicyActivity();
        }
    });

    public BindingCommand privacyPolicyOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startPrivacyPolicyActivity();
        }
    });

    public SettingViewModel(@NonNull Application application) {
        super(application);

        init();
    }

    public SettingViewModel(@NonNull Application application, MainRepository repository) {
        super(application, repository);

        init();
    }

    private void init() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Posted before any observer is attached; the stored value reaches the view's observer
            // when it subscribes.
            int statusBarHeight = SystemUtil.getStatusBarHeight();
            //set status bar height
            uiObservable.mStatusBarHeightEvent.setValue(statusBarHeight);
        }
    }

    /**
     * The payload is only a trigger; observers react to the event firing, not to the value true.
     */
    private void startServicePolicyActivity() {
        uiObservable.mServicePolicyActivityEvent.setValue(true);
    }

    private void startPrivacyPolicyActivity() {
        uiObservable.mPrivacyPolicyActivityEvent.setValue(true);
    }

    private void startCloseAccountActivity() {
        uiObservable.mCloseAccountActivityEvent.setValue(true);
    }

    public void initData(Intent intent) {

    }

    /**
     * The Object-typed events carry no data of interest; being SingleLiveEvents, each value is
     * meant to be delivered once, one per click.
     */
    public class UIChangeObservable {
        //status bar height
        public SingleLiveEvent<Integer> mStatusBarHeightEvent = new SingleLiveEvent<>();

        public SingleLiveEvent<Object> mServicePolicyActivityEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Object> mPrivacyPolicyActivityEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Object> mCloseAccountActivityEvent = new SingleLiveEvent<>();
    }
}
