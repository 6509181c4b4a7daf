/*
 * Turns one warning record into the display values for one list row. The title and its color come
 * from the enum item for the record's level. The date text has two lines: the record's start time,
 * and that time plus its lifetime in hours. The text and the lifetime go into their own fields.
 * The parent view model builds one of these for each non-null record it receives, while the
 * one-argument constructor leaves every field unset.
 */
package com.galrerel.foursituation.module.system.zai.analyse.vm;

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

public class ZaiQingAnalyseItemViewModel extends ItemViewModel<ZaiQingAnalyseViewModel> {

    public ObservableField<String>   title      = new ObservableField<>();
    public ObservableField<Integer>  titleColor = new ObservableField<>();
    public ObservableField<String>   date       = new ObservableField<>();
    public ObservableField<String>   content    = new ObservableField<>();
    public ObservableField<String>   validTime    = new ObservableField<>();

    public ZaiQingAnalyseItemViewModel(@NonNull ZaiQingAnalyseViewModel viewModel) {
        super(viewModel);
    }

    public ZaiQingAnalyseItemViewModel(@NonNull ZaiQingAnalyseViewModel viewModel, WarnRecordBean bean) {
        super(viewModel);
        init(viewModel, bean);
    }

    /**
     * Does nothing when either argument is null, so the fields stay empty.
     */
    private void init(ZaiQingAnalyseViewModel viewModel, WarnRecordBean bean) {
        if (viewModel == null || bean == null) {
            return;
        }
        long timestamp = bean.getDate();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(timestamp));
        // Adds the lifetime as hours, so a record starting at 08:00 with a lifetime of 30 ends at
        // 14:00 the next day.
        calendar.add(Calendar.HOUR, bean.getLife());
        long endTimeStamp = calendar.getTime().getTime();
        EnumItem levelItem = EnumHelper.getEnumItem(bean.getLevel());
        String title = levelItem != null ? levelItem.getItemRemark() : null;
        // When the level has no enum item, the title stays null and the color falls back to the
        // black color resource.
        int titleColor = levelItem != null ? levelItem.getItemValue() : android.R.color.black;

        this.title.set(title);
        // The item value is used as a color resource id and resolved through the application
        // context.
        this.titleColor.set(ContextCompat.getColor(BaseApplication.getContext(), titleColor));
        // The start uses an explicit pattern and the end uses DateUtil's default pattern,
        // separated by a CRLF line break.
        this.date.set(String.format("%s\r\n%s", DateUtil.stampToDate("yyyy-MM-dd HH:mm:ss", timestamp), DateUtil.stampToDate(endTimeStamp)));
        this.content.set(bean.getText());
        this.validTime.set(String.valueOf(bean.getLife()));
    }
}
