/*
 * Supplies the pest-monitoring screen with its title text and status-bar height, plus static
 * helpers for checking colour strings, testing AI bounds and picking gateway devices out of a
 * device list. Each constructor runs init, which puts the status-bar height into uiObservable so
 * the view receives it once it subscribes. initData formats the current field name from Session,
 * then loads pest types from the repository unless Session already holds some. The result is
 * written back to Session on the main thread.
 */
package com.galrerel.foursituation.module.system.chong.vm;

import android.app.Application;
import android.content.Intent;
import android.databinding.ObservableField;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.ixvitix.farmerlookup.library.consumer.MyConsumer;
import com.ixvitix.farmerlookup.library.model.bean.DeviceBean;
import com.galrerel.android.base.lib.utils.ListUtil;
import com.galrerel.android.base.lib.utils.Objects;
import com.galrerel.android.base.lib.utils.SystemUtil;
import com.galrerel.android.sdk.log.LogUtil;
import com.galrerel.foursituation.lib.model.bean.ChongQingImageBean;
import com.galrerel.foursituation.lib.model.bean.PestTypeBean;
import com.galrerel.foursituation.model.data.LoginRepository;
import com.galrerel.foursituation.model.storage.Session;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class ChongQingViewModel extends BaseViewModel<LoginRepository> {
    public ObservableField<String> fieldName = new ObservableField();

    public UIChangeObservable uiObservable = new UIChangeObservable();

    public BindingCommand backOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });

    public BindingCommand titleOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
        }
    });

    public ChongQingViewModel(@NonNull Application application) {
        super(application);

        init();
    }

    public ChongQingViewModel(@NonNull Application application, LoginRepository repository) {
        super(application, repository);

        init();
    }

    /**
     * The intent is not read, and the title comes from Session. For example, a field text of Farm
     * A gives (Farm A), and a null text gives (null), because String.format prints null as that
     * word.
     */
    public void initData(Intent intent) {
        String fieldName = Session.getInstance().getCurrentFieldText();

        this.fieldName.set(String.format(Locale.getDefault(), "(%s)", fieldName));

        getPestTypeList();
    }

    private void init() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 单独适配状态栏高度
            int statusBarHeight = SystemUtil.getStatusBarHeight();
            // setValue keeps the height in the event even before any observer exists. Below KitKat
            // no height event is emitted at all.
            uiObservable.mStatusBarHeightEvent.setValue(statusBarHeight);
        }
    }

    public class UIChangeObservable {
        /** 设置状态栏高度事件 */
        public SingleLiveEvent<Integer> mStatusBarHeightEvent = new SingleLiveEvent();
    }


    /**
     * A string that isColorFormat accepts is returned unchanged, and anything else gets the
     * transparent default. For example, "#FF0000" comes back as is, while "red" or null becomes
     * "#00000000".
     */
    public static String getColor(String color) {
        if (isColorFormat(color)) {
            return color;
        }

        return getDefColor();
    }


    /**
     * 验证是否是颜色格式
     *
     * @param color
     * @return 验证成功返回true，验证失败返回false
     */
    public static boolean isColorFormat(String color) {
        // This rejects null and anything shorter than seven characters before the pattern is
        // compiled. For example, "#FFF" stops here, while "#FFFFFF" (7 chars) goes on to the
        // regex.
        if (color == null || color.length() <= 6) {
            return false;
        }

        // The pattern needs "#" plus exactly 6 or 8 hex digits, the forms Color.parseColor accepts.
        String rule = "#([0-9a-fA-F]{6}|[0-9a-fA-F]{8})";
        Pattern pattern = Pattern.compile(rule);
        Matcher matcher = pattern.matcher(color);

        // matches() requires the whole string to fit, so seven hex digits or a trailing space
        // fail.
        return matcher.matches();
    }


    /**
     * These are eight hex digits in ARGB order with alpha 00, so the fallback colour is fully
     * transparent.
     */
    public static String getDefColor() {
        return "#00000000";
    }


    /**
     * A bean is AI-capable when at least one AI bound is non-empty. A null bean, or one with both
     * bounds null or empty, gives false.
     */
    public static boolean isSupportAi(ChongQingImageBean bean) {
        if (bean != null) {
            return !TextUtils.isEmpty(bean.getAIMax()) || !TextUtils.isEmpty(bean.getAIMin());
        }

        return false;
    }

    /**
     * The fixed first entry is the all-devices choice, so gateway device i sits at index i + 1.
     * Null or empty input still yields a one-element list.
     */
    public static List<String> getAllDeviceNameList(List<DeviceBean> deviceList) {
        List<String> nameList = new ArrayList<>();
        nameList.add("全部仪器");

        List<DeviceBean> chongQingList = getChongQingDeviceList(deviceList);

        if (chongQingList != null) {
            for (DeviceBean db : chongQingList) {
                if (db == null) {
                    continue;
                }

                nameList.add(db.getDeviceName());
            }
        }

        return nameList;
    }

    /**
     * These are the same names without the leading entry, so indexes line up with
     * getChongQingDeviceList's result.
     */
    public static List<String> getDeviceNameList(List<DeviceBean> deviceList) {
        List<String> nameList = new ArrayList<>();

        List<DeviceBean> chongQingList = getChongQingDeviceList(deviceList);

        if (chongQingList != null) {
            for (DeviceBean db : chongQingList) {
                if (db == null) {
                    continue;
                }

                nameList.add(db.getDeviceName());
            }
        }

        return nameList;
    }

    /**
     * Only devices whose sensor equals the gateway label are kept, in input order. Null entries
     * are dropped, and a null list gives an empty list, never null.
     */
    public static List<DeviceBean> getChongQingDeviceList(List<DeviceBean> deviceList) {
        List<DeviceBean> resultList = new ArrayList<>();

        if (deviceList != null) {
            for (DeviceBean db : deviceList) {
                if (db == null) {
                    continue;
                }

                if (Objects.equals("虫情监测网关", db.getDeviceSensor())) {
                    resultList.add(db);
                }
            }
        }

        return resultList;
    }

    /**
     * No sensor filtering happens here, and getDeviceParam is called on every entry, so each
     * element of a non-null list must be non-null.
     */
    public static List<String> getPestDeviceKeyList(List<DeviceBean> deviceList) {
        List<String> nameList = new ArrayList<>();

        if (deviceList != null) {
            for (DeviceBean db : deviceList) {
                nameList.add(db.getDeviceParam());
            }
        }

        return nameList;
    }

    private void getPestTypeList() {
        // A non-empty list already in Session means the types were loaded before, so no request is
        // made.
        if (!ListUtil.isEmpty(Session.getInstance().getPestTypeList())) {
            return;
        }

        // The request runs on the IO scheduler and its callbacks on the main thread, so Session is
        // updated from the UI thread.
        Disposable disposable = model.getPestTypeList(model.getLocalHost())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyConsumer<List<PestTypeBean>>() {
                    @Override
                    public void onSuccess(String msg, List<PestTypeBean> resultBean) {
                        LogUtil.d("getPestTypeList success:", resultBean);

                        // 获取成功
                        getPestTypeListSuccess(resultBean);
                    }

                    // Replies that MyConsumer routes to onResult, like network errors, end in
                    // getPestTypeListFailed.
                    @Override
                    public void onResult(int retCode, String msg) {
                        // 获取失败，打印
                        LogUtil.d("getPestTypeList result:" + msg);

                        getPestTypeListFailed();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();

                        // 网络错误
                        LogUtil.e("error", "getPestTypeList error:", throwable);

                        getPestTypeListFailed();
                    }
                });

        addSubscribe(disposable);
    }

    /**
     * Failure is recorded by storing null in Session through the same path as success.
     */
    private void getPestTypeListFailed() {
        getPestTypeListSuccess(null);
    }

    private void getPestTypeListSuccess(List<PestTypeBean> resultBean) {
        Session.getInstance().setPestTypeList(resultBean);
    }

}
