/*
 * Drives a live camera page: it filters the session's device list down to the cameras of the
 * current system, shows them as selectable list items, and streams the selected one through an
 * EZPlayer that draws onto a SurfaceHolder. initData must run first, because it fills mCameraList
 * and items and then starts the camera at index 0. Item clicks and the play/pause toggle both go
 * through startPlaying, which switches to a cached or newly created player for each serial and
 * camera number. The player's messages arrive on mPlayerHandler, which moves mPlayStatus and fires
 * the UIChangeObservable events exposed to the view. It also files manual warning records through
 * the repository.
 */
package com.galrerel.foursituation.module.system.shang.camera.vm;

import android.app.Application;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.SurfaceHolder;

import com.ixvitix.farmerlookup.library.consumer.ErrorConsumer;
import com.ixvitix.farmerlookup.library.consumer.MyConsumer;
import com.ixvitix.farmerlookup.library.model.bean.DeviceBean;
import com.galrerel.android.base.data.result.ResultEntityMsg;
import com.galrerel.android.base.data.tuple.TupleTwo;
import com.galrerel.android.base.lib.enums.EnumHelper;
import com.galrerel.android.base.lib.interfaces.Callback;
import com.galrerel.android.base.lib.utils.ListUtil;
import com.ixvitix.farmerlookup.library.util.ToastUtil;
import com.galrerel.android.sdk.log.LogUtil;
import com.galrerel.foursituation.lib.enums.EarlyWarnTypeEnum;
import com.galrerel.foursituation.lib.enums.WarnLevelEnum;
import com.galrerel.foursituation.lib.model.bean.WarnRecordBean;
import com.galrerel.foursituation.main.BR;
import com.galrerel.foursituation.model.data.LoginRepository;
import com.galrerel.foursituation.model.storage.Session;
import com.galrerel.foursituation.module.system.shang.camera.setting.CaptureSettingActivity;
import com.galrerel.foursituation.module.system.shang.capture.vm.CaptureViewModel;
import com.galrerel.foursituation.module.system.shang.vm.ShangQingViewModel;
import com.videogo.errorlayer.ErrorInfo;
import com.videogo.openapi.EZPlayer;
import com.videogo.openapi.bean.EZCameraInfo;
import com.videogo.openapi.bean.EZDeviceInfo;
import com.videogo.util.LocalInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class TianYanViewModel extends BaseViewModel<LoginRepository> {

    private BindingRecyclerViewAdapter adapter;
    /**
     * Filtered camera list, written on an io thread in initData and read by position in
     * startPlaying, onItemClick and captureSettingOnClickCommand. The filter already drops null
     * entries, so every item index matches a position in this list.
     */
    private List<DeviceBean> mCameraList;

    private EarlyWarnTypeEnum mSiQingSystemType;

    /**
     * Current player. Each startPlaying stops the previous one before replacing it, so only one
     * stream runs at a time.
     */
    private EZPlayer mEZPlayer = null;
    /**
     * Surface the player draws on. mSurfaceHolderCallback keeps it in step with the surface
     * lifecycle, so it is null between surfaceDestroyed and the next surfaceCreated.
     */
    private SurfaceHolder mSurfaceHolder = null;

    //单条数据的ViewModel
    public final ObservableList<TianYanItemViewModel> items = new ObservableArrayList<>();
    //绑定的类型
    public final ItemBinding<TianYanItemViewModel> itemBinding = ItemBinding.of(BR.viewModel, com.galrerel.foursituation.main.R.layout.sq_item_tianyan);
    /**
     * Starts true so the empty state shows until initData reports a non-empty camera list.
     */
    public ObservableField<Boolean> isNoData = new ObservableField<>(true);

    public UIChangeObservable uiObservable = new UIChangeObservable();
    /**
     * Position of the selected camera. onItemClick compares clicks against it to ignore a click on
     * the camera already selected.
     */
    private int currentIndex = 0;
    private int checkedPosition = 0;

    private SurfaceHolderCallback mSurfaceHolderCallback = new SurfaceHolderCallback();

    /**
     * Bound to the looper of the thread that constructs this view model; player results are
     * dispatched here, and message codes other than the two handled are ignored.
     */
    private Handler mPlayerHandler = new Handler(Looper.myLooper()){
        @Override
        public void handleMessage(Message msg){
            super.handleMessage(msg);
            switch (msg.what) {
                // real play succeeded
                case 102:
                    playSuccess();
                    break;
                // real play failed
                case 103:
                    playFailed(msg);
                    break;
            }
        }
    };
    /**
     * Play state as set in this class: 0 at first, 1 while a start is requested, 2 after a pause
     * or failure, and 3 once the player reports success; isPlaying tests for 3.
     */
    private int mPlayStatus = 0;
    /**
     * Frame captured when the toggle pauses playback; onItemClick clears it so a frame from the
     * old camera is not kept for the new one.
     */
    private Bitmap mLatestScreenshot = null;

    public TianYanViewModel(@NonNull Application application) {
        super(application);

    }

    public TianYanViewModel(@NonNull Application application, LoginRepository repository) {
        super(application, repository);

    }

    /**
     * Reads the system type and the early-warning type from the bundle, then builds the camera
     * list and starts the first camera. The dialog stays up from the first step until the chain
     * ends or fails.
     */
    public void initData(Bundle arg) {
        String systemType = ShangQingViewModel.getSystemType(arg);
        setSiQingSystemType(ShangQingViewModel.getSiQingSystemType(arg));

        // Thread hops are deliberate: dialog and pause event on the main thread, filtering on io
        // after a 300 ms delay, the items rebuild on main, the first start request on io, and
        // dialog dismissal back on main.
        addSubscribe(Observable.just(true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        showDialog();
                        uiObservable.mPausePlayEvent.setValue(true);
                    }
                })
                .observeOn(Schedulers.io())
                .delay(300, TimeUnit.MILLISECONDS)
                .map(new Function<Object, List<DeviceBean>>() {
                    @Override
                    public List<DeviceBean> apply(Object o) throws Exception {
                        List<DeviceBean> cameraList = new ArrayList<>();
                        List<DeviceBean> deviceList = Session.getInstance().getDeviceList();
                        if (deviceList != null)
                            for (DeviceBean deviceBean : deviceList) {
                                // Entries with a null brand or type are skipped, so the contains
                                // checks below cannot throw.
                                if (deviceBean == null || deviceBean.getDeviceBrand() == null || deviceBean.getDeviceType() == null)
                                    continue;
                                // A device is kept only when its brand contains the system type
                                // and its type contains the fixed camera label; e.g. with system
                                // type "A", brand "A-1" passes the first test, while brand "B" is
                                // dropped at once.
                                if (deviceBean.getDeviceBrand().contains(systemType)) {
                                    if (deviceBean.getDeviceType().contains("摄像头")) {
                                        cameraList.add(deviceBean);
                                    }
                                }
                            }
                        return cameraList;
                    }
                })
                .doOnNext(new Consumer<List<DeviceBean>>() {
                    @Override
                    public void accept(List<DeviceBean> deviceBeans) throws Exception {
                        // Stored before the items are built, so the later startPlaying(0) finds
                        // the list through getCameraList.
                        setCameraList(deviceBeans);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<List<DeviceBean>>() {
                    @Override
                    public void accept(List<DeviceBean> deviceBeans) throws Exception {

                        // Cleared first so a repeated initData call replaces the list instead of
                        // appending duplicates.
                        items.clear();

                        int index = 0;
                        isNoData.set(ListUtil.isEmpty(deviceBeans));

                        if (deviceBeans != null)
                            for(DeviceBean deviceBean : deviceBeans) {
                                if (deviceBean == null)
                                    continue;
                                // Each item is given its index so a click can report its position
                                // back to onItemClick.
                                items.add(new TianYanItemViewModel(TianYanViewModel.this, index, deviceBean));
                                index++;
                            }
                    }
                })
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Starts the first camera; with an empty list nothing plays, because
                        // startPlaying(int) returns on a null device.
                        startPlaying(0);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        dismissDialog();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The failure path also dismisses the dialog, so a thrown error does not
                        // leave it open.
                        throwable.printStackTrace();
                        dismissDialog();
                    }
                }));
    }

    /**
     * Looks up the device at this position in the stored camera list and, when one is found, hands
     * it to the overload with the account's camera list from the session.
     */
    private void startPlaying(int position) {
        // Out-of-range positions or a missing list yield null here, which ends the call without
        // touching the player.
        DeviceBean deviceBean = ListUtil.getDataByList(getCameraList(), position);
        if (deviceBean == null)
            return;
        startPlaying(Session.getInstance().getEzvizCameraList(), deviceBean);
    }

    /**
     * Emits the start event on the main thread, resolves the device's serial and camera number on
     * io, then switches players on the main thread.
     */
    private void startPlaying(List<EZDeviceInfo> ezDeviceInfoList, DeviceBean deviceBean) {
        addSubscribe(Observable.just(deviceBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        uiObservable.mStartPlayingEvent.setValue(true);
                    }
                })
                .observeOn(Schedulers.io())
                .map(new Function<DeviceBean, TupleTwo<String, Integer>>() {
                    @Override
                    public TupleTwo<String, Integer> apply(DeviceBean deviceBean) throws Exception {
                        return CaptureViewModel.getCameraParams(deviceBean);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TupleTwo<String, Integer>>() {
                    @Override
                    public void accept(TupleTwo<String, Integer> stringIntegerTupleTwo) throws Exception {
                        String sn = stringIntegerTupleTwo.getKey();
                        int cameraNo = stringIntegerTupleTwo.getValue();
                        // Status 1 marks a start in progress until mPlayerHandler receives success
                        // or failure.
                        setPlayStatus(1);
                        if (mEZPlayer != null)
                            mEZPlayer.stopRealPlay();

                        // Reuses the player the repository cached for this serial and camera
                        // number; otherwise it creates one with the camera token and caches it, so
                        // switching back later reuses it.
                        mEZPlayer = model.getEzvizPlayer(sn, cameraNo);
                        if (mEZPlayer == null) {
                            String token = model.getEzvizCameraToken();
                            mEZPlayer = model.getCreatePlayer(token, sn, cameraNo);
                            model.setEzvizPlayer(sn, cameraNo, mEZPlayer);
                        }

                        if (mEZPlayer != null) {
                            // Handler and surface are attached before startRealPlay so results
                            // reach mPlayerHandler and frames have a target. If the surface is
                            // gone at this point, surfaceCreated attaches the new one later.
                            mEZPlayer.setHandler(mPlayerHandler);
                            mEZPlayer.setSurfaceHold(mSurfaceHolder);
                            mEZPlayer.startRealPlay();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // errors are ignored
                    }
                }));
    }

    /**
     * Sets status 2 and hides the centre play view, but keeps mEZPlayer assigned so onResume or
     * onPageEnter can restart the same stream.
     */
    private void pausePlay() {
        setPlayStatus(2);
        uiObservable.mPausePlayEvent.setValue(true);
        uiObservable.mCenterPlayViewStateEvent.setValue(false);
        if (mEZPlayer != null)
            mEZPlayer.stopRealPlay();
    }

    /**
     * Restarts the current player without changing mPlayStatus; does nothing before the first
     * start.
     */
    @Override
    public void onResume() {
        if (mEZPlayer != null)
            mEZPlayer.startRealPlay();
    }

    @Override
    public void onPause() {
        if (mEZPlayer != null)
            mEZPlayer.stopRealPlay();
    }

    /**
     * Same restart as onResume, for page switches rather than lifecycle events.
     */
    public void onPageEnter() {
        if (mEZPlayer != null)
            mEZPlayer.startRealPlay();
    }

    public void onPageExit() {
        if (mEZPlayer != null)
            mEZPlayer.stopRealPlay();
    }

    public List<DeviceBean> getCameraList() {
        return mCameraList;
    }

    public void setCameraList(List<DeviceBean> cameraList) {
        this.mCameraList = cameraList;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public int getCheckedPosition() {
        return checkedPosition;
    }

    public void setCheckedPosition(int checkedPosition) {
        this.checkedPosition = checkedPosition;
    }

    public BindingRecyclerViewAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(BindingRecyclerViewAdapter adapter) {
        this.adapter = adapter;

    }

    /**
     * Moves the checked mark from the current item to the clicked one, clears the stored
     * screenshot and plays the clicked camera; a click on the current position is ignored.
     */
    public void onItemClick(int position) {
        LogUtil.d("on item click, position:" + position);
        int targetIndex = getCurrentIndex();
        if (targetIndex == position)
            return;
        TianYanItemViewModel targetViewModel = null;
        // When the current index is not inside items, neither the checked marks nor the current
        // index change, yet the clicked position is still played below.
        if (items.size() > targetIndex) {
            targetViewModel = items.get(targetIndex);
            if (targetViewModel != null) {
                targetViewModel.checkState.set(false);
            }
            if (items.size() > position) {
                targetViewModel = items.get(position);
            }
            if (targetViewModel != null) {
                targetViewModel.checkState.set(true);
            }
            setCurrentIndex(position);
        }

        setLatestScreenshot(null);

        startPlaying(position);
    }

    /**
     * Linear search by serial that returns the first match, skipping null entries; returns null
     * for a null list or no match.
     */
    private EZDeviceInfo getEzvizDeviceInfo(List<EZDeviceInfo> ezDeviceInfoList, String sn) {
        if (ezDeviceInfoList != null)
            for (EZDeviceInfo ezDeviceInfo : ezDeviceInfoList) {
                if (ezDeviceInfo == null)
                    continue;
                if (TextUtils.equals(sn, ezDeviceInfo.getDeviceSerial()))
                    return ezDeviceInfo;
            }
        return null;
    }

    /**
     * Returns the first camera on the device whose number matches, or null for a null device, a
     * null camera list or no match.
     */
    private EZCameraInfo getEzvizCameraInfo(EZDeviceInfo ezDeviceInfo, int cameraNo) {
        if (ezDeviceInfo != null && ezDeviceInfo.getCameraInfoList() != null)
            for (EZCameraInfo ezCameraInfo : ezDeviceInfo.getCameraInfoList()) {
                if (ezCameraInfo == null)
                    continue;
                if (cameraNo == ezCameraInfo.getCameraNo())
                    return ezCameraInfo;
            }
        return null;
    }

    /**
     * Besides marking status 3, this opens sound on the player and records the sound-on setting in
     * LocalInfo.
     */
    private void playSuccess() {
        setPlayStatus(3);
        uiObservable.mPlaySuccessEvent.setValue(true);
        uiObservable.mCenterPlayViewStateEvent.setValue(true);
        setPlaySound(true);
        LocalInfo.getInstance().setSoundOpen(true);
    }

    /**
     * Pauses first, so status becomes 2 and the view gets its pause events, then shows a toast
     * only when the message carries an ErrorInfo with a non-empty description.
     */
    private void playFailed(Message message) {
        pausePlay();

        if (message != null) {
            String errorInfo = getErrorMsg(message.obj);
            if ((!TextUtils.isEmpty(errorInfo))) {
                int errorCode = getErrorCode(message.obj);
                // For this one error code, the repository's token getter is called before the
                // toast is shown.
                if (errorCode == 400902) {
                    model.getEzvizCameraToken();
                }
                // Example: errorCode 5 with description "x" shows "[5]x".
                ToastUtil.showPrompt(String.format(Locale.CHINA, "[%d]%s", errorCode, errorInfo));
            }
        }
    }

    public int getPlayStatus() {
        return mPlayStatus;
    }

    public void setPlayStatus(int playStatus) {
        this.mPlayStatus = playStatus;
    }

    private boolean isPlaying() {
        return getPlayStatus() == 3 ;
    }

    public void setPlaySound(boolean isSoundOpen) {
        if (mEZPlayer != null) {
            if (isSoundOpen)
                mEZPlayer.openSound();
            else
                mEZPlayer.closeSound();
        }
    }

    /**
     * Returns null when no player exists yet.
     */
    public Bitmap getCapturePicture() {
        return mEZPlayer != null ? mEZPlayer.capturePicture() : null;
    }

    public Bitmap getLatestScreenshot() {
        return mLatestScreenshot;
    }

    public void setLatestScreenshot(Bitmap latestScreenshot) {
        this.mLatestScreenshot = latestScreenshot;
    }

    /**
     * Returns 0 for anything that is not an ErrorInfo, including null.
     */
    private int getErrorCode(Object arg) {
        if (arg instanceof ErrorInfo) {
            ErrorInfo errorInfo = (ErrorInfo) arg;
            return errorInfo.errorCode;
        }

        return 0;
    }

    /**
     * Returns null for anything that is not an ErrorInfo, which makes playFailed skip its toast.
     */
    private String getErrorMsg(Object arg) {
        if (arg instanceof ErrorInfo) {
            ErrorInfo errorInfo = (ErrorInfo) arg;
            return errorInfo.description;
        }

        return null;
    }

    public SurfaceHolder getSurfaceHolder() {
        return mSurfaceHolder;
    }

    /**
     * The holder must be non-null, since the callback is added to it directly; the callback then
     * keeps the player and mSurfaceHolder current as the surface is recreated.
     */
    public void setSurfaceHolder(SurfaceHolder surfaceHolder) {
        this.mSurfaceHolder = surfaceHolder;
        this.mSurfaceHolder.addCallback(mSurfaceHolderCallback);
    }

    /**
     * Re-points the player at each new surface and detaches it on destroy, so the player never
     * keeps a destroyed surface.
     */
    private class SurfaceHolderCallback implements SurfaceHolder.Callback {

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            if (mEZPlayer != null) {
                mEZPlayer.setSurfaceHold(holder);
            }
            mSurfaceHolder = holder;
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            // Fixes the buffer to the size reported for the changed surface.
            if (holder != null)
                holder.setFixedSize(width, height);
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            if (mEZPlayer != null) {
                mEZPlayer.setSurfaceHold(null);
            }
            mSurfaceHolder = null;
        }
    }

    public class UIChangeObservable {
        //点击事件
        public SingleLiveEvent<Integer> mItemClickEvent = new SingleLiveEvent<>();

        //该报警按钮被点击
        public SingleLiveEvent<Boolean> mPublishWarningEvent = new SingleLiveEvent<>();

        public SingleLiveEvent<Boolean> mStartPlayingEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Boolean> mPausePlayEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Boolean> mShowPauseViewEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Boolean> mPlaySuccessEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Boolean> mCenterPlayViewStateEvent = new SingleLiveEvent<>();

    }

    public class HandlerMsg {
        public static final int MSG_PLAY_UI_UPDATE          =   200;    //显示UI，设置按钮监听等
        public static final int MSG_AUTO_START_PLAY         =   202;    // 开启自动播放，播放失败后自动重试
        public static final int MSG_HIDE_PTZ_DIRECTION      =   204;
        public static final int MSG_PLAY_UI_REFRESH         =   206;    // 播放界面暂停或者播放时刷新UI
        public static final int MSG_PREVIEW_START_PLAY      =   207;    // 开始播放
        public static final int MSG_HIDE_CONTROL_BAR        =   208;    // 隐藏控制方向、云台焦距调节
        public static final int MSG_SHOW_CONTROL_BAR        =   209;    // 显示控制方向、云台焦距调节
        public static final int MSG_HIDE_DELAYED_CONTROL_BAR=   210;    // 延迟隐藏控制方向、云台焦距调节
    }


    /**
     * Play/pause toggle: true restarts the camera at the current index, while false or null saves
     * a frame and pauses.
     */
    public BindingCommand<Boolean> onCheckedChangedCommand = new BindingCommand(new BindingConsumer<Boolean>() {
        @Override
        public void call(Boolean aBoolean) {
            if ((aBoolean != null) && aBoolean){
                startPlaying(getCurrentIndex());
            }else {
                // The frame is captured before pausePlay stops the player, while the player is
                // still streaming.
                setLatestScreenshot(getCapturePicture());
                pausePlay();
            }
        }
    });

    public BindingCommand showPauseOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            uiObservable.mShowPauseViewEvent.setValue(true);
        }
    });

    public BindingCommand pauseLoadingOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            pausePlay();
        }
    });

    /**
     * Opens the capture settings screen with the whole camera list under "DeviceList" and the
     * current index under "position". The cast needs a Serializable list; the list built in
     * initData is an ArrayList.
     */
    public BindingCommand captureSettingOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            DeviceBean deviceBean = ListUtil.getDataByList(getCameraList(), getCurrentIndex());
            Bundle bundle = new Bundle();
            bundle.putSerializable("DeviceList", (Serializable) getCameraList());
            bundle.putSerializable("position", getCurrentIndex());
            startActivity(CaptureSettingActivity.class, bundle);
        }
    });

    public BindingCommand warningOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            uiObservable.mPublishWarningEvent.setValue(true);
        }
    });

    /**
     * Shows the dialog, waits 300 ms, builds a manual warning record and posts it through the
     * repository. The callback gets null on success, the result text for a non-success result, and
     * the throwable's message on error, with the dialog dismissed in each case.
     */
    public void addWarnRecord(int warningLevel, long time, String location, Callback<String> callback) {
        addSubscribe(Observable.just(warningLevel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        showDialog();
                    }
                })
                .observeOn(Schedulers.io())
                .delay(300, TimeUnit.MILLISECONDS)
                .map(new Function<Integer, WarnLevelEnum>() {
                    @Override
                    public WarnLevelEnum apply(Integer integer) throws Exception {
                        // The level is looked up by its decimal text; e.g. 2 is matched against
                        // "2".
                        return EnumHelper.getEnumInfo(WarnLevelEnum.class, String.valueOf(integer));
                    }
                })
                .map(new Function<WarnLevelEnum, WarnRecordBean>() {
                    @Override
                    public WarnRecordBean apply(WarnLevelEnum warnLevelEnum) throws Exception {
                        // Narrowed with an int cast; a long outside the int range keeps only its
                        // low 32 bits.
                        int timeInDay = (int) time;
                        String name = Session.getInstance().getNickname();
                        EarlyWarnTypeEnum systemName = getSiQingSystemType();
                        String userId = String.valueOf(Session.getInstance().getUserId());
                        // Combines the session's nickname and user id (as text) with the system
                        // type stored by initData and a fixed source label.
                        return new WarnRecordBean(warnLevelEnum, timeInDay, name, null, location, "手动", systemName, userId);
                    }
                })
                .concatMap(new Function<WarnRecordBean, ObservableSource<ResultEntityMsg>>() {
                    @Override
                    public ObservableSource<ResultEntityMsg> apply(WarnRecordBean warnRecordBean) throws Exception {
                        // concatMap posts the record and waits for the server's response before
                        // the result reaches the main thread.
                        return model.addWarnRecord(warnRecordBean);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyConsumer<Object>() {
                    @Override
                    public void onSuccess(String msg, Object obj) {
                        dismissDialog();
                        if (callback != null)
                            callback.onCall(null);
                    }

                    @Override
                    public void onResult(int code, String result) {
                        dismissDialog();
                        if (callback != null)
                            callback.onCall(result);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void onError(Throwable throwable, boolean isNetWorkErr) {
                        dismissDialog();
                        if (callback != null)
                            callback.onCall(throwable.getMessage());
                    }
                }));
    }

    private EarlyWarnTypeEnum getSiQingSystemType() {
        return mSiQingSystemType;
    }

    /**
     * Set by initData from the page bundle and read when a warning record is built.
     */
    public void setSiQingSystemType(EarlyWarnTypeEnum dicTypeEnum) {
        this.mSiQingSystemType = dicTypeEnum;
    }

}
