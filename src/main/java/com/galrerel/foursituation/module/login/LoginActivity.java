/*
 * Runs the login screen, binding its layout to a LoginViewModel built through AppViewModelFactory.
 * In initViewObservable it subscribes to the view model's events. Those events shake an input that
 * fails a check, grow a spacer and scroll when the soft keyboard opens, open service or privacy
 * pages in WebActivity, or move on to MainActivity. The keyboard listener added in initData is
 * removed in onDestroy. When platform start is enabled, back acts normally. Otherwise two back
 * presses within two seconds exit the application.
 */
package com.galrerel.foursituation.module.login;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.ixvitix.farmerlookup.library.util.ToastUtil;
import com.galrerel.android.base.web.WebActivity;
import com.galrerel.android.sdk.notch.FullScreenManager;
import com.galrerel.foursituation.app.AppViewModelFactory;
import com.galrerel.foursituation.lib.base.BaseActivity;
import com.galrerel.foursituation.lib.base.BaseApplication;
import com.galrerel.foursituation.main.BR;
import com.galrerel.foursituation.main.R;
import com.galrerel.foursituation.main.databinding.SqActivityLoginBinding;
import com.galrerel.foursituation.module.main.MainActivity;
import com.galrerel.foursituation.module.main.MainViewModel;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.bus.Messenger;

public class LoginActivity extends BaseActivity<SqActivityLoginBinding, LoginViewModel> {
    /**
     * Milliseconds allowed between two back presses that exit the app.
     */
    private static final long EXIT_TIME_INTERVAL = 2000;//退出程序的间隔时间
    /**
     * Time of the last back press that showed the exit prompt. Starting at 0 means the first press
     * always prompts.
     */
    private long mExitTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so the window is configured before the base activity's setup.
        FullScreenManager.getInstance().setFullScreenWindow(getWindow());
        super.onCreate(savedInstanceState);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.sq_activity_login;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public LoginViewModel initViewModel() {
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(this.getApplication())).get(LoginViewModel.class);
    }

    @Override
    public void initParam() {
        super.initParam();
        //跳转首页
        Messenger.getDefault().register(this, "start_activity_main", new BindingAction() {
            @Override
            public void call() {

            }
        });

        //跳转隐私协议
        Messenger.getDefault().register(this, "start_activity_privacy_policy", new BindingAction() {
            @Override
            public void call() {

            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        init();
    }

    @Override
    public void initData() {
        super.initData();
        // The view model reads the launch intent, then starts listening for keyboard changes,
        // which feed mKeyboardEvent.
        viewModel.initData(getIntent());
        viewModel.addSoftKeyboardChangedListener(this);
    }

    @Override
    protected void onDestroy() {
        // Removes the listener added in initData so no keyboard callbacks arrive after the
        // activity is gone.
        viewModel.removeKeyboardListener();
        super.onDestroy();
    }

    private void init() {
        //confirm privacy policy
        viewModel.uiObservable.mPrivacyPolicyEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                // The Boolean value is ignored; any event shakes the view. The same holds for the
                // three input events below.
                startShakeAnimation(binding.vgPrivacyPolicy);
            }
        });

        //输入ID
        viewModel.uiObservable.mCompanyIdEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                startShakeAnimation(binding.uiCompanyId);
            }
        });

        //输入用户名
        viewModel.uiObservable.mUsernameEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                startShakeAnimation(binding.uiUsername);
            }
        });

        //输入密码
        viewModel.uiObservable.mPasswordEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                startShakeAnimation(binding.uiPassword);
            }
        });

        //键盘
        viewModel.uiObservable.mKeyboardEvent.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                // A null height counts as 0, which collapses the spacer.
                keyboardChanged(integer != null ? integer.intValue() : 0);
            }
        });

        //跳转"首页"界面
        viewModel.uiObservable.mMainActivityEvent.observe(this, new Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object o) {
                startMainActivity();
            }
        });

        //跳转服务协议
        viewModel.uiObservable.mServicePolicyActivityEvent.observe(this, new Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object o) {
                startServicePolicyActivity();
            }
        });

        //跳转隐私协议
        viewModel.uiObservable.mPrivacyPolicyActivityEvent.observe(this, new Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object o) {
                startPrivacyPolicyActivity();
            }
        });
    }

    private void startShakeAnimation(final View view) {
        // Skips the animation when the bound view is absent.
        if (view != null) {
            final Animation anim = AnimationUtils.loadAnimation(LoginActivity.this, R.anim.shake);
            view.startAnimation(anim);
        }
    }

    private void keyboardChanged(int height) {
        // The spacer takes the keyboard's height, giving the scroll view room to lift the inputs
        // above it. A 600 px keyboard gives a 600 px spacer; a height of 0 collapses it without
        // scrolling.
        binding.scrollHeight.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        final ScrollView mScrollView = binding.svScroll;
        if (height > 0 && mScrollView != null) {
            // Posted so the scroll runs after the new layout params are laid out.
            mScrollView.post(new Runnable() {
                @Override
                public void run() {
                    if (mScrollView != null) {
                        // A target past the content end is clamped by ScrollView, so this reaches
                        // the bottom.
                        mScrollView.smoothScrollTo(0, mScrollView.getHeight());
                    }
                }
            });
        }
    }

    private void startMainActivity() {
        startActivity(MainActivity.class);
        // finish removes login from the back stack, so back from MainActivity does not return
        // here.
        finish();
    }

    private void startServicePolicyActivity() {
        Bundle bundle = new Bundle();
        // WebActivity reads the title and address under these two keys.
        bundle.putString("intent_key_title", getApplication().getString(R.string.privacy_policy));
        bundle.putString("intent_key_url", "http://policy.example/policy/sq/protocol.html");
        startActivity(WebActivity.class, bundle);
    }

    private void startPrivacyPolicyActivity() {
        Bundle bundle = new Bundle();
        bundle.putString("intent_key_title", getApplication().getString(R.string.privacy_policy));
        bundle.putString("intent_key_url", "http://policy.example/policy/sq/privacy.html");
        startActivity(WebActivity.class, bundle);
    }

    private boolean isPlatformStart() {
        if (MainViewModel.isPlatformStartEnable()) {
            // In platform-start mode back closes the screen normally. Returning true makes
            // onBackPressed skip the exit prompt.
            super.onBackPressed();
            return true;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        if (isPlatformStart()) return;
        // Example: a press at t=10000 against mExitTime 0 differs by more than 2000, so it prompts
        // and stores 10000. A press at 11500 differs by 1500 and exits. One at 12500 instead
        // differs by 2500 and prompts again.
        if ((System.currentTimeMillis() - mExitTime) > EXIT_TIME_INTERVAL) {
            ToastUtil.showPrompt(getString(R.string.click_again_exit_app, getString(R.string.sq_app_name)));
            mExitTime = System.currentTimeMillis();
        } else {
            // The default back handling runs first, then the application exit closes the rest of
            // the app.
            super.onBackPressed();
            ((BaseApplication) BaseApplication.getInstance()).exit();
        }
    }
}
