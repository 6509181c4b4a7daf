/*
 * Drives the main content screen: it exposes savings figures and panel visibility for data
 * binding, turns clicks into Messenger messages or single-delivery UI events, and loads the field
 * and device lists. Those lists come from the Session cache first and from the repository only
 * when the cache is empty. Loaded field locations become map markers, and the first field becomes
 * the current one. Construction also starts a delayed version check. When a newer version exists,
 * the check shows an update dialog, asks for storage permission, downloads the APK with a progress
 * dialog and installs it. Both list loads share the isLoading flag and a single loading dialog.
 */
package com.galrerel.foursituation.module.main.content;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.billy.cc.core.component.CC;
import com.cm.retrofit2.converter.file.body.ProgressResponseListener;
import com.ixvitix.farmerlookup.library.consumer.MyConsumer;
import com.ixvitix.farmerlookup.library.model.bean.DeviceBean;
import com.ixvitix.farmerlookup.library.model.bean.VersionBean;
import com.ixvitix.farmerlookup.library.update.UpdateVerManager;
import com.ixvitix.farmerlookup.library.util.InstallUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.galrerel.android.base.data.bean.LngLat;
import com.galrerel.android.base.data.result.ResultEntity;
import com.galrerel.android.base.lib.interfaces.Callback;
import com.galrerel.android.base.lib.utils.DebugModeUtil;
import com.galrerel.android.base.lib.utils.DirectoryUtil;
import com.galrerel.android.base.lib.utils.ListUtil;
import com.galrerel.android.base.lib.utils.Objects;
import com.galrerel.android.base.lib.utils.SystemUtil;
import com.ixvitix.farmerlookup.library.util.ToastUtil;
import com.galrerel.android.base.lib.utils.TxtUtil;
import com.galrerel.android.component.map.enums.MapTypeEnum;
import com.galrerel.android.sdk.log.LogUtil;
import com.galrerel.foursituation.lib.base.AppManager;
import com.galrerel.foursituation.lib.exceptions.SqException;
import com.galrerel.foursituation.lib.http.HttpException;
import com.galrerel.foursituation.lib.model.bean.FieldBean;
import com.galrerel.foursituation.model.data.LoginRepository;
import com.galrerel.foursituation.model.storage.Session;
import com.galrerel.foursituation.module.login.LoginViewModel;
import com.galrerel.foursituation.module.setting.SettingActivity;

import io.reactivex.Observable;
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
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.bus.RxSubscriptions;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

/**
 * Desc: Content ViewModel.
 */
public class ContentMainViewModel extends BaseViewModel<LoginRepository> {

