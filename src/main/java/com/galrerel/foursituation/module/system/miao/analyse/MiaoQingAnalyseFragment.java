/*
 * Drives the warning analysis page inside the parent pager, using MiaoQingAnalyseViewModel from
 * the shared factory. On lazy view creation it observes the view model's date-selection event and
 * adds a dashed divider to the record list. When that event fires, a calendar dialog opens,
 * limited to the span from three years ago up to tomorrow. The chosen dates go back through
 * setSelectDateText, which reloads the list. Each time the page becomes visible, onPageEnter asks
 * the view model to fetch whatever it does not yet hold, and initLazyData passes the fragment
 * arguments to it.
 */
package com.galrerel.foursituation.module.system.miao.analyse;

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
import com.galrerel.foursituation.main.databinding.SqFragmentMiaoqingAnalyseBinding;
import com.galrerel.foursituation.model.data.LoginRepository;
import com.galrerel.foursituation.module.system.base.BaseFragment;
import com.galrerel.foursituation.module.system.miao.analyse.vm.MiaoQingAnalyseViewModel;
import com.galrerel.foursituation.module.system.shang.analyse.graphic.ShangQingGraphicFragment;
import com.galrerel.foursituation.module.system.shang.analyse.graphic.WeatherStationGraphicFragment;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class MiaoQingAnalyseFragment extends BaseFragment<SqFragmentMiaoqingAnalyseBinding, MiaoQingAnalyseViewModel> {

    /**
     * Creates the fragment with an empty argument Bundle, so instances made here always have
     * non-null arguments.
     */
    public static MiaoQingAnalyseFragment newInstance() {
        Bundle args = new Bundle();
        return newInstance(args);
    }

    public static MiaoQingAnalyseFragment newInstance(Bundle bundle) {
        MiaoQingAnalyseFragment analyseFragment = new MiaoQingAnalyseFragment();
        analyseFragment.setArguments(bundle);
        return analyseFragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.sq_fragment_miaoqing_analyse;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public MiaoQingAnalyseViewModel initViewModel() {
        AppViewModelFactory factory = AppViewModelFactory.getInstance(BaseApplication.getApplication());
        return ViewModelProviders.of(this, factory).get(MiaoQingAnalyseViewModel.class);
    }

    @Override
    protected void selectedDevice() {
        // sub class override
    }

    @Override
    public void onPageEnter() {
        super.onPageEnter();
        // pageEnter refetches only the parts still missing. For example, the list is requested
        // again on every entry while isHasData remains false.
        if (viewModel != null) {
            viewModel.pageEnter();
        }
    }

    @Override
    public void onPageExit() {
        super.onPageExit();
    }

    @Override
    protected void initLazyView(View savedInstanceState) {
        super.initLazyView(savedInstanceState);
        // Without a view model there is nothing to observe, so init is skipped.
        if (viewModel == null) {
            return;
        }
        init();
    }

    @Override
    public void initLazyData() {
        super.initLazyData();
        if (viewModel != null) {
            viewModel.initData(getArguments());
        }
    }

    /**
     * The observer ignores the Boolean value; any emission opens the date dialog.
     */
    private void init() {
        // 选择时间
        viewModel.uiObservable.mSelectDateEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                updateSelectDate();
            }
        });
        binding.rvRecyclerView.addItemDecoration(new DashLineItemDivider());
    }

    /**
     * 显示时间选择弹窗
     */
    private void updateSelectDate() {
        // The start bound is the current moment minus three years, and the end bound is the
        // current moment plus one day. For example, at 10:00 the range runs from 10:00 on that day
        // three years earlier to 10:00 the next day.
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTime(new Date());
        startCalendar.add(Calendar.YEAR, -3);
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.add(Calendar.DAY_OF_MONTH, 1);
        // The callback hands the picked date list to the view model, which reads its first and
        // last entries as the range. It does so only while the view model exists.
        CalendarDialogUtil.showDialog(mContext, startCalendar.getTime(), endCalendar.getTime(), null, new ValueCallback<List<Date>>() {
            @Override
            public void onReceiveValue(List<Date> value) {
                if (viewModel != null) {
                    viewModel.setSelectDateText(value);
                }
            }
        });
    }

    /**
     * 获取 Fragment 集合
     *
     * @return Fragment 集合
     */
    private List<BaseFragment<?, ? extends BaseViewModel<LoginRepository>>> getFragmentList() {
        // Returns a fixed-size list of the two graphic fragments in this order.
        return Arrays.asList(new BaseFragment[]{
                ShangQingGraphicFragment.newInstance(),
                WeatherStationGraphicFragment.newInstance()
        });
    }
}
