/*
 * Login screen state: it validates the company ID, user name, password and privacy consent, then
 * runs one reactive chain that verifies the company, logs in, loads project info and a camera
 * token, and signals the view to open the main screen. Results are written to the repository in a
 * fixed order. Company data and host are saved before the login request, and remembered
 * credentials and the service base URL are updated only after the whole chain succeeds. A second
 * chain checks for a newer app version a few seconds after initData, prompts the user, downloads
 * the package and starts its installation. Navigation, focus and keyboard changes reach the view
 * through single-shot events.
 */
package com.galrerel.foursituation.module.login;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;

import com.cm.retrofit2.converter.file.body.ProgressResponseListener;
import com.galrerel.android.base.lib.global.ReturnCode;
import com.ixvitix.farmerlookup.library.model.bean.AreaImage;
import com.ixvitix.farmerlookup.library.model.bean.PrefixBean;
import com.ixvitix.farmerlookup.library.model.bean.ProjectInfo;
import com.ixvitix.farmerlookup.library.model.bean.TokenBean;
import com.ixvitix.farmerlookup.library.model.bean.UserInfo;
import com.ixvitix.farmerlookup.library.model.bean.VersionBean;
import com.ixvitix.farmerlookup.library.update.UpdateVerManager;
import com.ixvitix.farmerlookup.library.util.InstallUtil;
import com.ixvitix.farmerlookup.library.util.ListUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.galrerel.android.base.data.result.ResultEntity;
import com.galrerel.android.base.lib.utils.DebugModeUtil;
import com.galrerel.android.base.lib.utils.DirectoryUtil;
import com.ixvitix.farmerlookup.library.util.KeyboardUtil;
import com.galrerel.android.base.lib.utils.Objects;
import com.galrerel.android.base.lib.utils.StringUtil;
import com.ixvitix.farmerlookup.library.util.ToastUtil;
import com.galrerel.android.base.lib.utils.TxtUtil;
import com.galrerel.android.sdk.log.LogUtil;
import com.galrerel.foursituation.app.Injection;
import com.galrerel.foursituation.lib.base.AppManager;
import com.galrerel.foursituation.lib.base.BaseApplication;
import com.galrerel.foursituation.lib.exceptions.SqException;
import com.galrerel.foursituation.lib.http.HttpException;
import com.galrerel.foursituation.main.R;
import com.galrerel.foursituation.model.data.LoginRepository;
import com.galrerel.foursituation.model.storage.Session;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

/**
 * Holds the bound form fields and delegates storage and network calls to the LoginRepository in
 * model. All subscriptions go through addSubscribe, so they are tied to the view model's
 * lifecycle.
 */
public class LoginViewModel extends BaseViewModel<LoginRepository> {

    // 界面右上方显示的版本号
    public ObservableField<String> version = new ObservableField<>();

    // 用户输入的当前企业ID
    public ObservableField<String> companyId = new ObservableField<>();

    // 当前输入的用户名
    public ObservableField<String> username = new ObservableField<>();

    // 当前输入的用户登陆密码
    public ObservableField<String> password = new ObservableField<>();

    // 点击进入主界面的Token值
    public static final String TOKEN_START_ACTIVITY_MAIN = "start_activity_main";

    // 进入隐私政策界面的Token值
    public static final String TOKEN_START_ACTIVITY_PRIVACY_POLICY = "start_activity_privacy_policy";

    // 隐私政策是否被同意
    public ObservableField<Boolean> privacyPolicy = new ObservableField<>(false);

    // 登陆界面上的界面事件
    public UIChangeObservable uiObservable = new UIChangeObservable();

    public LoginViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Only this constructor fills version. With the single-argument constructor, version stays
     * unset.
     */
    public LoginViewModel(@NonNull Application application, LoginRepository model) {
        super(application, model);

        // Prefixes the repository's version string with "v", so "1.2.0" is shown as "v1.2.0".
        version.set(String.format("v%s", model.getVersion()));
    }

    /**
     * Events the view observes to move focus, open screens and adjust layout. Each SingleLiveEvent
     * is set from this class on the main thread. The rememb flag lives here too; it defaults to
     * true and is read back by saveUserInfo.
     */
    public class UIChangeObservable {
        // 隐私政策
        SingleLiveEvent<Boolean> mPrivacyPolicyEvent = new SingleLiveEvent<>();

