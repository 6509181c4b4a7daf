/*
 * Defers a fragment's setup until it is actually shown, as in a ViewPager where setUserVisibleHint
 * may arrive before or after the view exists. onCreateView caches the subclass's createView result
 * in mRootView. onViewCreated replays a visibility hint that arrived earlier, and
 * setUserVisibleHint handles later changes. On the first visible moment onFragmentFirstVisible
 * runs initView and then initData once; every visibility switch after that reaches onPageEnter or
 * onPageExit through onFragmentVisibleChange. initVariable resets all flags in both onCreate and
 * onDestroy, so a recreated instance starts its first-visible sequence again.
 */
package com.ixvitix.farmerlookup.library.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jude.beam.bijection.BeamFragment;
import com.jude.beam.bijection.Presenter;

/**
 * 懒加载Fragment
 */

public abstract class LazyFragment<T extends Presenter> extends BeamFragment<T> {
    /** 是否对用户可见标志 */
    private boolean isVisibleToUser = true;
    /** 是否是第一次初始化布局视图View标志 */
    private boolean isFirstUse = true;
    /** 布局视图View */
    public View mRootView;
    /** 首次可见标志 */
    private boolean isFirstVisible;
    /** 是否可见标志 */
    private boolean isFragmentVisible;
    /** 是否重用View标志 */
    private boolean isReuseView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any view exists, so the first onCreateView sees mRootView as null and
        // isFirstVisible as true.
        initVariable();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Because onDestroyView leaves mRootView set, a fragment whose view is torn down and
        // rebuilt gets the same View object back, and createView runs only once per
        // onCreate/onDestroy cycle.
        if (mRootView == null) {
            mRootView = createView(inflater, container, savedInstanceState);
        }
        return mRootView;
    }

    /**
     * 布局初始化
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Covers a subclass that overrides onCreateView without filling mRootView.
        if (mRootView == null) {
            mRootView = view;
        }
        //如果setUserVisibleHint()在rootView创建前调用时，那么
        //就等到rootView创建完后才回调onFragmentVisibleChange(true)
        //保证onFragmentVisibleChange()的回调发生在rootView创建完成之后，以便支持ui操作
        if ((mRootView == null || isFirstUse)) {
            visibleChange();
        }

        // Reuse is on by default after initVariable, so the superclass normally receives the
        // cached root rather than the view argument.
        super.onViewCreated(isReuseView ? mRootView : view, savedInstanceState);
        isFirstUse = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing mRootView lets the next onCreateView build a fresh view through createView.
        initVariable();
    }

    /**
     * 让Fragment作为ViewPager的一部分正常gone或visible，这样基类就可以正确捕获状态并向子类分派回调
     * <p>
     * 如果我们通过ViewPager显示或隐藏Fragment，那么Fragment调用以下方法：
     * setUserVisibleHint(true) 当视图显示时;
     * setUserVisibleHint(false) 当视图GONE时。
     *
     * setUserVisibleHint()可能在onCreateView()之前或之后调用。
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Stored before the null check so that onViewCreated can replay the latest hint.
        this.isVisibleToUser = isVisibleToUser;
        if (mRootView == null) {
            //视图尚未创建时，真正的加载在onViewCreated()里完成
            return;
        }
        //首次加载
        if (isFirstVisible && isVisibleToUser) {
            onFragmentFirstVisible(mRootView);
            isFirstVisible = false;
        }

        // Every true hint fires onFragmentVisibleChange(true) again, even when already visible. A
        // false hint fires the hidden callback only if the page was marked visible, so repeated
        // false hints give a single onPageExit.
        if (isVisibleToUser) {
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
     * 设置是否使用 reuseView (重用View)，主要用于 view 重用
     *
     * @param isReuse true 重用；false 不重用
     */
    protected void reuseView(boolean isReuse) {
        isReuseView = isReuse;
    }

    /**
     * 初始化变量
     */
    private void initVariable() {
        // isFirstUse is reset too, so after onDestroy the view-creation dispatch runs again.
        isFirstUse = true;
        isFirstVisible = true;
        isFragmentVisible = false;
        mRootView = null;
        // reuseView(false) only sticks if it is called after onCreate, because this reset would
        // overwrite an earlier setting.
        isReuseView = true;
    }

    /**
     * 可见或隐藏变化
     */
    private void visibleChange() {
        // Nothing happens while hidden, so isFragmentVisible stays false and no exit callback can
        // follow.
        if (isVisibleToUser) {
            if (isFirstVisible) {
                onFragmentFirstVisible(mRootView);
                isFirstVisible = false;
            }
            onFragmentVisibleChange(true);
            isFragmentVisible = true;
        }
    }

    /**
     * 可见变化回调
     */
    protected void onFragmentVisibleChange(boolean isVisible) {
        if (isVisible) {
            onPageEnter();
        } else {
            onPageExit();
        }
    }

    /**
     * 当Fragment或ViewPager第一次可见时调用此方法<br><br>
     *
     * This method is called when this fragment or viewPager is first visible.
     */
    protected void onFragmentFirstVisible(View rootView) {
        // Both callers run this before onFragmentVisibleChange(true), so initView and initData
        // precede the first onPageEnter.
        initView(rootView);
        initData();
    }

    protected boolean isFragmentVisible() {
        return isFragmentVisible;
    }

    public View getRootView() {
        return mRootView;
    }

    /**
     * A replaced root is also what onCreateView returns next and what later callbacks receive.
     */
    public void setRootView(View mRootView) {
        this.mRootView = mRootView;
    }

    /**
     * Called at most once per onCreate/onDestroy cycle while mRootView stays set.
     */
    protected abstract View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void initView(View rootView);

    protected void onPageEnter() {
    }

    protected void onPageExit() {
    }
    /** 数据填充 **/
    protected void initData() {
    }
}
