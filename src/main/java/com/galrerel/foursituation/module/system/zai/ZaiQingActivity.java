/*
 * Hosts five tabbed pages in a ViewPager and builds their titles and fragments from two parallel
 * lists. The status bar is made translucent before setup, and a placeholder view is painted once
 * the view model reports the status bar height. Three of the fragments share one Bundle that marks
 * them with system type "SQ_ZQ" and TYPE_ZQ. Choosing a tab jumps straight to its page, and every
 * page is kept alive.
 */
package com.galrerel.foursituation.module.system.zai;

import android.arch.lifecycle.Observer;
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
import com.galrerel.foursituation.lib.enums.EarlyWarnTypeEnum;
import com.galrerel.foursituation.main.BR;
import com.galrerel.foursituation.main.R;
import com.galrerel.foursituation.main.databinding.SqActivityZaiqingBinding;
import com.galrerel.foursituation.model.data.LoginRepository;
import com.galrerel.foursituation.module.system.base.BaseFragment;
import com.galrerel.foursituation.module.system.chong.adapter.ViewPagerAdapter;
import com.galrerel.foursituation.module.system.shang.camera.TianYanFragment;
import com.galrerel.foursituation.module.system.shang.capture.CaptureFragment;
import com.galrerel.foursituation.module.system.zai.analyse.ZaiQingAnalyseFragment;
import com.galrerel.foursituation.module.system.zai.map.ZaiQingMapFragment;
import com.galrerel.foursituation.module.system.zai.vm.ZaiQingViewModel;
import com.galrerel.foursituation.module.system.zai.weather.WeatherForecastFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class ZaiQingActivity extends BaseActivity<SqActivityZaiqingBinding, ZaiQingViewModel> {

    /**
     * Titles are read in this order while fragments come from getFragmentList, so both lists must
     * stay in the same order.
     */
    @StringRes
    private final int[] mPageTitleList = new int[]{
            R.string.sq_zaiqing_weather,     // 天气预报
            R.string.sq_zaiqing_map,         // 地图分析
            R.string.sq_four_situation_camera,       // 天眼
            R.string.sq_camera_capture,      // 动态抓拍
            R.string.sq_warning_analysis,        // 预警分析
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The flag is added before super.onCreate so the window flag is already in place when
            // the base class runs its setup.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public int initVariableId() {
        // Binding variable that the layout uses to reach the view model.
        return BR.viewModel;
    }

    @Override
    public ZaiQingViewModel initViewModel() {
        //使用自定义的ViewModelFactory来创建ViewModel
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(BaseApplication.getApplication()))
                .get(ZaiQingViewModel.class);
    }

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        //初始化界面
        return R.layout.sq_activity_zaiqing;
    }

    @Override
    public void initData() {
        super.initData();
        // Guards against a null view model before the launch intent is passed on.
        if (viewModel != null) {
            viewModel.initData(getIntent());
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        init();
    }

    private void init() {
        viewModel.uiObservable.mStatusBarHeightEvent.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                // A null height is skipped, so the placeholder is only sized when a real value
                // arrives.
                if (integer != null) {
                    Context context = BaseApplication.getContext();
                    setSystemStatusBar(integer, ContextCompat.getColor(context, R.color.sq_colorPrimaryDark));
                }
            }
        });

        // 初始化布局
        List<String> titles = getTitleList(mActivity, mPageTitleList);
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), titles);
        adapter.addFragmentAll(getFragmentList());

        binding.vpViewPager.setAdapter(adapter);
        binding.vpViewPager.setScrollEnable(false);
        // The limit equals the page count, five here, so all pages stay in memory and tab switches
        // never recreate them.
        binding.vpViewPager.setOffscreenPageLimit(adapter.getCount());
        // Tabs are generated from the adapter's page titles.
        binding.tlTabLayout.setupWithViewPager(binding.vpViewPager);

        // Tab Layout事件
        binding.tlTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The false flag jumps directly to the page without sliding through the pages in
                // between.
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


    public void setSystemStatusBar(int statusBarHeight, @ColorInt int color) {
        // Applies the height and color to the layout's status bar placeholder view.
        setSystemStatusBar(binding.vSystemStatusBar, statusBarHeight, color);
    }

    private List<String> getTitleList(Context context, @StringRes int... titleResIds) {
        List<String> list = new ArrayList<>();
        // A null context or id array yields an empty list. Otherwise there is one title per id, in
        // order.
        if (context != null && titleResIds != null) {
            for (@StringRes int resId : titleResIds) {
                list.add(context.getString(resId));
            }
        }
        return list;
    }

    private List<BaseFragment<?, ? extends BaseViewModel<LoginRepository>>> getFragmentList() {
        // This one Bundle object is given to the weather, camera and capture fragments, so they
        // share the same arguments. The map and analysis fragments are created without it.
        Bundle bundle = new Bundle();
        bundle.putString("SystemType", "SQ_ZQ");
        bundle.putSerializable("SiQingSystemType", EarlyWarnTypeEnum.TYPE_ZQ);
        // Arrays.asList returns a fixed-size list, and the adapter receives it through
        // addFragmentAll.
        return Arrays.asList(
                WeatherForecastFragment.newInstance(bundle),    // 天气预报
                ZaiQingMapFragment.newInstance(),               // 地图分析
                TianYanFragment.newInstance(bundle),            // 天眼
                CaptureFragment.newInstance(bundle),            // 动态抓拍
                ZaiQingAnalyseFragment.newInstance()            // 预警分析
        );
    }

}
