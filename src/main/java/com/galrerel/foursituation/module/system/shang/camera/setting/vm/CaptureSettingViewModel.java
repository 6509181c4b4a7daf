/*
 * Runs a camera capture-settings screen: it plays live video from one camera in a list through an
 * EZPlayer, and loads, edits and submits that camera's capture schedule (an on/off flag, a week
 * period and a time bucket). initData and itemClick are the entry points: each picks a camera by
 * index, starts playback and requests its settings. Both work is done in RxJava chains that hop
 * between the main thread and background schedulers. The player reports results back through
 * mPlayerHandler, which moves mPlayStatus and fires the one-shot events in uiObservable. The
 * loaded CaptureBean, the bound fields enabled/week/time and currentIndex are shared by the load,
 * edit and submit paths, and the surface can reach the player either before or after playback
 * starts.
 */
package com.galrerel.foursituation.module.system.shang.camera.setting.vm;

import android.app.Application;
import android.content.Intent;
import android.databinding.ObservableField;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.SurfaceHolder;

import com.ixvitix.farmerlookup.library.consumer.ErrorConsumer;
import com.ixvitix.farmerlookup.library.consumer.MyConsumer;
import com.ixvitix.farmerlookup.library.model.bean.DeviceBean;
import com.galrerel.android.base.data.result.ResultEntity;
import com.galrerel.android.base.data.result.ResultEntityMsg;
import com.galrerel.android.base.data.tuple.TupleTwo;
import com.galrerel.android.base.lib.utils.ListUtil;
import com.galrerel.android.base.lib.utils.SystemUtil;
import com.ixvitix.farmerlookup.library.util.ToastUtil;
import com.galrerel.foursituation.lib.converter.TimeBucketAdapter;
import com.galrerel.foursituation.lib.converter.WeekAdapter;
import com.galrerel.foursituation.lib.enums.TimeBucketEnum;
import com.galrerel.foursituation.lib.enums.WeekEnum;
import com.galrerel.foursituation.lib.model.bean.CaptureBean;
import com.galrerel.foursituation.main.R;
import com.galrerel.foursituation.model.data.LoginRepository;
import com.galrerel.foursituation.module.system.shang.capture.vm.CaptureViewModel;
import com.videogo.errorlayer.ErrorInfo;
import com.videogo.openapi.EZPlayer;
import com.videogo.util.LocalInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

/**
 * The inherited `model` (a LoginRepository) caches players per camera, supplies the camera token
 * and performs the capture-setting requests.
 */
public class CaptureSettingViewModel extends BaseViewModel<LoginRepository> {

    /**
     * Only reachable through its getter and setter; nothing in this class assigns it.
     */
    private DeviceBean mDeviceBean;
    /**
     * Camera list taken from the intent and indexed by currentIndex; it can be null when the
     * intent has no list, and lookups then yield a null camera.
     */
    private List<DeviceBean> mCameraList;
    /**
     * Last loaded settings; null before loading and after a failed load. The update methods skip
     * the bean while it is null, and submitClick edits this object in place.
     */
    private CaptureBean mCurrentCaptureInfo;

    /**
     * The player currently in use; startPlaying stops the old one and replaces it on every camera
     * switch, and onResume/onPause start and stop it.
     */
    private EZPlayer mEZPlayer = null;
    /**
     * Null until setSurfaceHolder is called, and again after the surface is destroyed.
     */
    private SurfaceHolder mSurfaceHolder = null;

    // 开关状态
    public ObservableField<Boolean> enabled = new ObservableField<>();
    // 重复周期
    public ObservableField<String> week = new ObservableField<>();
    // 运行时间段
    public ObservableField<String> time = new ObservableField<>();

    /**
     * One-shot events the view observes to change its layout or open pickers.
     */
    public UIChangeObservable uiObservable = new UIChangeObservable();

