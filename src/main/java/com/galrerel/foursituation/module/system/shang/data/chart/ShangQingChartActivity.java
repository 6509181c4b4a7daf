/*
 * Hosts the chart screen: it makes the status bar translucent, embeds a ChartDataFragment built
 * from the launching intent's extras, and passes the intent to ShangQingChartViewModel. It also
 * takes part in moving the chart between the fragment and its own landscape container over
 * LiveEventBus. A view posted on the max token is re-parented here, and a post on the plain token
 * sends the held view back on the min token for the fragment to re-attach. A status-bar-height
 * event sizes a colored spacer view.
 */
package com.galrerel.foursituation.module.system.shang.data.chart;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.galrerel.foursituation.app.AppViewModelFactory;
import com.galrerel.foursituation.lib.base.BaseActivity;
import com.galrerel.foursituation.lib.base.BaseApplication;
import com.galrerel.foursituation.main.BR;
import com.galrerel.foursituation.main.R;
import com.galrerel.foursituation.main.databinding.SqActivityShangqingChartBinding;
import com.galrerel.foursituation.module.system.shang.data.chart.vm.ShangQingChartViewModel;

/**
 * 描述：商情、抓拍全屏折线图
 */
public class ShangQingChartActivity
        extends BaseActivity<SqActivityShangqingChartBinding, ShangQingChartViewModel> {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // FLAG_TRANSLUCENT_STATUS exists only from API 19, and the flag is added before
        // super.onCreate runs.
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
    public ShangQingChartViewModel initViewModel() {
        AppViewModelFactory facotry = AppViewModelFactory.getInstance(BaseApplication.getApplication());
        // Scoped to this activity, so the same view model survives configuration changes.
        return ViewModelProviders.of(this, facotry).get(ShangQingChartViewModel.class);
    }

    /**
     * 进入页面的其他参数等处理
     */
    @Override
    public void initParam() {
        super.initParam();

        try {
            // 初始化图表
            ChartDataFragment chartFragment = ChartDataFragment.newInstance(getIntent().getExtras());

            // 替换显示图表Fragment对象
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.vg_chart_data, chartFragment)
                    .commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.sq_activity_shangqing_chart;
    }

    @Override
    public void initData() {
        super.initData();


        // 初始化数据（其他数据封装到Intent）
        if (viewModel != null) {
            // Unlike the fragment, which gets only the extras, this view model receives the whole
            // Intent.
            viewModel.initData(getIntent());
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // The observers are registered from initViewObservable.
        init();
    }

    private void init() {
        // 系统状态栏高度
        viewModel.uiObservable.mStatusBarHeightEvent.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer statusBarHeight) {
                // A null height is ignored; the color is resolved through the application context.
                if (statusBarHeight != null) {
                    Context context = BaseApplication.getContext();
                    setSystemStatusBar(statusBarHeight,
                            ContextCompat.getColor(context, R.color.sq_colorPrimaryDark));
                }
            }
        });

        // 动作事件
        viewModel.uiObservable.mActionEvent.observe(this, new Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object object) {
            }
        });

        // 全屏&正常切换
        LiveEventBus.get("token_rotation_chart_view_max", View.class)
                .observe(this, new Observer<View>() {
                    @Override
                    public void onChanged(@Nullable View view) {
                        if (view != null) {
                            try {
                                // Detaching again covers a view that still has a parent, since
                                // addView throws for a child that already has one.
                                ViewGroup parent = (ViewGroup) view.getParent();
                                if (parent != null) {
                                    parent.removeAllViews();
                                }
                                FrameLayout vgLandscapeGroup = binding.vgLandscapeGroup;
                                // The container is emptied first, so it holds only the chart,
                                // which the plain-token handler reads back as child 0.
                                vgLandscapeGroup.removeAllViews();
                                ViewGroup.LayoutParams params = view.getLayoutParams();
                                // The view takes the container's current size, which is 0 in both
                                // directions before layout.
                                params.height = vgLandscapeGroup.getHeight();
                                params.width = vgLandscapeGroup.getWidth();
                                view.setLayoutParams(params);
                                vgLandscapeGroup.addView(view);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });

        // 旋转为竖屏
        LiveEventBus.get("token_rotation_chart_view")
                .observe(this, new Observer<Object>() {
                    @Override
                    public void onChanged(@Nullable Object object) {
                        try {
                            FrameLayout vgLandscapeGroup = binding.vgLandscapeGroup;
                            // getChildAt(0) returns null when the container is empty; that null is
                            // posted, and the fragment ignores it.
                            View lineChartView = vgLandscapeGroup.getChildAt(0);
                            vgLandscapeGroup.removeAllViews();
                            // Posting on the min token hands the chart back to ChartDataFragment
                            // for re-attachment.
                            LiveEventBus.get("token_rotation_chart_view_min")
                                    .post(lineChartView);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 设置状态栏
     */
    public void setSystemStatusBar(int statusBarHeight, @ColorInt int color) {
        // Delegates to the base class, passing the spacer view from this layout.
        setSystemStatusBar(binding.vSystemStatusBar, statusBarHeight, color);
    }

    /**
     * Rotates the view from 0 to 90 degrees over 200 ms, the reverse of
     * ChartDataFragment.startRotationAnimator2; a null view is skipped and errors are only
     * printed.
     */
    public static void startRotationAnimator(View view) {
        if (view != null) {
            try {
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.play(ObjectAnimator.ofFloat(view, "rotation", 0f, 90f));
                animatorSet.setDuration(200);
                animatorSet.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
