/*
 * Shows weather station readings on up to nine ShangQingGraphicView widgets, split over a left and
 * a right container. It subscribes to the same sticky LiveEventBus key as the soil fragment, and
 * the view model filters each delivered List<DeviceBean> down to weather station devices. Those
 * devices are laid out by position: entries 0 to 3 fill the first four children of the left group
 * and entries 4 to 8 fill the first five of the right group. Each widget is set through setters
 * that skip a null view, with names, values and units taken from the view model.
 */
package com.galrerel.foursituation.module.system.shang.analyse.graphic;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.IntRange;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.ixvitix.farmerlookup.library.model.bean.DeviceBean;
import com.galrerel.android.base.lib.utils.ListUtil;
import com.galrerel.foursituation.app.AppViewModelFactory;
import com.galrerel.foursituation.lib.base.BaseApplication;
import com.galrerel.foursituation.lib.utils.ClassType;
import com.galrerel.foursituation.lib.widget.ShangQingGraphicView;
import com.galrerel.foursituation.main.BR;
import com.galrerel.foursituation.main.R;
import com.galrerel.foursituation.main.databinding.SqFragmentWeatherStationGraphicBinding;
import com.galrerel.foursituation.module.system.base.BaseFragment;
import com.galrerel.foursituation.module.system.shang.analyse.graphic.vm.WeatherStationGraphicViewModel;

import java.util.List;

public class WeatherStationGraphicFragment extends BaseFragment<SqFragmentWeatherStationGraphicBinding, WeatherStationGraphicViewModel> {

	public WeatherStationGraphicFragment() {
	}

	/**
	 * The empty Bundle means getArguments() returns a Bundle rather than null when initLazyData
	 * hands it to the view model.
	 */
	public static WeatherStationGraphicFragment newInstance() {
		return newInstance(new Bundle());
	}

	public static WeatherStationGraphicFragment newInstance(Bundle bundle) {
		WeatherStationGraphicFragment fragment = new WeatherStationGraphicFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return R.layout.sq_fragment_weather_station_graphic;
	}

	@Override
	public int initVariableId() {
		return BR.viewModel;
	}

	@Override
	public WeatherStationGraphicViewModel initViewModel() {
		// The view model is obtained through the app-wide factory and scoped to this fragment, so
		// ViewModelProviders keeps the same instance across configuration changes.
		AppViewModelFactory factory = AppViewModelFactory.getInstance(BaseApplication.getApplication());
		return ViewModelProviders.of(this, factory).get(WeatherStationGraphicViewModel.class);
	}

	@Override
	protected void selectedDevice() {

	}

	@Override
	public void onPageEnter() {
		super.onPageEnter();
		// Page entry is forwarded only when a view model is set.
		if (viewModel != null) {
			viewModel.pageEnter();
		}
	}

	@Override
	public void onPageExit() {
		super.onPageExit();
	}

	@Override
	protected void initLazyView(View view) {
		super.initLazyView(view);
		// The subscription is skipped without a view model, because initDeviceList and the value
		// setters all dereference viewModel.
		if (viewModel == null) {
			return;
		}
		init();
	}

	@Override
	public void initLazyData() {
		super.initLazyData();
		if (viewModel != null) {
			viewModel.initData(getArguments());
		}
	}

	private void init() {
		// The sticky delivery hands over the last posted list even if it arrived before this call,
		// and the observer is bound to this fragment's lifecycle.
		LiveEventBus.get("token_shang_qing_data_view_model_update_graphic", new ClassType().get())
				.observeSticky(this, new Observer<List<DeviceBean>>() {
					@Override
					public void onChanged(@Nullable List<DeviceBean> list) {
						initDeviceList(list);
					}
				});
	}

