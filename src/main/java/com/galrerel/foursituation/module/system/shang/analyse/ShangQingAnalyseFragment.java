/*
 * Shows a warning-analysis page that is itself one page of the parent's ViewPager. It contains a
 * list and a two-page chart pager. Views are wired in initLazyView, the arguments reach the view
 * model in initLazyData, and pageEnter runs on the view model each time the page is entered. The
 * view model drives the UI in two ways. A date-selection event opens a calendar dialog, whose
 * result flows back through setSelectDateText. Two Messenger tokens flip the chart pager to its
 * first or second page.
 */
package com.galrerel.foursituation.module.system.shang.analyse;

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
import com.galrerel.foursituation.main.databinding.SqFragmentShangqingAnalyseBinding;
import com.galrerel.foursituation.model.data.LoginRepository;
import com.galrerel.foursituation.module.system.base.BaseFragment;
import com.galrerel.foursituation.module.system.chong.adapter.ViewPagerAdapter;
import com.galrerel.foursituation.module.system.shang.analyse.graphic.ShangQingGraphicFragment;
import com.galrerel.foursituation.module.system.shang.analyse.graphic.WeatherStationGraphicFragment;
import com.galrerel.foursituation.module.system.shang.analyse.vm.ShangQingAnalyseViewModel;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.bus.Messenger;

/**
 * @des 预警分析界面
 */
public class ShangQingAnalyseFragment extends BaseFragment<SqFragmentShangqingAnalyseBinding, ShangQingAnalyseViewModel> {

    /**
     * Passes an empty Bundle instead of none, so getArguments is non-null when initLazyData hands
     * it to the view model.
     */
    public static ShangQingAnalyseFragment newInstance() {
        Bundle bundle = new Bundle();

        return ShangQingAnalyseFragment.newInstance(bundle);
    }

    public static ShangQingAnalyseFragment newInstance(Bundle bundle) {
        ShangQingAnalyseFragment fragment = new ShangQingAnalyseFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup viewGroup, @Nullable Bundle savedInstanceState) {
        return R.layout.sq_fragment_shangqing_analyse;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public ShangQingAnalyseViewModel initViewModel() {
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(BaseApplication.getApplication())).get(ShangQingAnalyseViewModel.class);
    }

    @Override
    protected void selectedDevice() {
    }

    /**
     * 进入当前页面
     */
    @Override
    public void onPageEnter() {
        super.onPageEnter();
        if (viewModel != null) {
            // Forwarded on every page entry while a view model exists.
            viewModel.pageEnter();
        }
    }

    /**
     * 退出当前界面
     */
    @Override
    public void onPageExit() {
        super.onPageExit();
    }

    @Override
    protected void initLazyView(View rootView) {
        super.initLazyView(rootView);

        // Without a view model, neither the observers nor the chart pager are set up, because init
        // reads viewModel.uiObservable directly.
        if(this.viewModel == null) {
            return;
        }
        init();
    }

    @Override
    public void initLazyData() {
        super.initLazyData();
        if(this.viewModel != null ) {
            viewModel.initData(getArguments());
        }
    }

    private void init() {
        // 选择日期
        viewModel.uiObservable.mSelectDateEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                ShangQingAnalyseFragment.this.updateSelectDate();
            }
        });

        // 翻到下一页统计图
        Messenger.getDefault().register(this, "token_content_shang_qing_analyse_view_model_next_page", new BindingAction() {
            @Override
            public void call() {
                binding.vpViewPager.setCurrentItem(1);
            }
        });

        // 翻到上一页统计图
        Messenger.getDefault().register(this, "token_content_shang_qing_analyse_view_model_previous_page", new BindingAction() {
            @Override
            public void call() {
                // Index 0 is the first chart in getFragmentList.
                binding.vpViewPager.setCurrentItem(0);
            }
        });

        binding.rvRecyclerView.addItemDecoration(new DashLineItemDivider());

        // Uses the child fragment manager because these chart pages are nested inside this
        // fragment.
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager());
        viewPagerAdapter.addFragmentAll(getFragmentList());

        binding.vpViewPager.setAdapter(viewPagerAdapter);
        // The limit equals the page count, so both chart pages stay created while flipping between
        // them.
        binding.vpViewPager.setOffscreenPageLimit(viewPagerAdapter.getCount());
        binding.vpiIndicator.setViewPager(binding.vpViewPager, 2);
    }

    /**
     * 返回Fragment列表
     *
     * @return Fragment列表
     */
    private List<BaseFragment<?, ? extends BaseViewModel<LoginRepository>>> getFragmentList() {
        // Indexes 0 and 1 here are the targets of the previous-page and next-page tokens
        // registered in init.
        return Arrays.asList(ShangQingGraphicFragment.newInstance(),
                WeatherStationGraphicFragment.newInstance());
    }

    private void updateSelectDate() {
        // The selectable window runs from three years back to one day ahead: a dialog opened on
        // day D allows dates from D minus three years up to D plus one day.
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTime(new Date());
        startCalendar.add(Calendar.YEAR, -3);

        Calendar endCalendar = Calendar.getInstance();
        // 时间加一天
        endCalendar.add(Calendar.DATE, 1);

        // The chosen dates come back as a list and are handed on unchanged to setSelectDateText;
        // nothing is sent while viewModel is null.
        CalendarDialogUtil.showDialog(mContext, startCalendar.getTime(), endCalendar.getTime(), null,
                new ValueCallback<List<Date>>() {
                    @Override
                    public void onReceiveValue(List<Date> dateList) {
                        if (viewModel != null) {
                            // 设置选择日期
                            viewModel.setSelectDateText(dateList);
                        }
                    }
                });
    }
}
