/*
 * Holds the bindable state of one warning-setting row and turns taps on the row or its switch into
 * events on the parent view model. init copies a WarnSettingBean into observable fields, and the
 * parent later rewrites those fields after a successful update. The parent also reads them back to
 * judge whether an edit changed anything. The index each event carries is the row's position in
 * the parent's items list.
 */
package com.galrerel.foursituation.module.system.chong.warn.setting.vm;

import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;

import com.galrerel.android.base.data.tuple.TupleTwo;
import com.galrerel.android.base.lib.enums.EnumItem;
import com.galrerel.foursituation.lib.base.BaseApplication;
import com.galrerel.foursituation.lib.enums.WarnLevelEnum;
import com.galrerel.foursituation.lib.model.bean.WarnSettingBean;

import java.util.Locale;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;

public class WarnAnalyseSettingItemViewModel extends ItemViewModel<WarnAnalyseSettingViewModel> {
    //标题
    public ObservableField<String> title = new ObservableField<>();
    /**
     * Holds a resolved colour int, not a resource id; init converts the level's resource value
     * through ContextCompat.
     */
    public ObservableField<Integer> titleColor = new ObservableField<>();
    //开关
    public ObservableField<Boolean> enabled = new ObservableField<>();
    //虫害密度
    public ObservableField<String> pestCount = new ObservableField<>();
    //有效时限
    public ObservableField<String> validTime = new ObservableField<>();
    //方案内容
    public ObservableField<String> content = new ObservableField<>();
    /**
     * 整个预警设置的Item点击事件
     */
    public BindingCommand itemOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Only the row position is posted, so a listener must look the row up by index.
            viewModel.uiObservable.mItemClickEvent.setValue(index);
        }
    });

    /**
     * 预警设置开关按钮的点击事件
     */
    public BindingCommand switchOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Posts the position together with whatever value enabled holds at tap time; the
            // parent's switchClick treats such a value as the current state and stores its
            // opposite.
            viewModel.uiObservable.mSwitchClickEvent.setValue(new TupleTwo<>(index, enabled.get()));
        }
    });

    /**
     * 预警设置开关按钮的选中改变事件
     */
    public BindingCommand<Boolean> switchOnCheckedCommand = new BindingCommand<>(new BindingConsumer<Boolean>() {
        @Override
        public void call(Boolean checked) {

        }
    });

    /**
     * Stays 0 when the one-argument constructor is used.
     */
    private int index;

    private WarnSettingBean data;

    public WarnAnalyseSettingItemViewModel(@NonNull WarnAnalyseSettingViewModel viewModel) {
        super(viewModel);
        // With a null bean init sets nothing, so every observable field stays null.
        init(null);
    }

    public WarnAnalyseSettingItemViewModel(@NonNull WarnAnalyseSettingViewModel viewModel, int index,
                                           WarnSettingBean bean) {
        super(viewModel);
        this.index = index;
        this.data = bean;
        init(bean);
    }

    private void init(WarnSettingBean item) {
        // A bean without a level leaves the whole row blank, not only the title.
        if (item != null && item.getLevel() != null) {
            WarnLevelEnum level = item.getLevel();
            EnumItem enumItem = level.getEnumItem();
            int titleColor = enumItem.getItemValue();
            String titleName = enumItem.getItemRemark();
            // Levels are shown 1-based: for a remark X, the enum constant with ordinal 0 gives the
            // title "X(1级)".
            int levelInt = level.ordinal() + 1;
            this.title.set(String.format(Locale.getDefault(), "%s(%d级)", titleName, levelInt));
            this.titleColor.set(ContextCompat.getColor(BaseApplication.getContext(), titleColor));
            // Any enable value other than 1, such as 0, shows the switch off.
            this.enabled.set(item.getEnable() == 1);
            this.pestCount.set(item.getParam());
            // Life is kept as text here; the parent compares the edited values with these strings.
            this.validTime.set(String.valueOf(item.getLife()));
            this.content.set(item.getContent());
        }
    }

    public WarnSettingBean getData() {
        return data;
    }

    public void setData(WarnSettingBean data) {
        this.data = data;
    }
}