    public class UIChangeObservable {
        // 设置状态栏高度
        public SingleLiveEvent<Integer> mStatusBarHeightEvent = new SingleLiveEvent<>();
        // 开始播放
        public SingleLiveEvent<Boolean> mStartPlayingEvent = new SingleLiveEvent<>();
        // 停止播放
        public SingleLiveEvent<Boolean> mPausePlayEvent = new SingleLiveEvent<>();
        // 显示暂停视图
        public SingleLiveEvent<Boolean> mShowPauseViewEvent = new SingleLiveEvent<>();
        // 播放成功视图
        public SingleLiveEvent<Boolean> mPlaySuccessEvent = new SingleLiveEvent<>();
        // 中间播放按钮视图
        public SingleLiveEvent<Boolean> mCenterPlayViewStateEvent = new SingleLiveEvent<>();

        // 列表
        public SingleLiveEvent<Boolean> mCameraListEvent = new SingleLiveEvent<>();
        // 单击开关
        public SingleLiveEvent<Boolean> mSwitchClickEvent = new SingleLiveEvent<>();
        // 单击重复周期
        public SingleLiveEvent<Boolean> mWeekClickEvent = new SingleLiveEvent<>();
        // 单击运行时间段
        public SingleLiveEvent<Boolean> mTimeClickEvent = new SingleLiveEvent<>();
    }

    /**
     * Both constructors run init so the status bar height event is posted once at creation.
     */
    public CaptureSettingViewModel(@NonNull Application application) {
        super(application);
        init();
    }

    public CaptureSettingViewModel(@NonNull Application application, LoginRepository model) {
        super(application, model);
        init();
    }


    /**
     * Restarts the stream of whichever player was last attached, regardless of mPlayStatus.
     */
    @Override
    public void onResume() {
        if (null != mEZPlayer) {
            mEZPlayer.startRealPlay();
        }
    }

    @Override
    public void onPause() {
        if (null != mEZPlayer) {
            mEZPlayer.stopRealPlay();
        }
    }

