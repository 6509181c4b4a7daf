/*
 * Backs the main screen's side drawer: it holds the bound username, cache-size and version text,
 * and turns drawer clicks into work or into one-shot UI events. Password change, cache clearing
 * and the update check each run as an RxJava chain that does its I/O off the main thread, returns
 * to the main thread to update dialogs and fields, and is registered with addSubscribe. The update
 * check is the longest path: fetch the latest version, compare it with the installed code, wait
 * for the user to accept, get the storage permission, download with a progress bar, then install.
 * Navigation and logout prompts are not done here; they are signalled through UIChangeObservable
 * for the view to act on.
 */
package com.galrerel.foursituation.module.main.drawer;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.cm.retrofit2.converter.file.body.ProgressResponseListener;
import com.ixvitix.farmerlookup.library.consumer.MyConsumer;
import com.ixvitix.farmerlookup.library.model.bean.VersionBean;
import com.ixvitix.farmerlookup.library.model.storage.ConfigStorage;
import com.ixvitix.farmerlookup.library.update.UpdatePwdManager;
import com.ixvitix.farmerlookup.library.update.UpdateVerManager;
import com.ixvitix.farmerlookup.library.util.InstallUtil;
import com.ixvitix.farmerlookup.library.util.StatisticUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.galrerel.android.base.lib.utils.CacheUtil;
import com.galrerel.android.base.lib.utils.DirectoryUtil;
import com.galrerel.android.base.lib.utils.FileSizeUtil;
import com.galrerel.android.base.lib.utils.Objects;
import com.ixvitix.farmerlookup.library.util.ToastUtil;
import com.galrerel.android.base.lib.utils.TxtUtil;
import com.galrerel.android.sdk.log.LogUtil;
import com.galrerel.foursituation.lib.base.AppManager;
import com.galrerel.foursituation.lib.exceptions.SqException;
import com.galrerel.foursituation.main.R;
import com.galrerel.foursituation.model.data.LoginRepository;
import com.galrerel.foursituation.model.storage.Session;
import com.galrerel.foursituation.module.login.LoginViewModel;
import com.galrerel.foursituation.module.setting.SettingActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.DownLoadManager;
import me.goldze.mvvmhabit.http.download.ProgressCallBack;

import okhttp3.ResponseBody;

import org.xutils.x;

public class DrawerMainViewModel extends BaseViewModel<LoginRepository> {
    public ObservableField<String> username = new ObservableField<>();
    /**
     * Starts as "0M" until init reads the real size, and is set back to "0M" whenever clearing the
     * cache fails.
     */
    public ObservableField<String> cache = new ObservableField<>("0M");
    /**
     * The default is replaced in init by the repository's version text, so it only shows if that
     * call is skipped.
     */
    public ObservableField<String> version = new ObservableField<>("v1.0.0");
    /**
     * Holds the events the view observes for things this class cannot do itself, such as opening
     * screens and showing the logout prompt.
     */
    public UIChangeObservable uiObservable = new UIChangeObservable();

    /**
     * Both constructors end in init, so the bound fields are filled whichever one the factory
     * uses.
     */
    public DrawerMainViewModel(@NonNull Application application) {
        super(application);
        init();
    }

    public DrawerMainViewModel(@NonNull Application application, LoginRepository repository) {
        super(application, repository);
        init();
    }

    /**
     * Reads the cached username, the current cache size and the version text from the repository
     * so the drawer shows them right away.
     */
    private void init() {
        username.set(model.getCacheUsername());
        initCacheSize();
        version.set(model.getVersionText());
    }

    /**
     * The dialog collects the old and new password and hands them to the private overload, which
     * does the network call; the Activity is needed only to host the dialog.
     */
    public void updatePassword(Activity activity) {
        UpdatePwdManager updatePwdManager = new UpdatePwdManager(activity);
        updatePwdManager.showDialog(new UpdatePwdManager.OnUpdatePasswordListener() {
            @Override
            public void onUpdatePassword(String oldPwd, String newPwd) {
                updatePassword(oldPwd, newPwd);
            }
        });
    }

