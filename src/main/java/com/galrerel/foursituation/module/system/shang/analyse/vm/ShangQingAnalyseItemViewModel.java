/*
 * Builds one row of the warning-record list from a WarnRecordBean. It computes the warning's end
 * time from its start stamp plus its life in hours. It maps the warning level through EnumHelper
 * to a title and a colour resource, and then fills the observable fields that the row layout binds
 * to. The parent ShangQingAnalyseViewModel creates these rows after a successful fetch.
 */
package com.galrerel.foursituation.module.system.shang.analyse.vm;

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

public class ShangQingAnalyseItemViewModel extends ItemViewModel<ShangQingAnalyseViewModel> {

    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<Integer> titleColor = new ObservableField<>();
    public ObservableField<String> date = new ObservableField<>();
    public ObservableField<String> content = new ObservableField<>();
    public ObservableField<String> validTime = new ObservableField<>();

    public ShangQingAnalyseItemViewModel(@NonNull ShangQingAnalyseViewModel viewModel) {
        super(viewModel);
    }

    /**
     * Only this constructor fills the fields, while the single-argument one leaves every field
     * empty.
     */
    public ShangQingAnalyseItemViewModel(@NonNull ShangQingAnalyseViewModel viewModel, WarnRecordBean record) {
        super(viewModel);
        init(viewModel, record);
    }

    private void init(ShangQingAnalyseViewModel viewModel, WarnRecordBean record) {
        // With a null view model or record nothing is set, so the row shows empty bindings.
        if (viewModel == null || record == null) {
            return;
        }

        long warnDate = record.getDate();
        long validDate;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(warnDate));
        // Adds the record's life in hours to the start stamp, for example a warning issued at
        // 08:00 with life 24 ends at 08:00 the next day.
        calendar.add(Calendar.HOUR, record.getLife());
        Date endTime = calendar.getTime();
        validDate = endTime.getTime();

        // The level picks an enum item whose value is treated as a colour resource id and whose
        // remark becomes the title.
        EnumItem enumItem = EnumHelper.getEnumItem(record.getLevel());
        // Falls back to black when the level has no enum item, in which case the title is set to
        // null.
        int titleColorInt = android.R.color.black;
        if (enumItem != null) {
            titleColorInt = enumItem.getItemValue();
        }
        title.set(enumItem != null ? enumItem.getItemRemark() : null);
        // Resolves the resource id to an actual colour int through the application context,
        // because the binding needs a colour value rather than an id.
        titleColor.set(ContextCompat.getColor(BaseApplication.getContext(), titleColorInt));

        String validDateStr = DateUtil.stampToDate("yyyy-MM-dd HH:mm:ss", warnDate);
        String endTimeStr = DateUtil.stampToDate(validDate);
        // Puts the start time and the end time on two lines of one text.
        date.set(String.format("%s\r\n%s", validDateStr, endTimeStr));
        content.set(record.getText());
        // Shows the raw life in hours as a decimal string, for example 24 becomes "24".
        validTime.set(String.valueOf(record.getLife()));


    }

}