    /**
     * Below KitKat the height event is never posted, so the view keeps its default layout.
     */
    private void init() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int statusBarHeight = SystemUtil.getStatusBarHeight();
            uiObservable.mStatusBarHeightEvent.setValue(statusBarHeight);
        }
    }

    /**
     * The same intent keys "DeviceList" and "position" are read by getDeviceList and getPosition;
     * an out-of-range position yields a null camera, a null name, and a playback reported as
     * failed.
     */
    public void initData(Intent intent) {
        // The list and index are stored in fields before startPlaying and getCaptureData, because
        // getCaptureData reads them back from those fields rather than from the intent.
        List<DeviceBean> cameraList = getDeviceList(intent);
        int position = getPosition(intent);

        setCameraList(cameraList);
        setCurrentIndex(position);

        DeviceBean bean = ListUtil.getDataByList(cameraList, position);
        setCurrentCameraName(bean != null ? bean.getDeviceName() : null);

        startPlaying(bean);
        getCaptureData();
    }

    /**
     * Used by the checked-change command to restart the camera at currentIndex; the displayed name
     * is refreshed first, so a missing camera shows a null name and then a failed play.
     */
    private void startPlaying(int position) {
        DeviceBean deviceBean = ListUtil.getDataByList(getCameraList(), position);
        setCurrentCameraName(deviceBean != null ? deviceBean.getDeviceName() : null);
        startPlaying(deviceBean);
    }

    /**
     * A null camera is reported as a failure with no message, so no toast appears. Otherwise the
     * start event fires on the main thread, camera parameters are resolved on io, and the player
     * is attached back on the main thread.
     */
    private void startPlaying(DeviceBean bean) {
        if (bean == null) {
            playFailed(null);
            return;
        }
        Disposable disposable = Observable.just(bean)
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
                    public TupleTwo<String, Integer> apply(DeviceBean bean) throws Exception {
                        return CaptureViewModel.getCameraParams(bean);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TupleTwo<String, Integer>>() {
                    @Override
                    public void accept(TupleTwo<String, Integer> tuple) throws Exception {
                        String id = tuple.getKey();
                        int no = tuple.getValue();
                        // Status 1 is set before any player exists; only handler messages move it
                        // on to 3 or back to 2.
                        setPlayStatus(1);

                        // The previous player is stopped before the reference is replaced, so its
                        // stream does not keep running once it can no longer be reached.
                        if (mEZPlayer != null) {
                            mEZPlayer.stopRealPlay();
                        }

                        // Players are cached in the repository by device id and camera number. On
                        // a miss one is created with the camera token and stored, so switching
                        // back to a camera reuses its player.
                        mEZPlayer = model.getEzvizPlayer(id, no);
                        if (mEZPlayer == null) {
                            mEZPlayer = model.getCreatePlayer(model.getEzvizCameraToken(), id, no);
                            model.setEzvizPlayer(id, no, mEZPlayer);
                        }

                        if (mEZPlayer != null) {
                            // mSurfaceHolder may still be null here; surfaceCreated hands the
                            // surface over later in that case.
                            mEZPlayer.setHandler(mPlayerHandler);
                            mEZPlayer.setSurfaceHold(mSurfaceHolder);
                            mEZPlayer.startRealPlay();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any error in the chain, including one thrown by getCameraParams, is
                        // reported as a failure without a message, so the user sees no toast.
                        throwable.printStackTrace();
                        playFailed(null);
                    }
                });
        addSubscribe(disposable);
    }

    // 停止播放
    private void pausePlay() {
        // Sets status 2 and hides the centre play view before stopping the stream; playFailed
        // reuses this path.
        setPlayStatus(2);
        uiObservable.mPausePlayEvent.setValue(true);
        uiObservable.mCenterPlayViewStateEvent.setValue(false);

        if (null != mEZPlayer) {
            mEZPlayer.stopRealPlay();
        }
    }

    // 播放成功
    private void playSuccess() {
        // Status 3 is the only value isPlaying accepts. Besides turning the player's sound on,
        // this also stores the sound flag in LocalInfo's shared instance.
        setPlayStatus(3);
        uiObservable.mPlaySuccessEvent.setValue(true);
        uiObservable.mCenterPlayViewStateEvent.setValue(true);

        setPlaySound(true);
        LocalInfo.getInstance().setSoundOpen(true);
    }

    // 播放失败
    private void playFailed(Message msg) {
        // Always pauses first. A toast appears only when msg.obj is an ErrorInfo with a non-empty
        // description; for example, code 5 with description "timeout" shows "[5]timeout".
        pausePlay();

        if (msg != null) {
            String error = getErrorMsg(msg.obj);
            if (!TextUtils.isEmpty(error)) {
                String errorInfo = String.format(Locale.CHINA, "[%d]%s", getErrorCode(msg.obj), error);
                ToastUtil.showPrompt(errorInfo);
            }
        }
    }

    // 获取播放状态
    public int getPlayStatus() {
        return this.mPlayStatus;
    }

    // 设置播放状态
    public void setPlayStatus(int playStatus) {
        this.mPlayStatus = playStatus;
    }

    // 是否正在播放
    private boolean isPlaying() {
        return getPlayStatus() == 3;
    }

    /**
     * 0 at creation, 1 when a start is requested, 2 after a pause or failure, 3 after the player
     * reports success.
     */
    private int mPlayStatus = 0;

    // 播放声音开关
    public void setPlaySound(boolean enable) {
        // Does nothing while no player exists, so a call made before playback starts is not
        // remembered.
        if (mEZPlayer != null) {
            if (enable) {
                mEZPlayer.openSound();
            } else {
                mEZPlayer.closeSound();
            }
        }
    }

    // 抓取当前图片
    public Bitmap getCapturePicture() {
        // Returns null when no player has been created yet.
        return mEZPlayer != null ? mEZPlayer.capturePicture() : null;
    }

    /**
     * Set by the checked-change command just before pausing, so the view can keep showing the last
     * frame.
     */
    private Bitmap mLatestScreenshot = null;

    public Bitmap getLatestScreenshot() {
        return mLatestScreenshot;
    }

    public void setLatestScreenshot(Bitmap latestScreenshot) {
        this.mLatestScreenshot = latestScreenshot;
    }

    /**
     * Falls back to 0 for anything that is not an ErrorInfo, including a null object.
     */
    private int getErrorCode(Object errorObj) {
        if (errorObj instanceof ErrorInfo) {
            return ((ErrorInfo) errorObj).errorCode;
        }
        return 0;
    }

    /**
     * Returns null for anything that is not an ErrorInfo, which playFailed treats as "show no
     * toast".
     */
    private String getErrorMsg(Object errorObj) {
        if (errorObj instanceof ErrorInfo) {
            return ((ErrorInfo) errorObj).description;
        }
        return null;
    }

    /**
     * The holder must not be null because it is dereferenced at once. Registering the callback
     * lets later creation and destruction of the surface reach the current player.
     */
    public void setSurfaceHolder(SurfaceHolder holder) {
        this.mSurfaceHolder = holder;
        this.mSurfaceHolder.addCallback(mSurfaceHolderCallback);
    }

    private SurfaceHolderCallback mSurfaceHolderCallback = new SurfaceHolderCallback();

    /**
     * Keeps the player's surface in step with the real surface; each callback also updates
     * mSurfaceHolder, so startPlaying picks up whatever surface is live.
     */
    private class SurfaceHolderCallback implements SurfaceHolder.Callback {

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            // Covers the case where the player was created before the surface existed.
            if (mEZPlayer != null) {
                mEZPlayer.setSurfaceHold(holder);
            }
            mSurfaceHolder = holder;
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            if (holder != null) {
                // Pins the buffer to the size the surface reports.
                holder.setFixedSize(width, height);
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            // Detaches the player from a surface that is going away, and clears the field so the
            // next player is not given a dead holder.
            if (mEZPlayer != null) {
                mEZPlayer.setSurfaceHold(null);
            }
            mSurfaceHolder = null;
        }
    }

    /**
     * Bound to the looper of the thread that builds this view model, so player callbacks run
     * there. Code 102 goes to playSuccess, 103 to playFailed, and all other codes are ignored.
     */
    private Handler mPlayerHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // 播放成功
                case 102:
                    playSuccess();
                    break;
                // 播放失败
                case 103:
                    playFailed(msg);
                    break;
                default:
                    break;
            }
        }
    };

    public DeviceBean getDeviceBean() {
        return mDeviceBean;
    }

    public void setDeviceBean(DeviceBean deviceBean) {
        this.mDeviceBean = deviceBean;
    }

    public List<DeviceBean> getCameraList() {
        return mCameraList;
    }

    public void setCameraList(List<DeviceBean> cameraList) {
        this.mCameraList = cameraList;
    }

    /**
     * True restarts the camera at currentIndex. False or null first grabs a frame and then pauses,
     * so the frame is taken from the stream while it is still running.
     */
    public BindingCommand<Boolean> onCheckedChangedCommand = new BindingCommand<>(new BindingConsumer<Boolean>() {
        @Override
        public void call(Boolean aBoolean) {
            if (aBoolean != null && aBoolean) {
                startPlaying(getCurrentIndex());
            } else {
                setLatestScreenshot(getCapturePicture());
                pausePlay();
            }
        }
    });

    /**
     * Index into mCameraList shared by playback and the settings request; it is not checked
     * against the list size.
     */
    private int currentIndex = 0;

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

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

    public BindingCommand cameraListOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            uiObservable.mCameraListEvent.setValue(true);
        }
    });

    public BindingCommand switchOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Sends the current enabled value, which may be null before any load, to the view. The
            // view decides whether to call switchClick.
            uiObservable.mSwitchClickEvent.setValue(enabled.get());
        }
    });

    /**
     * Stores the opposite of the value passed in; for example, switchClick(true) leaves enabled
     * false.
     */
    public void switchClick(boolean checked) {
        enabled.set(!checked);
    }

    public BindingCommand<Boolean> switchOnCheckedCommand = new BindingCommand<>(new BindingConsumer<Boolean>() {
        @Override
        public void call(Boolean aBoolean) {

        }
    });

    public BindingCommand weekOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            uiObservable.mWeekClickEvent.setValue(true);
        }
    });

    public BindingCommand timeOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            uiObservable.mTimeClickEvent.setValue(true);
        }
    });

    public BindingCommand backOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Closes the screen through the base view model.
            finish();
        }
    });

    public BindingCommand titleOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {}
    });

    /**
     * The cast is unchecked; a null intent or a missing extra gives a null list.
     */
    private List<DeviceBean> getDeviceList(Intent intent) {
        if (intent != null) {
            return (List<DeviceBean>) intent.getSerializableExtra("DeviceList");
        }
        return null;
    }

    /**
     * Defaults to the first camera when the intent or the extra is missing.
     */
    private int getPosition(Intent intent) {
        if (intent != null) {
            return intent.getIntExtra("position", 0);
        }
        return 0;
    }

    /**
     * Combines the two lookups above into one camera, using the same keys and the same default of
     * 0.
     */
    private DeviceBean getDeviceInfo(Intent intent) {
        if (intent != null) {
            List<DeviceBean> cameraList = (List<DeviceBean>) intent.getSerializableExtra("DeviceList");
            int index = intent.getIntExtra("position", 0);
            return ListUtil.getDataByList(cameraList, index);
        }
        return null;
    }

    public List<String> getDeviceNameList() {
        return getDeviceNameList(getCameraList());
    }

    /**
     * Null cameras are skipped, so with null entries the positions in the result stop matching
     * positions in the camera list. A null list gives an empty list.
     */
    public List<String> getDeviceNameList(List<DeviceBean> cameraList) {
        List<String> list = new ArrayList<>();

        if (cameraList != null) {
            for (DeviceBean camera : cameraList) {
                if (camera == null)
                    continue;

                list.add(camera.getDeviceName());
            }
        }

        return list;
    }

    // 当前摄像机名称
    public ObservableField<String> currentCameraName = new ObservableField<>();

    /**
     * Accepts null, which clears the displayed name.
     */
    public void setCurrentCameraName(String currentCameraName) {
        this.currentCameraName.set(currentCameraName);
    }

    // 列表点击事件
    public void itemClick(int position) {
        // The index must be set before getCaptureData, because that request reads currentIndex
        // when it runs.
        setCurrentIndex(position);
        DeviceBean bean = ListUtil.getDataByList(getCameraList(), position);
        setCurrentCameraName(bean != null ? bean.getDeviceName() : null);
        startPlaying(bean);

        // 重置抓拍设置显示
        initCaptureInfo();

        // 根据摄像机ID，请求数据
        getCaptureData();
    }

    /**
     * Clears only the displayed values; mCurrentCaptureInfo keeps the previous camera's settings
     * until the new response replaces it or clears it.
     */
    private void initCaptureInfo() {
        enabled.set(false);
        week.set(null);
        time.set(null);
    }

    // 获取抓拍设置信息
    private void getCaptureData() {
        // Shows the progress dialog on the main thread, resolves camera parameters and fetches
        // settings on io, then applies the result on the main thread. The dialog is dismissed on
        // success, on an error code and on an exception.
        Disposable disposable = Observable.just(true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        showDialog();
                    }
                })
                .observeOn(Schedulers.io())
                .map(new Function<Object, TupleTwo<String, Integer>>() {
                    @Override
                    public TupleTwo<String, Integer> apply(Object s) throws Exception {
                        // currentIndex is read when this step runs, not when getCaptureData was
                        // called, so a quick second itemClick changes which camera is requested.
                        DeviceBean bean = ListUtil.getDataByList(getCameraList(), getCurrentIndex());
                        return CaptureViewModel.getCameraParams(bean);
                    }
                })
                .concatMap(new Function<TupleTwo<String, Integer>, ObservableSource<ResultEntity<CaptureBean>>>() {
                    @Override
                    public ObservableSource<ResultEntity<CaptureBean>> apply(TupleTwo<String, Integer> tuple) throws Exception {
                        String deviceId = tuple.getKey();
                        int cameraNo = tuple.getValue();
                        return model.getCameraCaptureSetting(deviceId, cameraNo);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyConsumer<CaptureBean>() {
                    @Override
                    public void onSuccess(String msg, CaptureBean result) {
                        dismissDialog();
                        // A null result is still stored, but the bound fields are then left as
                        // initCaptureInfo set them.
                        setCurrentCaptureInfo(result);

                        if (result != null) {
                            // Only an enable value of exactly 1 turns the switch on; any other
                            // value turns it off.
                            enabled.set(result.getEnable() == 1);
                            week.set(WeekAdapter.getEnumRemarkString(result.getWeekPeriod()));
                            time.set(WeekAdapter.getEnumRemarkString(result.getTimeBucket()));
                        }
                    }

                    @Override
                    public void onResult(int code, String msg) {
                        dismissDialog();
                        setCurrentCaptureInfo(null);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dismissDialog();
                        throwable.printStackTrace();

                        setCurrentCaptureInfo(null);
                    }
                });

        addSubscribe(disposable);
    }

    public CaptureBean getCurrentCaptureInfo() {
        return mCurrentCaptureInfo;
    }

    public void setCurrentCaptureInfo(CaptureBean currentCaptureInfo) {
        this.mCurrentCaptureInfo = currentCaptureInfo;
    }

    /**
     * All week options as display remarks, for the week picker.
     */
    public List<String> getWeekList() {
        return WeekAdapter.getEnumRemarkList(WeekEnum.values());
    }

    /**
     * All time-bucket options as display remarks, for the time picker.
     */
    public List<String> getTimeList() {
        return TimeBucketAdapter.getEnumRemarkList(TimeBucketEnum.values());
    }

    /**
     * Returns null, not an empty list, when no settings are loaded; the view must handle both
     * cases.
     */
    public List<String> getCheckedWeekList() {
        CaptureBean captureBean = getCurrentCaptureInfo();
        if (captureBean != null) {
            return WeekAdapter.getEnumRemarkList(captureBean.getWeekPeriod());
        } else {
            return null;
        }
    }

    public List<String> getCheckedTimeList() {
        CaptureBean captureBean = getCurrentCaptureInfo();
        if (captureBean != null) {
            return WeekAdapter.getEnumRemarkList(captureBean.getTimeBucket());
        } else {
            return null;
        }
    }

    /**
     * Turns picked remarks into enums and back into one display string, so what is shown uses the
     * same form that submitClick parses.
     */
    public String getWeekArrayList(List<String> weekList) {
        String[] weekArray = ListUtil.getStringArrayByList(weekList);
        List<WeekEnum> weekEnumList = WeekAdapter.getWeekEnumListByRemark(weekArray);
        return WeekAdapter.getEnumRemarkString(weekEnumList);
    }

    public String getTimeArrayList(List<String> timeList) {
        String[] timeArray = ListUtil.getStringArrayByList(timeList);
        List<TimeBucketEnum> weekEnumList = TimeBucketAdapter.getTimeEnumListByRemark(timeArray);
        return WeekAdapter.getEnumRemarkString(weekEnumList);
    }

    /**
     * The displayed text is rebuilt from the parsed enums rather than copied from the input, so
     * text that does not parse does not show up.
     */
    public void updateWeekPeriod(String weekString) {
        List<WeekEnum> weekEnumList = WeekAdapter.getWeekEnumListByRemark(weekString);

        CaptureBean captureBean = getCurrentCaptureInfo();
        if (captureBean != null) {
            captureBean.setWeekPeriod(weekEnumList);
        }

        week.set(WeekAdapter.getEnumRemarkString(weekEnumList));
    }

    public void updateTimeBucket(String timeString) {
        List<TimeBucketEnum> timeEnumList = TimeBucketAdapter.getTimeEnumListByRemark(timeString);

        CaptureBean captureBean = getCurrentCaptureInfo();
        if (captureBean != null) {
            captureBean.setTimeBucket(timeEnumList);
        }

        time.set(WeekAdapter.getEnumRemarkString(timeEnumList));
    }

    /**
     * The list must not be null. Duplicates are removed and the rest sorted in natural string
     * order before parsing; for example, ["b","a","b"] becomes ["a","b"].
     */
    public void updateWeekPeriod(List<String> weekArrayList) {
        Set<String> set = new HashSet<>(weekArrayList);
        List<String> list = new ArrayList<>(set);

        Collections.sort(list);

        String[] weekArray = ListUtil.getStringArrayByList(list);
        List<WeekEnum> weekEnumList = WeekAdapter.getWeekEnumListByRemark(weekArray);

        CaptureBean captureBean = getCurrentCaptureInfo();
        if (captureBean != null) {
            captureBean.setWeekPeriod(weekEnumList);
        }

        week.set(WeekAdapter.getEnumRemarkString(weekEnumList));
    }

    /**
     * Same de-duplicate, sort and parse steps as the week version, applied to time-bucket remarks.
     */
    public void updateTimeBucket(List<String> timeArrayList) {
        Set<String> set = new HashSet<>(timeArrayList);
        List<String> list = new ArrayList<>(set);

        Collections.sort(list);

        String[] timeArray = ListUtil.getStringArrayByList(list);
        List<TimeBucketEnum> timeEnumList = TimeBucketAdapter.getTimeEnumListByRemark(timeArray);

        CaptureBean captureBean = getCurrentCaptureInfo();
        if (captureBean != null) {
            captureBean.setTimeBucket(timeEnumList);
        }

        time.set(WeekAdapter.getEnumRemarkString(timeEnumList));
    }

    /**
     * Sets the displayed week text only; the bean is left alone until submitClick parses this
     * text.
     */
    public void weekClick(List<String> weekList, int position) {
        week.set(ListUtil.getDataByList(weekList, position));
    }

    /**
     * Same as weekClick, for the time field.
     */
    public void timeClick(List<String> timeList, int position) {
        time.set(ListUtil.getDataByList(timeList, position));
    }

    public BindingCommand submitOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            submitClick();
        }
    });

    /**
     * Shows the dialog, waits 300 ms, writes the bound fields into the loaded bean, sends it, and
     * then reports the outcome. Because the bean is dereferenced in the map step, calling this
     * with no loaded settings ends in the error branch.
     */
    private void submitClick() {
        Disposable disposable = Observable.just(true)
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
                .map(new Function<Object, CaptureBean>() {
                    @Override
                    public CaptureBean apply(Object s) throws Exception {
                        CaptureBean captureBean = getCurrentCaptureInfo();

                        // A null switch value is sent as 0.
                        Boolean enable = (Boolean) getObservableField(enabled, false);
                        int enableInt = (enable != null && enable) ? 1 : 0;

                        String weekStr = (String) getObservableField(week, null);
                        String timeStr = (String) getObservableField(time, null);

                        // Week and time are parsed back from the displayed strings, so the strings
                        // are what gets saved, not the lists held in the bean.
                        List<WeekEnum> weekEnumList = WeekAdapter.getWeekEnumListByRemark(weekStr);
                        List<TimeBucketEnum> timeEnumList = TimeBucketAdapter.getTimeEnumListByRemark(timeStr);

                        // The loaded bean is changed in place; any property not set here is sent
                        // exactly as it was loaded.
                        captureBean.setEnable(enableInt);
                        captureBean.setWeekPeriod(weekEnumList);
                        captureBean.setTimeBucket(timeEnumList);

                        return captureBean;
                    }
                })
                .concatMap(new Function<CaptureBean, ObservableSource<ResultEntityMsg>>() {
                    @Override
                    public ObservableSource<ResultEntityMsg> apply(CaptureBean bean) throws Exception {
                        return model.setCameraCaptureSetting(bean);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyConsumer<Object>() {
                    @Override
                    public void onSuccess(String msg, Object result) {
                        dismissDialog();
                        ToastUtil.showPrompt(R.string.operate_success);
                    }

                    @Override
                    public void onResult(int code, String msg) {
                        dismissDialog();

                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtil.showPrompt(msg);
                        } else {
                            ToastUtil.showPrompt(R.string.operate_failed);
                        }
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void onError(Throwable throwable, boolean handle) {
                        dismissDialog();
                        throwable.printStackTrace();

                        // The consumer's handle flag tells whether the error was already dealt
                        // with; only unhandled errors show their raw message.
                        if (!handle) {
                            ToastUtil.showPrompt(throwable.getMessage());
                        }
                    }
                });
        addSubscribe(disposable);
    }

    /**
     * The default is used only when the field object itself is null; a field that holds null
     * returns null.
     */
    private <T> T getObservableField(ObservableField<T> observableField, T t2) {
        return observableField != null ? observableField.get() : t2;
    }
}