    /**
     * The request uses the repository's host and uid. The new password is cached locally only once
     * the server reports success, so a rejected or failed change leaves the stored password as it
     * was.
     */
    private void updatePassword(final String password, final String newPassword) {
        // The 300 ms delay means the result, and so the dialog dismissal, comes no sooner than 300
        // ms after the response. Every branch below calls dismissDialog, so the dialog shown at
        // subscribe time is always closed.
        Disposable disposable = model.updatePassword(model.getLocalHost(), model.getUid(), password, newPassword)
                .delay(300L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // doOnSubscribe sits below subscribeOn, so it runs on the thread that
                        // calls subscribe, and the dialog appears before the request starts.
                        showDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyConsumer<Object>() {
                    @Override
                    public void onSuccess(String msg, Object data) {
                        // The success path dismisses the dialog and prompts first, then saves
                        // newPassword, which is captured from the enclosing call.
                        LogUtil.i("updatePassword success:" + msg + " " + data);
                        dismissDialog();
                        ToastUtil.showPrompt(R.string.update_success);
                        //缓存密码
                        model.savePassword(newPassword);
                    }

                    @Override
                    public void onResult(int code, String msg) {
                        // When MyConsumer routes to onResult, the server's message is shown as is
                        // and the new password is not saved.
                        LogUtil.i("updatePassword result:" + msg + " " + code);
                        dismissDialog();
                        ToastUtil.showPrompt(msg);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network or parsing errors get the generic request-failed prompt rather
                        // than the server's text.
                        throwable.printStackTrace();
                        LogUtil.e("error", "updatePassword error:", throwable);
                        dismissDialog();
                        ToastUtil.showPrompt(R.string.request_failed);
                    }
                });
        // Handing the disposable to the base class lets it be disposed with the ViewModel instead
        // of outliving the screen.
        addSubscribe(disposable);
    }

    private void startServicePolicyActivity() {
        // Only a signal is sent; the view opens the service-policy screen. The payload is always
        // true.
        uiObservable.mServicePolicyActivityEvent.setValue(true);
    }

    private void startPrivacyPolicyActivity() {
        uiObservable.mPrivacyPolicyActivityEvent.setValue(true);
    }

