/*
 * Splash screen that configures a full-screen window, skips itself when brought back to front, and
 * hands startup logic to SplashViewModel. Startup starts in initData, which passes the launch
 * intent to the view model. The view model then answers through LiveData events observed in
 * initViewModelObservable: show the privacy dialog, request permissions, or open the login, main
 * or guide screen. The privacy dialog's agree and disagree buttons report back to the view model,
 * so the flow loops between the view model's events and this activity's UI.
 */
package com.galrerel.foursituation.module.splash;

import android.app.Dialog;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;

import com.galrerel.android.base.web.WebActivity;
import com.galrerel.android.sdk.dialog.SimpleDialog;
import com.galrerel.android.sdk.notch.FullScreenManager;
import com.galrerel.foursituation.app.AppViewModelFactory;
import com.galrerel.foursituation.lib.base.BaseActivity;
import com.galrerel.foursituation.main.BR;
import com.galrerel.foursituation.main.R;
import com.galrerel.foursituation.main.databinding.SqActivitySplashBinding;
import com.galrerel.foursituation.module.login.LoginActivity;
import com.galrerel.foursituation.module.main.MainActivity;

import java.io.Serializable;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.bus.Messenger;

/**
 * 启动页
 */
public class SplashActivity extends BaseActivity<SqActivitySplashBinding, SplashViewModel> implements Serializable{

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // 全屏适配
        FullScreenManager.getInstance().setFullScreenWindow(getWindow());
        super.onCreate(savedInstanceState);

        // 防止创建多个SplashActivity
        Intent intent = getIntent();
        // FLAG_ACTIVITY_BROUGHT_TO_FRONT is set when an existing task is brought forward rather
        // than started fresh. Finishing here stops a second splash from running its startup flow
        // on top of the first. The return skips any code after this check.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.sq_activity_splash;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public SplashViewModel initViewModel() {
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getApplication());
        // Scoping the provider to this activity returns the same SplashViewModel instance on
        // configuration changes. The factory supplies its constructor dependencies.
        return ViewModelProviders.of(this, factory).get(SplashViewModel.class);
    }

    @Override
    public void initParam() {
        super.initParam();

        // 注册登录界面事件
        Messenger.getDefault().register(this, "start_activity_login", new BindingAction() {
            @Override
            public void call() {

            }
        });

        // 注册主界面事件
        Messenger.getDefault().register(this, "start_activity_main", new BindingAction() {
            @Override
            public void call() {

            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        init();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The Boolean value is ignored, so any emission, true or false, opens the privacy dialog.
        viewModel.uiObservable.mSwitchEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean value) {
                showPrivacyPolicyDialog();
            }
        });

        viewModel.uiObservable.mPermissionEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean value) {
                // The activity is passed in because permission requests need a host activity.
                viewModel.initPermission(SplashActivity.this);
            }
        });

        // Each navigation observer finishes the splash after starting the target, so Back from the
        // next screen does not return here.
        viewModel.uiObservable.mLoginActivityEvent.observe(this, new Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object o) {
                startLoginActivity();
            }
        });

        viewModel.uiObservable.mMainActivityEvent.observe(this, new Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object o) {
                startMainActivity();
            }
        });

        viewModel.uiObservable.mGuideActivityEvent.observe(this, new Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object o) {
                startGuideActivity();
            }
        });
    }

    /**
     * getIntent() gives the view model the launch extras to decide which event to emit.
     */
    private void init() {
        viewModel.initData(getIntent());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 显示隐私政策
     */
    void showPrivacyPolicyDialog() {
        // (-1, -1) are MATCH_PARENT in both directions, so the policy dialog covers the whole
        // screen.
        SimpleDialog dialog = new SimpleDialog(this)
                .setLayoutParams(-1, -1)
                .setLayout(R.layout.sq_dialog_privacy_policy);
        dialog.setAnimatorSet().show();
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true for every Back event, both down and up, consumes it. The dialog
                // cannot be dismissed that way, and the user must press agree or disagree.
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });

        dialog.findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes first. The view model's reaction may then emit further events,
                // such as navigation, without the dialog still on screen.
                dismissDialog(dialog);
                viewModel.agreePrivacyPolicy();
            }
        });

        dialog.findViewById(R.id.btn_disagree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog(dialog);
                viewModel.disagreePrivacyPolicy();
            }
        });

        dialog.findViewById(R.id.tv_service_policy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startServicePolicyActivity();
            }
        });

        dialog.findViewById(R.id.tv_privacy_policy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startPrivacyPolicyActivity();
            }
        });
    }

    /**
     * 关闭Dialog
     * @param dialog
     */
    void dismissDialog(Dialog dialog) {
        // Guards against a null dialog and against dismissing one that is already closed, so
        // repeated taps do nothing extra.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 跳转到服务协议界面
     */
    private void startServicePolicyActivity() {
        // Builds the Intent directly with mActivity as context. startPrivacyPolicyActivity passes
        // the same two keys through a Bundle and the base class's startActivity(Class, Bundle)
        // instead.
        Intent intent = new Intent(mActivity, WebActivity.class);
        intent.putExtra("intent_key_title", getString(R.string.privacy_policy));
        intent.putExtra("intent_key_url", "http://docs.example/policy/sq/protocol.html");
        startActivity(intent);
    }

    /**
     * 跳转到隐私政策界面
     */
    private void startPrivacyPolicyActivity() {
        Bundle bundle = new Bundle();
        bundle.putString("intent_key_title", getString(R.string.privacy_policy));
        bundle.putString("intent_key_url", "http://docs.example/policy/sq/privacy.html");
        startActivity(WebActivity.class, bundle);
    }

    /**
     * 跳转到登录界面
     */
    private void startLoginActivity() {
        startActivity(LoginActivity.class);
        finish();
    }

    /**
     * 跳转到主界面
     */
    private void startMainActivity() {
        startActivity(MainActivity.class);
        finish();
    }

    /**
     * 引导页事件，跳转到登录界面
     */
    private void startGuideActivity() {
        // Has the same effect as startLoginActivity: the login screen opens and the splash
        // finishes.
        startActivity(LoginActivity.class);
        finish();
    }
}
