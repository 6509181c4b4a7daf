/*
 * Main screen that hosts a content fragment and a drawer fragment, locks or unlocks the drawer
 * according to events from MainViewModel, and carries the shared Session state across activity
 * recreation. initParam adds both fragments, initData hands the launch Intent to the view model
 * and starts listening to the drawer, and init subscribes to the two view model events that open
 * the drawer or toggle the personal center. Session fields are written into the Bundle on save and
 * read back under the same keys on restore, so the two key lists must stay in step. A back press
 * goes through a chain of steps before the app exits.
 */
package com.galrerel.foursituation.module.main;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.ixvitix.farmerlookup.library.model.bean.DeviceBean;
import com.ixvitix.farmerlookup.library.model.bean.ProjectInfo;
import com.ixvitix.farmerlookup.library.model.bean.UserInfo;
import com.ixvitix.farmerlookup.library.util.ToastUtil;
import com.galrerel.foursituation.app.AppViewModelFactory;
import com.galrerel.foursituation.lib.base.BaseActivity;
import com.galrerel.foursituation.lib.base.BaseApplication;
import com.galrerel.foursituation.lib.model.bean.ChongQingBean;
import com.galrerel.foursituation.lib.model.bean.FieldBean;
import com.galrerel.foursituation.lib.model.bean.PestTypeBean;
import com.galrerel.foursituation.lib.utils.DrawerUtil;
import com.galrerel.foursituation.main.BR;
import com.galrerel.foursituation.main.R;
import com.galrerel.foursituation.main.databinding.SqActivityMainBinding;
import com.galrerel.foursituation.model.storage.Session;
import com.galrerel.foursituation.module.main.content.ContentMainFragment;
import com.galrerel.foursituation.module.main.drawer.DrawerMainFragment;

import java.io.Serializable;
import java.util.List;

public class MainActivity extends BaseActivity<SqActivityMainBinding, MainViewModel> implements Serializable, DrawerLayout.DrawerListener {

    /**
     * Window in milliseconds within which a second back press exits: a press 1500 ms after the
     * prompt exits, while one 2500 ms after it shows the prompt again.
     */
    private static final long EXIT_TIME_INTERVAL = 2_000;

    private ContentMainFragment contentFragment;
    private DrawerMainFragment drawerFragment;

