/*
 * Shows a list of pest-monitor records for one selected device, with dialogs to pick a date range
 * and a device, and opens a detail screen for a tapped record. Setup is lazy. initLazyView turns
 * on both pickers and registers the observers, and initLazyData sets up the time bucket and hands
 * the fragment arguments to the view model. When a row is tapped, the view model's mItemClickEvent
 * yields a position, and the fragment launches ChongDetailActivity with that row's Bundle. An
 * OperateBean returned under "data" is then fed back to updateChongQingInfo for the same position.
 * Date and device labels flow the other way, from view-model events into setDateText and
 * setDeviceName.
 */
package com.galrerel.foursituation.module.system.chong.pest;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;

import com.galrerel.android.base.lib.interfaces.Callback;
import com.galrerel.android.sdk.dialog.util.CalendarDialogUtil;
import com.galrerel.android.sdk.dialog.util.DialogUtil;
import com.galrerel.foursituation.app.AppViewModelFactory;
import com.galrerel.foursituation.lib.base.BaseApplication;
import com.galrerel.foursituation.lib.model.bean.OperateBean;
import com.galrerel.foursituation.lib.model.bean.TimeBucket;
import com.galrerel.foursituation.lib.utils.SqDialogUtil;
import com.galrerel.foursituation.main.BR;
import com.galrerel.foursituation.main.R;
import com.galrerel.foursituation.main.databinding.SqFragmentPestMonitorBinding;
import com.galrerel.foursituation.module.system.base.BaseFragment;
import com.galrerel.foursituation.module.system.chong.pest.detail.ChongDetailActivity;
import com.galrerel.foursituation.module.system.chong.pest.vm.PestMonitorViewModel;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 虫情监测
 * (1)可以查询某一虫情仪的所有数据并进行展示
 */
public class PestMonitorFragment extends BaseFragment<SqFragmentPestMonitorBinding, PestMonitorViewModel> {
    public static PestMonitorFragment newInstance() {
        return newInstance(new Bundle());
    }

    /**
     * The Bundle is attached unchanged; initLazyData later passes the same arguments to
     * viewModel.initData.
     */
    public static PestMonitorFragment newInstance(Bundle args) {
        PestMonitorFragment fragment = new PestMonitorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.sq_fragment_pest_monitor;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public PestMonitorViewModel initViewModel() {
        // The provider is scoped to this fragment, so the same PestMonitorViewModel instance is
        // returned across configuration changes while the fragment lives.
        PestMonitorViewModel viewModel = ViewModelProviders.of(this,
                AppViewModelFactory.getInstance(BaseApplication.getApplication())).get(PestMonitorViewModel.class);
        return viewModel;
    }

    @Override
    public void onPageEnter() {
        super.onPageEnter();

        // pageEnter runs only once a view model exists; initLazyView and initLazyData use the same
        // guard before touching it.
        if (viewModel == null) return;

        viewModel.pageEnter();
    }

    @Override
    public void onPageExit() {
        super.onPageExit();
    }

    @Override
    protected void initLazyView(View rootView) {
        super.initLazyView(rootView);

        if (viewModel == null) return;

        // The pickers are enabled before the observers are registered; selectedDate and
        // selectedDevice below are the overrides that handle their taps.
        setSelectedDateEnable(true);
        setSelectedDeviceEnable(true);
        init();
    }

    @Override
    public void initLazyData() {
        super.initLazyData();

        if (viewModel == null) return;

        initTimeBucket();
        // The arguments given to newInstance reach the view model here, after the time bucket has
        // been initialised.
        viewModel.initData(getArguments());
    }

    @Override
    protected void selectedDate() {
        // The selectable range runs from three years before now to one day after now, so today and
        // the next day can both be picked.
        Calendar minCalendar = Calendar.getInstance();
        minCalendar.setTime(new Date());
        minCalendar.add(Calendar.YEAR, -3);

        Calendar maxCalendar = Calendar.getInstance();
        maxCalendar.add(Calendar.DATE, 1);

        // The chosen dates are passed unchanged to setDateText.
        CalendarDialogUtil.showDialog(mContext, minCalendar.getTime(), maxCalendar.getTime(), null, new ValueCallback<List<Date>>() {
            @Override
            public void onReceiveValue(List<Date> dates) {
                setDateText(dates);
            }
        });
    }

    @Override
    protected void selectedDevice() {
        // The list is captured once, so the clicked position indexes the same names that the
        // dialog showed, even if the view model's list changes meanwhile.
        final List<String> list = viewModel.getCurrentDevNameList();
        SqDialogUtil.selectorDialog(mContext, "选择虫情仪", list, new DialogUtil.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                viewModel.nameOnItemClick(list, position);
            }
        });
    }

    @Override
    protected void onUpdateDate(TimeBucket timeBucket, String startTime, String endTime) {
        // Only the bucket is forwarded; the startTime and endTime strings are not used here.
        if (viewModel != null) {
            viewModel.updateDate(timeBucket);
        }
    }

    @Override
    protected void onSelectedDate(TimeBucket timeBucket, long startDate, long endDate) {
        if (viewModel != null) {
            viewModel.selectedDate(timeBucket, startDate, endDate);
        }
    }

    private void init() {
        viewModel.uiObservable.mItemClickEvent.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable final Integer integer) {
                // A null event value falls back to the first row, index 0.
                int position = integer != null ? integer : 0;
                viewModel.itemClick(position);

                // The tapped position is captured so that the detail screen's result updates the
                // row that opened it.
                final int finalPosition = position;
                Bundle bundle = viewModel.getBundle(position);
                // Without a bundle no detail screen opens, although itemClick has already run for
                // that position.
                if (bundle != null) {
                    startChongDetailActivity(getActivity(), bundle, new Callback<OperateBean>() {
                        @Override
                        public void onCall(OperateBean operateBean) {
                            viewModel.updateChongQingInfo(finalPosition, operateBean);
                        }
                    });
                }
            }
        });

        //时间被更改
        viewModel.uiObservable.mDateTextEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String dateText) {
                setDateText(dateText);
            }
        });

        //设备被更改
        viewModel.uiObservable.mDeviceTextEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String deviceName) {
                setDeviceName(deviceName);
            }
        });
    }

    /**
     * 跳转虫墙详情Activity
     *
     * @param callback 有回调时可以接收返回的数据
     */
    private void startChongDetailActivity(Activity activity, Bundle bundle, Callback<OperateBean> callback) {
        Intent intent = new Intent(activity, ChongDetailActivity.class);
        // The record's bundle becomes the detail screen's extras, and ChongDetailActivity hands
        // them to its view model through getIntent.
        intent.putExtras(bundle);
        startChongDetailActivity(intent, callback);
    }

    /**
     * 跳转虫墙详情Activity
     *
     * @param callback 有回调时可以接收返回的数据
     */
    private void startChongDetailActivity(Intent intent, final Callback<OperateBean> callback) {
        startActivity(intent, new Callback<Intent>() {
            @Override
            public void onCall(Intent intent) {
                // The callback fires only when a result intent comes back. ChongDetailActivity
                // puts its saved OperateBean under "data", which is why the cast below holds.
                if (callback != null && intent != null) {
                    OperateBean operateBean = (OperateBean) intent.getSerializableExtra("data");
                    callback.onCall(operateBean);
                }
            }
        });
    }
}
