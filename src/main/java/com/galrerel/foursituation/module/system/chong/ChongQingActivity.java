/*
 * Hosts four fixed pages (pest monitor, data analysis, device management, warning analysis) in a
 * ViewPager driven by a TabLayout whose labels come from mPageTitleList. onCreate requests a
 * translucent status bar before the base setup runs. initData hands the launching intent to the
 * view model, and initViewObservable builds the pager and tabs and listens for status-bar height
 * events. Each event paints the status-bar placeholder view in the primary dark color. Titles and
 * fragments are matched by position, so both lists must keep the same order and length.
 */
package com.galrerel.foursituation.module.system.chong;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.view.WindowManager;

import com.galrerel.foursituation.app.AppViewModelFactory;
import com.galrerel.foursituation.lib.base.BaseActivity;
import com.galrerel.foursituation.lib.base.BaseApplication;
import com.galrerel.foursituation.main.BR;
import com.galrerel.foursituation.main.R;
import com.galrerel.foursituation.main.databinding.SqActivityChongqingBinding;
import com.galrerel.foursituation.model.data.LoginRepository;
import com.galrerel.foursituation.module.system.base.BaseFragment;
import com.galrerel.foursituation.module.system.chong.adapter.ViewPagerAdapter;
import com.galrerel.foursituation.module.system.chong.data.DataAnalysisFragment;
import com.galrerel.foursituation.module.system.chong.device.DeviceManageFragment;
import com.galrerel.foursituation.module.system.chong.pest.PestMonitorFragment;
import com.galrerel.foursituation.module.system.chong.vm.ChongQingViewModel;
import com.galrerel.foursituation.module.system.chong.warn.WarnAnalyseFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class ChongQingActivity extends BaseActivity<SqActivityChongqingBinding, ChongQingViewModel> {
    /**
     * Entry i labels fragment i from getFragmentList; reordering one list without the other
     * mislabels the tabs.
     */
    private @StringRes
    final int[] mPageTitleList = new int[]{R.string.sq_image_list, R.string.sq_data_analysis, R.string.sq_device_manage, R.string.sq_warning_analysis};

    private ViewPagerAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // KITKAT调用，4.4使沉浸式状态栏才能生效
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Added before super.onCreate, so the flag is in place ahead of the base class setup.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        super.onCreate(savedInstanceState);
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public ChongQingViewModel initViewModel() {
        //使用自定义的ViewModelFactory来创建ViewModel
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(BaseApplication.getApplication())).get(ChongQingViewModel.class);
    }

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.sq_activity_chongqing;
    }

    @Override
    public void initData() {
        super.initData();
        // Passes the launching intent so the view model can read its parameters.
        viewModel.initData(this.getIntent());
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        init();
    }

    private void init() {
        // Null heights are skipped. The color is resolved through the application context, not
        // this activity.
        viewModel.uiObservable.mStatusBarHeightEvent.observe(this, statusBarHeight -> {
            if (null != statusBarHeight) {
                Context context = BaseApplication.getContext();
                int primaryColor = ContextCompat.getColor(context, R.color.sq_colorPrimaryDark);

                setSystemStatusBar(statusBarHeight, primaryColor);
            }
        });

        List<String> titles = getTitleList(mActivity, mPageTitleList);

        // The titles are given to the adapter up front, and the four fragments are added next in
        // the same positional order.
        mAdapter = new ViewPagerAdapter(getSupportFragmentManager(), titles);
        mAdapter.addFragmentAll(getFragmentList());

        binding.vpViewPager.setAdapter(mAdapter);
        // Called with false; page changes are driven by the tab listener below.
        binding.vpViewPager.setScrollEnable(false);
        // 饿加载，使fragment全部被加载
        binding.vpViewPager.setOffscreenPageLimit(mAdapter.getCount());

        binding.tlTabLayout.setupWithViewPager(binding.vpViewPager);
        binding.tlTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Jumps straight to the chosen page without the smooth-scroll animation.
                binding.vpViewPager.setCurrentItem(tab.getPosition(), false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Returns one string per id, in argument order; a null context yields an empty list.
     */
    private List<String> getTitleList(Context mContext, @StringRes int... resId) {
        List<String> titleList = new ArrayList<>();

        if (null != mContext) {
            for (int text : resId) {
                String mText = mContext.getString(text);
                titleList.add(mText);
            }
        }

        return titleList;
    }

    private List<BaseFragment<?, ? extends BaseViewModel<LoginRepository>>> getFragmentList() {
        // Arrays.asList returns a fixed-size list. This order must match mPageTitleList.
        return Arrays.asList(PestMonitorFragment.newInstance(), DataAnalysisFragment.newInstance(), DeviceManageFragment.newInstance(), WarnAnalyseFragment.newInstance());
    }

    /**
     * Delegates to the base helper, targeting the layout's vSystemStatusBar placeholder view.
     */
    public void setSystemStatusBar(int height, @ColorInt int color) {
        setSystemStatusBar(binding.vSystemStatusBar, height, color);
    }
}
