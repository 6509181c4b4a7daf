/*
 * Holds the main screen's UI events and launch mode: it listens on the Messenger bus for an
 * open-drawer token and a subsystem-click token, and decides from the launch Intent whether the
 * platform started the app. initData must get the Intent before it posts the personal center
 * event, because that event comes from the Session flag the Intent may set. MainActivity observes
 * the two SingleLiveEvent fields.
 */
package com.galrerel.foursituation.module.main;

import android.app.Application;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.galrerel.foursituation.model.data.MainRepository;
import com.galrerel.foursituation.model.storage.Session;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class MainViewModel extends BaseViewModel<MainRepository> {

    /**
     * Token that other code sends on the Messenger bus to record the time of a subsystem click
     * here.
     */
    public static final String TOKEN_MAIN_VIEW_MODEL_CLICK_SUBSYSTEM = "token_main_view_model_click_subsystem";

    public UIChangeObservable uiObservable = new UIChangeObservable();

    private long mClickSubsystemTime;

    public MainViewModel(@NonNull Application application) {
        super(application);
        // Both constructors register the Messenger handlers, so the bus works whichever
        // constructor builds the view model.
        init();
    }

    public MainViewModel(@NonNull Application application, MainRepository repository) {
        super(application, repository);
        init();
    }

    private void init() {
        // 打开抽屉菜单
        Messenger.getDefault().register(this, "token_content_main_view_model_open_drawer", new BindingAction() {
            @Override
            public void call() {
                uiObservable.mSwitchEvent.setValue(true);
            }
        });
        // 已选择子系统，保存点击子系统时的时间戳
        Messenger.getDefault().register(this, TOKEN_MAIN_VIEW_MODEL_CLICK_SUBSYSTEM, new BindingAction() {
            @Override
            public void call() {
                setClickSubsystemTime(System.currentTimeMillis());
            }
        });
        // 带参数的打开抽屉消息，不做处理
        Messenger.getDefault().register(this, "token_content_main_view_model_open_drawer", String.class, new BindingConsumer<String>() {
            @Override
            public void call(String injectionToken) {
            }
        });
    }

    public void initData(Intent intent) {
        // 首先初始化“子系统启动”标识
        initPluginStartEnable(intent);
        boolean isPlatformStartEnable = isPlatformStartEnable();
        // 如果为子系统启动，不显示个人中心，显示主页
        // 若不为子系统启动，显示个人中心
        uiObservable.mPersonalCenterEvent.setValue(!isPlatformStartEnable);
    }

    private void initPluginStartEnable(Intent intent) {
        // Only ever sets the flag to true; a normal launch keeps whatever Session already holds,
        // such as a value restored from a saved Bundle.
        if (getPluginStartEnable(intent)) {
            Session.getInstance().setPlatformStartEnable(true);
        }
    }

    public static boolean getPluginStartEnable(Intent intent) {
        boolean enable = false;
        if (intent != null) {
            String action = intent.getAction();
            boolean isPlatformStart = intent.getBooleanExtra("isPlatformStart", false);
            // Both conditions are required: the right action with the extra false, or the extra
            // true with any other action, gives false, and a null Intent also gives false.
            enable = "galrerel.intent.extra.START_UP_SOURCE".equals(action) && isPlatformStart;
        }
        return enable;
    }

    /** 是否为子系统启动 */
    public static boolean isPlatformStartEnable() {
        boolean isPlatformStartEnable = Session.getInstance().isPlatformStartEnable();
        return isPlatformStartEnable;
    }

    /** 当已经选择子系统时，记录时间 */
    public long getClickSubsystemTime() {
        return mClickSubsystemTime;
    }

    /** 当已经选择子系统时，记录时间 */
    public void setClickSubsystemTime(long clickSubsystemTime) {
        mClickSubsystemTime = clickSubsystemTime;
    }

    /**
     * An inner class, so each instance belongs to one view model; its fields are package-private,
     * so MainActivity in the same package can observe them.
     */
    public class UIChangeObservable {

        // 打开抽屉菜单
        SingleLiveEvent<Boolean> mSwitchEvent = new SingleLiveEvent<>();

        /**
         * Posted by initData: true shows the personal center and unlocks the drawer, and false
         * hides it and locks the drawer.
         */
        SingleLiveEvent<Boolean> mPersonalCenterEvent = new SingleLiveEvent<>();
    }
}
