/*
 * Hosts a three-page tabbed screen: it gets its view model from the shared factory and, once
 * initViewObservable runs, observes a status-bar height event that sizes and colours a placeholder
 * view. It then fills a ViewPager with a camera page, the analysis fragment and a capture page.
 * The first and third pages share one argument Bundle carrying a system type string and
 * EarlyWarnTypeEnum.TYPE_MQ, while the analysis page gets none. Tab titles come from
 * mPageTitleList in the same order as getFragmentList returns the fragments, so the two lists must
 * change together.
 */
package com.galrerel.foursituation.module.system.miao;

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
import com.galrerel.foursituation.main.databinding.SqActivityMiaoqingBinding;
import com.galrerel.foursituation.model.data.LoginRepository;
import com.galrerel.foursituation.module.system.base.BaseFragment;
import com.galrerel.foursituation.module.system.chong.adapter.ViewPagerAdapter;
import com.galrerel.foursituation.module.system.miao.analyse.MiaoQingAnalyseFragment;
import com.galrerel.foursituation.module.system.miao.vm.MiaoQingViewModel;
import com.galrerel.foursituation.module.system.shang.camera.TianYanFragment;
import com.galrerel.foursituation.module.system.shang.capture.CaptureFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class MiaoQingActivity extends BaseActivity<SqActivityMiaoqingBinding, MiaoQingViewModel> {

    /**
     * String resource ids for the tab titles. Entry i labels the fragment at index i of
     * getFragmentList, so these three ids must match that list's three pages in the same order.
     */
    @StringRes
    private final int[] mPageTitleList = {R.string.sq_four_situation_camera, R.string.sq_warning_analysis, R.string.sq_camera_capture};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The translucent status bar flag exists only from KitKat onward. It is added before
        // super.onCreate, so the window flag is already in place when the base class's onCreate
        // runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public int initVariableId() {
        // Data-binding variable id the layout uses for the view model.
        return BR.viewModel;
    }

    @Override
    public MiaoQingViewModel initViewModel() {
        // ViewModelProviders scopes the instance to this activity, so a recreated activity gets
        // the same view model back instead of a new one.
        AppViewModelFactory factory = AppViewModelFactory.getInstance(BaseApplication.getApplication());
        return ViewModelProviders.of(this, factory).get(MiaoQingViewModel.class);
    }

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public int initContentView(Bundle bundle) {
        return R.layout.sq_activity_miaoqing;
    }

    @Override
    public void initData() {
        super.initData();
        // Forwards the launching Intent to the view model, and skips the call if no view model was
        // produced.
        if (viewModel != null) {
            viewModel.initData(getIntent());
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        init();
    }

    /**
     * Wires the status-bar observer first, then builds the pager. The adapter gets the titles and
     * fragments from the two helper methods, and the tab layout is then bound to the pager.
     */
    private void init() {
        // 状态栏
        viewModel.uiObservable.mStatusBarHeightEvent.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer value) {
                // A null event value is ignored. Otherwise the height goes to setSystemStatusBar
                // together with the dark primary colour.
                if (value != null) {
                    Context context = BaseApplication.getContext();
                    setSystemStatusBar(value, ContextCompat.getColor(context, R.color.sq_colorPrimaryDark));
                }
            }
        });
        // mActivity is the context here. If it is null, getTitleList returns an empty list instead
        // of throwing.
        List<String> titleList = getTitleList(mActivity, mPageTitleList);
        ViewPagerAdapter mViewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), titleList);
        mViewPagerAdapter.addFragmentAll(getFragmentList());
        binding.vpViewPager.setAdapter(mViewPagerAdapter);
        binding.vpViewPager.setScrollEnable(false);
        // The offscreen limit equals the page count, so every page stays resident. For example,
        // with a count of 3, the camera and capture fragments are kept while the user opens the
        // analysis tab between them.
        binding.vpViewPager.setOffscreenPageLimit(mViewPagerAdapter.getCount());
        binding.tlTabLayout.setupWithViewPager(binding.vpViewPager);
        // setupWithViewPager already links tabs and pages. This extra listener calls
        // setCurrentItem with smoothScroll false, so a tap jumps straight to its page, for example
        // from page 0 to page 2 without sliding across page 1.
        binding.tlTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // NoSmoothScroll
                int position = tab.getPosition();
                binding.vpViewPager.setCurrentItem(position, false);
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
     * 设置状态栏
     *
     * @param statusBarHeight 状态栏高度
     * @param statusBarColor  状态栏颜色
     */
    public void setSystemStatusBar(int statusBarHeight, @ColorInt int statusBarColor) {
        // Delegates to the base-class overload, passing the binding's placeholder status bar view
        // as the target.
        setSystemStatusBar(binding.vSystemStatusBar, statusBarHeight, statusBarColor);
    }

    /**
     * 获取标题集合
     *
     * @param stringRes String Res
     * @return 标题集合
     */
    private List<String> getTitleList(Context context, @StringRes int... stringRes) {
        // Resolves each id in order. A null context or null array yields an empty list rather than
        // an exception.
        List<String> result = new ArrayList<>();
        if (context != null && stringRes != null) {
            for (int temp : stringRes) {
                result.add(context.getString(temp));
            }
        }
        return result;
    }

    /**
     * 获取 Fragment 集合
     *
     * @return Fragment 集合
     */
    private List<BaseFragment<?, ? extends BaseViewModel<LoginRepository>>> getFragmentList() {
        // One Bundle instance is shared by the first and third fragments, so both receive the same
        // "SystemType" string and "SiQingSystemType" enum. The analysis fragment builds its own
        // empty Bundle.
        Bundle bundle = new Bundle();
        bundle.putString("SystemType", "SQ_MQ");
        bundle.putSerializable("SiQingSystemType", EarlyWarnTypeEnum.TYPE_MQ);
        // Arrays.asList over the raw BaseFragment array gives a fixed-size list in tab order:
        // camera, analysis, capture.
        return Arrays.asList(new BaseFragment[]{
                TianYanFragment.newInstance(bundle),
                MiaoQingAnalyseFragment.newInstance(),
                CaptureFragment.newInstance(bundle)
        });
    }

}
