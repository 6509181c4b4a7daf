/*
 * Runs the splash screen's startup: it reads the launch intent, checks whether the user has
 * accepted the current privacy policy, and then starts a permission-and-login chain. The view
 * never gets calls back for navigation; it watches the SingleLiveEvent fields of
 * UIChangeObservable and reacts to each one, then calls agreePrivacyPolicy, disagreePrivacyPolicy
 * or initPermission(FragmentActivity) in return. The RxJava chain either reuses a cached user or
 * logs in with stored credentials, and along the way it loads project info and a camera token. It
 * then signals the main, login or guide screen. Errors, including the HttpException codes the
 * chain throws itself to stop early, are all routed through loginFailed, which picks the screen.
 */
package com.galrerel.foursituation.module.splash;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.galrerel.android.base.lib.global.ReturnCode;
import com.ixvitix.farmerlookup.library.model.bean.ProjectInfo;
import com.ixvitix.farmerlookup.library.model.bean.TokenBean;
import com.ixvitix.farmerlookup.library.model.bean.UserInfo;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.galrerel.android.base.data.result.ResultEntity;
import com.galrerel.android.base.data.tuple.TupleTwo;
import com.galrerel.android.base.lib.utils.DebugModeUtil;
import com.ixvitix.farmerlookup.library.util.ToastUtil;
import com.galrerel.android.sdk.log.LogUtil;
import com.galrerel.foursituation.lib.base.BaseApplication;
import com.galrerel.foursituation.lib.http.HttpException;
import com.galrerel.foursituation.main.BR;
import com.galrerel.foursituation.main.R;
import com.galrerel.foursituation.model.data.LoginRepository;
import com.galrerel.foursituation.model.storage.Session;
import com.galrerel.foursituation.module.main.MainViewModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Holds the splash state through the LoginRepository passed to the base class as model; every read
 * and write of stored settings, credentials and remote calls below goes through that model.
 */
public class SplashViewModel extends BaseViewModel<LoginRepository> implements Serializable {

    public static final String TOKEN_START_ACTIVITY_LOGIN = "start_activity_login";
    public static final String TOKEN_START_ACTIVITY_MAIN = "start_activity_main";

    /**
     * Bound to a list on the splash layout; filled once by init with ten item view models.
     */
    public final ObservableList<SplashItemViewModel> observableList = new ObservableArrayList<SplashItemViewModel>();
    /**
     * Binds each SplashItemViewModel to the layout's viewModel variable in the fixed item layout.
     */
    public final ItemBinding<SplashItemViewModel> itemBinding = ItemBinding.of(BR.viewModel, R.layout.sq_item_img_text0);
    /**
     * The view observes these events; a value is set on one of them only where a step wants the
     * view to act.
     */
    public UIChangeObservable uiObservable = new UIChangeObservable();

    /**
     * This constructor does not call init, so observableList stays empty when the view model is
     * built this way.
     */
    public SplashViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Only this constructor fills observableList, because only it calls init after the repository
     * is attached.
     */
    public SplashViewModel(@NonNull Application application, LoginRepository loginModel) {
        super(application, loginModel);
        init();
    }

    private void init() {

        DebugModeUtil.isDebugMode();

        // Builds ten pairs, each holding the index and its one-based label, so the first is (0,
        // "1") and the last is (9, "10").
        List<TupleTwo> list = new ArrayList<>();
        int length = 10;
        for (int i = 0; i < length; i++) {
            TupleTwo<Integer, String> tuple = new TupleTwo<>(i, String.valueOf(i + 1));
            list.add(tuple);
        }
        for (TupleTwo data : list) {
            if (data == null) {
                continue;
            }
            // Each item keeps a reference to this view model, so it can ask for its own position
            // through getItemPosition.
            observableList.add(new SplashItemViewModel(this, data));
        }
    }

    /**
     * Uses the list's equals-based lookup, so an item that is not in the list yields -1.
     */
    public int getItemPosition(SplashItemViewModel itemViewModel) {
        return observableList.indexOf(itemViewModel);
    }


    /**
     * Must be called with the launching intent before any other flow, because
     * initPluginStartEnable may store the company id and host that later requests read.
     */
    public void initData(Intent startIntent){
        initPluginStartEnable(startIntent);
        // A stored consent lower than the current version code means the policy is new or changed;
        // for example, consent 0 with version 12 shows the dialog, and once consent is saved as 12
        // the dialog is skipped until the version rises to 13.
        if(model.getVersionCode() > model.getAgreePrivacyPolicy()) {
            uiObservable.mSwitchEvent.setValue(true);
        } else {
            initPermission();
        }
    }

