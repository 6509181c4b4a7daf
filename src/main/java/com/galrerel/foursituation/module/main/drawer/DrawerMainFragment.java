/*
 * Drawer screen that binds its layout to a DrawerMainViewModel and turns the view model's UI
 * events into navigation and dialogs. The BaseFragment hooks supply the layout, the binding
 * variable id and a factory-built view model. initViewObservable then subscribes lifecycle-bound
 * observers to the events in viewModel.uiObservable. Logout takes two steps: a prompt event opens
 * a dialog whose positive button is the view model's own listener, and a separate confirm event
 * performs the logout.
 */
package com.galrerel.foursituation.module.main.drawer;

import android.app.Application;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvitix.farmerlookup.library.base.BaseApplication;
import com.galrerel.android.base.web.WebActivity;
import com.galrerel.android.sdk.dialog.SimpleDialog;
import com.galrerel.foursituation.app.AppViewModelFactory;
import com.galrerel.foursituation.main.BR;
import com.galrerel.foursituation.main.R;
import com.galrerel.foursituation.main.databinding.SqDrawerMainBinding;
import com.galrerel.foursituation.module.login.LoginActivity;

import me.goldze.mvvmhabit.base.BaseFragment;

public class DrawerMainFragment extends BaseFragment<SqDrawerMainBinding, DrawerMainViewModel> {

    /**
     * Delegates with an empty Bundle, so the fragment's arguments are an empty bundle rather than
     * unset.
     */
    public static DrawerMainFragment newInstance() {
        return newInstance(new Bundle());
    }

    /**
     * The bundle becomes the fragment arguments, which Android restores when it recreates the
     * fragment.
     */
    public static DrawerMainFragment newInstance(Bundle bundle) {
        DrawerMainFragment fragment = new DrawerMainFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.sq_drawer_main;
    }

    @Override
    public int initVariableId() {
        // The view model is bound into the layout under the BR.viewModel data-binding variable.
        return BR.viewModel;
    }

    @Override
    public DrawerMainViewModel initViewModel() {
        //使用自定义的ViewModelFactory来创建ViewModel，如果不重写该方法，则默认会调用DrawerMainViewModel(@NonNull Application application)构造方法
        AppViewModelFactory factory = AppViewModelFactory.getInstance(((Application) BaseApplication.getContext()));
        // ViewModelProviders scopes the view model to this fragment, so an existing instance is
        // reused across configuration changes and the factory only builds one when none is stored.
        return ViewModelProviders.of(this, factory).get(DrawerMainViewModel.class);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // init dereferences viewModel, so it must run from this hook, after the view model has
        // been created.
        init();
    }

    @Override
    public void initData() {
        super.initData();
    }

    private void init() {
        //显示关于
        viewModel.uiObservable.mVersionAboutEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                // The About entry reuses the login screen with isPreviewMode set; unlike
                // startLoginActivity, it leaves the current activity open.
                Bundle bundle = new Bundle();
                bundle.putBoolean("isPreviewMode", true);
                startActivity(LoginActivity.class, bundle);
            }
        });

        //提示退出
        viewModel.uiObservable.mPromptLogoutEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                // Confirming is handed to the view model's listener; the dialog itself does
                // nothing on confirm.
                showDialogLogout(viewModel.onLogoutClickListener);
            }
        });

        //确定退出
        viewModel.uiObservable.mConfirmLogoutEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                // Logout goes through the application instance and receives the hosting activity.
                BaseApplication.getInstance().logout(getActivity());
            }
        });

        //请求登陆
        viewModel.uiObservable.mStartLoginEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                startLoginActivity();
            }
        });

        // The payload of these Object-typed events is ignored; each emission only triggers
        // navigation, as in the Boolean observers above.
        viewModel.uiObservable.mServicePolicyActivityEvent.observe(this, new Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object o) {
                startServicePolicyActivity();
            }
        });

        viewModel.uiObservable.mPrivacyPolicyActivityEvent.observe(this, new Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object o) {
                startPrivacyPolicyActivity();
            }
        });
    }

    /**
     * 弹出退出的提示框
     *
     * @param listener 确定按钮的监听
     */
    private void showDialogLogout(View.OnClickListener listener) {
        // The dialog is sized to its content, can be closed by touching outside it, and uses the
        // warning animation.
        new SimpleDialog(getActivity())
                .setLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setTitleName(R.string.is_logout)
                .setPositiveButton(listener)
                .setNegativeButton()
                .setCanceledOnTouchOutside()
                .setAnimatorSet(SimpleDialog.AnimType.WARNING)
                .show();
    }

    /**
     * 清除用户信息后跳转到登录界面
     */
    private void startLoginActivity() {
        Bundle bundle = new Bundle();
        // The flag tells LoginActivity to clear user info. The host activity is then finished so
        // Back cannot return to this drawer. The null check covers a fragment that is no longer
        // attached.
        bundle.putBoolean("is_clear_user_info", true);
        startActivity(LoginActivity.class, bundle);
        FragmentActivity activity = getActivity();
        if(activity != null){
            activity.finish();
        }
    }

    public void initCacheSize() {
        // Public entry point that lets the host ask the view model to recompute the cache size.
        viewModel.initCacheSize();
    }

    private void showCustomerServiceDialog() {
        SimpleDialog simpleDialog = new SimpleDialog(getActivity())
                .setLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setTitleName(R.string.customer_service)
                .setCanceledOnTouchOutside()
                .setAnimatorSet();
        simpleDialog.show();
    }

    private void startServicePolicyActivity() {
        Bundle bundle = new Bundle();
        // The title and page address are passed to WebActivity under the intent_key_title and
        // intent_key_url keys.
        bundle.putString("intent_key_title", getString(R.string.privacy_policy));
        bundle.putString("intent_key_url", "http://policy.example/policy/sq/protocol.html");
        startActivity(WebActivity.class, bundle);
    }

    private void startPrivacyPolicyActivity() {
        // Same bundle layout as startServicePolicyActivity; only the page address differs.
        Bundle bundle = new Bundle();
        bundle.putString("intent_key_title", getString(R.string.privacy_policy));
        bundle.putString("intent_key_url", "http://policy.example/policy/sq/privacy.html");
        startActivity(WebActivity.class, bundle);
    }
}