    /**
     * Tears down the login in order: clear the saved field structure, the cached user info and the
     * statistics profile, recycle the Session, and only then tell the view the logout is confirmed
     * and login should start, so the login screen never sees stale session data.
     */
    View.OnClickListener onLogoutClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            //清除缓存
            ConfigStorage.saveFieldStructure(null);
            // Passing null drops the cached user record so a later start does not restore this
            // account.
            model.cacheUserInfo(null);
            StatisticUtil.onProfileSignOff();
            //回收Session
            Session.getInstance().recycle();
            // The confirm event is set before the start-login event, so observers see the logout
            // before the login request.
            uiObservable.mConfirmLogoutEvent.setValue(true);
            //请求登陆
            uiObservable.mStartLoginEvent.setValue(true);
        }
    };

    /**
     * 清除缓存
     */
    public BindingCommand clearCacheOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            LogUtil.i("click clear cache.");
            // The dialog shown here is closed by clearCacheFinish or clearCacheFailure, which are
            // the two ends of clearCache's chain.
            showDialog("清除中...");
            clearCache();
        }
    });
    /**
     * 检查版本
     */
    public BindingCommand checkVersionOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            LogUtil.i("click check version.");
            // When the session reports platform start enabled, the check is skipped entirely and
            // no dialog is shown.
            if(Session.getInstance().isPlatformStartEnable()){
                return;
            }
            // This dialog stays up through the fetch and version comparison; it is dismissed once
            // a newer version is found or in the error handler.
            showDialog();
            getLatestVersion();
        }
    });
    /**
     * 进入设置界面UI
     */
    public BindingCommand settingOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            LogUtil.i("click setting.");
            // Opens the settings screen directly through the base class, unlike the policy
            // screens, which go through view events.
            startActivity(SettingActivity.class);
        }
    });
    /**
     * 显示关于
     */
    public BindingCommand versionAboutOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            LogUtil.i("click version about.");
            // The view decides how to present the about information; only the event is set here.
            uiObservable.mVersionAboutEvent.setValue(true);
        }
    });
    /**
     * 请求退出
     */
    public BindingCommand logoutOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Only the confirmation prompt is requested; the logout itself happens in
            // onLogoutClickListener once the user confirms.
            uiObservable.mPromptLogoutEvent.setValue(true);
        }
    });
    /**
     * 打开服务协议界面
     */
    public BindingCommand servicePolicyOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            startServicePolicyActivity();
        }
    });
    /**
     * 打开隐私政策界面
     */
    public BindingCommand privacyPolicyOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            startPrivacyPolicyActivity();
        }
    });

    /**
     * Clears the image cache in memory and on disk plus the app cache on an io thread, then
     * measures what is left and shows it. The size is measured after clearing, so the field
     * reflects any files that could not be removed rather than assuming zero.
     */
    private void clearCache() {
        Disposable disposable = Observable.create(new ObservableOnSubscribe<Long>() {
            @Override
            public void subscribe(ObservableEmitter<Long> emitter) {
                //清除x图片资源缓存
                x.image().clearMemCache();
                // The memory cache is cleared first, then the cached files, before CacheUtil
                // clears the rest.
                x.image().clearCacheFiles();

                CacheUtil.clearAllCache();
                // Exactly one value is emitted and then the stream completes, so the success
                // consumer runs once per click.
                emitter.onNext(CacheUtil.getTotalCacheSize());
                emitter.onComplete();
            }
        })
                .delay(300L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .map(new Function<Long, String>() {
                    @Override
                    public String apply(Long aLong) throws Exception {
                        return FileSizeUtil.sizeNum2String(aLong);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                               @Override
                               public void accept(String result) {
                                   LogUtil.i("clickClearCache result:" + result);
                                   // Success both closes the dialog and replaces the field with
                                   // the newly measured size.
                                   clearCacheFinish(result);
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                                LogUtil.e("error", "clickClearCache error:", throwable);
                                // Any exception inside the clearing block ends up here; the field
                                // is reset to "0M" even though the real remaining size is unknown.
                                clearCacheFailure();
                            }
                        });
        addSubscribe(disposable);
    }

    /**
     * Each stage passes a single VersionBean or String on, and any thrown error skips to the final
     * error consumer. Only an SqException produces the "already latest" prompt; a missing
     * permission or a failed fetch only logs and closes the dialog.
     */
    private void getLatestVersion() {
        // The Activity is read once, before any async work. It hosts the update dialog, the
        // permission request, the progress dialog and the installer, so all of them use the screen
        // that was in front when the check began.
        final Activity activity = AppManager.getAppManager().currentActivity();
        Disposable disposable = model.getLatestVersion()
                .subscribeOn(Schedulers.io())
                .concatMap(new Function<VersionBean, ObservableSource<VersionBean>>() {
                    @Override
                    public ObservableSource<VersionBean> apply(final VersionBean result) throws Exception {
                        LogUtil.i("getLatestVersion result:" + result);
                        return Observable.just(result)
                                .filter(new Predicate<VersionBean>() {
                                    @Override
                                    public boolean test(VersionBean versionBean) throws Exception {
                                        return !Objects.equals(versionBean.getCode(), 200);
                                    }
                                })
                                .switchIfEmpty(Observable.<VersionBean>error(new RuntimeException("get latest version failed.")));
                    }
                })
                .zipWith(new ObservableSource<Integer>() {
                    @Override
                    public void subscribe(Observer<? super Integer> observer) {
                        // Supplies the installed version code once, so the zip pairs it with the
                        // single fetched result.
                        observer.onNext(model.getVersionCode());
                        observer.onComplete();
                    }
                }, new BiFunction<VersionBean, Integer, VersionBean>() {
                    @Override
                    public VersionBean apply(VersionBean versionBean, Integer currentVersion) throws Exception /*非正常情况下，会抛出异常*/ {
                        // The server's versionCode string is parsed and must be strictly greater
                        // than the installed code: server "12" with installed 11 goes on to the
                        // prompt, while "11" with 11, or a null bean, throws SqException.
                        if (versionBean != null && TxtUtil.parseInt(versionBean.getVersionCode()) > currentVersion) {
                            return versionBean;
                        } else {
                            // SqException marks the "no update" case so the error consumer can
                            // tell it apart from real failures.
                            throw new SqException("no new version.");
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .concatMap(new Function<VersionBean, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(final VersionBean versionBean) throws Exception {
                        LogUtil.i("new version.");
                        // The checking dialog is closed before the update prompt appears, since
                        // the chain now waits on the user.
                        dismissDialog();
                        return Observable.just(versionBean)
                                .observeOn(AndroidSchedulers.mainThread())
                                .zipWith(new ObservableSource<VersionBean>() {
                                    @Override
                                    public void subscribe(final Observer<? super VersionBean> observer) {
                                        //提示更新并获取下载地址
                                        String versionName = versionBean.getVersionName();
                                        String versionMessage = versionBean.getVersionMessage();
                                        // The prompt text is built by LoginViewModel's static
                                        // helper, so this drawer and the login screen format
                                        // update messages the same way.
                                        String updateMessage = LoginViewModel.getUpdateText(activity, versionName, versionMessage);
                                        UpdateVerManager updateVerManager = new UpdateVerManager(activity);
                                        updateVerManager.showDialog(updateMessage, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // The URL is passed on only when the user clicks in
                                                // the update dialog; if it is closed any other way,
                                                // nothing is emitted and no download starts.
                                                observer.onNext(versionBean);
                                                observer.onComplete();
                                            }
                                        });
                                    }
                                }, new BiFunction<VersionBean, VersionBean, String>() {
                                    @Override
                                    public String apply(VersionBean versionBean, VersionBean dialogVersion) throws Exception {
                                        // The zip only waits for the click; its result is just the
                                        // download URL from the fetched bean.
                                        return versionBean.getDownloadUrl();
                                    }
                                })
                                .concatMap(new Function<String, ObservableSource<? extends String>>() {
                                    @Override
                                    public ObservableSource<? extends String> apply(final String url) throws Exception {
                                        // The cast requires the Activity captured at the start to
                                        // be a FragmentActivity, as RxPermissions needs one.
                                        return new RxPermissions((FragmentActivity) activity)
                                                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                                .filter(new Predicate<Boolean>() {
                                                    @Override
                                                    public boolean test(Boolean granted) throws Exception {
                                                        // Null or false counts as denied, and the
                                                        // switchIfEmpty below turns that into an error, so
                                                        // no download starts without write permission.
                                                        return granted != null && granted;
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

                        // A horizontal, non-cancelable progress dialog is created on the main
                        // thread before the download is subscribed, so the user cannot dismiss it
                        // while bytes are still arriving.
                        final ProgressDialog dialog = new ProgressDialog(activity);
                        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                        dialog.setTitle("正在下载...");
                        dialog.setCancelable(false);
                        dialog.show();

                        //文件路径
                        String dest = DirectoryUtil.getAndroidDataDir("files");
                        //开始下载
                        return model.downloadFile(url, dest, new ProgressResponseListener() {
                            // The listener gets the running byte count, the total length and a
                            // done flag on each progress report.
                            @Override
                            public void onResponseProgress(long bytesWrite, long contentLength, boolean done) {
                                LogUtil.i("downloadFile, is done:" + done + " bytesRead:" + bytesWrite + " contentLength:" + contentLength);
                                //更新ui进度条
                                dialog.setMax((int) contentLength);
                                // Max is set on every report because the total length is only
                                // known once the response arrives.
                                dialog.setProgress((int) bytesWrite);
                                if (done) {
                                    // On done the dialog is closed and a prompt is shown here;
                                    // installation waits for the File emitted by downloadFile.
                                    dialog.dismiss();
                                    ToastUtil.showPrompt("下载完成");
                                }
                            }
                        }).subscribeOn(Schedulers.io())
                                .doOnError(new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        // The error path closes the dialog here, as the done flag
                                        // never comes on a failed download; the error then
                                        // continues to the final consumer.
                                        dialog.dismiss();
                                    }
                                });
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<File>() {
                               @Override
                               public void accept(File file) throws Exception {
                                   // Runs on the main thread with the downloaded file and the
                                   // Activity captured at the start.
                                   InstallUtil.installApk(activity, file);
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                                LogUtil.e("error", "getLatestVersion error:", throwable);
                                // Only the "no new version" marker gives a prompt; other errors
                                // are logged without one.
                                if (throwable instanceof SqException) {
                                    //当前已是最新版本
                                    ToastUtil.showPrompt(R.string.latest_version);
                                }
                                // Called on every error, so the checking dialog is closed even
                                // when the failure came before the update prompt.
                                dismissDialog();
                            }
                        });

        addSubscribe(disposable);
    }

    private void downFile(String url) {
        String targetFolder = getApplication().getCacheDir().getPath();
        String targetFileName = System.currentTimeMillis() + ".apk";
        final Activity activity = AppManager.getAppManager().currentActivity();
        final ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setTitle("正在下载...");
        dialog.setCancelable(false);
        dialog.show();
        DownLoadManager.getInstance().load(url, new ProgressCallBack<ResponseBody>(targetFolder, targetFileName) {

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onCompleted() {
                dialog.dismiss();
            }

            @Override
            public void onSuccess(ResponseBody responseBody) {
                ToastUtil.showPrompt("文件下载完成！");
            }

            @Override
            public void progress(long progress, long total) {
                dialog.setMax((int) total);
                dialog.setProgress((int) progress);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                dialog.dismiss();
                ToastUtil.showPrompt("文件下载失败！");
            }
        });
    }

    private void downFile2(String url) {
        final String targetFolder = getApplication().getCacheDir().getPath();
        final String targetFileName = System.currentTimeMillis() + ".apk";
        final Activity activity = AppManager.getAppManager().currentActivity();
        final ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setTitle("正在下载...");
        dialog.setCancelable(false);
        dialog.show();
        //文件路径
        String dest = DirectoryUtil.getAndroidDataDir("files");
        //开始下载
        Disposable disposable = model.downloadFile(url, dest, new ProgressResponseListener() {
            @Override
            public void onResponseProgress(long bytesWrite, long contentLength, boolean done) {
                //更新ui进度条
                dialog.setMax((int) contentLength);
                dialog.setProgress((int) bytesWrite);
                if (done) {
                    dialog.dismiss();
                    ToastUtil.showPrompt("文件下载完成！");
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<File>() {
                               @Override
                               public void accept(File file) throws Exception {
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                                dialog.dismiss();
                            }
                        });

        addSubscribe(disposable);
    }


    /**
     * Public so the view can refresh the displayed size on demand; the repository gives text that
     * is already formatted.
     */
    public void initCacheSize() {
        setCacheSize(model.getCacheSize());
    }

    private void setCacheSize(String size) {
        cache.set(size);
    }

    /**
     * Closes the clearing dialog before showing the measured size.
     */
    private void clearCacheFinish(String cacheSize) {
        dismissDialog();
        setCacheSize(cacheSize);
    }

    /**
     * Falls back to the "0M" default after a failed clear.
     */
    private void clearCacheFailure() {
        dismissDialog();
        setCacheSize("0M");
    }

    /**
     * One-shot events the view subscribes to. Each setValue here is a signal rather than state,
     * and every sender sets true. The two policy events are typed Object although only true is
     * ever sent.
     */
    public class UIChangeObservable {
        //请求退出事件
        SingleLiveEvent<Boolean> mPromptLogoutEvent = new SingleLiveEvent<>();
        //确定退出事件
        SingleLiveEvent<Boolean> mConfirmLogoutEvent = new SingleLiveEvent<>();
        //开启登陆请求
        SingleLiveEvent<Boolean> mStartLoginEvent = new SingleLiveEvent<>();
        //显示关于
        SingleLiveEvent<Boolean> mVersionAboutEvent = new SingleLiveEvent<>();
        //服务协议界面
        SingleLiveEvent<Object> mServicePolicyActivityEvent = new SingleLiveEvent<>();
        //隐私政策界面
        SingleLiveEvent<Object> mPrivacyPolicyActivityEvent = new SingleLiveEvent<>();
    }
}
