/*
 * Hosts a screen of four fragment pages in a ViewPager that is switched only by a TabLayout,
 * because swiping is disabled. Before the layout is built it makes the system status bar
 * translucent, and it then sizes and colors a status-bar view from the height the view model
 * posts. When the view model raises mClickFieldEvent it shows a field picker and passes the chosen
 * position back. A LiveEventBus message toggles the field-name display. Tab titles and fragments
 * come from two parallel lists, and the adapter pairs them by position, so their orders must
 * match.
 */
package com.galrerel.foursituation.module.system.shang;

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
import android.view.View;
import android.view.WindowManager;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.galrerel.android.sdk.dialog.util.DialogUtil;
import com.galrerel.foursituation.app.AppViewModelFactory;
import com.galrerel.foursituation.lib.base.BaseActivity;
import com.galrerel.foursituation.lib.base.BaseApplication;
import com.galrerel.foursituation.lib.enums.EarlyWarnTypeEnum;
import com.galrerel.foursituation.lib.utils.SqDialogUtil;
import com.galrerel.foursituation.main.BR;
import com.galrerel.foursituation.main.R;
import com.galrerel.foursituation.main.databinding.SqActivityShangqingBinding;
import com.galrerel.foursituation.model.data.LoginRepository;
import com.galrerel.foursituation.module.main.content.ContentMainViewModel;
import com.galrerel.foursituation.module.system.base.BaseFragment;
import com.galrerel.foursituation.module.system.chong.adapter.ViewPagerAdapter;
import com.galrerel.foursituation.module.system.shang.analyse.ShangQingAnalyseFragment;
import com.galrerel.foursituation.module.system.shang.camera.TianYanFragment;
import com.galrerel.foursituation.module.system.shang.capture.CaptureFragment;
import com.galrerel.foursituation.module.system.shang.data.ShangQingDataFragment;
import com.galrerel.foursituation.module.system.shang.vm.ShangQingViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * @description：综合监测界面
 */

public class ShangQingActivity extends BaseActivity<SqActivityShangqingBinding, ShangQingViewModel> {

    /**
     * Tab titles in page order; each entry must line up with the fragment at the same index in
     * getFragmentList, so adding a page means adding to both.
     */
    @StringRes
    private final int[] mPageTitleList = new int[]{
            R.string.sq_shangqing_data,
            R.string.sq_four_situation_camera,
            R.string.sq_camera_capture,
            R.string.sq_warning_analysis
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The flag is added before super.onCreate runs; the view model posts a status bar height
        // under the same KITKAT check, so the status-bar view is only sized when this flag is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        super.onCreate(savedInstanceState);
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public ShangQingViewModel initViewModel() {
        // ViewProviders returns the same view model instance across configuration changes of this
        // activity; the app-wide factory is used to create it.
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(BaseApplication.getApplication())).get(ShangQingViewModel.class);
    }

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.sq_activity_shangqing;
    }

    @Override
    public void initData() {
        super.initData();
        // The intent is only handed on when a view model exists.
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
            public void onChanged(@Nullable Integer statusBarHeight) {

                // A null height is ignored; the bar color is always the primary dark color.
                if (statusBarHeight != null) {
                    // 修改系统状态栏高度与颜色
                    Context context = BaseApplication.getContext();
                    setSystemStatusBar(statusBarHeight, ContextCompat.getColor(context, R.color.sq_colorPrimaryDark));
                }
            }
        });

        viewModel.uiObservable.mClickFieldEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                // 选择田块名称以切换显示不同的数据
                String title = getString(R.string.select_field);
                // Final because the click listener reads it later to map the chosen position back
                // to a field text.
                final List<String> list = ContentMainViewModel.getFieldTextList();
                // 弹出可选择的田块名称列表
                SqDialogUtil.selectorDialog(mActivity, title, list,
                        new DialogUtil.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                // A tap with no view model is ignored.
                                if (ShangQingActivity.this.viewModel == null) {
                                    return;
                                }

                                ShangQingActivity.this.viewModel.setFieldNameChanged(list, position);
                            }
                        });
            }
        });

        // 监听是否显示当前田块名称
        LiveEventBus.get("token_shang_qing_data_view_model_is_show_field_name", Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(@Nullable Boolean aBoolean) {
                        if (ShangQingActivity.this.viewModel == null) {
                            return;
                        }
                        // A null message is passed as false, so the field name is only shown when
                        // the value is exactly true.
                        ShangQingActivity.this.viewModel.setFieldName(aBoolean != null && aBoolean);
                    }
                });

        // Resolves the title resource ids into strings, keeping the order of mPageTitleList.
        List<String> pageTitleList = getTitleList(mActivity, mPageTitleList);
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), pageTitleList);

        // 添加Fragment
        viewPagerAdapter.addFragmentAll(getFragmentList());

        binding.vpViewPager.setAdapter(viewPagerAdapter);
        // 设置不可以滑动
        binding.vpViewPager.setScrollEnable(false);
        // The limit equals the page count, four, so every page stays created while switching and
        // none is rebuilt on revisit.
        binding.vpViewPager.setOffscreenPageLimit(viewPagerAdapter.getCount());

        // 将Tab布局和viewPager关联起来
        binding.tlTabLayout.setupWithViewPager(binding.vpViewPager);
        // setupWithViewPager already links the tabs to the pager; this extra listener sets the
        // page again with smoothScroll false, so a jump such as tab 0 to tab 3 happens without
        // sliding through the pages in between.
        binding.tlTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // 使Tab切换时，ViewPager直接切换页面，不需要平移动画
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
     * Hands the binding's dedicated status-bar view to the base class overload.
     */
    public void setSystemStatusBar(int height, @ColorInt int color) {
        setSystemStatusBar(binding.vSystemStatusBar, height, color);
    }

    /**
     * 获取标题列表
     *
     * @param context  上下文
     * @param titleIds 标题列表
     * @return 标题
     */
    private List<String> getTitleList(Context context, @StringRes int... titleIds) {
        List<String> titleList = new ArrayList<>();
        // A null context or a null id array gives an empty list rather than null, so the result
        // can go straight to the adapter.
        if (context == null) {
            return titleList;
        }

        if (titleIds == null) {
            return titleList;
        }

        for (int titleId : titleIds) {
            titleList.add(context.getString(titleId));
        }
        return titleList;
    }

    /**
     * 获取Fragment列表
     *
     * @return Fragment列表
     */
    private List<BaseFragment<?, ? extends BaseViewModel<LoginRepository>>> getFragmentList() {
        // The camera and capture pages are given one Bundle instance holding the same system type
        // string and TYPE_SQ enum; the data and analysis pages are created without these
        // arguments.
        Bundle bundle = new Bundle();
        bundle.putString("SystemType", "SQ_SQ");
        bundle.putSerializable("SiQingSystemType", EarlyWarnTypeEnum.TYPE_SQ);

        // The order must match mPageTitleList; Arrays.asList returns a fixed-size list.
        return Arrays.asList(ShangQingDataFragment.newInstance(),
                TianYanFragment.newInstance(bundle),
                CaptureFragment.newInstance(bundle),
                ShangQingAnalyseFragment.newInstance());
    }

}