    /**
     * Messenger tokens. The drawer command below sends OPEN_DRAWER, and init registers handlers
     * for the other two, so other components can reach this model by sending them.
     */
    public static final String TOKEN_CONTENT_MAIN_VIEW_MODEL_OPEN_DRAWER = "token_content_main_view_model_open_drawer";
    public static final String TOKEN_CONTENT_MAIN_VIEW_MODEL_CLOSE_BOTTOM_SHEET = "token_content_main_view_model_close_bottom_sheet";
    public static final String TOKEN_CONTENT_MAIN_VIEW_MODEL_NEXT_STATE = "token_content_main_view_model_next_state";
    //累计节约资金
    public ObservableField<String> cumulativeSavingsNumber = new ObservableField<>("0");
    //节约水量
    public ObservableField<String> savingWaterNumber = new ObservableField<>("0");
    //节约化肥
    public ObservableField<String> savingFertilizerNumber = new ObservableField<>("0");
    //个人中心的可见性
    public ObservableField<Integer> personalCenterVisibility = new ObservableField<>(View.GONE);
    //更多设置的可见性
    public ObservableField<Integer> moreSettingVisibility = new ObservableField<>(View.GONE);
    /**
     * Holds the single-delivery events the view observes. Handlers in this class only set values
     * on them and never read them back.
     */
    public UIChangeObservable uiObservable = new UIChangeObservable();
    /**
     * Sends the open-drawer token without a payload. The drawer itself is opened by whoever
     * registered for the token; this model keeps no drawer state.
     */
    public BindingCommand drawerOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            Messenger.getDefault().sendNoMsg(TOKEN_CONTENT_MAIN_VIEW_MODEL_OPEN_DRAWER);
        }
    });
    public BindingCommand moreOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            startActivity(SettingActivity.class);
        }
    });
    /**
     * Only the firing of mFieldEvent matters to the view, since the value is always true.
     */
    public BindingCommand fieldOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            uiObservable.mFieldEvent.setValue(true);
        }
    });

    /**
     * Passes the checked id through unchanged. The view can hand it to setMapType(Fragment, int),
     * where 1 selects satellite and any other id selects normal.
     */
    public BindingCommand<Integer> mapTypeOnClickCommand = new BindingCommand<>(new BindingConsumer<Integer>() {
        @Override
        public void call(Integer checkedId) {
            LogUtil.d("change map type, index:" + checkedId);
            uiObservable.mMapTypeEvent.setValue(checkedId);
        }
    });
    /**
     * 各地块的坐标
     */
    private List<LngLat> mLocationList = new ArrayList<>();
    //RxBus
    private Disposable mSubscription;
    /**
     * Shared by the field and device loads, so only the first of them shows the loading dialog.
     * Either success handler clears it.
     */
    private boolean isLoading = false;

    /**
     * init runs after super(), so the base class is set up before Messenger registration and the
     * version check start.
     */
    public ContentMainViewModel(@NonNull Application application) {
        super(application);
        init();
    }

    /**
     * Same setup as the other constructor, with the repository given to the base class as the
     * model used by the network calls.
     */
    public ContentMainViewModel(@NonNull Application application, LoginRepository repository) {
        super(application, repository);
        init();
    }

    /**
     * Registrations are keyed to this instance, so a CLOSE_BOTTOM_SHEET or NEXT_STATE message sent
     * anywhere fires the matching one-shot event. Because this runs from the constructor, the
     * version check begins as soon as the model is created.
     */
    private void init() {
        Messenger.getDefault().register(this, TOKEN_CONTENT_MAIN_VIEW_MODEL_CLOSE_BOTTOM_SHEET, new BindingAction() {
            @Override
            public void call() {
                uiObservable.mSwitchEvent.setValue(true);
            }
        });
        Messenger.getDefault().register(this, TOKEN_CONTENT_MAIN_VIEW_MODEL_NEXT_STATE, new BindingAction() {
            @Override
            public void call() {
                uiObservable.mNextStateEvent.setValue(true);
            }
        });
        // Published once at startup for the view to lay out below the status bar.
        uiObservable.mStatusBarHeightEvent.setValue(SystemUtil.getStatusBarHeight());
        // Puts zeros into the three savings fields so the bound views show formatted values before
        // any data arrives.
        setDefSaveInfo();
        getSaveList();
        //获取最新版本
        getLatestVersion();
    }

    /**
     * Forwards the state under the bottom-sheet token. Nothing in this class registers for that
     * token; a listener elsewhere receives it.
     */
    public void sendBottomSheetState(Integer state) {
        Messenger.getDefault().send(state, "token_bottom_sheet_view_model_state");
    }

    //============================================================================================
    @Override
    public void registerRxBus() {
        // The base registration runs first, then this model's own bus subscriptions are added.
        super.registerRxBus();
        mSubscription = RxBus.getDefault().toObservable(String.class)
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                    }
                });

        mSubscription = RxBus.getDefault().toObservable(Float.class)
                .subscribe(new Consumer<Float>() {
                    @Override
                    public void accept(Float s) throws Exception {
                    }
                });
        // Registers the subscription currently held in mSubscription, so that removeRxBus can
        // remove that same object.
        RxSubscriptions.add(mSubscription);
    }

    @Override
    public void removeRxBus() {
        // Base cleanup runs before this model's subscription is taken out of the shared container.
        super.removeRxBus();
        //将订阅者从容器中移除
        RxSubscriptions.remove(mSubscription);
    }

    //初始化数据
    public void initData(Bundle bundle) {
        // Exactly one of the two entries is visible. When the platform-start flag is set,
        // more-settings shows and the personal center hides; otherwise the reverse.
        boolean platformStartEnable = Session.getInstance().isPlatformStartEnable();
        //个人中心
        personalCenterVisibility.set(platformStartEnable ? View.GONE : View.VISIBLE);
        //更多设置
        moreSettingVisibility.set(platformStartEnable ? View.VISIBLE : View.GONE);
    }

    /**
     * Asks for both location permissions at once. A denial is turned into an HttpException with
     * status 300 so that it reaches the error consumer. The callback, which may be null, gets true
     * only when the permissions are granted and false on denial or any error.
     */
    public void initPermissions(FragmentActivity activity, Callback<Boolean> callback) {
        //获取定位权限
        addSubscribe(new RxPermissions(activity)
                .request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .concatMap(new Function<Boolean, ObservableSource<Boolean>>() {

                    @Override
                    public ObservableSource<Boolean> apply(Boolean aBoolean) throws Exception {
                        LogUtil.i("ContentMainViewModel initPermission, result:" + aBoolean);
                        // A null result is treated as false before filtering, so the test below
                        // never unboxes null.
                        return Observable.just(aBoolean == null ? false : aBoolean)
                                .filter(new Predicate<Boolean>() {
                                    @Override
                                    public boolean test(Boolean aBoolean) throws Exception {
                                        return aBoolean == null ? false : aBoolean;
                                    }
                                })
                                .switchIfEmpty(Observable.<Boolean>error(new HttpException(300, "init permission failed.")));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                               @Override
                               public void accept(Boolean aBoolean) throws Exception {
                                   //用户已经同意该权限
                                   LogUtil.i("Permission is open. Do something");
                                   // Runs on the main thread because of the observeOn above, so
                                   // the callback may touch views.
                                   if (callback != null) callback.onCall(aBoolean);
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   throwable.printStackTrace();
                                   LogUtil.e("error", "Permission acquisition failed:", throwable);
                                   // Every failure reports false, so callers need handle only a
                                   // boolean and never the exception.
                                   if (callback != null) callback.onCall(false);
                               }
                           })
        );
    }

    /**
     * 设置累计节约的默认数据(用接口返回数据替换即可)
     */
    private void setDefSaveInfo() {
        //累计节约资金
        setCumulativeSavingsNumber(0D);
        //节约水量
        setSavingWaterNumber(0);
        //节约化肥
        setSavingFertilizerNumber(0);
    }

    private void getSaveList() {
    }

    /**
     * 设置累计节约资金数据
     */
    private void setCumulativeSavingsNumber(double number) {
        // In DecimalFormat syntax, ###,##0.00 groups thousands and keeps exactly two decimals, so
        // 1234.5 reads 1,234.50 and 0 reads 0.00.
        this.cumulativeSavingsNumber.set(TxtUtil.keepDecimal("###,##0.00", number));
    }

    /**
     * 设置节约水量数据
     */
    private void setSavingWaterNumber(long number) {
        // Plain decimal text without grouping, so 12000 shows as 12000.
        this.savingWaterNumber.set(String.valueOf(number));
    }

    /**
     * 设置节约化肥数据
     */
    private void setSavingFertilizerNumber(long number) {
        // Formatted the same way as the water figure, so 0 shows as 0.
        this.savingFertilizerNumber.set(String.valueOf(number));
    }

    /**
     * Runs the whole update flow as one chain: fetch the version info, compare it with the
     * installed version code, wait for the user to confirm the dialog, get storage permission,
     * download, then install. Any step that fails ends the chain in the final error consumer, so
     * later steps never run.
     */
    private void getLatestVersion() {
        // Taken once, when the check starts. The dialogs, permission request and install all use
        // this same activity, even though they run seconds later.
        Activity activity = AppManager.getAppManager().currentActivity();
        // The delay is nextInt(8) + 2 seconds. nextInt(8) gives 0 to 7, so the wait falls between
        // 2 and 9 seconds.
        addSubscribe(model.getLatestVersion()//
                .subscribeOn(Schedulers.io())
                .delay(new Random().nextInt(8) + 2, TimeUnit.SECONDS)
                .concatMap(new Function<VersionBean, ObservableSource<VersionBean>>() {
                    @Override
                    public ObservableSource<VersionBean> apply(VersionBean bean) throws Exception {
                        LogUtil.i("getLatestVersion result:", bean);
                        return Observable.just(bean)
                                .filter(new Predicate<VersionBean>() {
                                    @Override
                                    public boolean test(VersionBean bean) throws Exception {
                                        return !Objects.equals(bean.getCode(), Integer.valueOf(200));
                                    }
                                })
                                .switchIfEmpty(Observable.<VersionBean>error(new RuntimeException("get latest version failed.")));
                    }
                })
                .zipWith(new ObservableSource<Integer>() {
                    @Override
                    public void subscribe(Observer<? super Integer> observer) {
                        observer.onNext(model.getVersionCode());
                        observer.onComplete();
                    }
                }, new BiFunction<VersionBean, Integer, VersionBean>() {
                    @Override
                    public VersionBean apply(VersionBean bean, Integer versionCode) throws Exception {
                        // Both codes are compared as numbers. A server value of "15" against an
                        // installed 14 passes the bean on. An equal or lower code, or a null bean,
                        // throws SqException, which the final handler treats as no update.
                        if (bean != null && TxtUtil.parseInt(bean.getVersionCode()) > versionCode)
                            return bean;
                        throw new SqException("no new version.");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                //对话检查更新
                .concatMap(new Function<VersionBean, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(final VersionBean versionBean) throws Exception {
                        LogUtil.i("new version.");
                        return Observable.just(versionBean)
                                .observeOn(AndroidSchedulers.mainThread())
                                .zipWith(new ObservableSource<VersionBean>() {
                                    @Override
                                    public void subscribe(Observer<? super VersionBean> observer) {
                                        String versionName = versionBean.getVersionName();
                                        String versionMessage = versionBean.getVersionMessage();
                                        // Builds the dialog text from the server's version name
                                        // and message, using the helper shared with the login
                                        // screen.
                                        String updateText = LoginViewModel.getUpdateText(activity, versionName, versionMessage);
                                        UpdateVerManager updateVerManager = new UpdateVerManager(activity);
                                        updateVerManager.showDialog(updateText, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                observer.onNext(versionBean);
                                                observer.onComplete();
                                            }
                                        });
                                    }
                                }, new BiFunction<VersionBean, VersionBean, String>() {
                                    // Both arguments are the same bean, one from each zipped
                                    // source, so the URL is taken from the first.
                                    @Override
                                    public String apply(VersionBean bean, VersionBean versionBean) throws Exception {
                                        return bean.getDownloadUrl();
                                    }
                                })
                                .concatMap(new Function<String, ObservableSource<? extends String>>() {
                                    @Override
                                    public ObservableSource<? extends String> apply(final String url) throws Exception {
                                        // A denied or null permission result leaves the stream
                                        // empty, and switchIfEmpty turns that into an error that
                                        // the final handler logs. A grant maps back to the URL.
                                        return new RxPermissions((FragmentActivity) activity)
                                                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                                .filter(new Predicate<Boolean>() {
                                                    @Override
                                                    public boolean test(Boolean aBoolean) throws Exception {
                                                        return aBoolean == null ? false : aBoolean;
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
                //下载
                .concatMap(new Function<String, ObservableSource<File>>() {
                    @Override
                    public ObservableSource<File> apply(String downloadUrl) throws Exception {
                        // The dialog cannot be cancelled, so the user cannot dismiss it during the
                        // download. It closes only on the done flag or in doOnError below.
                        final ProgressDialog dialog = new ProgressDialog(activity);
                        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                        dialog.setTitle("正在下载...");
                        dialog.setCancelable(false);
                        dialog.show();
                        // The APK is written under the app's Android data "files" directory.
                        String androidDataDir = DirectoryUtil.getAndroidDataDir("files");
                        return model.downloadFile(downloadUrl, androidDataDir, new ProgressResponseListener() {
                            @Override
                            public void onResponseProgress(long bytesRead, long contentLength, boolean done) {
                                LogUtil.i("downloadFile, is done:" + done + " bytesRead:" + bytesRead + " contentLength:" + contentLength);
                                // The maximum is reset on every callback from contentLength, so
                                // the bar counts bytes; halfway through a 2000-byte file it reads
                                // 1000 of 2000.
                                dialog.setMax((int) contentLength);
                                dialog.setProgress((int) bytesRead);
                                if (done) {
                                    dialog.dismiss();
                                    ToastUtil.showPrompt("下载完成");
                                }
                            }
                        }).doOnError(new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                dialog.dismiss();
                            }
                        }).subscribeOn(Schedulers.io());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(File file) throws Exception {
                        // Installs from the same activity captured at the start of the check.
                        InstallUtil.installApk(activity, file);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // SqException stands for "no new version", an expected outcome, so only
                        // the other failures are printed and logged.
                        if (!(throwable instanceof SqException)) {
                            throwable.printStackTrace();
                            LogUtil.e("error", "getLatestVersion error:", throwable);
                        }
                    }
                }));
    }

    /**
     * 获取所有地块信息和设备信息
     */
    public void getPestDeviceList() {
        //获取所有地块列表
        getAllFieldList();
        //获取所有设备列表
        getAllDeviceList();
    }

    /**
     * 获取所有设备列表
     */
    public void getAllDeviceList() {
        //优先获取缓存中设备
        List<DeviceBean> list = getDeviceList();
        // On a cache hit, no request is sent. The success handler still runs, so the dialog is
        // dismissed, isLoading is cleared and the same list is written back to Session.
        if (!ListUtil.isEmpty(list)) {
            getDeviceListSuccess(list);
            return;
        }
        //没有则进行网络请求
        addSubscribe(Observable.just(true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Object>() {
                    // Checked on the main thread. When the field load is already showing the
                    // dialog, this one neither shows a second dialog nor sets the flag again.
                    @Override
                    public void accept(Object aBoolean) throws Exception {
                        if (!isLoading()) {
                            setLoading(true);
                            showDialog();
                        }
                    }
                })
                .observeOn(Schedulers.io())
                .delay(300, TimeUnit.MILLISECONDS)
                .flatMap(new Function<Object, ObservableSource<ResultEntity<List<DeviceBean>>>>() {
                    @Override
                    public ObservableSource<ResultEntity<List<DeviceBean>>> apply(Object aBoolean) throws Exception {
                        // Passes null for both arguments of the device query.
                        return model.getDeviceList(null, null);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Object>() {
                    @Override
                    public void accept(Object aBoolean) throws Exception {
                        // Runs after the response arrives. It shows the dialog only if isLoading
                        // was cleared in the meantime; otherwise it does nothing.
                        if (!isLoading()) {
                            setLoading(true);
                            showDialog();
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyConsumer<List<DeviceBean>>() {
                               @Override
                               public void onSuccess(String msg, List<DeviceBean> data) {
                                   LogUtil.d("getDeviceList success:", data);
                                   getDeviceListSuccess(data);
                               }

                               @Override
                               public void onResult(int status, String msg) {
                                   LogUtil.d("getDeviceList result:" + msg);
                                   getDeviceListSuccess(null);
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                                LogUtil.e("error", "getDeviceList error:", throwable);
                                getDeviceListSuccess(null);
                            }
                        }));
    }

    /**
     * 获取所有地块列表
     */
    public void getAllFieldList() {
        //优先获取缓存中地块
        List<FieldBean> list = getFieldList();
        // Mirrors the device load. A non-empty cached field list goes straight to the success
        // handler, which also rebuilds the markers from it.
        if (!ListUtil.isEmpty(list)) {
            getFieldListSuccess(list);
            return;
        }
        //没有则进行网络请求
        addSubscribe(Observable.just(true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Object>() {
                    @Override
                    public void accept(Object aBoolean) throws Exception {
                        // Shares isLoading with the device load, so when both start together only
                        // one dialog is shown.
                        if (!isLoading()) {
                            setLoading(true);
                            showDialog();
                        }
                    }
                })
                .observeOn(Schedulers.io())
                .delay(300, TimeUnit.MILLISECONDS)
                .flatMap(new Function<Object, ObservableSource<ResultEntity<List<FieldBean>>>>() {
                    @Override
                    public ObservableSource<ResultEntity<List<FieldBean>>> apply(Object aBoolean) throws Exception {
                        // The request returns a ResultEntity, which MyConsumer below splits into
                        // its data and result callbacks.
                        return model.getFieldList();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Object>() {
                    @Override
                    public void accept(Object aBoolean) throws Exception {
                        // Re-shows the dialog only if the flag was cleared while the request was
                        // running.
                        if (!isLoading()) {
                            setLoading(true);
                            showDialog();
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyConsumer<List<FieldBean>>() {
                               @Override
                               public void onSuccess(String msg, List<FieldBean> data) {
                                   LogUtil.d("getFieldList success:", data);
                                   getFieldListSuccess(data);
                               }

                               @Override
                               public void onResult(int status, String msg) {
                                   LogUtil.d("getFieldList result:" + msg);
                                   getFieldListSuccess(null);
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                                LogUtil.e("error", "getFieldList error:", throwable);
                                getFieldListSuccess(null);
                            }
                        }));
    }

    /**
     * 获取设备列表成功
     */
    private void getDeviceListSuccess(List<DeviceBean> data) {
        // Called on a cache hit, a success, a failed result and an error alike. It closes the
        // shared dialog and clears isLoading even while the other list load may still be running.
        dismissDialog();
        setLoading(false);
        //保存到缓存
        setDeviceList(data);
    }

    /**
     * 获取地块列表成功
     */
    private void getFieldListSuccess(List<FieldBean> data) {
        // The list is stored in Session before the loop below, so the current field chosen
        // afterwards is read from the newly stored list.
        dismissDialog();
        setLoading(false);
        setFieldList(data);
        //在开发模式下,若数据为空,产生随机定位信息
        if (data != null) {
            // Used only in debug mode, to invent locations for fields that have none.
            Random random = new Random();
            List<LngLat> list = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                FieldBean bean = data.get(i);
                // Null beans add no entry, so a location's index can differ from its field's index
                // whenever a null bean is skipped.
                if (bean == null) continue;
                // In debug mode, a missing location or one at exactly (0, 0) is replaced by the
                // base point plus a random offset in [0, 1) on each axis. The new value is written
                // into the bean itself.
                if (DebugModeUtil.isDebugMode()) {
                    if (bean.getLocation() == null) {
                        bean.setLocation(new LngLat(121.39463 + random.nextDouble(), 31.21751 + random.nextDouble()));
                    } else {
                        LngLat location = bean.getLocation();
                        if (location.getLongitude() == 0 && location.getLatitude() == 0)
                            bean.setLocation(new LngLat(121.39463 + random.nextDouble(), 31.21751 + random.nextDouble()));
                    }
                }
                // Outside debug mode a missing location is added as null, so the marker list can
                // contain null entries.
                list.add(bean.getLocation());
            }
            //坐标给控件设置监测点
            setLocationList(list);
            //刚获取地块信息后，默认显示第一个地块
            setCurrentFieldText(ListUtil.getDataByList(getFieldList(), 0));
            // Sends the same list that was stored as the location list, so the markers and
            // getSelectedLngLat share one source.
            uiObservable.mPointMarkerEvent.setValue(list);
        }
    }

    public List<DeviceBean> getDeviceList() {
        // Reads the cache kept in Session, which is shared beyond this model and is the same store
        // setDeviceList writes.
        return Session.getInstance().getDeviceList();
    }

    public void setDeviceList(List<DeviceBean> deviceList) {
        Session.getInstance().setDeviceList(deviceList);
    }

    /**
     * 控件设置地图类型
     */
    public void setMapType(Fragment fragment, int checkedId) {
        // Only 1 selects satellite; 0, 2 or any other id falls back to normal.
        setMapType(fragment, checkedId == 1 ? MapTypeEnum.MAP_TYPE_SATELLITE : MapTypeEnum.MAP_TYPE_NORMAL);
    }

    public void setMapType(Fragment fragment, MapTypeEnum type) {
        // Calls the map component by name and action string, asynchronously. The fragment tells
        // that component which map to change, and no result is returned here.
        CC.obtainBuilder("component_name:galrerel_map")//
                .setActionName("galrerel_map:set_map_type")
                .addParam("fragment", fragment)
                .addParam("map_type", type)
                .build()
                .callAsync();
    }

    /**
     * 视角移动到某地块
     */
    public void animateCamera(Fragment fragment, int position) {
        // The position indexes the location list, not the field list, so the two agree only when
        // no null field bean was skipped.
        animateCamera(fragment, getSelectedLngLat(position));
    }

    /**
     * 视角移动到某位置
     */
    public void animateCamera(Fragment fragment, LngLat lngLat) {
        // Same asynchronous component call pattern as setMapType, with the target point passed as
        // lngLat.
        CC.obtainBuilder("component_name:galrerel_map")//
                .setActionName("galrerel_map:animate_camera")
                .addParam("fragment", fragment)
                .addParam("lngLat", lngLat)
                .build()
                .callAsync();
    }

    /**
     * 选择地块事件更新
     */
    public void updateFieldText(int position) {
        //更新当前地块信息
        setCurrentFieldText(ListUtil.getDataByList(getFieldList(), position));
    }

    /**
     * 获取地块名称
     */
    public String getFieldText(int position) {
        // Returns null when no bean is found at the position, so callers must allow a null name.
        FieldBean fieldBean = getFieldInfo(position);
        return fieldBean != null ? fieldBean.getName() : null;
    }

    public FieldBean getFieldInfo(int position) {
        // Looks the position up in the Session field list at the moment of the call, not in a copy
        // held by this model.
        return ListUtil.getDataByList(getFieldList(), position);
    }

    public FieldBean getCurrentFieldText() {
        // Despite the name, this returns the whole current FieldBean from Session, not text.
        return Session.getInstance().getCurrentFieldInfo();
    }

    public void setCurrentFieldText(FieldBean fieldBean) {
        // Accepts null, which getFieldListSuccess can pass when the stored list yields no first
        // element.
        Session.getInstance().setCurrentFieldInfo(fieldBean);
    }

    /**
     * Static, so it reads Session directly. Beans or names that are null are skipped, so positions
     * in the returned names can differ from getFieldList positions. It returns an empty list when
     * Session holds no fields.
     */
    public static List<String> getFieldTextList() {
        List<String> list = new ArrayList<>();
        List<FieldBean> fieldList = Session.getInstance().getFieldList();
        if (fieldList != null) {
            for (int i = 0; i < fieldList.size(); i++) {
                FieldBean bean = fieldList.get(i);
                if (bean == null || bean.getName() == null) continue;
                list.add(bean.getName());
            }
        }
        return list;
    }

    public List<FieldBean> getFieldList() {
        // Returns whatever Session holds, including null after a failed load.
        return Session.getInstance().getFieldList();
    }

    public void setFieldList(List<FieldBean> fieldList) {
        // Also called with null on failure, which empties the cache so the next getAllFieldList
        // goes back to the network.
        Session.getInstance().setFieldList(fieldList);
    }

    public List<LngLat> getLocationList() {
        // Holds the list last given to setLocationList, or the empty initial list before any
        // fields have loaded.
        return mLocationList;
    }

    public void setLocationList(List<LngLat> mLocationList) {
        // Replaces the reference rather than copying, so it holds the same list instance that the
        // marker event received.
        this.mLocationList = mLocationList;
    }

    public LngLat getSelectedLngLat(int position) {
        // Reads from the location list, so the index follows that list's order, which skips null
        // field beans.
        return ListUtil.getDataByList(getLocationList(), position);
    }

    public boolean isLoading() {
        // Read on the main thread by the doOnNext steps of both loads.
        return isLoading;
    }

    public void setLoading(boolean loading) {
        // Set to true by the load that shows the dialog and to false by either success handler.
        isLoading = loading;
    }

    /**
     * Each SingleLiveEvent hands a value to its observer once, so a rotation or re-subscription
     * does not replay an old click or marker list.
     */
    public class UIChangeObservable {
        //设置新的派发事件
        SingleLiveEvent<Boolean> mSwitchEvent = new SingleLiveEvent<>();
        //设置状态栏的高度
        SingleLiveEvent<Integer> mStatusBarHeightEvent = new SingleLiveEvent<>();
        //内容滑动到下一下
        SingleLiveEvent<Boolean> mNextStateEvent = new SingleLiveEvent<>();
        //切换监测地块事件
        SingleLiveEvent<Boolean> mFieldEvent = new SingleLiveEvent<>();
        //切换地图类型事件
        SingleLiveEvent<Integer> mMapTypeEvent = new SingleLiveEvent<>();
        //设置地点图钉标志
        SingleLiveEvent<List<LngLat>> mPointMarkerEvent = new SingleLiveEvent<>();
    }
}