    /**
     * 用户已同意隐私政策
     */
    void agreePrivacyPolicy() {
        // Posts the permission event first and then records consent at the current version code,
        // so initData skips the dialog on later launches of this version.
        initPermission();
        model.setAgreePrivacyPolicy(model.getVersionCode());
    }

    /**
     * 用户未同意隐私政策
     */
    void disagreePrivacyPolicy() {
        // When launched from the platform, refusing only closes this screen through
        // isPlatformStart and the app keeps running.
        boolean platformStart = isPlatformStart();
        if(platformStart) {
            return;
        }
        // Otherwise refusing ends the whole app: the application's own exit runs first, then the
        // process is killed, and System.exit is a last step.
        BaseApplication.getInstance().exit();
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    private void initPermission() {
        // Only signals the view; the real request needs a FragmentActivity, so the view answers by
        // calling initPermission(FragmentActivity).
        uiObservable.mPermissionEvent.setValue(true);
    }

    /**
     * 初始化权限
     */
    void initPermission(FragmentActivity context) {
        // RxPermissions asks for both permissions and emits one Boolean for the request; every
        // later step in this chain runs after that answer, and the one subscription is handed to
        // the base class through addSubscribe.
        addSubscribe(new RxPermissions(context)
                .request(Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .concatMap(new Function<Boolean, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(Boolean aBoolean) throws Exception {
                        // A cached user takes the short path below; without one the chain falls
                        // through to logging in with stored credentials.
                        UserInfo userInfo = model.getUserInfo();
                        LogUtil.i("Permission already turned on, userInfo:" + userInfo);
                        // The filter drops false, so with no cached user this inner stream is
                        // empty and switchIfEmpty supplies a placeholder string instead.
                        return Observable.just(userInfo != null)
                                .filter(new Predicate<Boolean>() {
                                    @Override
                                    public boolean test(Boolean aBoolean) throws Exception {
                                        return aBoolean != null && aBoolean;
                                    }
                                }).concatMap(new Function<Boolean, ObservableSource<String>>() {
                                    @Override
                                    public ObservableSource<String> apply(Boolean aBoolean) throws Exception {

                                        // Runs on the io scheduler; a network failure here goes
                                        // straight to the error consumer and loginFailed.
                                        return model.getProjectInfo(model.getCompanyId())
                                                .subscribeOn(Schedulers.io())
                                                .map(new Function<ResultEntity<ProjectInfo>, ProjectInfo>() {
                                                    @Override
                                                    public ProjectInfo apply(ResultEntity<ProjectInfo> projectInfoResultEntity) throws Exception {
                                                        LogUtil.i("SplashViewModel getProjectInfo, result:",projectInfoResultEntity);
                                                        ProjectInfo projectInfo = null;
                                                        if (projectInfoResultEntity != null && projectInfoResultEntity.getCode() == ReturnCode.SUCCESS) {
                                                            projectInfo = projectInfoResultEntity.getData();
                                                        }
                                                        // A failed code or a null body is replaced by an
                                                        // empty ProjectInfo, because RxJava 2 does not allow
                                                        // a map function to return null; the token request
                                                        // then runs with that object's key and secret.
                                                        return projectInfo == null ? new ProjectInfo() : projectInfo;
                                                    }
                                                }).concatMap(new Function<ProjectInfo, ObservableSource<TokenBean>>() {
                                                    @Override
                                                    public ObservableSource<TokenBean> apply(ProjectInfo projectInfo) throws Exception {
                                                        // The project info is stored in the shared Session
                                                        // before the camera token request that uses its key
                                                        // and secret.
                                                        Session.getInstance().setProjectInfo(projectInfo);
                                                        String ezvizKey = projectInfo.getEzvizKey();
                                                        String ezvizSecret = projectInfo.getEzvizSecret();
                                                        return model.getCameraToken(ezvizKey, ezvizSecret);
                                                    }
                                                })
                                                .doOnNext(new Consumer<TokenBean>() {
                                                    @Override
                                                    public void accept(TokenBean tokenBean) throws Exception {
                                                        LogUtil.i("SplashViewModel getCameraToken, result:",tokenBean);
                                                        if (tokenBean != null) {
                                                            // The SDK is set up from the response's key before
                                                            // the access token is pulled out below.
                                                            BaseApplication.getInstance().initEZOpenSDK(tokenBean.getKey());
                                                        }
                                                    }
                                                }).map(new Function<TokenBean, String>() {
                                                    @Override
                                                    public String apply(TokenBean tokenBean) throws Exception {
                                                        TokenBean.DataBean dataBean = null;
                                                        if (tokenBean != null && tokenBean.getData() != null) {
                                                            dataBean = tokenBean.getData();
                                                        }
                                                        String accessToken = null;
                                                        if (dataBean != null && ReturnCode.SUCCESS_STR.equals(dataBean.getCode()) && dataBean.getData() != null) {
                                                            accessToken = dataBean.getData().getAccessToken();
                                                        }
                                                        // Any missing level, or a code other than the
                                                        // success string, yields an empty string rather than
                                                        // null, so the stream keeps going and an empty token
                                                        // is stored.
                                                        return accessToken == null ? "" : accessToken;
                                                    }
                                                }).doOnNext(new Consumer<String>() {
                                                    @Override
                                                    public void accept(String s) throws Exception {
                                                        // Saves the token through the repository, whether it
                                                        // is real or empty.
                                                        model.setEzvizCameraToken(s);
                                                    }
                                                }).concatMap(new Function<String, ObservableSource<? extends String>>() {
                                                    @Override
                                                    public ObservableSource<? extends String> apply(String token) throws Exception {
                                                        // Ends the stream with HttpException 303, so the
                                                        // credential check and login below never run;
                                                        // loginFailed turns code 303 into the delayed start
                                                        // of the main screen.
                                                        return Observable.error(new HttpException(303, "user info is exists."));
                                                    }
                                                });
                                    }
                                }).switchIfEmpty(Observable.just("userInfo is null.")
                                        .doOnNext(new Consumer<String>() {
                                            @Override
                                            public void accept(String s) throws Exception {
                                                LogUtil.d(s);
                                            }
                                        }));
                    }
                }).concatMap(new Function<String, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(String msg) throws Exception {
                        LogUtil.i("Permission already turned on, go to login");
                        String userName = model.getLocalUsername();
                        String userPassword = model.getPassword();
                        // Both the stored user name and the password must be non-empty to pass;
                        // otherwise the stream fails with code 301 and loginFailed opens the login
                        // screen.
                        return Observable.just(!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(userPassword))
                                .filter(new Predicate<Boolean>() {
                                    @Override
                                    public boolean test(Boolean aBoolean) throws Exception {
                                        return aBoolean != null && aBoolean;
                                    }
                                }).switchIfEmpty(Observable.error(new HttpException(301, "user info is empty.")));
                    }
                }).concatMap(new Function<Boolean, ObservableSource<UserInfo>>() {
                    @Override
                    public ObservableSource<UserInfo> apply(Boolean isEmpty) throws Exception {
                        // The incoming value is always true, because the filter above lets nothing
                        // else through; the credentials are read again here instead of being
                        // passed down.
                        String userName = model.getLocalUsername();
                        String userPassword = model.getPassword();
                        LogUtil.i("get login info，user:" + userName);
                        return model.userLogin(model.getLocalHost(), userName, userPassword)
                                .subscribeOn(Schedulers.io())
                                .map(new Function<ResultEntity<UserInfo>, UserInfo>() {
                                    @Override
                                    public UserInfo apply(ResultEntity<UserInfo> userInfoResultEntity) throws Exception {
                                        // A null result or any code other than success throws code
                                        // 500, which loginFailed answers with an
                                        // incorrect-user-info prompt and the login screen.
                                        if (userInfoResultEntity == null || ReturnCode.SUCCESS != userInfoResultEntity.getCode()) {
                                            throw new HttpException(500, "user info error.");
                                        }
                                        return userInfoResultEntity.getData();
                                    }
                                });
                    }
                }).doOnNext(new Consumer<UserInfo>() {
                    @Override
                    public void accept(UserInfo userInfo) throws Exception {
                        // The fresh user is cached before the project info request that follows.
                        model.cacheUserInfo(userInfo);
                    }
                }).concatMap(new Function<UserInfo, ObservableSource<UserInfo>>() {
                    @Override
                    public ObservableSource<UserInfo> apply(UserInfo result) throws Exception {
                        // Repeats the project info and camera token steps of the cached-user path,
                        // but ends by re-emitting the logged-in user instead of throwing 303.
                        return model.getProjectInfo(model.getCompanyId())
                                .subscribeOn(Schedulers.io())
                                .map(new Function<ResultEntity<ProjectInfo>, ProjectInfo>() {
                                    @Override
                                    public ProjectInfo apply(ResultEntity<ProjectInfo> projectInfoResultEntity) throws Exception {
                                        LogUtil.i("SplashViewModel getProjectInfo, result:", projectInfoResultEntity);
                                        ProjectInfo projectInfo = null;
                                        if (projectInfoResultEntity != null && projectInfoResultEntity.getCode() == ReturnCode.SUCCESS) {
                                            projectInfo = projectInfoResultEntity.getData();
                                        }
                                        return projectInfo == null ? new ProjectInfo() : projectInfo;
                                    }
                                }).concatMap(new Function<ProjectInfo, ObservableSource<TokenBean>>() {
                                    @Override
                                    public ObservableSource<TokenBean> apply(ProjectInfo projectInfo) throws Exception {
                                        Session.getInstance().setProjectInfo(projectInfo);
                                        String ezvizKey = projectInfo.getEzvizKey();
                                        String ezvizSecret = projectInfo.getEzvizSecret();
                                        return model.getCameraToken(ezvizKey, ezvizSecret);
                                    }
                                })
                                .doOnNext(new Consumer<TokenBean>() {
                                    @Override
                                    public void accept(TokenBean tokenBean) throws Exception {
                                        LogUtil.i("SplashViewModel getCameraToken, result:", tokenBean);
                                        if (tokenBean != null) {
                                            BaseApplication.getInstance().initEZOpenSDK(tokenBean.getKey());
                                        }
                                    }
                                }).map(new Function<TokenBean, String>() {
                                    @Override
                                    public String apply(TokenBean tokenBean) throws Exception {
                                        TokenBean.DataBean dataBean = null;
                                        if (tokenBean != null && tokenBean.getData() != null) {
                                            dataBean = tokenBean.getData();
                                        }
                                        String accessToken = null;
                                        if (dataBean != null && ReturnCode.SUCCESS_STR.equals(dataBean.getCode()) && dataBean.getData() != null) {
                                            accessToken = dataBean.getData().getAccessToken();
                                        }
                                        return accessToken == null ? "" : accessToken;
                                    }
                                }).doOnNext(new Consumer<String>() {
                                    @Override
                                    public void accept(String s) throws Exception {
                                        model.setEzvizCameraToken(s);
                                    }
                                }).map(new Function<Object, UserInfo>() {
                                    @Override
                                    public UserInfo apply(Object o) throws Exception {
                                        // Drops the token string and emits the user captured from
                                        // the enclosing step, so the subscriber receives a
                                        // UserInfo.
                                        return result;
                                    }
                                });
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UserInfo>() {
                    @Override
                    public void accept(UserInfo userInfo) throws Exception {
                        // Results arrive on the main thread because of observeOn, which the
                        // LiveData-style setValue in the start methods needs; a null user leads to
                        // the login screen instead of the main one.
                        if (userInfo != null) {
                            delayStartMainActivity();
                        } else {
                            delayStartLoginActivity();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtil.e("SplashViewModel", "init permission or login error", throwable)
                        ;
                        // Every failure in the chain, whether from a network call or one of the
                        // codes thrown above, is sorted here into the next screen.
                        loginFailed(throwable);
                    }
                }));
    }

    private void loginFailed(Throwable throwable) {
        // Network failures show a timeout prompt and open the login screen at once, without the
        // half-second delay used in the other cases.
        if(throwable instanceof UnknownHostException || throwable instanceof SocketTimeoutException) {
            ToastUtil.showPrompt("网络超时");
            startLoginActivity();
        } else if(throwable instanceof HttpException) {
            HttpException httpException = (HttpException) throwable;
            int code = httpException.getCode();
            switch (code) {
                case 500:
                    ToastUtil.showPrompt(R.string.login_failed_incorrect_userinfo);
                    delayStartLoginActivity();
                    break;
                // Code 300 shows a permission-denied prompt; it closes the screen when launched
                // from the platform, and otherwise no screen is started.
                case 300:
                    ToastUtil.showPrompt("权限被拒绝");
                    boolean gotoMainActivity = isPlatformStart();
                    if(gotoMainActivity) {
                        return;
                    }
                    break;
                // Code 301 means no stored credentials, so the user is sent to log in.
                case 301:
                    LogUtil.i("登录信息不存在");
                    delayStartLoginActivity();
                    break;
                // Code 303 is thrown by the cached-user path after it has stored the project info
                // and token, so it counts as success.
                case 303:
                    LogUtil.i("登录信息已存在");
                    delayStartMainActivity();
                    break;
                // Code 302 opens the guide screen.
                case 302:
                    LogUtil.i("进入新手引导页面");
                    delayStartGuideActivity();
                    break;
                // Any other HttpException code starts no screen.
                default:
                    break;
            }
        } else {
            // Any other kind of error falls back to the login screen.
            delayStartLoginActivity();
        }
    }

    private void delayStartLoginActivity() {
        // Waits half a second and then posts the login event on the main thread; the subscription
        // is handed to the base class like the others.
        addSubscribe(Observable.just(1)
                .delay(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        startLoginActivity();
                    }
                }));
    }

    private void delayStartMainActivity() {
        // Same half-second, main-thread pattern as the login start, but logs success and posts the
        // main screen event.
        addSubscribe(Observable.just(1)
                .delay(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        LogUtil.i("登录成功");
                        startMainActivity();
                    }
                }));
    }

    private void delayStartGuideActivity() {
        // Same delayed pattern, posting the guide screen event.
        addSubscribe(Observable.just(1)
                .delay(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        startGuideActivity();
                    }
                }));
    }

    private void startLoginActivity() {
        // Each start method only sets an event; opening the screen is left to the view that
        // observes it.
        uiObservable.mLoginActivityEvent.setValue(true);
    }

    private void startMainActivity() {
        uiObservable.mMainActivityEvent.setValue(true);
    }

    private void startGuideActivity() {
        uiObservable.mGuideActivityEvent.setValue(true);
    }

    private void initPluginStartEnable(Intent intent) {
        // The launch intent decides whether this start comes from the platform; only then is the
        // Session flag set and the host taken from the intent.
        boolean pluginStartEnable = MainViewModel.getPluginStartEnable(intent);
        if (pluginStartEnable) {
            // Other methods later read this flag through MainViewModel.isPlatformStartEnable to
            // decide between closing this screen and exiting the app.
            Session.getInstance().setPlatformStartEnable(true);
            initHost(intent);
        }
    }

    private boolean isPlatformStart() {
        // When true, the screen is closed through the base class's back handling, and callers
        // return early without navigating.
        boolean platformStartEnable = MainViewModel.isPlatformStartEnable();
        if (platformStartEnable) {
            // Activity 销毁
            super.onBackPressed();
            return true;
        } else {
            return false;
        }
    }

    private void initHost(Intent intent) {
        if (intent != null) {
            String companyId = intent.getStringExtra("CompanyId");
            // An id containing any character outside the allowed set is logged and nothing is
            // saved; for example, "farm 01" fails on the space.
            if (companyId != null && !isHostNameText(companyId)) {
                LogUtil.i("CompanyId is not a host name part: " + companyId);
                return;
            }
            // The host is the company id followed by the fixed domain suffix; for example,
            // "farm-01" becomes "farm-01" plus that suffix, and then the id and host are stored.
            String host = companyId + ".sq.agri-portal.example";
            model.saveCompanyId(companyId);
            model.cacheHost(host);
            model.saveHost(host);
        }
    }

    private static boolean isHostNameText(String value) {
        // Accepts only ASCII letters, digits, '-', '_' and '.', and returns false at the first
        // other character; an empty string has no characters to reject, so it passes.
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            boolean allowed = (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')
                    || (c >= '0' && c <= '9') || c == '-' || c == '_' || c == '.';
            if (!allowed) {
                return false;
            }
        }
        return true;
    }

    public class UIChangeObservable {
        /**
         * mSwitchEvent asks the view to show the privacy-policy choice, and mPermissionEvent asks
         * it to call initPermission(FragmentActivity); the last three each ask for one screen to
         * be opened.
         */
        SingleLiveEvent<Boolean> mSwitchEvent = new SingleLiveEvent<>();
        SingleLiveEvent<Boolean> mPermissionEvent = new SingleLiveEvent<>();
        SingleLiveEvent<Object> mLoginActivityEvent = new SingleLiveEvent<>();
        SingleLiveEvent<Object> mMainActivityEvent = new SingleLiveEvent<>();
        SingleLiveEvent<Object> mGuideActivityEvent = new SingleLiveEvent<>();
    }
}
