/*
 * Wraps each subclass's data-bound layout in a shared shell that has a title bar (date text,
 * separator, device text) and a loading overlay. onCreateView inflates the shell, then inflates
 * the subclass layout into its content container, and onViewCreated routes taps on the date and
 * device texts to selectedDate and selectedDevice. The timeBucket field holds the current date
 * range. initTimeBucket fills it from date strings and reports through onUpdateDate, while
 * setDateText(List<Date>) fills it from timestamps and reports through onSelectedDate; both show
 * the range through the same text-formatting chain. Every view setter null-checks its view, so
 * calls made before the shell exists do nothing.
 */
package com.galrerel.foursituation.module.system.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvidex.rxactivityresult.RxActivityResult;
import com.galrerel.android.base.lib.interfaces.Callback;
import com.galrerel.android.base.lib.utils.DateUtil;
import com.galrerel.android.base.lib.utils.DensityUtil;
import com.galrerel.android.base.lib.utils.ListUtil;
import com.galrerel.foursituation.lib.base.BaseActivity;
import com.galrerel.foursituation.lib.base.frgm.BaseLazyFragment;
import com.galrerel.foursituation.lib.model.bean.TimeBucket;
import com.galrerel.foursituation.main.R;

import java.util.Date;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * <ul>
 * Function: 装载导航的BaseFragment
 * </ul>
 */
public abstract class BaseFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends BaseLazyFragment<V, VM> implements View.OnClickListener {
    /**
     * Holds the displayed date range. The same instance is updated in place and handed to
     * onUpdateDate and onSelectedDate every time, so subclasses that keep a reference see later
     * changes.
     */
    private TimeBucket timeBucket = new TimeBucket();
    private View mTitleGroup;
    private TextView mSelectedDate;
    private View mDateSeparator;
    private TextView mSelectedDevice;
    private View mLoadingDialog;
    /**
     * Set in onAttach before super runs. setDeviceIcon loads drawables through it, so it only
     * works once the fragment is attached.
     */
    protected Context mContext;

