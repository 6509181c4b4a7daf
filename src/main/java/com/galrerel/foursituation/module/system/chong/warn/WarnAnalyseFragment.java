/*
 * Shows the pest warning analysis page for WarnAnalyseViewModel and supplies the date picker it
 * asks for. Setup is lazy: initLazyView subscribes to the date-selection event and adds dashed
 * list dividers, and initLazyData hands the fragment arguments to the view model. onPageEnter
 * tells the view model the page became visible. A date-selection event opens a calendar limited to
 * the last three years up to tomorrow, and the picked dates go back to setSelectDateText.
 */
package com.galrerel.foursituation.module.system.chong.warn;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;

import com.galrerel.android.sdk.dialog.util.CalendarDialogUtil;
import com.galrerel.foursituation.app.AppViewModelFactory;
import com.galrerel.foursituation.decorate.DashLineItemDivider;
import com.galrerel.foursituation.lib.base.BaseApplication;
import com.galrerel.foursituation.main.BR;
import com.galrerel.foursituation.main.R;
import com.galrerel.foursituation.main.databinding.SqFragmentWarningAnalysisBinding;
import com.galrerel.foursituation.module.system.base.BaseFragment;
import com.galrerel.foursituation.module.system.chong.warn.vm.WarnAnalyseViewModel;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/*************************************************************
 *
 * 虫情预警fragment
 *
 *************************************************************/

public class WarnAnalyseFragment extends BaseFragment<SqFragmentWarningAnalysisBinding, WarnAnalyseViewModel> {

    public WarnAnalyseFragment() {
        // Required empty public constructor
    }

    /**
     * An empty Bundle is used so that getArguments, later passed to initData, is not null for
     * fragments made this way.
     */
    public static WarnAnalyseFragment newInstance() {
        return newInstance(new Bundle());
    }

    public static WarnAnalyseFragment newInstance(Bundle args) {
        WarnAnalyseFragment fragment = new WarnAnalyseFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.sq_fragment_warning_analysis;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public WarnAnalyseViewModel initViewModel() {
        // 使用自定义的ViewModelFactory来创建ViewModel
        AppViewModelFactory factory = AppViewModelFactory.getInstance(BaseApplication.getApplication());

        // Because the view model is scoped to this fragment, the same instance is returned after a
        // configuration change.
        return ViewModelProviders.of(this, factory).get(WarnAnalyseViewModel.class);
    }

    @Override
    public void onPageEnter() {
        super.onPageEnter();

        if(viewModel != null) {
            viewModel.pageEnter();
        }
    }

    @Override
    public void onPageExit() {
        super.onPageExit();
    }

    @Override
    protected void selectedDevice() {
    }

    @Override
    protected void initLazyView(View mActivity) {
        super.initLazyView(mActivity);

        // init dereferences viewModel, so setup is skipped when none was created.
        if(viewModel == null) {
            return;
        }

        init();
    }

    @Override
    public void initLazyData() {
        super.initLazyData();

        if(viewModel != null) {
            viewModel.initData(getArguments());
        }
    }

    private void init() {
        // The fragment is the lifecycle owner here. The Boolean value is ignored, so any emission
        // opens the picker.
        viewModel.uiObservable.mSelectDateEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                updateSelectDate();
            }
        });

        // 设置分割线
        binding.rvRecyclerView.addItemDecoration(new DashLineItemDivider());
    }


    private void updateSelectDate() {
        Calendar minDate = Calendar.getInstance();
        minDate.setTime(new Date());
        // If the picker is opened now, it allows dates from exactly three years ago up to one day
        // ahead, so today is always selectable.
        minDate.add(Calendar.YEAR, -3);

        Calendar maxDate = Calendar.getInstance();
        maxDate.add(Calendar.DATE, 1);

        CalendarDialogUtil.showDialog(mContext, minDate.getTime(), maxDate.getTime(), null, new ValueCallback<List<Date>>() {
            @Override
            public void onReceiveValue(List<Date> list) {
                if(viewModel != null) {
                    // The callback fires after the user confirms, so viewModel is checked again
                    // before the dates are forwarded.
                    viewModel.setSelectDateText(list);
                }
            }
        });
    }

}
