/*
 * Backs the add-pest screen: it keeps the chosen name, custom name, colour and type in bound
 * fields and reports UI actions to the activity through the single-shot events in
 * UIChangeObservable. The name list is a leading custom entry followed by the pest types cached in
 * Session, and the chosen position is stored so that position - 1 addresses the matching session
 * entry. Saving checks name and colour, then either adds a new pest type or updates the selected
 * one through the repository off the main thread, and on success emits a PestBean for the activity
 * to return.
 */
package com.galrerel.foursituation.module.system.chong.add;

import android.app.Application;
import android.content.Intent;
import android.databinding.ObservableField;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import cn.qqtheme.framework.picker.ColorPicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.ixvitix.farmerlookup.library.consumer.MyConsumer;
import com.galrerel.android.base.lib.enums.EnumHelper;
import com.galrerel.android.base.lib.interfaces.Callback;
import com.galrerel.android.base.lib.utils.ListUtil;
import com.galrerel.android.base.lib.utils.Objects;
import com.galrerel.android.base.lib.utils.SystemUtil;
import com.ixvitix.farmerlookup.library.util.ToastUtil;
import com.galrerel.android.sdk.log.LogUtil;
import com.galrerel.foursituation.lib.base.AppManager;
import com.galrerel.foursituation.lib.enums.EarlyWarnTypeEnum;
import com.galrerel.foursituation.lib.model.bean.PestBean;
import com.galrerel.foursituation.lib.model.bean.PestTypeBean;
import com.galrerel.foursituation.main.R;
import com.galrerel.foursituation.model.data.LoginRepository;
import com.galrerel.foursituation.model.storage.Session;
import com.galrerel.foursituation.module.system.chong.vm.ChongQingViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

/**
 * Uses LoginRepository as its model for the add and update requests and for getLocalHost, the
 * address they are sent to.
 */
