/*
 * Hosts the weather forecast page as a lazily initialised fragment bound to
 * WeatherForecastViewModel. The base class inflates sq_fragment_weather_forecast, binds the view
 * model under BR.viewModel, and then calls the lazy hooks. initLazyData hands the fragment
 * arguments to the view model, which starts the weather requests, and onPageEnter forwards
 * page-entry events. Each hook returns early while viewModel is null.
 */
package com.galrerel.foursituation.module.system.zai.weather;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galrerel.foursituation.app.AppViewModelFactory;
import com.galrerel.foursituation.lib.base.BaseApplication;
import com.galrerel.foursituation.main.BR;
import com.galrerel.foursituation.main.R;
import com.galrerel.foursituation.main.databinding.SqFragmentWeatherForecastBinding;
import com.galrerel.foursituation.module.system.base.BaseFragment;
import com.galrerel.foursituation.module.system.zai.weather.vm.WeatherForecastViewModel;

public class WeatherForecastFragment extends BaseFragment<SqFragmentWeatherForecastBinding, WeatherForecastViewModel> {

    /**
     * Uses an empty Bundle, so the arguments later passed to initData are non-null for fragments
     * created this way.
     */
    public static WeatherForecastFragment newInstance() {
        return newInstance(new Bundle());
    }

    public static WeatherForecastFragment newInstance(Bundle bundle) {
        WeatherForecastFragment fragment = new WeatherForecastFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    // ***************************抽象方法***************************

    @Override
    protected void selectedDevice() {

    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.sq_fragment_weather_forecast;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public WeatherForecastViewModel initViewModel() {
        // Obtained through AppViewModelFactory and scoped to this fragment, so the same instance
        // and its loaded fields are reused across configuration changes.
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(BaseApplication.getApplication())).get(WeatherForecastViewModel.class);
    }

    // ***************************重写父类方法***************************

    @Override
    public void onPageEnter() {
        super.onPageEnter();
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
        // Without a view model there is nothing to bind, so local view setup is skipped as well.
        if (viewModel == null) {
            return;
        }
        init();
    }

    @Override
    public void initLazyData() {
        super.initLazyData();
        // This step triggers the network loading: initData starts the weather, hourly and alarm
        // requests. If it does not run, the page keeps the defaults set in the view model's init.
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
    }

}
