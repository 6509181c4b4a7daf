/*
 * Embeds a web page in a lazily initialised page fragment. Once the base class has built the view
 * and the view model, initLazyView puts a WebFragment for a fixed address into the vg_content
 * container. initLazyData passes the fragment arguments to ZaiQingMapViewModel, and onPageEnter
 * passes page-entry events to it. Each hook returns early while viewModel is still null, so
 * nothing is forwarded before initViewModel has supplied an instance.
 */
package com.galrerel.foursituation.module.system.zai.map;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galrerel.android.base.web.WebFragment;
import com.galrerel.foursituation.app.AppViewModelFactory;
import com.galrerel.foursituation.lib.base.BaseApplication;
import com.galrerel.foursituation.main.BR;
import com.galrerel.foursituation.main.R;
import com.galrerel.foursituation.main.databinding.SqFragmentZaiQingMapBinding;
import com.galrerel.foursituation.module.system.base.BaseFragment;
import com.galrerel.foursituation.module.system.zai.map.vm.ZaiQingMapViewModel;

public class ZaiQingMapFragment extends BaseFragment<SqFragmentZaiQingMapBinding, ZaiQingMapViewModel> {

    /**
     * Delegates with an empty Bundle, so fragments made through this overload always have non-null
     * arguments.
     */
    public static ZaiQingMapFragment newInstance() {
        return newInstance(new Bundle());
    }

    /**
     * The given Bundle becomes the fragment arguments unchanged; initLazyData later hands exactly
     * this object to the view model.
     */
    public static ZaiQingMapFragment newInstance(Bundle bundle) {
        ZaiQingMapFragment fragment = new ZaiQingMapFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    // ***************************抽象方法***************************

    @Override
    protected void selectedDevice() {

    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base class inflates this layout, and it must contain the vg_content container that
        // initMapView fills.
        return R.layout.sq_fragment_zai_qing_map;
    }

    @Override
    public int initVariableId() {
        // The base class binds the view model to the layout under this variable id.
        return BR.viewModel;
    }

    @Override
    public ZaiQingMapViewModel initViewModel() {
        // Scoped to this fragment and built by AppViewModelFactory with the application, so the
        // same instance is reused across configuration changes.
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(BaseApplication.getApplication())).get(ZaiQingMapViewModel.class);
    }

    // ***************************重写父类方法***************************

    @Override
    public void onPageEnter() {
        super.onPageEnter();
        // A page event that arrives before the view model exists is dropped here rather than
        // causing a null dereference.
        if (viewModel == null) {
            return;
        }
        viewModel.pageEnter();
    }

    @Override
    public void onPageExit() {
        super.onPageExit();
    }

    @Override
    protected void initLazyView(View view) {
        super.initLazyView(view);
        if (viewModel == null) {
            return;
        }
        init();
    }

    @Override
    public void initLazyData() {
        super.initLazyData();
        if (viewModel != null) {
            Bundle arguments = getArguments();
            viewModel.initData(arguments);
        }
    }

    // ***************************初始化方法***************************

    /**
     * 初始化控件显示状态
     */
    private void init() {
        initMapView();
    }

    private void initMapView() {
        try {
            // The child fragment manager ties the web page to this fragment's lifecycle. replace
            // keeps a single page in vg_content even if the view is initialised again. Exceptions
            // such as a commit after state has been saved are printed, not rethrown.
            getChildFragmentManager().beginTransaction().replace(R.id.vg_content, getFragment(null, "http://typhoon.nmc.cn/web.html")).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores title and address under intent_key_title and intent_key_url and passes the Bundle to
     * WebFragment.newInstance; a null title is kept as a null entry.
     */
    private Fragment getFragment(String title, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("intent_key_title", title);
        bundle.putString("intent_key_url", url);
        return WebFragment.newInstance(bundle);
    }

}
