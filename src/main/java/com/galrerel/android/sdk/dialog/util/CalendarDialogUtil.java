/*
 * Shows a SimpleDialog containing a CalendarView limited to minDate and maxDate, and keeps a
 * sorted list of picked dates whose first and last entries appear in the title as a range. The
 * list starts as a copy of selectedDates, so the caller's list is not changed. Each tap adds a
 * day, clearing the list first when it already holds two or more. Confirm passes a copy of a
 * non-empty list to the callback; cancel or an outside touch returns nothing.
 */
package com.galrerel.android.sdk.dialog.util;

import android.content.Context;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.CalendarView;

import com.galrerel.android.sdk.dialog.SimpleDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 日期区间选择：第一次点选为开始日期，第二次为结束日期，再点则重新开始；
 * 确定后回调 [开始, 结束](只选一天时为 [当天])
 */
public class CalendarDialogUtil {

    public static void showDialog(Context context, Date minDate, Date maxDate, List<Date> selectedDates,
                                  final ValueCallback<List<Date>> callback) {
        final List<Date> picked = new ArrayList<>();
        if (selectedDates != null) {
            picked.addAll(selectedDates);
        }
        final SimpleDialog dialog = new SimpleDialog(context);

        CalendarView calendarView = new CalendarView(context);
        calendarView.setMinDate(minDate.getTime());
        calendarView.setMaxDate(maxDate.getTime());
        calendarView.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {
                Calendar calendar = Calendar.getInstance();
                // clear() zeroes the time fields, so each picked Date is midnight of that day in
                // the default time zone and equal days compare equal.
                calendar.clear();
                calendar.set(year, month, dayOfMonth);
                // For example, picking the 10th and then the 5th gives [5th, 10th] after sorting;
                // a third pick on the 20th clears the list and starts [20th].
                if (picked.size() >= 2) {
                    picked.clear();
                }
                picked.add(calendar.getTime());
                Collections.sort(picked);
                dialog.setTitleName(getRangeText(picked));
            }
        });

        dialog.setTitleName(getRangeText(picked))
                .setView(calendarView)
                .setNegativeButton()
                .setPositiveButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An empty selection produces no callback, although the dialog still
                        // closes.
                        if (callback != null && !picked.isEmpty()) {
                            callback.onReceiveValue(new ArrayList<>(picked));
                        }
                    }
                })
                .setCanceledOnTouchOutside()
                .setAnimatorSet()
                .show();
    }

    private static String getRangeText(List<Date> picked) {
        if (picked.isEmpty()) {
            return "请选择日期";
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        // With one date, the first and last elements are the same, so both sides of the range show
        // that day.
        return format.format(picked.get(0)) + " ~ " + format.format(picked.get(picked.size() - 1));
    }
}
