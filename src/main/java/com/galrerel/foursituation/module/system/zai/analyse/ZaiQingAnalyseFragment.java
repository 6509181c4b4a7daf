/*
 * Lazily sets up an analysis page inside a tabbed pager. When its view is first built, it
 * registers for date-selection events and adds a dashed divider to its RecyclerView. Its Bundle
 * arguments go to the view model when data loads lazily, and page entry is reported to the view
 * model each time. Each date-selection event opens a calendar dialog, and the chosen dates are
 * handed back to the view model as text.
 */
package com.galrerel.foursituation.module.system.zai.analyse;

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
import com.galrerel.foursituation.main.databinding.SqFragmentZaiqingAnalyseBinding;
import com.galrerel.foursituation.model.data.LoginRepository;
import com.galrerel.foursituation.module.system.base.BaseFragment;
import com.galrerel.foursituation.module.system.shang.analyse.graphic.ShangQingGraphicFragment;
import com.galrerel.foursituation.module.system.shang.analyse.graphic.WeatherStationGraphicFragment;
import com.galrerel.foursituation.module.system.zai.analyse.vm.ZaiQingAnalyseViewModel;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class ZaiQingAnalyseFragment extends BaseFragment<SqFragmentZaiqingAnalyseBinding, ZaiQingAnalyseViewModel> {

    public static ZaiQingAnalyseFragment newInstance() {
        // An empty Bundle is attached so getArguments is non-null when initLazyData passes it on.
        return newInstance(new Bundle());
    }

    public static ZaiQingAnalyseFragment newInstance(Bundle bundle) {
        ZaiQingAnalyseFragment fragment = new ZaiQingAnalyseFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.sq_fragment_zaiqing_analyse;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public ZaiQingAnalyseViewModel initViewModel() {
        //使用自定义的ViewModelFactory来创建ViewModel
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(BaseApplication.getApplication()))
                .get(ZaiQingAnalyseViewModel.class);
    }

    @Override
    protected void selectedDevice() {
    }

    @Override
    public void onPageEnter() {
        super.onPageEnter();
        if (viewModel != null) {
            // Lets the view model act each time this page becomes the visible one.
            viewModel.pageEnter();
        }
    }

    @Override
    public void onPageExit() {
        super.onPageExit();
    }

    @Override
    protected void initLazyView(View rootView) {
        super.initLazyView(rootView);
        // Without a view model the observer and divider are skipped, since init reads viewModel
        // directly.
        if (viewModel == null) {
            return;
        }

        init();
    }

    @Override
    public void initLazyData() {
        super.initLazyData();
        if (viewModel != null) {
            // Arguments are passed as given, and the no-arg newInstance makes them an empty
            // Bundle.
            viewModel.initData(getArguments());
        }
    }

    private void init() {
        viewModel.uiObservable.mSelectDateEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                updateSelectDate();
            }
        });

        binding.rvRecyclerView.addItemDecoration(new DashLineItemDivider());
    }

    private void updateSelectDate() {
        // The selectable range runs from exactly three years before now to one day after now. For
        // example, a dialog opened now allows dates from three years back up to tomorrow.
        Calendar c1 = Calendar.getInstance();
        c1.setTime(new Date());
        c1.add(Calendar.YEAR, -3);

        Calendar c2 = Calendar.getInstance();
        c2.add(Calendar.DAY_OF_MONTH, 1);

        CalendarDialogUtil.showDialog(mContext, c1.getTime(), c2.getTime(), null, new ValueCallback<List<Date>>() {
            @Override
            public void onReceiveValue(List<Date> value) {
                // Checked again because this callback runs later, when the user confirms the
                // dialog.
                if (viewModel != null) {
                    viewModel.setSelectDateText(value);
                }
            }
        });
    }

    private List<BaseFragment<?, ? extends BaseViewModel<LoginRepository>>> getFragmentList() {
        return Arrays.asList(
                ShangQingGraphicFragment.newInstance(),          // 商情统计分析
                WeatherStationGraphicFragment.newInstance()      // 气象站统计分析
        );
    }

}