	/**
	 * 设备 0~3 显示在左侧，4~8 显示在右侧
	 */
	private void initDeviceList(List<DeviceBean> list) {
		// The guard is needed because the device overloads below call viewModel without checking
		// it.
		if (viewModel == null) {
			return;
		}
		// 获取设备
		List<DeviceBean> weatherList = viewModel.getWeatherStationDeviceList(list);
		// getChildAt returns null past the last child, and a null or non-graphic child fails the
		// instanceof test and is skipped. The list entry at that position is then not shown
		// anywhere.
		for (int i = 0; i < 4; i++) {
			View childView = binding.vgLeftGroup.getChildAt(i);
			if (!(childView instanceof ShangQingGraphicView)) {
				continue;
			}
			ShangQingGraphicView v = (ShangQingGraphicView) childView;
			DeviceBean device = ListUtil.getDataByList(weatherList, i);
			// A missing device leaves the widget with whatever it showed before, because no reset
			// happens for it.
			if (device == null) {
				continue;
			}
			// Styling is reapplied on every pass: colours use index 0, subtitle text is null, the
			// subtitle icon gets -1, and sizes are 14 for the title and 12 for the subtitle. The
			// title shows the device name with an empty unit, while the reading and its unit go to
			// the subtitle.
			setStateColor(v, 0);
			setTitleColor(v, 0);
			setSubtitleColor(v, 0);
			setTitle(v, "正常");
			setSubtitle(v, null);
			setSubtitleIconRes(v, -1);
			setTitleSize(v, 14);
			setSubtitleSize(v, 12);
			setTitleValue(v, device);
			setTitleUnit(v, "");
			setSubtitleValue(v, device);
			setSubtitleUnit(v, device);
		}
		// Right child i reads list entry i + 4, so for i = 2 the third right widget shows entry 6.
		// The styling matches the left loop.
		for (int i = 0; i < 5; i++) {
			View childView = binding.vgRightGroup.getChildAt(i);
			if (!(childView instanceof ShangQingGraphicView)) {
				continue;
			}
			ShangQingGraphicView v = (ShangQingGraphicView) childView;
			DeviceBean device = ListUtil.getDataByList(weatherList, i + 4);
			if (device == null) {
				continue;
			}
			setStateColor(v, 0);
			setTitleColor(v, 0);
			setSubtitleColor(v, 0);
			setTitle(v, "正常");
			setSubtitle(v, null);
			setSubtitleIconRes(v, -1);
			setTitleSize(v, 14);
			setSubtitleSize(v, 12);
			setTitleValue(v, device);
			setTitleUnit(v, "");
			setSubtitleValue(v, device);
			setSubtitleUnit(v, device);
		}
	}

	/**
	 * Each setter below only forwards to the widget and returns without effect on a null view.
	 * Colour indexes are annotated to the range 0 to 1.
	 */
	private void setStateColor(ShangQingGraphicView view, @IntRange(from = 0, to = 1) int colorIndex) {
		if (view == null) {
			return;
		}
		view.setStateColor(colorIndex);
	}

	private void setTitleColor(ShangQingGraphicView view, @IntRange(from = 0, to = 1) int colorIndex) {
		if (view == null) {
			return;
		}
		view.setTitleColor(colorIndex);
	}

	private void setSubtitleColor(ShangQingGraphicView view, @IntRange(from = 0, to = 1) int colorIndex) {
		if (view == null) {
			return;
		}
		view.setSubtitleColor(colorIndex);
	}

	private void setTitle(ShangQingGraphicView view, String title) {
		if (view == null) {
			return;
		}
		view.setTitle(title);
	}

	private void setSubtitle(ShangQingGraphicView view, String value) {
		if (view == null) {
			return;
		}
		view.setSubtitle(value);
	}

	private void setTitleValue(ShangQingGraphicView view, DeviceBean device) {
		// The title value is the device name from getName, not a reading.
		setTitleValue(view, viewModel.getName(device));
	}

	private void setTitleValue(ShangQingGraphicView view, String value) {
		if (view == null) {
			return;
		}
		view.setTitleValue(value);
	}

	private void setTitleUnit(ShangQingGraphicView view, DeviceBean device) {
		setTitleUnit(view, viewModel.getUnit(device));
	}

	private void setTitleUnit(ShangQingGraphicView view, String unit) {
		if (view == null) {
			return;
		}
		view.setTitleUnit(unit);
	}

	private void setSubtitleValue(ShangQingGraphicView view, DeviceBean device) {
		// The subtitle carries the reading, and getUnit on the same device supplies its unit
		// below.
		setSubtitleValue(view, viewModel.getValue(device));
	}

	private void setSubtitleValue(ShangQingGraphicView view, String value) {
		if (view == null) {
			return;
		}
		view.setSubtitleValue(value);
	}

	private void setSubtitleUnit(ShangQingGraphicView view, DeviceBean device) {
		setSubtitleUnit(view, viewModel.getUnit(device));
	}

	private void setSubtitleUnit(ShangQingGraphicView view, String unit) {
		if (view == null) {
			return;
		}
		view.setSubtitleUnit(unit);
	}

	private void setTitleIconRes(ShangQingGraphicView view, int res) {
		if (view == null) {
			return;
		}
		view.setTitleIconRes(res);
	}

	private void setSubtitleIconRes(ShangQingGraphicView view, int res) {
		if (view == null) {
			return;
		}
		view.setSubtitleIconRes(res);
	}

	private void setTitleSize(ShangQingGraphicView view, int size) {
		if (view == null) {
			return;
		}
		view.setTitleSize(size);
	}

	private void setSubtitleSize(ShangQingGraphicView view, int size) {
		if (view == null) {
			return;
		}
		view.setSubtitleSize(size);
	}

}