        // 企业ID
        SingleLiveEvent<Boolean> mCompanyIdEvent = new SingleLiveEvent<>();

        // 用户名
        SingleLiveEvent<Boolean> mUsernameEvent = new SingleLiveEvent<>();

        // 用户密码
        SingleLiveEvent<Boolean> mPasswordEvent = new SingleLiveEvent<>();

        // 软件键盘状态的监听器SingleLiveEvent对象，用于键盘弹出和收起时对布局的处理
        SingleLiveEvent<Integer> mKeyboardEvent = new SingleLiveEvent<>();

        // 进入主界面
        SingleLiveEvent<Object> mMainActivityEvent = new SingleLiveEvent<>();

        // 进入服务使用协议
        SingleLiveEvent<Object> mServicePolicyActivityEvent = new SingleLiveEvent<>();

        // 进入个人隐私政策
        SingleLiveEvent<Object> mPrivacyPolicyActivityEvent = new SingleLiveEvent<>();

        // 界面是否记住密码的标志
        private ObservableField<Boolean> rememb = new ObservableField<>(true);
    }


    /**
     * Must run once the view is ready. It optionally wipes stored login data, refills the form
     * from storage, and starts the version check as its last step.
     */
    public void initData(Intent intent) {
        if (intent != null) {
            boolean isClearUserInfo = intent.getBooleanExtra("is_clear_user_info", false);
            // Clearing happens before the fields are read below, so with the flag set the form
            // starts empty unless debug defaults apply.
            if (isClearUserInfo) {
                // 清除之前的Host信息
                model.cacheHost(null);
                model.saveHost(null);
                // 清除之前缓存的用户信息
                model.saveCompanyId(null);
                model.saveUsername(null);
                model.savePassword(null);
            }
        }

        // Reads the stored values, which may be null when nothing was remembered or after a clear.
        // TextUtils.isEmpty in login treats null and "" alike.
        companyId.set(model.getCompanyId());
        username.set(model.getLocalUsername());

        // 调试模式下读取保存的密码
        if (DebugModeUtil.isDebugMode()) {
            password.set(model.getPassword());
        }

        // 调试模式下使用默认配置
        if (DebugModeUtil.isDebugMode()) {
            // Debug defaults fill only empty fields. When a user name is already present, the
            // stored password is kept.
            if (TextUtils.isEmpty(companyId.get())) {
                companyId.set("demo");
            }
            if (TextUtils.isEmpty(username.get())) {
                username.set("admin");
                password.set("YOUR_PASSWORD");
            }
        }

        // 获取最新版本
        getLatestVersion();
    }

    /**
     * Goes straight to the main-screen event without running login().
     */
    public void onClickLogin(View view) {
        startMainActivity();
    }

    /**
     * Keeps the remember checkbox in uiObservable.rememb. saveUserInfo reads it after a successful
     * login to decide whether credentials are persisted.
     */
    public BindingCommand<Boolean> remembOnCheckedCommand = new BindingCommand<>(new BindingConsumer<Boolean>() {
        @Override
        public void call(Boolean aBoolean) {
            uiObservable.rememb.set(aBoolean);
        }
    });

    public BindingCommand<Boolean> privacyPolicyOnCheckedCommand = new BindingCommand<>(new BindingConsumer<Boolean>() {
        @Override
        public void call(Boolean aBoolean) {
        }
    });