    @Override
    public void onAttach(Context context) {
        mContext = context;
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(@Nullable LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null inflater the parent's view creation is used instead, the title and loading
        // views stay null, and every setter below becomes a no-op.
        if (null != inflater) {
            View rootView = inflater.inflate(R.layout.sq_base_fragment, container, false);

            mTitleGroup = rootView.findViewById(R.id.vg_title);
            mSelectedDate = rootView.findViewById(R.id.tv_selected_date);
            mDateSeparator = rootView.findViewById(R.id.v_date_separator);
            mSelectedDevice = rootView.findViewById(R.id.v_selected_device);
            ViewGroup mContentGroup = rootView.findViewById(R.id.vg_content);
            mLoadingDialog = rootView.findViewById(R.id.vg_dialog_loading);

            // initContentView supplies the subclass layout id. The container is passed only for
            // layout params (attach is false), so the binding root is added by hand below.
            binding = DataBindingUtil.inflate(inflater, initContentView(inflater, mContentGroup, savedInstanceState), mContentGroup, false);
            // Removes any children the shell layout placed in the container, so only the subclass
            // root remains.
            mContentGroup.removeAllViews();
            mContentGroup.addView(binding.getRoot());
            return rootView;
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // This fragment is the click listener for both texts; onClick dispatches by view id.
        if (null != mSelectedDate) {
            mSelectedDate.setOnClickListener(this);
        }

        if (null != mSelectedDevice) {
            mSelectedDevice.setOnClickListener(this);
        }

    }

    public void setSelectedDateEnable(boolean isEnable) {
        if (null != mSelectedDate) {
            mSelectedDate.setVisibility(isEnable ? View.VISIBLE : View.GONE);
        }

        if (null != mDateSeparator) {
            mDateSeparator.setVisibility(isEnable ? View.VISIBLE : View.GONE);
        }

        // Recomputes the title bar's visibility after each toggle, so hiding both items hides the
        // whole bar.
        initTitleGroupVisible();
    }

    public void setSelectedDeviceEnable(boolean isEnable) {
        if (null != mSelectedDevice) {
            mSelectedDevice.setVisibility(isEnable ? View.VISIBLE : View.GONE);
        }

        initTitleGroupVisible();
    }

    /**
     * The bar is shown if at least one item is VISIBLE. For example, date GONE and device VISIBLE
     * gives VISIBLE, and both GONE gives GONE. INVISIBLE counts as not visible.
     */
    private void initTitleGroupVisible() {
        if (null != mSelectedDate && null != mSelectedDevice && null != mTitleGroup) {
            int visibilitySelectedDate = mSelectedDate.getVisibility();
            int visibilitySelectedDevice = mSelectedDevice.getVisibility();
            boolean isVisible = visibilitySelectedDate == View.VISIBLE || visibilitySelectedDevice == View.VISIBLE;
            mTitleGroup.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    public void showLoadingDialog() {
        if (null != mLoadingDialog) {
            mLoadingDialog.setVisibility(View.VISIBLE);
        }
    }

    public void dismissLoadingDialog() {
        if (null != mLoadingDialog) {
            mLoadingDialog.setVisibility(View.GONE);
        }
    }

    protected void startActivity(Intent targetIntent, Callback<Intent> callback) {
        startActivity(getActivity(), targetIntent, callback);
    }

    protected void startActivity(Activity activity, Intent targetIntent, Callback<Intent> callback) {
        // Builds the request code from the hash of a fresh id passed through Math.abs; the result
        // handler below accepts only results carrying this same code.
        final int requestCode = Math.abs(BaseActivity.getUuid().hashCode());
        RxActivityResult.getInstance(activity.getApplicationContext()).from(activity)
                .startActivityForResult(targetIntent, requestCode)
                .subscribe(activityResult -> {
                    // The callback runs only for RESULT_OK with a matching code. A cancelled
                    // result never calls it, while an error calls it with null.
                    if (activityResult.getRequestCode() == requestCode && Activity.RESULT_OK == activityResult.getResultCode()) {
                        if (null != callback) callback.onCall(activityResult.getData());
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    if (null != callback) callback.onCall(null);
                });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Any other id is ignored, so a subclass that overrides onClick must call super to keep
        // the date and device taps working.
        if (id == R.id.tv_selected_date) {
            selectedDate();
        } else if (id == R.id.v_selected_device) {
            selectedDevice();
        }
    }

    /**
     * No-op by default, so a date tap does nothing unless overridden. selectedDevice, by contrast,
     * must be implemented by every subclass.
     */
    protected void selectedDate() {
    }

    protected abstract void selectedDevice();

    public void setDateText(String dateText) {
        if (null != mSelectedDate) {
            mSelectedDate.setText(dateText);
        }
    }

    public void setDeviceName(String deviceName) {
        if (null != mSelectedDevice) {
            mSelectedDevice.setText(deviceName);
        }
    }

    /**
     * The bounds are fixed at 20 by 25 dp converted to pixels. setCompoundDrawables draws using
     * the drawable's own bounds, which start empty, so setBounds is needed for the icon to appear.
     */
    public void setDeviceIcon(@DrawableRes int DrawableId) {
        Drawable drawable = ContextCompat.getDrawable(mContext, DrawableId);

        if (null != drawable) {
            drawable.setBounds(0, 0, DensityUtil.dip2px(20), DensityUtil.dip2px(25));
        }

        if (null != mSelectedDevice) {
            mSelectedDevice.setCompoundDrawables(drawable, null, null, null);
        }
    }

    /**
     * Fills timeBucket through its string setters in yyyy-MM-dd format and notifies onUpdateDate
     * rather than onSelectedDate.
     */
    public void initTimeBucket() {
        String dateFormat = "yyyy-MM-dd";
        String startTime = DateUtil.getPast7Day(dateFormat);
        String endTime = DateUtil.getToday(dateFormat);
        setDateText(startTime, endTime);

        timeBucket.setStartTime(startTime);
        timeBucket.setEndTime(endTime);

        onUpdateDate(timeBucket, startTime, endTime);
    }

    /**
     * Uses the first and last list elements as the range, so a one-element list gives equal start
     * and end. A null list or a null endpoint leaves both the text and timeBucket unchanged.
     */
    public void setDateText(List<Date> times) {
        if (null != times) {
            Date mStartDate = ListUtil.getDataByList(times, 0);
            Date mEndDate = ListUtil.getDataByList(times, ListUtil.getSize(times) - 1);

            if (null != mStartDate && null != mEndDate) {
                long startTime = mStartDate.getTime();
                long endTime = mEndDate.getTime();

                timeBucket.setTimestamp(startTime, endTime);
                setDateText(startTime, endTime);
                onSelectedDate(timeBucket, startTime, endTime);
            }
        }
    }

    protected void onSelectedDate(TimeBucket timeBucket, long startTime, long endTime) {
        // 日期发生更改时
    }

    public void setDateText(long startTime, long endTime) {
        // Uses the same yyyy-MM-dd pattern as initTimeBucket, so both paths display dates
        // identically.
        setDateText(DateUtil.stampToDate("yyyy-MM-dd", startTime), DateUtil.stampToDate("yyyy-MM-dd", endTime));
    }

    public void setDateText(String startTime, String endTime) {
        // Splits the range onto two lines. Start values S and E produce "S~" on the first line and
        // "E" followed by three spaces on the second.
        setDateText(String.format("%s~\n%s   ", startTime, endTime));
    }

    protected void onUpdateDate(TimeBucket timeBucket, String startTime, String endTime) {
        // 日期没变，但是仍需刷新数据
    }

    /**
     * Joins the resource strings in argument order with no separator; a null or empty array gives
     * "". getString needs the fragment to be attached.
     */
    protected String getSpliceString(int... resIds) {
        StringBuilder sb = new StringBuilder();

        if (null != resIds) {
            int length = resIds.length;
            int i = 0;

            while (i < length) {
                String name = getString(resIds[i]);
                sb.append(name);

                i++;
            }
        }

        return sb.toString();
    }

    /**
     * Empty hooks for page-change events, left for subclasses to override.
     */
    public void onPageSelected(int position) {

    }

    public void onPageUnselected(int position) {

    }

    public void onPageReselected(int position) {

    }
}