    /**
     * Time of the last back press that showed the exit prompt; because it starts at 0, the first
     * press always lands far more than 2000 ms after it and shows the prompt.
     */
    private long mExitTime = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The translucent status flag exists only from KitKat on, and it is set before
        // super.onCreate so the flag is on the window before the superclass's onCreate runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Session is refilled after the framework's own restore, from the keys that
        // saveInstanceState wrote.
        restoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Session values are added after the framework's own state, under the keys that
        // restoreInstanceState reads back.
        saveInstanceState(outState);
    }

    @Override
    public void initParam() {
        super.initParam();
        // Each fragment is added in its own try block, so a failure with one is logged and does
        // not stop the other; if newInstance throws, the field stays null, which is why
        // setPersonalCenter, closeBottomSheet and onDrawerOpened check it.
        try {
            contentFragment = ContentMainFragment.newInstance();
            getSupportFragmentManager().beginTransaction().add(R.id.sq_vg_content_main, contentFragment).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            drawerFragment = DrawerMainFragment.newInstance();
            getSupportFragmentManager().beginTransaction().add(R.id.sq_vg_drawer_main, drawerFragment).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.sq_activity_main;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public MainViewModel initViewModel() {
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(getApplication())).get(MainViewModel.class);
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.initData(getIntent());
        // Registering this activity as a drawer listener lets onDrawerOpened refresh the drawer
        // fragment each time the drawer opens.
        binding.sqDlDrawerLayout.addDrawerListener(this);
    }

    /**
     * Locked closed stops the user from swiping the drawer open, and unlocked allows it;
     * mPersonalCenterEvent drives this together with setPersonalCenter.
     */
    public void setDrawerEnable(boolean enable) {
        DrawerLayout drawerLayout = binding.sqDlDrawerLayout;
        if (enable) {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        } else {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
    }

    /**
     * The call is forwarded only when the content fragment was created.
     */
    public void setPersonalCenter(boolean show) {
        if (contentFragment != null) {
            contentFragment.setPersonalCenter(show);
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        init();
    }

    private void init() {
        // Any value of mSwitchEvent, including false or null, opens the start drawer, because the
        // value itself is ignored.
        viewModel.uiObservable.mSwitchEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                binding.sqDlDrawerLayout.openDrawer(Gravity.START);
            }
        });
        viewModel.uiObservable.mPersonalCenterEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean enable) {
                // A null value counts as false, so the drawer is locked closed and the personal
                // center is hidden; true unlocks the drawer and shows it. For example, initData
                // posts false for a platform start, which locks the drawer.
                setDrawerEnable(enable != null && enable);
                setPersonalCenter(enable != null && enable);
            }
        });
    }

    @Override
    public void onDrawerOpened(@NonNull View drawerView) {
        // Asks the drawer fragment to recompute its cache size each time the drawer opens; this is
        // skipped if the drawer fragment was never created.
        if (drawerFragment != null) {
            drawerFragment.initCacheSize();
        }
    }

    /**
     * Closing, sliding and state changes need no action; these methods are here only to complete
     * DrawerListener.
     */
    @Override
    public void onDrawerClosed(@NonNull View drawerView) {

    }

    @Override
    public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

    }

    @Override
    public void onDrawerStateChanged(int newState) {

    }

    /**
     * Returns the view model's time of the last subsystem click, which is 0 until a click is
     * recorded.
     */
    public long getClickSubsystemTime() {
        return viewModel.getClickSubsystemTime();
    }

    /**
     * 关闭抽屉菜单
     *
     * @return true：关闭成功
     * false：已经是关闭状态
     */
    private boolean closeDrawers() {
        if (DrawerUtil.isDrawerOpen(binding.sqDlDrawerLayout)) {
            DrawerUtil.closeDrawers(binding.sqDlDrawerLayout);
            return true;
        }
        return false;
    }

    /**
     * 收起底部抽屉，如果当前处于展开状态
     *
     * @return true：收缩底部抽屉
     * false：已经是收缩状态
     */
    private boolean closeBottomSheet() {
        // The null check covers a content fragment that was never created; in that case there is
        // no bottom sheet to collapse, so the back press moves on to the next step.
        if (contentFragment != null && !contentFragment.isBottomSheetStateCollapsed()) {
            contentFragment.setBottomSheetStateCollapsed();
            return true;
        }
        return false;
    }

    /**
     * 子系统是否为启动状态，是，则执行系统回退
     *
     * @return true：已执行回退
     * false：继续运行
     */
    private boolean isPlatformStart() {
        // Calls super.onBackPressed directly, which skips the double-press prompt and the
        // BaseApplication exit in onBackPressed, so a platform start leaves with a single press.
        if (MainViewModel.isPlatformStartEnable()) {
            super.onBackPressed();
            return true;
        }
        return false;
    }

    /** 重启后，恢复Session中的用户信息 */
    private void restoreInstanceState(Bundle savedInstanceState) {
        // A null Bundle means a fresh start, and Session is left as it is; otherwise every key is
        // read and written into Session, so a missing key sets its field to null, or the flag to
        // false.
        if (savedInstanceState != null) {
            // 获取设备列表
            List<DeviceBean> deviceList = (List<DeviceBean>) savedInstanceState.getSerializable("deviceList");
            // 获取ShangQing设备列表
            List<DeviceBean> shangQingDeviceList = (List<DeviceBean>) savedInstanceState.getSerializable("shangQingDeviceList");
            // 获取虫害类型列表
            List<PestTypeBean> pestTypeList = (List<PestTypeBean>) savedInstanceState.getSerializable("pestTypeList");
            // 获取最新虫情数据
            ChongQingBean latestChongQingBean = (ChongQingBean) savedInstanceState.getSerializable("latestChongQingBean");
            // 获取域名信息
            String userHost = savedInstanceState.getString("userHost");
            // 获取用户信息
            UserInfo userInfo = (UserInfo) savedInstanceState.getSerializable("userInfo");
            // 获取项目信息
            ProjectInfo projectInfo = (ProjectInfo) savedInstanceState.getSerializable("projectInfo");
            // 获取“Platform启动”标识
            boolean isPlatformStartEnable = savedInstanceState.getBoolean("isPlatformStartEnable");
            // 获取地块列表
            List<FieldBean> fieldList = (List<FieldBean>) savedInstanceState.getSerializable("fieldList");
            // 获取当前地块信息
            FieldBean currentFieldInfo = (FieldBean) savedInstanceState.getSerializable("fieldInfo");

            // 更新状态值
            Session.getInstance().setDeviceList(deviceList);
            Session.getInstance().setShangQingDeviceList(shangQingDeviceList);
            Session.getInstance().setPestTypeList(pestTypeList);
            Session.getInstance().setLatestChongQingBean(latestChongQingBean);
            Session.getInstance().setUserHost(userHost);
            Session.getInstance().setUserInfo(userInfo);
            Session.getInstance().setProjectInfo(projectInfo);
            // This flag feeds MainViewModel.isPlatformStartEnable, which onBackPressed and
            // initData rely on.
            Session.getInstance().setPlatformStartEnable(isPlatformStartEnable);
            Session.getInstance().setFieldList(fieldList);
            Session.getInstance().setCurrentFieldInfo(currentFieldInfo);
        }
    }

    /** 保存当前Session中的用户信息，用于APP重启 */
    private void saveInstanceState(Bundle outState) {
        // 获取当前状态值
        List<DeviceBean> deviceList = Session.getInstance().getDeviceList();
        List<DeviceBean> shangQingDeviceList = Session.getInstance().getShangQingDeviceList();
        List<PestTypeBean> pestTypeList = Session.getInstance().getPestTypeList();
        ChongQingBean latestChongQingBean = Session.getInstance().getLatestChongQingBean();
        String userHost = Session.getInstance().getUserHost();
        UserInfo userInfo = Session.getInstance().getUserInfo();
        ProjectInfo projectInfo = Session.getInstance().getProjectInfo();
        boolean isPlatformStartEnable = Session.getInstance().isPlatformStartEnable();
        List<FieldBean> fieldList = Session.getInstance().getFieldList();
        FieldBean currentFieldInfo = Session.getInstance().getCurrentFieldInfo();

        // 保存到bundle中
        outState.putSerializable("deviceList", (Serializable) deviceList);
        outState.putSerializable("shangQingDeviceList", (Serializable) shangQingDeviceList);
        outState.putSerializable("pestTypeList", (Serializable) pestTypeList);
        outState.putSerializable("latestChongQingBean", latestChongQingBean);
        outState.putString("userHost", userHost);
        outState.putSerializable("userInfo", userInfo);
        outState.putSerializable("projectInfo", projectInfo);
        outState.putBoolean("isPlatformStartEnable", isPlatformStartEnable);
        outState.putSerializable("fieldList", (Serializable) fieldList);
        // Stored under "fieldInfo", the same key that restoreInstanceState reads for the current
        // field.
        outState.putSerializable("fieldInfo", currentFieldInfo);
    }

    /**
     * Each step takes the press and ends the chain: an open drawer is closed first, then an
     * expanded bottom sheet is collapsed, then a platform start goes straight back. Only when none
     * of these applies does the double-press exit logic run.
     */
    @Override
    public void onBackPressed() {
        // 如果抽屉打开处于打开状态，则关闭抽屉菜单
        if (closeDrawers()) {
            return;
        }
        // 如果当前底部抽屉处于展开状态，则收缩
        if (closeBottomSheet()) {
            return;
        }
        // 如果子系统为启动状态，直接回退
        if (isPlatformStart()) {
            return;
        }
        // For example, a first press at t=10000 shows the prompt and records 10000; a press at
        // 11500 is 1500 ms later, not over 2000, so the activity finishes and the application
        // exits, while a press at 12500 would show the prompt again and reset the time.
        if ((System.currentTimeMillis() - mExitTime) > EXIT_TIME_INTERVAL) {
            ToastUtil.showPrompt(getString(R.string.click_again_exit_app, getString(R.string.sq_app_name)));
            mExitTime = System.currentTimeMillis();
        } else {
            super.onBackPressed();
            BaseApplication.getInstance().exit();
        }
    }
}
