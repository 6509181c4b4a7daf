/*
 * Hosts the account-closing screen, binding its layout to a CloseAccountViewModel obtained through
 * AppViewModelFactory. Before the base onCreate runs, it makes the status bar translucent on
 * KitKat and later. In initData it passes the launching Intent to the view model. The view model
 * posts the status bar height when it is constructed, and the observer registered in
 * initViewObservable turns that height into a placeholder view in the binding, coloured with the
 * primary dark colour.
 */
package com.galrerel.foursituation.module.setting.close;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.WindowManager;

import com.galrerel.foursituation.app.AppViewModelFactory;
import com.galrerel.foursituation.lib.base.BaseActivity;
import com.galrerel.foursituation.lib.base.BaseApplication;
import com.galrerel.foursituation.main.BR;
import com.galrerel.foursituation.main.R;
import com.galrerel.foursituation.main.databinding.SqActivityCloseAccountBinding;
import com.galrerel.foursituation.module.setting.close.vm.CloseAccountViewModel;

/**
 * 账号注销
 */
public class CloseAccountActivity extends BaseActivity<SqActivityCloseAccountBinding, CloseAccountViewModel> {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // FLAG_TRANSLUCENT_STATUS exists from KitKat on; below that neither the flag nor a height
        // event is produced, so the placeholder keeps its laid-out size.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //透明状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.sq_activity_close_account;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public CloseAccountViewModel initViewModel() {
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getApplication());
        return ViewModelProviders.of(this, factory).get(CloseAccountViewModel.class);
    }

    @Override
    public void initData() {
        super.initData();

        // Guards against a missing view model, in which case the Intent is simply not passed on.
        if (viewModel != null) {
            Intent intent = getIntent();
            viewModel.initData(intent);
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        init();
    }

    private void init() {
        //观察状态栏高度
        viewModel.uiObservable.mStatusBarHeightEvent.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer statusBarHeight) {
                // The null check avoids unboxing a null Integer into the int parameter below.
                if (statusBarHeight != null) {
                    Context context = BaseApplication.getContext();
                    setSystemStatusBar(statusBarHeight, ContextCompat.getColor(context, R.color.sq_colorPrimaryDark));
                }
            }
        });
    }

    public void setSystemStatusBar(int statusBarHeight, @ColorInt int color) {
        setSystemStatusBar(binding.vSystemStatusBar, statusBarHeight, color);
    }
}
