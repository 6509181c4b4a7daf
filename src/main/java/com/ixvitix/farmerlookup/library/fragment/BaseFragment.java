/*
 * Abstract base for presenter-backed fragments. onCreate caches the host activity in mActivity.
 * onCreateView ignores the inflater and container and returns whatever initViews() builds.
 * onActivityCreated then calls the optional initData() hook, so data filling always runs after the
 * view exists.
 */
package com.ixvitix.farmerlookup.library.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jude.beam.bijection.BeamFragment;
import com.jude.beam.bijection.Presenter;

/**
 * 基础Fragment。
 *
 */

public abstract class BaseFragment<T extends Presenter> extends BeamFragment<T> {
    // Fragment所在的Activity
    public Activity mActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mActivity = getActivity();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The returned view becomes the fragment's root, so initViews must inflate or construct it
        // itself.
        return initViews();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    /** 界面初始化 **/
    public abstract View initViews();
    /** 数据填充 **/
    public void initData(){}
}
