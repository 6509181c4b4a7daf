/*
 * Supplies the account-closing screen with a back command that finishes it and a one-shot event
 * carrying the status bar height. Both constructors run the same init, so the height is published
 * whichever constructor the factory uses. initData accepts the Intent but reads nothing from it.
 */
package com.galrerel.foursituation.module.setting.close.vm;

import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.NonNull;

import com.galrerel.android.base.lib.utils.SystemUtil;
import com.galrerel.foursituation.model.data.MainRepository;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class CloseAccountViewModel extends BaseViewModel<MainRepository> {

    public UIChangeObservable uiObservable = new UIChangeObservable();

    public BindingCommand backOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });

    public CloseAccountViewModel(@NonNull Application application) {
        super(application);

        init();
    }

    public CloseAccountViewModel(@NonNull Application application, MainRepository repository) {
        super(application, repository);

        init();
    }

    private void init() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Measured once at construction; on pre-KitKat devices the event stays empty and the
            // activity's observer never fires.
            int statusBarHeight = SystemUtil.getStatusBarHeight();
            //set status bar height
            uiObservable.mStatusBarHeightEvent.setValue(statusBarHeight);
        }
    }

    public void initData(Intent intent) {

    }


    /**
     * Groups the events the activity observes; it is non-static, so each instance belongs to its
     * owning view model.
     */
    public class UIChangeObservable {
        //status bar height
        public SingleLiveEvent<Integer> mStatusBarHeightEvent = new SingleLiveEvent<>();
    }
}