    public BindingCommand forgotOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // 仅仅作为显示
        }
    });

    public BindingCommand servicePolicyOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            startServicePolicyActivity();
        }
    });

    public BindingCommand privacyPolicyOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            startPrivacyPolicyActivity();
        }
    });

    // 登录
    public BindingCommand loginOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            login();
        }
    });

    /**
     * Checks run in order: company ID, user name, password, privacy consent. The first failure
     * shows a prompt, requests focus through its event and returns before any network call.
     */
    private void login() {
        final String companyId = this.companyId.get();
        if(TextUtils.isEmpty(companyId)) {
            ToastUtil.showPrompt(R.string.input_companyid);

            // 请求企业ID的输入框进行焦点的设置
            uiObservable.mCompanyIdEvent.setValue(true);

            return;
        }

        final String userName = this.username.get();
        if(TextUtils.isEmpty(userName)) {
            ToastUtil.showPrompt(R.string.input_user_name);

            // 请求用户名的输入框进行焦点的设置
            uiObservable.mUsernameEvent.setValue(true);

            return;
        }

        final String password = this.password.get();
        if(TextUtils.isEmpty(password)) {
            ToastUtil.showPrompt(R.string.input_user_password);

            // 请求用户密码的输入框进行焦点的设置
            uiObservable.mPasswordEvent.setValue(true);

            return;
        }

        // A null consent value counts as not agreed, the same as false.
        Boolean isSelect = this.privacyPolicy.get();
        if (isSelect == null || !isSelect) {
            ToastUtil.showPrompt("请阅读之后勾选同意“用户协议&隐私声明”");

            // 提示勾选隐私政策
            uiObservable.mPrivacyPolicyEvent.setValue(true);

            return;
        }

        // Runs on io, switches to the main thread to show the progress dialog, then waits 300 ms
        // on io before the company is verified. Every failure anywhere in the chain reaches the
        // single error consumer below.
        addSubscribe(Observable.just(companyId != null ? companyId : "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        showDialog("登录中...");
                    }
                })
                .observeOn(Schedulers.io())
                .delay(300, TimeUnit.MILLISECONDS)
                .flatMap(new Function<String, ObservableSource<ResultEntity<PrefixBean>>>() {
                    @Override
                    public ObservableSource<ResultEntity<PrefixBean>> apply(String s) throws Exception {
                        // Verifies the typed company ID. The response is a ResultEntity whose code
                        // and data are checked in the next step.
                        return model.platformVerify(s);
                    }
                })
                .observeOn(Schedulers.io())
                .switchMap(new Function<ResultEntity<PrefixBean>, ObservableSource<PrefixBean>>() {
                    @Override
                    public ObservableSource<PrefixBean> apply(ResultEntity<PrefixBean> result) throws Exception {
                        LogUtil.i("LoginViewModel platformVerify, result:", result);
                        // A null response becomes HttpException 300, which loginFailed shows as a
                        // wrong company ID.
                        if (result != null) {
                            int code = result.getCode();
                            // Missing data or a non-success code passes the server's own code and
                            // message on. For example, code 404 with message "x" reaches
                            // loginFailed's default branch, which shows "x".
                            if (result.getData() == null || code != ReturnCode.SUCCESS) {
                                String msg = result.getMsg();
                                return Observable.error(new HttpException(code, msg));
                            }
                            return Observable.just(result.getData());
                        } else {
                            return Observable.error(new HttpException(300, "verify company id failed."));
                        }
                    }
                })
                .observeOn(Schedulers.io())
                .map(new Function<PrefixBean, PrefixBean>() {
                    @Override
                    public PrefixBean apply(PrefixBean prefixBean) {
                        // Replaces whatever prefix URL the server returned with the company ID
                        // plus a fixed suffix. All later calls use this host.
                        prefixBean.setPrefixUrl(companyId + ".sq.example");
                        return prefixBean;
                    }
                })
                .flatMap(new Function<PrefixBean, ObservableSource<ResultEntity<UserInfo>>>() {
                    @Override
                    public ObservableSource<ResultEntity<UserInfo>> apply(PrefixBean prefixBean) throws Exception {
                        LogUtil.i("LoginViewModel platformVerify, success:", prefixBean);
                        // Company ID, host and area thumbnails are stored here, before the login
                        // request. They stay stored even if the user name or password is rejected
                        // next.
                        saveCompanyInfo(companyId, prefixBean.getPrefixUrl(), prefixBean.getAreaImage());
                        // Sends the login to the host built above.
                        return model.userLogin(prefixBean.getPrefixUrl(), userName, password);
                    }
                })
                .switchMap(new Function<ResultEntity<UserInfo>, ObservableSource<UserInfo>>() {
                    @Override
                    public ObservableSource<UserInfo> apply(ResultEntity<UserInfo> result) throws Exception {
                        LogUtil.i("LoginViewModel userLogin, result:", result);
                        // Any null response, null data or non-success code collapses to
                        // HttpException 500. The user sees the incorrect-credentials prompt,
                        // whatever the server said.
                        if (result != null && result.getData() != null && ReturnCode.SUCCESS == result.getCode()) {
                            return Observable.just(result.getData());
                        }
                        return Observable.error(new HttpException(500, "Invalid login or password."));
                    }
                })
                .concatMap(new Function<UserInfo, ObservableSource<UserInfo>>() {
                    @Override
                    public ObservableSource<UserInfo> apply(final UserInfo result) throws Exception {
                        // Reads the company ID back from the repository. This works only because
                        // saveCompanyInfo stored it earlier in this chain.
                        return model.getProjectInfo(model.getCompanyId())
                                .subscribeOn(Schedulers.io())
                                .map(new Function<ResultEntity<ProjectInfo>, ProjectInfo>() {
                                    @Override
                                    public ProjectInfo apply(ResultEntity<ProjectInfo> infoResultEntity) throws Exception {
                                        // 项目信息中含有萤石密钥，不写入日志
                                        LogUtil.i("LoginViewModel getProjectInfo, result code:",
                                                infoResultEntity != null ? infoResultEntity.getCode() : null);
                                        ProjectInfo info = null;
                                        // A failed project-info response does not stop the login.
                                        // An empty ProjectInfo is used instead, so the key and
                                        // secret passed on may be null.
                                        if (infoResultEntity != null && infoResultEntity.getCode() == ReturnCode.SUCCESS) {
                                            info = infoResultEntity.getData();
                                        }
                                        if (info == null) {
                                            info = new ProjectInfo();
                                        }
                                        return info;
                                    }
                                })
                                .concatMap(new Function<ProjectInfo, ObservableSource<TokenBean>>() {
                                    @Override
                                    public ObservableSource<TokenBean> apply(ProjectInfo projectInfo) throws Exception {
                                        // Stores the project info in the Session singleton before
                                        // the camera token is requested. Later screens can read it
                                        // even if the token step yields nothing.
                                        Session.getInstance().setProjectInfo(projectInfo);
                                        String appKey = projectInfo.getEzvizKey();
                                        String appSecret = projectInfo.getEzvizSecret();
                                        return model.getCameraToken(appKey, appSecret);
                                    }
                                })
                                .doOnNext(new Consumer<TokenBean>() {
                                    @Override
                                    public void accept(TokenBean tokenBean) throws Exception {
                                        // 令牌内容不写入日志
                                        LogUtil.i("LoginViewModel getCameraToken, result received:", null != tokenBean);
                                        if (null != tokenBean) {
                                            // The camera SDK is initialised with the token bean's
                                            // key whenever a bean arrives, before its result code
                                            // is checked.
                                            BaseApplication.getInstance().initEZOpenSDK(tokenBean.getKey());
                                        }
                                    }
                                })
                                .map(new Function<TokenBean, String>() {
                                    @Override
                                    public String apply(TokenBean tokenBean) throws Exception {
                                        String token = null;
                                        if (null != tokenBean && null != tokenBean.getData()) {
                                            TokenBean.DataBean dataBean = tokenBean.getData();
                                            // The access token is taken only when the nested data
                                            // code equals ReturnCode.SUCCESS_STR and the nested
                                            // data is present.
                                            if (ReturnCode.SUCCESS_STR.equals(dataBean.getCode()) && null != dataBean.getData()) {
                                                token = dataBean.getData().getAccessToken();
                                            }
                                        }
                                        // A missing token becomes "", so the next step always
                                        // stores a non-null value.
                                        return token == null ? "" : token;
                                    }
                                })
                                .doOnNext(new Consumer<String>() {
                                    @Override
                                    public void accept(String token) throws Exception {
                                        // The camera token is persisted before the chain goes back
                                        // to the UserInfo.
                                        model.setEzvizCameraToken(token);
                                    }
                                })
                                .map(new Function<Object, UserInfo>() {
                                    @Override
                                    public UserInfo apply(Object o) throws Exception {
                                        // Emits the UserInfo from the login step so the rest of
                                        // the chain carries it, not the token. Errors in the inner
                                        // chain still fail the whole login.
                                        return result;
                                    }
                                });
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UserInfo>() {
                    @Override
                    public void accept(UserInfo result) {
                        LogUtil.i("LoginViewModel userLogin, success:", result);
                        // Closes the dialog first, then saves, then navigates, all on the main
                        // thread.
                        dismissDialog();

                        // Runs before updateServiceClientBaseUrl and navigation, so the cached
                        // user and remembered fields are in place when the main screen opens.
                        saveUserInfo(result, companyId, userName, password);

                        // The host was cached in saveCompanyInfo earlier, so the base URL refresh
                        // can see the new value.
                        updateServiceClientBaseUrl();

                        // 转向主界面
                        startMainActivity();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        LogUtil.e("error", "LoginViewModel login error:", throwable);
                        dismissDialog();
                        loginFailed(companyId, userName, password, throwable);
                    }
                })
        );
    }

    /**
     * Writes the company ID, caches and persists the host, and stores the area thumbnails from the
     * verify response.
     */
    private void saveCompanyInfo(String companyId, String url, List<AreaImage> areaImage) {
        model.saveCompanyId(companyId);
        model.cacheHost(url);
        // Both the in-memory host and the saved host are set. initData clears both when asked to
        // reset user info.
        model.saveHost(url);             // 记住登陆后的host
        ((LoginRepository)model).saveProjectThumbnail(areaImage);

    }

    /**
     * With remember unchecked, null is saved for company ID, user name and password. This
     * overwrites the company ID written earlier by saveCompanyInfo, while the cached user info is
     * always written.
     */
    private void saveUserInfo(UserInfo result, String companyId, String userName, String password) {
        Boolean remembered = uiObservable.rememb.get();
        boolean rememberedPassword = remembered != null && remembered;         // 是否记住密码

        // rememberedPassword covers all three fields, not just the password.
        model.saveCompanyId(rememberedPassword ? companyId : null);
        model.saveUsername(rememberedPassword ? userName : null);
        model.savePassword(rememberedPassword ? password : null);

        // 缓存用户信息
        model.cacheUserInfo(result);
    }

    private void updateServiceClientBaseUrl() {
        Injection.updateBaseUrl();
    }

    /**
     * 登陆失败处理
     */
    private void loginFailed(String companyId, String userName, String password, Throwable throwable) {
        // Name-resolution and socket timeout errors share one network-timeout prompt.
        // HttpException codes go through the code switch, and any other throwable is handled as
        // code 500.
        if (throwable instanceof UnknownHostException || throwable instanceof SocketTimeoutException) {
            // 域名错误 或 超时

            // 关闭等待对话框
            dismissDialog();

            ToastUtil.showPrompt("网络超时");
        } else if (throwable instanceof HttpException) {
            // 关闭等待对话框
            dismissDialog();

            // 登陆错误
            loginFailed((HttpException) throwable);
        } else {
            // 关闭等待对话框
            dismissDialog();

            // Unknown errors are shown as wrong credentials, and focus goes to the user name and
            // password fields.
            loginFailed(500, null);
        }
    }

    private void loginFailed(HttpException exception) {
        loginFailed(exception.getCode(), exception.getMsg());
    }

    private void loginFailed(int code, String msg) {
        // 300 and 500 are the codes set locally in the login chain, but a server code equal to
        // either value gets the same handling.
        switch (code) {
            case 300:
                ToastUtil.showPrompt(R.string.companyid_error);

                // 企业ID不正确
                uiObservable.mCompanyIdEvent.setValue(true);
                break;
            // Both the user name and password events fire, so the view sees two focus requests;
            // the later one wins if both move focus.
            case 500:
                ToastUtil.showPrompt(R.string.login_failed_incorrect_userinfo);

                // 用户信息有误
                uiObservable.mUsernameEvent.setValue(true);
                uiObservable.mPasswordEvent.setValue(true);
                break;
            // Shows the server message when there is one, otherwise the generic login-failed
            // string.
            default:
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtil.showPrompt(msg);
                } else {
                    ToastUtil.showPrompt(R.string.login_failed);
                }
                break;
        }
    }

    /**
     * 进入主界面
     */
    private void startMainActivity() {
        uiObservable.mMainActivityEvent.setValue(true);
    }

    /**
     * 进入服务使用协议
     */
    private void startServicePolicyActivity() {
        uiObservable.mServicePolicyActivityEvent.setValue(true);
    }

    /**
     * 进入个人隐私政策
     */
    private void startPrivacyPolicyActivity() {
        uiObservable.mPrivacyPolicyActivityEvent.setValue(true);
    }

    private KeyboardUtil mKeyboardUtil;
    /**
     * Creates the KeyboardUtil only on the first call, bound to that activity. Later calls with
     * another activity reuse the first instance but register the listener again.
     */
    public void addSoftKeyboardChangedListener(Activity activity) {
        if(mKeyboardUtil == null) {
            mKeyboardUtil = new KeyboardUtil(activity);
        }

        mKeyboardUtil.addSoftKeyboardChangedListener(mKeyboardListener);
    }

    /**
     * Must follow addSoftKeyboardChangedListener, because mKeyboardUtil is created only there and
     * is null before.
     */
    public void removeKeyboardListener() {
        mKeyboardUtil.removeKeyboardListener(mKeyboardListener);
    }

    /**
     * 捕获软件键盘弹起或收起时的监听者
     */
    private KeyboardUtil.OnKeyBoardChangedListener mKeyboardListener = new KeyboardUtil.OnKeyBoardChangedListener() {
        @Override
        public void onKeyboardChanged(boolean isShow, int distance) {
            // Only the distance goes to the view; the isShow flag is dropped.
            uiObservable.mKeyboardEvent.setValue(distance);
        }
    };

    /**
     * 获取最新版本
     */
    private void getLatestVersion() {
        // Captures the activity in front when the check starts. Dialogs, the permission request,
        // the download progress and the install all use this activity, and the permission request
        // requires it to be a FragmentActivity.
        final Activity activity = AppManager.getAppManager().currentActivity();
        // Waits a random 2 to 9 seconds (nextInt(8) is 0..7, plus 2) after the version request.
        // Any error, including the SqException for "no new version", ends the chain in the error
        // consumer.
        addSubscribe(model.getLatestVersion()
                .subscribeOn(Schedulers.io())
                .delay(new Random().nextInt(8) + 2, TimeUnit.SECONDS)
                .concatMap(new Function<VersionBean, ObservableSource<VersionBean>>() {
                    @Override
                    public ObservableSource<VersionBean> apply(VersionBean versionBean) throws Exception {
                        LogUtil.i("getLatestVersion result:", versionBean);
                        // Wraps the single result so that filter plus switchIfEmpty turn a
                        // rejected result into an error, which skips the prompt and download.
                        return Observable.just(versionBean)
                                .filter(new Predicate<VersionBean>() {
                                    @Override
                                    public boolean test(VersionBean t) throws Exception {
                                        return !Objects.equals(t.getCode(), 200);
                                    }
                                })
                                .switchIfEmpty(Observable.<VersionBean>error(new RuntimeException("get latest version failed.")));
                    }
                })
                .zipWith(new ObservableSource<Integer>() {
                    // Emits the installed version code once per subscription, and zip pairs it
                    // with the one server result.
                    @Override
                    public void subscribe(Observer<? super Integer> observer) {
                        observer.onNext(model.getVersionCode());
                        observer.onComplete();
                    }
                }, new BiFunction<VersionBean, Integer, VersionBean>() {
                    @Override
                    public VersionBean apply(VersionBean versionBean, Integer currentVersionCode) throws Exception {
                        // Continues only when the server version code is strictly greater. For
                        // example, server "15" against installed 14 continues, while 14 throws
                        // SqException, which the error consumer ignores silently.
                        if (versionBean == null || TxtUtil.parseInt(versionBean.getVersionCode()) <= currentVersionCode) {
                            throw new SqException("no new version.");
                        }
                        return versionBean;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .concatMap(new Function<VersionBean, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(final VersionBean versionBean) throws Exception {
                        LogUtil.i("new version.");
                        return Observable.just(versionBean)
                                .observeOn(AndroidSchedulers.mainThread())
                                .zipWith(new ObservableSource<VersionBean>() {
                                    @Override
                                    public void subscribe(final Observer<? super VersionBean> observer) {
                                        String version = versionBean.getVersionName();
                                        String message = versionBean.getVersionMessage();
                                        String updateText = getUpdateText(activity, version, message);
                                        final UpdateVerManager updateVerManager = new UpdateVerManager(activity);
                                        updateVerManager.showDialog(updateText, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                observer.onNext(versionBean);
                                                observer.onComplete();
                                            }
                                        });
                                    }
                                }, new BiFunction<VersionBean, VersionBean, String>() {
                                    @Override
                                    public String apply(VersionBean t2, VersionBean versionBean) throws Exception {
                                        // Takes the download URL from the zipped bean; the second
                                        // bean is the same object passed through by the click.
                                        return t2.getDownloadUrl();
                                    }
                                })
                                .concatMap(new Function<String, ObservableSource<? extends String>>() {
                                    @Override
                                    public ObservableSource<? extends String> apply(final String url) throws Exception {
                                        // A denied WRITE_EXTERNAL_STORAGE request is filtered out,
                                        // and switchIfEmpty turns it into an error, so nothing is
                                        // downloaded.
                                        return new RxPermissions((FragmentActivity) activity)
                                                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                                .filter(new Predicate<Boolean>() {
                                                    @Override
                                                    public boolean test(Boolean granted) throws Exception {
                                                        // A null grant value counts as denied.
                                                        return granted != null ? granted : false;
                                                    }
                                                })
                                                .map(new Function<Boolean, String>() {
                                                    @Override
                                                    public String apply(Boolean aBoolean) throws Exception {
                                                        return url;
                                                    }
                                                })
                                                .switchIfEmpty(Observable.<String>error(new RuntimeException("no write storage permission.")));
                                    }
                                });
                    }
                })
                .concatMap(new Function<String, ObservableSource<File>>() {
                    @Override
                    public ObservableSource<File> apply(String url) throws Exception {
                        // The progress dialog cannot be cancelled. It closes only on the done
                        // callback or through doOnError.
                        final ProgressDialog dialog = new ProgressDialog(activity);
                        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                        dialog.setTitle("正在下载...");
                        dialog.setCancelable(false);
                        dialog.show();
                        // Downloads into the app's "files" data directory.
                        String destFileDir = DirectoryUtil.getAndroidDataDir("files");
                        return model.downloadFile(url, destFileDir, new ProgressResponseListener() {
                                @Override
                                public void onResponseProgress(long bytesRead, long contentLength, boolean done) {
                                    LogUtil.i("downloadFile, is done:" + done + " bytesRead:" + bytesRead + " contentLength:" + contentLength);
                                    // Progress is set in bytes on every callback, with the maximum
                                    // refreshed each time from contentLength.
                                    dialog.setMax((int) contentLength);
                                    dialog.setProgress((int) bytesRead);
                                    // On done the dialog closes and a completion prompt is shown;
                                    // installation waits for the File emitted downstream.
                                    if (done) {
                                        dialog.dismiss();
                                        ToastUtil.showPrompt("下载完成");
                                    }
                                }
                            })
                            .subscribeOn(Schedulers.io())
                            .doOnError(new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    // Closes the dialog on a failed download before the error
                                    // reaches the outer error consumer.
                                    dialog.dismiss();
                                }
                            });
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(File file) throws Exception {
                        // Starts installing the downloaded file with the captured activity.
                        InstallUtil.installApk(activity, file);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // SqException marks the normal "no new version" case, so only other errors
                        // are printed and logged.
                        if (!(throwable instanceof SqException)) {
                            throwable.printStackTrace();
                            LogUtil.e("error", "getLatestVersion error:", throwable);
                        }
                    }
                }));
    }

    /**
     * 更新文件描述
     */
    public static String getUpdateText(Context context, String versionName, String message) {
        // Builds the update prompt text. A message that starts and ends with "#" is split on "#"
        // into numbered lines; anything else falls back to a generic text with the version name.
        if(!TextUtils.isEmpty(message)
            && message.startsWith("#")
            && message.endsWith("#")) {
            // How empty pieces at the ends are handled depends on StringUtil.splitString. The loop
            // below uses whatever pieces it returns.
            String[] strs = StringUtil.splitString(message, "#");
            if(!ListUtil.isEmpty(strs)) {
                StringBuilder text = new StringBuilder();
                for (int i = 0; i < strs.length; i++) {
                    String txt = strs[i];
                    if (text.length() > 0) {
                        text.append("\n");
                    }
                    // Numbers appear only with more than one piece. For pieces A and B the text is
                    // "1、A", a newline, then "2、B", while a single piece is shown unnumbered.
                    if (strs.length > 1) {
                        text.append(i + 1);
                        text.append("、");
                    }
                    text.append(txt);
                }
                return text.toString();
            }
        }

        // Also used when the split returns no pieces; the version name is filled into the
        // update_new_version string.
        return context.getString(R.string.update_new_version, versionName);
    }

}
