/*
 * Defers a fragment's view setup and data loading until it first becomes visible, and turns
 * visibility changes into enter and exit callbacks. The root view is built once by createView and
 * kept across view recreations until onCreate or onDestroy resets every flag through initVariable.
 * Visibility arrives from setUserVisibleHint, which is ignored until a root view exists, or from
 * onViewCreated, which dispatches the current visibility on first use. The first visible dispatch
 * calls initLazyView and then initLazyData; every dispatch calls onPageEnter or onPageExit.
 */
package com.galrerel.android.base.lib.base.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jude.beam.bijection.BeamFragment;
import com.jude.beam.bijection.Presenter;

import org.jetbrains.annotations.NotNull;

/**
 * <pre>
 *     desc   : 优化Fragment加载
 * </pre>
 */
public abstract class LazyFragment<T extends Presenter> extends BeamFragment<T> {

    /**
     * Set when an enter callback has fired without a matching exit, so a false hint fires
     * onPageExit only after a show.
     */
    private boolean isFragmentVisible;
    /**
     * Picks which view onViewCreated hands to the superclass; initVariable sets it to true, so the
     * kept rootView is passed unless a subclass calls reuseView(false).
     */
    private boolean isReuseView;
    /**
     * 是否第一次加载
     */
    private boolean isFirstVisible;
    /**
     * 是否第一次使用
     */
    private boolean isFirstUse = true;
    /**
     * 根View，不为空表示View已经初始化完成
     */
    private View rootView;
    /**
     * 是否对用户可见
     */
    private boolean isVisibleToUser = true;

    /**
     * 初始化view
     */
    protected abstract View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initVariable();
    }

    /**
     * Returns the cached rootView when present, so createView runs once per onCreate/onDestroy
     * cycle even if the view is torn down and rebuilt.
     */
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = createView(inflater, container, savedInstanceState);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {

        // 标志位，View已经初始化完成。
        if (rootView == null) {
            rootView = view;
        }

        // rootView 为空或第一次使用时，分发一次当前可见性
        if (rootView == null || isFirstUse) {
            // Example: setUserVisibleHint(false) arrives first and returns early because rootView
            // is null; here isVisibleToUser is false, so nothing fires, and a later
            // setUserVisibleHint(true) runs the first-visible setup. A fragment that never gets a
            // hint keeps isVisibleToUser true and is set up here.
            visibleChange();
        }

        super.onViewCreated(isReuseView ? rootView : view, savedInstanceState);
        // Cleared after the first dispatch so a recreated view does not dispatch visibility again.
        isFirstUse = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 初始化View
     */
    protected abstract void initLazyView(View rootView);

    /**
     * 初始化数据
     */
    protected void initLazyData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resetting here makes a reused instance start over, building a new view and rerunning the
        // first-visible setup.
        initVariable();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;

        // 对于第一次加载的情况rootView == null，无需分发可见回调。这个流程由onViewCreated()接替
        if (rootView == null) {
            return;
        }

        // 用户第一次可见此Fragment，则分发一次首次可见回调
        if (isFirstVisible && isVisibleToUser) {
            // Runs initLazyView and initLazyData once; isFirstVisible stays false until
            // initVariable.
            onFragmentFirstVisible(rootView);
            isFirstVisible = false;
        }

        // 可见性改变，则分发一次fragment可见性改变的回调
        if (isVisibleToUser) {
            // Fires on every true hint, even when already visible; only the exit path checks the
            // previous state.
            onFragmentVisibleChange(true);
            isFragmentVisible = true;
            return;
        }
        if (isFragmentVisible) {
            isFragmentVisible = false;
            onFragmentVisibleChange(false);
        }
    }

    /**
     * 恢复成原始值
     */
    private void initVariable() {
        // isFirstUse is reset too, so after onDestroy the view-creation dispatch runs again.
        isFirstUse = true;
        isFirstVisible = true;
        isFragmentVisible = false;
        rootView = null;
        isReuseView = true;
    }

    /**
     * 可见性改变时的回调
     */
    private void visibleChange() {
        // Only a visible state is dispatched here; a hidden fragment waits for a later
        // setUserVisibleHint(true).
        if (isVisibleToUser) {
            if (isFirstVisible) {
                onFragmentFirstVisible(rootView);
                isFirstVisible = false;
            }
            onFragmentVisibleChange(true);
            isFragmentVisible = true;
        }
    }

    /**
     * 是否需要复用view
     *
     * @param reuse true:复用已创建的rootView
     */
    protected void reuseView(boolean reuse) {
        isReuseView = reuse;
    }

    /**
     * 提供给fragment可见性改变回调方法，相当于setUserVisibleHint+onCreateView
     *
     * @param isVisible true:fragment可见，false:不可见
     */
    protected void onFragmentVisibleChange(boolean isVisible) {
        if (isVisible) {
            onPageEnter();
        } else {
            onPageExit();
        }
    }

    public void onPageEnter() {

    }

    public void onPageExit() {

    }

    /**
     * 当前fragment第一次对用户可见时回调
     */
    protected void onFragmentFirstVisible(View view) {
        // The view is set up first so that data loading can rely on it.
        initLazyView(view);
        initLazyData();
    }

    /**
     * 判断fragment是否可见
     */
    protected boolean isFragmentVisible() {
        return isFragmentVisible;
    }
}
