/*
 * Turns view creation and user-visible-hint changes into one sequence of page events. The first
 * visible moment after a view exists runs initLazyView and then initLazyData, once per view. Every
 * switch between visible and hidden after that calls onPageEnter or onPageExit. rootView marks
 * that a view exists, isFirstVisible gates the one-time setup, and isFragmentVisible keeps
 * onPageExit from firing without a matching enter; onDestroyView resets all three.
 */
package com.galrerel.foursituation.lib.base.frgm;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * <pre>
 *     desc   : 懒加载的 MVVM Fragment：页面第一次对用户可见时才初始化 View 和数据，
 *              之后每次可见/不可见时回调 onPageEnter/onPageExit
 * </pre>
 */
public abstract class BaseLazyFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends BaseFragment<V, VM> {

    /**
     * 是否对用户可见
     */
    private boolean isFragmentVisible;
    /**
     * 是否第一次可见
     */
    private boolean isFirstVisible = true;
    /**
     * 根View，不为空表示View已经初始化完成
     */
    private View rootView;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // binding 和 viewModel 由父类在这里建立，之后才能分发懒加载回调
        super.onViewCreated(view, savedInstanceState);
        rootView = view;

        // 不在 ViewPager 中的页面没有 setUserVisibleHint 调用，getUserVisibleHint() 默认为 true
        if (getUserVisibleHint()) {
            visibleChange(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // 对于第一次加载的情况rootView == null，无需分发可见回调。这个流程由onViewCreated()接替
        if (rootView == null) {
            return;
        }
        visibleChange(isVisibleToUser);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // View 重建后需要重新初始化
        rootView = null;
        isFirstVisible = true;
        isFragmentVisible = false;
    }

    /**
     * 可见性改变时的回调
     */
    private void visibleChange(boolean isVisible) {
        if (isVisible) {
            // 用户第一次可见此Fragment，先初始化View再初始化数据
            if (isFirstVisible) {
                isFirstVisible = false;
                initLazyView(rootView);
                initLazyData();
            }
            // This is set on every visible call, so repeated true hints call onPageEnter each
            // time.
            isFragmentVisible = true;
            onPageEnter();
        } else if (isFragmentVisible) {
            isFragmentVisible = false;
            onPageExit();
        }
    }

    /**
     * 初始化View
     */
    protected void initLazyView(View rootView) {

    }

    /**
     * 初始化数据
     */
    public void initLazyData() {

    }

    public void onPageEnter() {

    }

    public void onPageExit() {

    }
}
