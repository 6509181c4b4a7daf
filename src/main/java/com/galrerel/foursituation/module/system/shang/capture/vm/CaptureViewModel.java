/*
 * Drives a screen that lists camera devices from the session, loads the images for the chosen
 * camera and time bucket, and steps through them by hand or as a timed slideshow. initData builds
 * the camera list and loads images for the first camera, while deviceOnItemClick and selectedDate
 * reload for another camera or period. Each repository request ends in getCameraImgListSuccess,
 * which rebuilds the item list and resets the selection to the first image. mImgList holds the
 * getMinImg values in load order, and mPlayList is a rotated copy that playback walks through.
 * Manual stepping works only while isPlayEnabled is false; playback is a self-restarting RxJava
 * sequence that is ended by clearing that flag or by disposing playDisposable.
 */
package com.galrerel.foursituation.module.system.shang.capture.vm;

import android.app.Application;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.ixvitix.farmerlookup.library.consumer.MyConsumer;
import com.ixvitix.farmerlookup.library.model.bean.DeviceBean;
import com.galrerel.android.base.data.result.ResultEntity;
import com.galrerel.android.base.data.tuple.TupleTwo;
import com.galrerel.android.base.lib.interfaces.Callback;
import com.galrerel.android.base.lib.utils.ListUtil;
import com.galrerel.android.base.lib.utils.StringUtil;
import com.ixvitix.farmerlookup.library.util.ToastUtil;
import com.galrerel.android.base.lib.utils.TxtUtil;
import com.galrerel.android.sdk.log.LogUtil;
import com.galrerel.foursituation.lib.model.bean.CameraImgBean;
import com.galrerel.foursituation.lib.model.bean.TimeBucket;
import com.galrerel.foursituation.main.BR;
import com.galrerel.foursituation.main.R;
import com.galrerel.foursituation.model.data.LoginRepository;
import com.galrerel.foursituation.model.storage.Session;
import com.galrerel.foursituation.module.system.shang.capture.adapter.RecyclerViewAdapter;
import com.galrerel.foursituation.module.system.shang.data.vm.ShangQingDataViewModel;
import com.galrerel.foursituation.module.system.shang.vm.ShangQingViewModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class CaptureViewModel extends BaseViewModel<LoginRepository> {

    /**
     * Selection index text shown by the view. It is reset to "0" on every reload, and each
     * stepping handler writes the index held before that step into it.
     */
    public ObservableField<String> index = new ObservableField<>("0");
    /**
     * Checked state of the play toggle. actionOnClickCommand flips it, and deviceOnItemClick
     * forces it off.
     */
    public ObservableField<Boolean> playCheckState = new ObservableField<>(false);
    /**
     * URL of the image currently shown; setImgUrl only writes non-empty values, so the previous
     * image stays otherwise.
     */
    public ObservableField<String> imgUrl = new ObservableField<>();
    public ObservableField<String> imgUrl2 = new ObservableField<>();

    /**
     * Placeholder image resource, initially the gray loading picture.
     */
    public ObservableField<Integer> loading = new ObservableField<>(R.mipmap.sq_img_loading_gray);
    /**
     * Play button drawable, kept in step with the play state by init and onCheckedChangedCommand.
     */
    public ObservableField<Integer> playButtonSrc = new ObservableField<>();
    public ObservableField<Integer> playButtonBackground = new ObservableField<>();

    private RecyclerViewAdapter adapter;

    /**
     * One item view model per non-null camera image, in load order, so an item's position equals
     * its position in mImgList.
     */
    public final ObservableList<CaptureItemViewModel> items = new ObservableArrayList<>();
    public final ItemBinding<CaptureItemViewModel> itemBinding = ItemBinding.of(BR.viewModel, R.layout.sq_item_capture);

    /**
     * Starts true. Loads set it false while fetching and set it true again only when the loaded
     * data is null or empty.
     */
    public ObservableField<Boolean> isNoData = new ObservableField<>(true);

    /**
     * Filtered beans from the last load. It is null after a failed result, and while it is empty
     * or null actionOnClickCommand does nothing.
     */
    private List<CameraImgBean> mCameraImgList;
    /**
     * Sequence that playback walks. After a load it is the same list instance as mImgList, and it
     * is replaced by a rotated copy when play starts or the speed changes.
     */
    private List<String> mPlayList;
    /**
     * getMinImg values of the loaded beans in order; their positions match items.
     */
    private List<String> mImgList;
    /**
     * Built from mCameraList in order, skipping beans that have no name.
     */
    private List<String> currentDevNameList;
    /**
     * Camera devices picked by initData; currentCameraIndex and the int overload of
     * getCameraImgList index into it.
     */
    private List<DeviceBean> mCameraList;
    private boolean isPlayEnabled = false;
    private boolean isSwitchPlaySpeed = false;
    /**
     * Position of the selected image in both items and mImgList.
     */
    private int currentImgIndex = 0;
    private int currentCameraIndex = 0;
    /**
     * Delay in milliseconds between playback frames; it is 500 until a speed option is chosen.
     */
    private int currentSpeed = 500;
    private int checkedPosition = 0;
    /**
     * Most recent playback subscription, disposed whenever the play toggle changes.
     */
    private Disposable playDisposable;

    /**
     * Period passed to the repository as start and end time; replaced by updateDate or
     * selectedDate.
     */
    private TimeBucket timeBucket = new TimeBucket();

    public UIChangeObservable uiObservable = new UIChangeObservable();

    /**
     * One-shot events the view observes; this class pushes the current camera name through
     * mDeviceTextEvent.
     */
    public class UIChangeObservable {
        public SingleLiveEvent<String> mActionEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Integer> mItemClickEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<String> mDateTextEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<String> mDeviceTextEvent = new SingleLiveEvent<>();
    }

    public CaptureViewModel(@NonNull Application application) {
        super(application);
        init();
    }

    public CaptureViewModel(@NonNull Application application, LoginRepository model) {
        super(application, model);
        init();
    }

    /**
     * Gives the play button its not-playing images, matching the initial false value of
     * playCheckState.
     */
    private void init() {
        playButtonSrc.set(R.drawable.sq_ic_play_control_start_play_selector);
        playButtonBackground.set(R.drawable.sq_btn_border_line_gray_selector);
    }

    /**
     * Reads the system type from the bundle, shows the dialog on the main thread, waits 300 ms on
     * IO, then keeps the session devices whose brand contains that type and whose type contains
     * the fixed literal shown. It stores those devices and their names, and sends the first name
     * to the view, or "" when there is none. On success it hides the dialog and loads the images
     * of camera 0 for the current time bucket. An error only prints the trace and hides the
     * dialog.
     */
    public void initData(Bundle bundle) {
        String systemType = ShangQingViewModel.getSystemType(bundle);
        addSubscribe(Observable.just(true)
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
                .map(new Function<Object, List<DeviceBean>>() {
                    @Override
                    public List<DeviceBean> apply(Object o) throws Exception {
                        List<DeviceBean> list = new ArrayList<>();
                        List<DeviceBean> allDeviceList = Session.getInstance().getDeviceList();
                        if (allDeviceList != null) {
                            for (DeviceBean deviceBean : allDeviceList) {
                                // Beans missing a brand or a type are skipped, so contains is
                                // never called on null.
                                if (deviceBean == null || deviceBean.getDeviceBrand() == null || deviceBean.getDeviceType() == null) {
                                    continue;
                                }
                                if (deviceBean.getDeviceBrand().contains(systemType) && deviceBean.getDeviceType().contains("摄像头")) {
                                    list.add(deviceBean);
                                }
                            }
                        }
                        return list;
                    }
                })
                .doOnNext(new Consumer<List<DeviceBean>>() {
                    @Override
                    public void accept(List<DeviceBean> list) throws Exception {
                        setCameraList(list);
                    }
                })
                .map(new Function<List<DeviceBean>, List<String>>() {
                    @Override
                    public List<String> apply(List<DeviceBean> list) throws Exception {
                        List<String> result = new ArrayList<>();
                        if (list != null) {
                            for (DeviceBean deviceBean : list) {
                                if (deviceBean == null || deviceBean.getDeviceName() == null) {
                                    continue;
                                }
                                result.add(deviceBean.getDeviceName());
                            }
                        }
                        return result;
                    }
                })
                .doOnNext(new Consumer<List<String>>() {
                    @Override
                    public void accept(List<String> list) throws Exception {
                        setCurrentDevNameList(list);
                    }
                })
                .map(new Function<List<String>, String>() {
                    @Override
                    public String apply(List<String> list) throws Exception {
                        String t = ListUtil.getDataByList(list, 0);
                        // A null first name becomes "", so setDeviceName always receives a
                        // non-null text.
                        return t == null ? "" : t;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        setDeviceName(s);
                        dismissDialog();
                        // If no bean comes back for index 0, the private overload returns without
                        // making a request.
                        getCameraImgList(getTimeBucket(), 0);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        dismissDialog();
                    }
                }));
    }

    private int getPreviousIndex() {
        return getPreviousIndex(getCurrentImgIndex());
    }

    /**
     * Steps back with wraparound against the play list's size: with size 5, index 0 gives 4 and
     * index 3 gives 2.
     */
    private int getPreviousIndex(int index) {
        int previous = index - 1;
        return previous < 0 ? (ListUtil.getSize(getPlayList()) - 1) : previous;
    }

    private int getNextIndex() {
        return getNextIndex(getCurrentImgIndex());
    }

    /**
     * Steps forward with wraparound: with size 5, index 4 gives 0 and index 1 gives 2. The play
     * list is a rotation of mImgList, so both lists have the same size.
     */
    private int getNextIndex(int index) {
        int size = ListUtil.getSize(getPlayList());
        int nextIndex = index + 1;
        return (nextIndex >= size) ? 0 : nextIndex;
    }

    /**
     * Rotates the list so the element at index comes first while keeping the order: [a,b,c,d] with
     * index 2 becomes [c,d,a,b]. A null list, or an index of 0 or less, returns the argument
     * itself rather than a new list.
     */
    private List<String> getSortList(List<String> imgList, int index) {
        if (imgList == null || index <= 0) {
            return imgList;
        }
        List<String> resultList = new ArrayList<>();
        int size = imgList.size();
        for (int i = index; i < size; i++) {
            resultList.add(ListUtil.getDataByList(imgList, i));
        }
        for (int i = 0; i < index; i++) {
            resultList.add(ListUtil.getDataByList(imgList, i));
        }
        return resultList;
    }

    /**
     * Emits one URL of list every delay milliseconds on the main thread, moves the check mark to
     * the matching item and shows its image. After the last URL, toList completes and the same
     * list is played again with the same delay, so playback loops until doOnNext throws. A null
     * list starts nothing.
     */
    private void action(final List<String> list, final int delay, final Callback<Object> callback) {
        if (list == null) {
            return;
        }
        // zip pairs each URL with an interval tick, so 4 URLs at 500 ms arrive at about 500, 1000,
        // 1500 and 2000 ms. The stored disposable lets onCheckedChangedCommand end the sequence.
        addSubscribe(playDisposable = Observable.zip(Observable.fromIterable(list),
                Observable.interval(delay, TimeUnit.MILLISECONDS), new BiFunction<String, Long, String>() {
                    @Override
                    public String apply(String s, Long aLong) throws Exception {
                        return s;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<String>() {
                    @Override
                    public void accept(String url) throws Exception {
                        // The new position is looked up in mImgList rather than in the rotated
                        // play list, so it matches the item order.
                        int lastIndex = getCurrentImgIndex();
                        if (items.size() > lastIndex) {
                            CaptureItemViewModel lastItem = items.get(lastIndex);
                            if (lastItem != null) {
                                lastItem.checkState.set(false);
                            }
                            int currentIndex = indexOf(url);
                            CaptureItemViewModel currentItem = lastItem;
                            if (items.size() > currentIndex) {
                                currentItem = items.get(currentIndex);
                            }
                            if (currentItem != null) {
                                currentItem.checkState.set(true);
                            }
                            setCurrentImgIndex(currentIndex);
                            index.set(String.valueOf(lastIndex));
                        }
                        // A pending speed change is consumed here. The callback first starts a new
                        // sequence at the new speed from the image after the current one, then the
                        // throw ends this sequence before its own image is set.
                        if (isSwitchPlaySpeed()) {
                            setSwitchPlaySpeed(false);
                            if (callback != null) {
                                callback.onCall(true);
                            }
                            throw new RuntimeException("switch play speed.");
                        } else if (!isPlayEnabled()) {
                            // Once isPlayEnabled is cleared, the next tick ends the sequence
                            // without showing that tick's image.
                            throw new RuntimeException("is play enabled false.");
                        }
                        setImgUrl(url);
                    }
                })
                .toList()
                .subscribe(new Consumer<Object>() {
                               @Override
                               public void accept(Object o) throws Exception {
                                   // Reached only when every URL passed without a throw; it
                                   // restarts with the same list, delay and callback.
                                   action(list, delay, callback);
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Both stop throws land here, so a deliberate stop only writes its
                                // message to the debug log.
                                LogUtil.d(throwable.getMessage());
                            }
                        }));
    }

    /**
     * Switching cameras turns playback off first, so any running sequence is ended before the new
     * image list replaces the old one.
     */
    public void deviceOnItemClick(List<String> list, int position) {
        if (playCheckState != null && playCheckState.get() != null && playCheckState.get()) {
            playCheckState.set(false);
        }
        setPlayEnabled(false);
        items.clear();
        isNoData.set(false);
        index.set(String.valueOf(0));
        setDeviceName(ListUtil.getDataByList(list, position));
        setCurrentCameraIndex(position);
        // The device is taken from mCameraList at the same position that selected the name in the
        // list passed in.
        getCameraImgList(getTimeBucket(), ListUtil.getDataByList(getCameraList(), position));
    }

    /**
     * Asks the repository for one camera's images between the bucket's start and end times, using
     * the parameters split from the device unit, after showing the dialog and waiting 300 ms. It
     * drops beans that are null or lack either image, and stores the getMinImg values as both the
     * image list and the play list. Success passes the filtered beans to getCameraImgListSuccess;
     * the onResult path and errors pass null, which leads to the no-data state. A null bucket or
     * device returns at once, without a dialog.
     */
    private void getCameraImgList(final TimeBucket timeBucket, final DeviceBean deviceBean) {
        if (timeBucket == null || deviceBean == null) {
            return;
        }
        addSubscribe(Observable.just(true)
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
                .flatMap(new Function<Object, ObservableSource<ResultEntity<List<CameraImgBean>>>>() {
                    @Override
                    public ObservableSource<ResultEntity<List<CameraImgBean>>> apply(Object o) throws Exception {
                        TupleTwo<String, Integer> data = getCameraParams(deviceBean);
                        String startTime = timeBucket.getStartTime();
                        String endTime = timeBucket.getEndTime();
                        return model.getCameraImgList(data.getKey(), data.getValue(), startTime, endTime);
                    }
                })
                .map(new Function<ResultEntity<List<CameraImgBean>>, ResultEntity<List<CameraImgBean>>>() {
                    @Override
                    public ResultEntity<List<CameraImgBean>> apply(ResultEntity<List<CameraImgBean>> resultEntity) throws Exception {
                        if (resultEntity != null && resultEntity.getData() != null) {
                            // Filtering works on a new ArrayList, and setData then swaps it into
                            // the response.
                            List<CameraImgBean> list = new ArrayList<>(resultEntity.getData());
                            for (int i = 0; i < list.size(); i++) {
                                CameraImgBean cameraImgBean = ListUtil.getDataByList(list, i);
                                if (cameraImgBean == null) {
                                    // Decrementing i after a removal re-checks the element that
                                    // shifted into this slot. For example, removing index 2 from
                                    // [a,b,null,d] leaves d at 2, and d is checked next.
                                    list.remove(i);
                                    i--;
                                    continue;
                                }
                                if (cameraImgBean.getMaxImg() == null || cameraImgBean.getMinImg() == null) {
                                    list.remove(i);
                                    i--;
                                    continue;
                                }
                            }
                            resultEntity.setData(list);
                            return resultEntity;
                        }
                        // A response with no data is replaced by a fresh ResultEntity, so the next
                        // map step and the consumer still receive an object.
                        return new ResultEntity<>();
                    }
                })
                .map(new Function<ResultEntity<List<CameraImgBean>>, ResultEntity<List<CameraImgBean>>>() {
                    @Override
                    public ResultEntity<List<CameraImgBean>> apply(ResultEntity<List<CameraImgBean>> resultEntity) throws Exception {
                        if (resultEntity != null && resultEntity.getData() != null) {
                            List<String> result = new ArrayList<>();
                            for (CameraImgBean cameraImgBean : resultEntity.getData()) {
                                if (cameraImgBean == null || cameraImgBean.getMinImg() == null) {
                                    continue;
                                }
                                result.add(cameraImgBean.getMinImg());
                            }
                            // Both setters receive the same list instance, so the play list starts
                            // in the same order as the image list.
                            setImgList(result);
                            setPlayList(result);
                        }
                        return resultEntity;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyConsumer<List<CameraImgBean>>() {
                    @Override
                    public void onSuccess(String msg, List<CameraImgBean> data) {
                        getCameraImgListSuccess(data);
                    }

                    @Override
                    public void onResult(int resultCode, String msg) {
                        getCameraImgListSuccess(null);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        getCameraImgListSuccess(null);
                    }
                }));
    }

    /**
     * Clears the grid, hides the no-data state, picks the camera at currentIndex in mCameraList,
     * shows its name, then starts the load. initData calls it with 0, and selectedDate calls it
     * with currentCameraIndex.
     */
    public void getCameraImgList(final TimeBucket timeBucket, int currentIndex) {
        items.clear();
        isNoData.set(false);
        index.set(String.valueOf(0));
        DeviceBean deviceBean = ListUtil.getDataByList(getCameraList(), currentIndex);
        setDeviceName(ShangQingDataViewModel.getDeviceName(deviceBean));
        getCameraImgList(timeBucket, deviceBean);
    }

    /**
     * Hides the dialog, stores the beans and rebuilds items, resetting the selection and index to
     * 0. The first image is shown only if mImgList has a non-empty first entry; setImgUrl ignores
     * null, so empty data keeps the previous image. Non-null beans are numbered from 0 upward, and
     * empty or null data shows the no_data prompt.
     */
    private void getCameraImgListSuccess(List<CameraImgBean> data) {
        dismissDialog();
        setCameraImgList(data);
        items.clear();
        isNoData.set(ListUtil.isEmpty(data));
        index.set(String.valueOf(0));
        setCurrentImgIndex(0);
        setImgUrl(ListUtil.getDataByList(getImgList(), 0));
        int i = 0;
        if (!ListUtil.isEmpty(data)) {
            for (CameraImgBean cameraImgBean : data) {
                if (cameraImgBean == null) {
                    continue;
                }
                items.add(new CaptureItemViewModel(this, i, cameraImgBean));
                i++;
            }
        } else {
            ToastUtil.showPrompt(R.string.no_data);
        }
    }

    /**
     * Splits the device unit on "|": "abc|12" gives ("abc", 12), and any parts after the second
     * are ignored. A null device, or fewer than two parts, gives ("", 0).
     */
    public static TupleTwo<String, Integer> getCameraParams(DeviceBean deviceBean) {
        if (deviceBean != null) {
            String[] arr = StringUtil.splitString(deviceBean.getDeviceUnit(), "|");
            if (arr.length >= 2) {
                return new TupleTwo<>(arr[0], TxtUtil.parseInt(arr[1]));
            }
        }
        return new TupleTwo<>("", 0);
    }

    /**
     * The name reaches the view through a one-shot event, not a bound field.
     */
    private void setDeviceName(String text) {
        uiObservable.mDeviceTextEvent.setValue(text);
    }

    public List<String> getCurrentDevNameList() {
        return currentDevNameList;
    }

    public void setCurrentDevNameList(List<String> currentDevNameList) {
        this.currentDevNameList = currentDevNameList;
    }

    public List<DeviceBean> getCameraList() {
        return mCameraList;
    }

    public void setCameraList(List<DeviceBean> cameraList) {
        mCameraList = cameraList;
    }

    public List<CameraImgBean> getCameraImgList() {
        return mCameraImgList;
    }

    public void setCameraImgList(List<CameraImgBean> cameraImgList) {
        mCameraImgList = cameraImgList;
    }

    /**
     * Returns the position of url in mImgList via List.indexOf; a null list or null url gives 0.
     */
    private int indexOf(String url) {
        List<String> imgList = getImgList();
        if (imgList == null || url == null) {
            return 0;
        }
        return imgList.indexOf(url);
    }

    /**
     * Only a non-empty URL replaces the shown image; null or "" leaves the current one.
     */
    public void setImgUrl(String imgUrl) {
        if (!TextUtils.isEmpty(imgUrl)) {
            this.imgUrl.set(imgUrl);
        } else {
            int preview = R.mipmap.sq_img_pest_preview;
        }
    }


    public boolean isPlayEnabled() {
        return isPlayEnabled;
    }

    public void setPlayEnabled(boolean playEnabled) {
        isPlayEnabled = playEnabled;
    }

    public boolean isSwitchPlaySpeed() {
        return isSwitchPlaySpeed;
    }

    public void setSwitchPlaySpeed(boolean switchPlaySpeed) {
        isSwitchPlaySpeed = switchPlaySpeed;
    }

    public List<String> getPlayList() {
        return mPlayList;
    }

    public void setPlayList(List<String> playList) {
        mPlayList = playList;
    }

    public List<String> getImgList() {
        return mImgList;
    }

    public void setImgList(List<String> imgList) {
        mImgList = imgList;
    }

    public int getCurrentImgIndex() {
        return currentImgIndex;
    }

    public void setCurrentImgIndex(int currentImgIndex) {
        this.currentImgIndex = currentImgIndex;
    }

    public int getCurrentCameraIndex() {
        return currentCameraIndex;
    }

    public void setCurrentCameraIndex(int currentCameraIndex) {
        this.currentCameraIndex = currentCameraIndex;
    }

    public int getCurrentSpeed() {
        return currentSpeed;
    }

    public void setCurrentSpeed(int currentSpeed) {
        this.currentSpeed = currentSpeed;
    }

    public int getCheckedPosition() {
        return checkedPosition;
    }

    public void setCheckedPosition(int checkedPosition) {
        this.checkedPosition = checkedPosition;
    }

    public RecyclerViewAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(RecyclerViewAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Manual selection, ignored while playing. If position is past the end of items, the old item
     * keeps its check mark, but currentImgIndex and the shown image still follow position.
     */
    public void onItemClick(int position) {
        if (!isPlayEnabled()) {
            int lastIndex = getCurrentImgIndex();
            if (items.size() > lastIndex) {
                CaptureItemViewModel lastItem = items.get(lastIndex);
                if (lastItem != null) {
                    lastItem.checkState.set(false);
                }
                CaptureItemViewModel currentItem = lastItem;
                if (items.size() > position) {
                    currentItem = items.get(position);
                }
                if (currentItem != null) {
                    currentItem.checkState.set(true);
                }
                setCurrentImgIndex(position);
                index.set(String.valueOf(lastIndex));
            }
            setImgUrl(ListUtil.getDataByList(getImgList(), position));
        }
    }

    /**
     * 向上
     */
    public BindingCommand leftOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Steps back one image with wraparound, only while not playing; with 5 images,
            // position 0 moves to 4. The image is read from the index after it has been updated.
            if (!isPlayEnabled()) {
                int lastIndex = getCurrentImgIndex();
                if (items.size() > lastIndex) {
                    CaptureItemViewModel lastItem = items.get(lastIndex);
                    if (lastItem != null) {
                        lastItem.checkState.set(false);
                    }
                    int currentIndex = getPreviousIndex();
                    CaptureItemViewModel currentItem = lastItem;
                    if (items.size() > currentIndex) {
                        currentItem = items.get(currentIndex);
                    }
                    if (currentItem != null) {
                        currentItem.checkState.set(true);
                    }
                    setCurrentImgIndex(currentIndex);
                    index.set(String.valueOf(lastIndex));
                }
                setImgUrl(ListUtil.getDataByList(getImgList(), getCurrentImgIndex()));
            }
        }
    });

    /**
     * 开始播放
     */
    public BindingCommand actionOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Only flips playCheckState, and only when images are loaded; button images and
            // playback are handled in onCheckedChangedCommand.
            if (!ListUtil.isEmpty(getCameraImgList())) {
                playCheckState.set(!playCheckState.get());
            }

        }
    });

    /**
     * 向下
     */
    public BindingCommand rightOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Steps forward one image with wraparound, only while not playing; with 5 images,
            // position 4 moves to 0.
            if (!isPlayEnabled()) {
                int lastIndex = getCurrentImgIndex();
                if (items.size() > lastIndex) {
                    CaptureItemViewModel lastItem = items.get(lastIndex);
                    if (lastItem != null) {
                        lastItem.checkState.set(false);
                    }
                    int currentIndex = getNextIndex();
                    CaptureItemViewModel currentItem = lastItem;
                    if (items.size() > currentIndex) {
                        currentItem = items.get(currentIndex);
                    }
                    if (currentItem != null) {
                        currentItem.checkState.set(true);
                    }
                    setCurrentImgIndex(currentIndex);
                    index.set(String.valueOf(lastIndex));
                }
                setImgUrl(ListUtil.getDataByList(getImgList(), getCurrentImgIndex()));
            }
        }
    });


    /**
     * Runs when the play toggle changes. It swaps the button images, ends any running sequence and
     * sets the play flag to the checked value, treating null as false. Playback starts only when
     * checked.
     */
    public BindingCommand<Boolean> onCheckedChangedCommand = new BindingCommand<>(new BindingConsumer<Boolean>() {
        @Override
        public void call(Boolean isChecked) {
            if (isChecked != null && isChecked) {
                playButtonSrc.set(R.drawable.sq_ic_play_control_stop_play_selector);
                playButtonBackground.set(R.drawable.sq_btn_round_blue_solid_selector);
            } else {
                playButtonSrc.set(R.drawable.sq_ic_play_control_start_play_selector);
                playButtonBackground.set(R.drawable.sq_btn_border_line_gray_selector);
            }
            // Any running sequence is ended here before the flag changes, so only one sequence
            // runs at a time.
            if (playDisposable != null) {
                playDisposable.dispose();
            }
            setPlayEnabled(isChecked != null && isChecked);
            if (isChecked != null && isChecked) {
                // Playback starts at the image after the current one. With 5 images and current 1,
                // the order is 2,3,4,0,1; with current 4, the next index is 0 and the list is used
                // unrotated.
                setPlayList(getSortList(getImgList(), getNextIndex(getCurrentImgIndex())));
                action(getPlayList(), getCurrentSpeed(), callback);
            }
        }
    });

    /**
     * Called from a running sequence when it consumes a speed change. It rebuilds the rotated play
     * list from the current image and starts a new sequence at currentSpeed, passing itself along
     * so later speed changes chain the same way. The new sequence's disposable replaces
     * playDisposable before the old sequence ends.
     */
    private final Callback<Object> callback = new Callback<Object>() {
        @Override
        public void onCall(Object value) {
            setPlayList(getSortList(getImgList(), getNextIndex(getCurrentImgIndex())));
            action(getPlayList(), getCurrentSpeed(), callback);
        }
    };

    public BindingCommand<Integer> onCheckedChangedIndexCommand = new BindingCommand<>(new BindingConsumer<Integer>() {
        @Override
        public void call(Integer index) {
            // Maps the speed option to a frame delay: 0 gives 300 ms, 1 gives 900 ms, and any
            // other value or null gives 1800 ms.
            int speed = 1800;
            if (index != null) {
                switch (index) {
                    case 0:
                        speed = 300;
                        break;
                    case 1:
                        speed = 900;
                        break;
                    default:
                        break;
                }
            }
            setCurrentSpeed(speed);
            // The flag is consumed on the next tick of a running sequence. If no sequence is
            // running, it stays set until the first tick of the next started sequence, which then
            // restarts once at this speed.
            setSwitchPlaySpeed(true);
            int nextIndex = getNextIndex();
            // Shows the image after the current one right away, without moving the selection or
            // currentImgIndex.
            setImgUrl(ListUtil.getDataByList(getImgList(), nextIndex));
        }
    });

    /**
     * Stores the bucket without reloading; the next load uses it.
     */
    public void updateDate(TimeBucket timeBucket) {
        setTimeBucket(timeBucket);
    }

    public TimeBucket getTimeBucket() {
        return timeBucket;
    }

    public void setTimeBucket(TimeBucket timeBucket) {
        this.timeBucket = timeBucket;
    }

    public void pageEnter() {

    }

    /**
     * Clears the play flag so a running sequence ends on its next tick, stores the bucket, and
     * reloads the images for the currently selected camera.
     */
    public void selectedDate(TimeBucket timeBucket, long startTime, long endTime) {
        setPlayEnabled(false);
        setTimeBucket(timeBucket);
        getCameraImgList(timeBucket, getCurrentCameraIndex());
    }
}
