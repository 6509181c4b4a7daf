/*
 * Turns one warning record into the bindable title, colour and text of a single row in the warning
 * analysis list. All the work happens once, in the constructor that takes a record. The level maps
 * through EnumHelper to a remark used as the title and to a colour resource. The record's start
 * time plus its life in hours gives the end of the validity window.
 */
package com.galrerel.foursituation.module.system.chong.warn.vm;

import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;

import com.galrerel.android.base.lib.enums.EnumHelper;
import com.galrerel.android.base.lib.enums.EnumItem;
import com.galrerel.android.base.lib.utils.DateUtil;
import com.galrerel.foursituation.lib.base.BaseApplication;
import com.galrerel.foursituation.lib.enums.WarnLevelEnum;
import com.galrerel.foursituation.lib.model.bean.WarnRecordBean;

import java.util.Calendar;
import java.util.Date;

import me.goldze.mvvmhabit.base.ItemViewModel;

public class WarnAnalyseItemViewModel extends ItemViewModel<WarnAnalyseViewModel> {

    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<Integer> titleColor = new ObservableField<>();
    public ObservableField<String> date = new ObservableField<>();
    public ObservableField<String> content = new ObservableField<>();
    public ObservableField<String> validTime = new ObservableField<>();

    /**
     * Leaves every field unset; only the two-argument constructor fills them.
     */
    public WarnAnalyseItemViewModel(@NonNull WarnAnalyseViewModel viewModel) {
        super(viewModel);
    }

    public WarnAnalyseItemViewModel(@NonNull WarnAnalyseViewModel viewModel, WarnRecordBean item) {
        super(viewModel);

        init(viewModel, item);
    }

    private void init(WarnAnalyseViewModel viewModel, WarnRecordBean item) {
        // With a null parent or record the fields stay null, so the row binds blank values.
        if (viewModel != null && item != null) {
            long startTime = item.getDate();

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date(startTime));
            // Adding life as hours rolls past midnight when needed: a start of 22:00 with life 6
            // gives an end of 04:00 the next day.
            calendar.add(Calendar.HOUR, item.getLife());
            long endTime = calendar.getTime().getTime();

            WarnLevelEnum type = item.getLevel();

            // Black is the fallback when the level has no enum item, and the title then stays
            // null.
            int colorRes = android.R.color.black;
            EnumItem enumItem = EnumHelper.getEnumItem(type);
            if (enumItem != null) {
                colorRes = enumItem.getItemValue();
            }

            title.set(enumItem != null ? enumItem.getItemRemark() : null);
            titleColor.set(ContextCompat.getColor(BaseApplication.getContext(), colorRes));
            // Start and end are joined by a CRLF so they show on two lines; only the start uses an
            // explicit pattern.
            date.set(String.format("%s\r\n%s", DateUtil.stampToDate("yyyy-MM-dd HH:mm:ss", startTime),
                    DateUtil.stampToDate(endTime)));
            content.set(item.getText());
            validTime.set(String.valueOf(item.getLife()));
        }
    }
}
