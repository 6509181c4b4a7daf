/*
 * Settings screen that binds its layout to a SettingViewModel and turns the view model's UI events
 * into actions. The init overrides give BaseActivity the layout, the binding variable id and a
 * view model from the app factory, pass the launch intent to the view model, and register the
 * observers. A status-bar height event sizes a placeholder view and colors it primary dark. Three
 * other events each open WebActivity with a title and a page address in its bundle.
 */
package com.galrerel.foursituation.module.setting;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.WindowManager;

import com.galrerel.android.base.web.WebActivity;
import com.galrerel.foursituation.app.AppViewModelFactory;
import com.galrerel.foursituation.lib.base.BaseActivity;
import com.galrerel.foursituation.lib.base.BaseApplication;
import com.galrerel.foursituation.main.BR;
import com.galrerel.foursituation.main.R;
import com.galrerel.foursituation.main.databinding.SqActivitySettingBinding;
import com.galrerel.foursituation.module.setting.vm.SettingViewModel;

public class SettingActivity extends BaseActivity<SqActivitySettingBinding, SettingViewModel> {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The translucent status flag only exists from API 19 (KITKAT), hence the check. It is
        // added before super.onCreate so the window already has it when the superclass setup runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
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
        return R.layout.sq_activity_setting;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public SettingViewModel initViewModel() {
        // ViewModelProviders scopes the instance to this activity, so the same SettingViewModel
        // survives configuration changes; new instances come from the app factory.
        return ViewModelProviders.of(this,
                AppViewModelFactory.getInstance(getApplication())).get(SettingViewModel.class);
    }

    @Override
    public void initData() {
        super.initData();
        // Skips the intent hand-off when no view model has been set.
        if (viewModel != null) {
            viewModel.initData(getIntent());
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        init();
    }

    private void init() {
        // Observers are bound to this activity's lifecycle, so they only receive events while it
        // is started and are removed when it is destroyed.
        viewModel.uiObservable.mStatusBarHeightEvent.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer statusBarHeight) {
                // A null height is ignored, and the placeholder keeps its laid-out size.
                if (statusBarHeight != null) {
                    // The color is resolved from the application context; resource lookup does not
                    // need this activity.
                    Context context = BaseApplication.getContext();
                    setSystemStatusBar(statusBarHeight,
                            ContextCompat.getColor(context, R.color.sq_colorPrimaryDark));
                }
            }
        });

        // This observer and the next two ignore the payload; any emission, even null, opens the
        // matching page.
        viewModel.uiObservable.mServicePolicyActivityEvent.observe(this, new Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object object) {
                startServicePolicyActivity();
            }
        });

        viewModel.uiObservable.mPrivacyPolicyActivityEvent.observe(this, new Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object object) {
                startPrivacyPolicyActivity();
            }
        });

        viewModel.uiObservable.mCloseAccountActivityEvent.observe(this, new Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object object) {
                startCloseAccountActivity();
            }
        });
    }

    /**
     * Fixes the target to the binding's vSystemStatusBar placeholder and delegates to the
     * inherited three-argument overload.
     */
    public void setSystemStatusBar(int statusBarHeight, @ColorInt int color) {
        setSystemStatusBar(binding.vSystemStatusBar, statusBarHeight, color);
    }

    private void startServicePolicyActivity() {
        Bundle bundle = new Bundle();
        // Every page launch here uses the same two keys, intent_key_title and intent_key_url.
        bundle.putString("intent_key_title", getString(R.string.privacy_policy));
        bundle.putString("intent_key_url", "http://portal.example/policy/sq/protocol.html");
        startActivity(WebActivity.class, bundle);
    }

    private void startPrivacyPolicyActivity() {
        Bundle bundle = new Bundle();
        bundle.putString("intent_key_title", getString(R.string.privacy_policy));
        bundle.putString("intent_key_url", "http://portal.example/policy/sq/privacy.html");
        startActivity(WebActivity.class, bundle);
    }

    private void startCloseAccountActivity() {
        Bundle bundle = new Bundle();
        bundle.putString("intent_key_title", getString(R.string.privacy_policy));
        // Loads a page packaged in the app's assets through the android_asset file scheme instead
        // of a remote address.
        bundle.putString("intent_key_url", "file:///android_asset/www/sq_close_account.html");
        startActivity(WebActivity.class, bundle);
    }
}
