/*
 * Holds the field name shown beside the page title and the system-type lookups used by the pages
 * that read their Bundle arguments. The name comes from Session, is wrapped in parentheses for
 * display, and is hidden when empty. A field picked from a list updates the display, stores the
 * matching FieldBean in Session, and then broadcasts the new name on LiveEventBus. Title taps are
 * passed to the view through a SingleLiveEvent only while a name is showing.
 */
package com.galrerel.foursituation.module.system.shang.vm;

import android.app.Application;
import android.content.Intent;
import android.databinding.ObservableField;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.galrerel.android.base.lib.utils.ListUtil;
import com.galrerel.android.base.lib.utils.SystemUtil;
import com.galrerel.foursituation.lib.enums.EarlyWarnTypeEnum;
import com.galrerel.foursituation.lib.model.bean.FieldBean;
import com.galrerel.foursituation.model.data.LoginRepository;
import com.galrerel.foursituation.model.storage.Session;

import java.util.List;
import java.util.Locale;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class ShangQingViewModel extends BaseViewModel<LoginRepository> {
    /**
     * LiveEventBus key that setFieldNameChanged posts the new field name under.
     */
    public static final String TOKEN_FILED_NAME_UPDATED = "token_shang_qing_view_model_field_name_updated";

	/**
	 * Display text in the form "(name)", or null when there is no field name.
	 */
	public ObservableField<String> fieldName = new ObservableField<>();
	/**
	 * Tracks whether fieldName is non-empty, and gates titleOnClickCommand.
	 */
	public ObservableField<Boolean> fieldNameVisible = new ObservableField<>(false);

    public UIChangeObservable uiObservable = new UIChangeObservable();

    public BindingCommand backOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });

    public BindingCommand titleOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Taps are ignored unless a field name is visible, so the field picker only opens when
            // there is a field to show.
            if (fieldNameVisible == null || fieldNameVisible.get() == null || !fieldNameVisible.get()) {
                return;
            }

            uiObservable.mClickFieldEvent.setValue(true);
        }
    });

    public class UIChangeObservable {
        public SingleLiveEvent<Integer> mStatusBarHeightEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Boolean> mClickFieldEvent = new SingleLiveEvent<>();
	}

    public ShangQingViewModel(@NonNull Application application) {
        super(application);
        init();
    }

    public ShangQingViewModel(@NonNull Application application, LoginRepository model) {
        super(application, model);
        init();
    }

    private void init() {
        // The status bar height is pushed from the constructor so the view can size its status bar
        // placeholder from it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int statusBarHeight = SystemUtil.getStatusBarHeight();
            uiObservable.mStatusBarHeightEvent.setValue(statusBarHeight);
        }
    }

    public void initData(Intent intent) {
        setFieldName(true);
    }

    public void setFieldName(boolean show) {
        String name = Session.getInstance().getCurrentFieldText();
        // With show false, null is passed on, which clears the text and hides it.
        setFieldName(!show ? null : name);
    }

    public void setFieldName(String field) {
        // The string is formatted before the empty check, so null gives "(null)", but that text is
        // thrown away on the next line. For example, "North" gives "(North)" and visible true,
        // while "" gives null and visible false.
        String text = String.format(Locale.getDefault(), "(%s)", field);
        fieldName.set(TextUtils.isEmpty(field) ? null : text);
        fieldNameVisible.set(!TextUtils.isEmpty(field));
    }

    public static String getSystemType(Bundle bundle) {
        // A null bundle falls back to "SQ_SQ". A bundle that lacks the key gives null.
        return bundle != null ? bundle.getString("SystemType") : "SQ_SQ";
    }

    public static EarlyWarnTypeEnum getSiQingSystemType(Bundle bundle) {
        // A null bundle falls back to TYPE_CQ. A bundle without the key gives null through the
        // cast.
        return bundle != null ? (EarlyWarnTypeEnum) bundle.getSerializable("SiQingSystemType") : EarlyWarnTypeEnum.TYPE_CQ;
    }

    public void setFieldNameChanged(List<String> fieldList, int index) {
        // The same index selects both the display name and the Session FieldBean, so both lists
        // must be in the same order.
        String name = ListUtil.getDataByList(fieldList, index);
        setFieldName(name);

        List<FieldBean> beanList = Session.getInstance().getFieldList();
        FieldBean fieldBean = ListUtil.getDataByList(beanList, index);
        Session.getInstance().setCurrentFieldInfo(fieldBean);

        // The post comes after Session is updated, so listeners that read Session see the new
        // field.
        LiveEventBus.get(TOKEN_FILED_NAME_UPDATED).post(name);
    }

}