public class AddPestViewModel extends BaseViewModel<LoginRepository> {
    // UI 观察对象
    public UIChangeObservable uiObservable = new UIChangeObservable();
    // 虫名字段
    public ObservableField<String> nameField = new ObservableField<>();
    // 自定义名称字段
    public ObservableField<String> customNameField = new ObservableField<>();
    // 颜色字段
    public ObservableField<String> colorField = new ObservableField<>();
    /**
     * Visibility values for the colour prompt and the colour swatch, starting as View.VISIBLE and
     * View.GONE so the prompt shows until a colour exists; they swap when a colour is picked or a
     * listed pest is chosen.
     */
    public ObservableField<Integer> colorInputHint = new ObservableField<>(0);
    public ObservableField<Integer> colorHint = new ObservableField<>(8);
    // 类型字段
    public ObservableField<String> typeField = new ObservableField<>();
    // 提交字段
    public ObservableField<Integer> submit = new ObservableField<>(R.string.save);
    // 返回按钮点击命令
    public BindingCommand backOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });
    // 名称按钮点击命令
    public BindingCommand nameOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            uiObservable.mSelectNameEvent.setValue(true);
        }
    });
    // 自定义名称按钮点击命令
    public BindingCommand customNameOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            uiObservable.mCustomNameEvent.setValue(true);
        }
    });
    // 颜色按钮点击命令
    public BindingCommand colorOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // The picker is attached to whichever activity is in front, and starts at the stored
            // colour only if that string passes ChongQingViewModel.isColorFormat.
            ColorPicker colorPicker = new ColorPicker(AppManager.getAppManager().currentActivity());
            String currentColor = getCurrentColor();
            if (ChongQingViewModel.isColorFormat(currentColor)) {
                colorPicker.setInitColor(Color.parseColor(currentColor));
            }
            colorPicker.setOnColorPickListener(new ColorPicker.OnColorPickListener() {
                @Override
                public void onColorPicked(int pickedColor) {
                    // A picked colour hides the prompt, shows the swatch and stores the value as a
                    // "#"-prefixed string in both colorField and currentColor.
                    colorInputHint.set(View.GONE);
                    colorHint.set(View.VISIBLE);
                    setColorField("#" + ConvertUtils.toColorString(pickedColor));
                }
            });
            colorPicker.show();
        }
    });
    // 类型按钮点击命令
    public BindingCommand typeOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
        }
    });
    // 保存按钮点击命令
    public BindingCommand saveOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Reads the four bound fields at click time; every check happens in submit.
            submit(nameField.get(), customNameField.get(), colorField.get(), typeField.get());
        }
    });

    /**
     * Position last chosen in the name list; 0 is the custom entry, so session entries start at 1.
     */
    private int currentPosition;
    /**
     * Last colour string set through setColorField, used to seed the colour picker.
     */
    private String currentColor;

    public AddPestViewModel(@NonNull Application application) {
        super(application);
        init();
    }

    public AddPestViewModel(@NonNull Application application, LoginRepository repository) {
        super(application, repository);
        init();
    }

    public void initData(Intent intent) {
        // NOOP
    }

    /**
     * Runs from both constructors; the value waits in the single-shot event until the activity
     * observes it.
     */
    private void init() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int statusBarHeight = SystemUtil.getStatusBarHeight();
            uiObservable.mStatusBarHeightEvent.setValue(statusBarHeight);
        }
    }

    private void submit(String name, String customName, String color, String type) {
        // A listed pest is selected, so its name replaces any typed custom name. If nothing was
        // chosen yet, nameField is null, the names differ, customName becomes null and the name
        // prompt below stops the save.
        if (!TextUtils.equals(getDefName(), name)) {
            customName = name;
        }

        if (TextUtils.isEmpty(customName)) {
            ToastUtil.showPrompt("请输入名称");
            return;
        }

        if (TextUtils.isEmpty(color)) {
            ToastUtil.showPrompt("请选择颜色");
            return;
        }

        // On completion the loading dialog is closed; a null or empty error means success and
        // emits a bean built from the final name, colour and type, otherwise the error is shown as
        // a toast.
        final String finalName = customName;
        Callback<String> onCall = new Callback<String>() {
            @Override
            public void onCall(String error) {
                dismissDialog();
                if (TextUtils.isEmpty(error)) {
                    uiObservable.mSaveEvent.setValue(new PestBean(finalName, color, type));
                } else {
                    ToastUtil.showPrompt(error);
                }
            }
        };
        // The custom entry adds a new pest type; any listed entry updates the existing one at the
        // stored position.
        if (TextUtils.equals(getDefName(), name)) {
            addPestTypeInfo(customName, color, type, onCall);
        } else {
            updatePestTypeInfo(customName, color, type, onCall);
        }
    }

    private void addPestTypeInfo(String name, String color, String type, final Callback<String> callback) {
        // The bean carries the TYPE_CQ enum item key, the name and the colour.
        PestTypeBean pestTypeBean = new PestTypeBean(EnumHelper.getEnumItem(EarlyWarnTypeEnum.TYPE_CQ).getItemKey()
                , name, color);
        // The request runs on the io scheduler and results come back on the main thread; the
        // loading dialog is shown as the subscription starts, and addSubscribe registers the
        // subscription with the base view model.
        addSubscribe(model.addPestTypeInfo(model.getLocalHost(), pestTypeBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyConsumer<Object>() {
                               // onSuccess reports completion with no error, while onResult passes
                               // the server message on as the error text.
                               @Override
                               public void onSuccess(String data, Object pojo) {
                                   LogUtil.d("addPestTypeInfo success:" + data);
                                   if (callback != null) {
                                       callback.onCall(null);
                                   }
                               }

                               @Override
                               public void onResult(int code, String message) {
                                   LogUtil.d("addPestTypeInfo result:" + message);
                                   if (callback != null) {
                                       callback.onCall(message);
                                   }
                               }
                           }
                        , new Consumer<Throwable>() {
                            // Failures of the call report the throwable's message as the error.
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                                LogUtil.e("error", "addPestTypeInfo error:", throwable);
                                String message = throwable.getMessage();
                                if (callback != null) {
                                    callback.onCall(message);
                                }
                            }
                        }));
    }

    private void updatePestTypeInfo(String name, String color, String type, final Callback<String> callback) {
        // Name list position 0 is the custom entry, so position p maps to session index p - 1; for
        // example position 3 reads the third session entry.
        PestTypeBean pestTypeBean = getCurrentPestInfo(getCurrentPosition() - 1);
        // Only name and colour are compared; a request is sent only when at least one of them
        // differs.
        boolean needUpdate = false;
        if (pestTypeBean != null) {
            if (!TextUtils.equals(name, pestTypeBean.getName())) {
                needUpdate = true;
                pestTypeBean.setName(name);
            }
            if (!Objects.equals(color, pestTypeBean.getColor())) {
                needUpdate = true;
                pestTypeBean.setColor(color);
            }
        }
        if (needUpdate) {
            updatePestTypeInfo(pestTypeBean, callback);
        } else if (callback != null) {
            callback.onCall(null);
        }
    }

    private void updatePestTypeInfo(PestTypeBean pestTypeBean, final Callback<String> callback) {
        // Same threading and dialog handling as addPestTypeInfo, but sends the edited existing
        // bean.
        addSubscribe(model.updatePestTypeInfo(model.getLocalHost(), pestTypeBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyConsumer<Object>() {
                               @Override
                               public void onSuccess(String data, Object pojo) {
                                   LogUtil.d("updatePestTypeInfo success:" + data);
                                   if (callback != null) {
                                       callback.onCall(null);
                                   }
                               }

                               @Override
                               public void onResult(int code, String message) {
                                   LogUtil.d("updatePestTypeInfo result:" + message);
                                   if (callback != null) {
                                       callback.onCall(message);
                                   }
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                                LogUtil.e("error", "updatePestTypeInfo error:", throwable);
                                String message = throwable.getMessage();
                                if (callback != null) {
                                    callback.onCall(message);
                                }
                            }
                        }));
    }

    public List<String> getNameList() {
        List<String> nameList = new ArrayList<>();
        // Index 0 is always the custom entry and session names follow in order; null session
        // entries are skipped, so position - 1 matches the session index only while the cached
        // list holds no nulls.
        nameList.add(getDefName());
        List<PestTypeBean> pestTypeList = Session.getInstance().getPestTypeList();
        if (pestTypeList != null) {
            for (PestTypeBean pestTypeBean : pestTypeList) {
                if (pestTypeBean == null) {
                    continue;
                }
                nameList.add(pestTypeBean.getName());
            }
        }

        return nameList;
    }

    public void nameOnItemClick(List<String> list, int position) {
        String name = ListUtil.getDataByList(list, position);
        // Choosing the name already shown skips the field updates but still records the position.
        if (!TextUtils.equals(name, nameField.get())) {
            // Example: picking position 2 reads session index 1 for colour and type, hides the
            // custom-name row, shows the swatch and labels the button save; position 0 instead
            // clears the colour, shows the prompt and the custom-name row, and labels it add.
            int index = position - 1;
            String color = getColor(getCurrentPestInfo(index));
            String type = getType(getCurrentPestInfo(index));
            String visibleName = position == 0 ? null : name;
            uiObservable.mSelectCustomNameEvent.setValue(visibleName);
            colorInputHint.set(position == 0 ? View.VISIBLE : View.GONE);
            colorHint.set(position == 0 ? View.GONE : View.VISIBLE);
            nameField.set(name);
            setColorField(position == 0 ? null : color);
            typeField.set(type);
            submit.set(position == 0 ? R.string.add : R.string.save);
        }
        setCurrentPosition(position);
    }

    private void setColorField(String color) {
        // Keeps colorField and currentColor in step so the picker opens on the colour shown.
        colorField.set(color);
        setCurrentColor(color);
    }

    private PestTypeBean getCurrentPestInfo(int index) {
        return ListUtil.getDataByList(Session.getInstance().getPestTypeList(), index);
    }

    private String getColor(PestTypeBean pestTypeBean) {
        // Falls back to ChongQingViewModel.getDefColor when there is no bean or it has no colour;
        // otherwise the stored colour is passed through ChongQingViewModel.getColor.
        if (pestTypeBean != null) {
            if (pestTypeBean.getColor() != null) {
                return ChongQingViewModel.getColor(pestTypeBean.getColor());
            }
        }
        return ChongQingViewModel.getDefColor();
    }

    private String getType(int index) {
        return getType(Session.getInstance().getPestTypeList(), index);
    }

    private String getType(List<PestTypeBean> list, int index) {
        PestTypeBean pestTypeBean = ListUtil.getDataByList(list, index);
        return getType(pestTypeBean);
    }

    private String getType(PestTypeBean pestTypeBean) {
        // A missing bean or type falls back to the default from getDefType.
        if (pestTypeBean != null) {
            if (pestTypeBean.getType() != null) {
                return pestTypeBean.getType();
            }
        }
        return getDefType();
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    private String getCurrentColor() {
        return currentColor;
    }

    public void setCurrentColor(String currentColor) {
        this.currentColor = currentColor;
    }

    private String getDefName() {
        // Must equal the first entry of getNameList, since submit compares the chosen name against
        // it to recognise the custom entry.
        return "自定义";
    }

    private String getDefType() {
        return "成虫";
    }

    /**
     * Events the activity observes in its init method; each is raised with setValue, so it must be
     * raised on the main thread.
     */
    public class UIChangeObservable {
        // 状态栏高度事件
        public SingleLiveEvent<Integer> mStatusBarHeightEvent = new SingleLiveEvent<>();
        // 选择虫名事件
        public SingleLiveEvent<Object> mSelectNameEvent = new SingleLiveEvent<>();
        // 选择自定义虫名事件
        public SingleLiveEvent<String> mSelectCustomNameEvent = new SingleLiveEvent<>();
        // 自定义虫名事件
        public SingleLiveEvent<Boolean> mCustomNameEvent = new SingleLiveEvent<>();
        // 保存事件
        public SingleLiveEvent<PestBean> mSaveEvent = new SingleLiveEvent<>();
    }
}
