/*
 * Turns one WarnRecordBean into the display strings and colour for one row of the warning record
 * list. The two-argument constructor fills every field at once, while the one-argument form leaves
 * them empty. The record's level is looked up through EnumHelper to give both the title text and a
 * colour resource. The push time plus the record's life in hours gives the expiry shown under it.
 */
package com.galrerel.foursituation.module.system.miao.analyse.vm;

import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;

import com.galrerel.android.base.lib.enums.EnumHelper;
import com.galrerel.android.base.lib.enums.EnumItem;
import com.galrerel.android.base.lib.utils.DateUtil;
import com.galrerel.foursituation.lib.base.BaseApplication;
import com.galrerel.foursituation.lib.model.bean.WarnRecordBean;

import java.util.Calendar;
import java.util.Date;

import me.goldze.mvvmhabit.base.ItemViewModel;

/**
 * <p>Desc: 警情分析-警情记录 Item ViewModel</p>
 */
public class MiaoQingAnalyseItemViewModel extends ItemViewModel<MiaoQingAnalyseViewModel> {

    /** 警情等级 */
    public ObservableField<String> title = new ObservableField<>();
    /** 警情类型颜色 */
    public ObservableField<Integer> titleColor = new ObservableField<>();
    /** 警情内容日期时间 */
    public ObservableField<String> date = new ObservableField<>();
    /** 警情内容详述 */
    public ObservableField<String> content = new ObservableField<>();
    /** 警情有效时间 */
    public ObservableField<String> validTime = new ObservableField<>();

    public MiaoQingAnalyseItemViewModel(@NonNull MiaoQingAnalyseViewModel viewModel) {
        super(viewModel);
    }

    public MiaoQingAnalyseItemViewModel(@NonNull MiaoQingAnalyseViewModel viewModel, WarnRecordBean warnRecordBean) {
        super(viewModel);
        init(viewModel, warnRecordBean);
    }

    /**
     * Returns with all fields left unset if either argument is null.
     */
    private void init(MiaoQingAnalyseViewModel viewModel, WarnRecordBean item) {
        if (viewModel == null) {
            return;
        }
        if (item == null) {
            return;
        }
        // Expiry is the push timestamp plus getLife hours. For example, a push at 08:00 with a
        // life of 24 expires at 08:00 the next day, and a negative life moves the expiry earlier.
        long pushDate = item.getDate();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(pushDate));
        calendar.add(Calendar.HOUR, item.getLife());
        long expiry = calendar.getTime().getTime();

        EnumItem enumItem = EnumHelper.getEnumItem(item.getLevel());
        // An unknown level falls back to the platform black colour and a null title. The item
        // value is treated as a colour resource id and resolved to an ARGB int below.
        int titleColor = enumItem != null ? enumItem.getItemValue() : android.R.color.black;
        this.title.set(enumItem != null ? enumItem.getItemRemark() : null);
        this.titleColor.set(ContextCompat.getColor(BaseApplication.getContext(), titleColor));
        // Push time and expiry appear on two lines separated by CRLF. The expiry uses DateUtil's
        // default pattern rather than the explicit one.
        this.date.set(String.format("%s\r\n%s", DateUtil.stampToDate("yyyy-MM-dd HH:mm:ss", pushDate), DateUtil.stampToDate(expiry)));
        this.content.set(item.getText());
        // Stored as plain number text, for example "24" for a 24-hour life.
        this.validTime.set(String.valueOf(item.getLife()));
    }
}
