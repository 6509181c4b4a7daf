/*
 * Shows soil readings on five ShangQingGraphicView widgets: one for the pH device and four depth
 * rows labelled 20, 40, 60 and 80 cm. Once the lazy view is ready, the fragment makes a sticky
 * subscription to a LiveEventBus key that carries a List<DeviceBean>. Each delivery runs
 * initDeviceList, which asks the view model to split the list into the pH device and the humidity
 * and temperature lists. It then fills each widget through small setters that skip a null view.
 * The view model also turns each DeviceBean into name, value and unit strings, so the setters do
 * no formatting.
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
import com.galrerel.foursituation.main.databinding.SqFragmentShangQingGraphicBinding;
import com.galrerel.foursituation.module.system.base.BaseFragment;
import com.galrerel.foursituation.module.system.shang.analyse.graphic.vm.ShangQingGraphicViewModel;

import java.util.List;

/**
 * 墒情接入
 */
public class ShangQingGraphicFragment extends BaseFragment<SqFragmentShangQingGraphicBinding, ShangQingGraphicViewModel> {

	public ShangQingGraphicFragment() {
	}

	/**
	 * The empty Bundle means getArguments() returns a Bundle rather than null when initLazyData
	 * hands it to the view model.
	 */
	public static ShangQingGraphicFragment newInstance() {
		return newInstance(new Bundle());
	}

	public static ShangQingGraphicFragment newInstance(Bundle bundle) {
		ShangQingGraphicFragment fragment = new ShangQingGraphicFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return R.layout.sq_fragment_shang_qing_graphic;
	}

	@Override
	public int initVariableId() {
		return BR.viewModel;
	}

	/**
	 * The view model is obtained through the app-wide factory and scoped to this fragment, so
	 * ViewModelProviders keeps the same instance across configuration changes.
	 */
	@Override
	public ShangQingGraphicViewModel initViewModel() {
		AppViewModelFactory factory = AppViewModelFactory.getInstance(BaseApplication.getApplication());
		return ViewModelProviders.of(this, factory).get(ShangQingGraphicViewModel.class);
	}

	@Override
	protected void selectedDevice() {

	}

	/**
	 * Page entry is forwarded to the view model, and the guard skips the call while no view model
	 * is set.
	 */
	@Override
	public void onPageEnter() {
		super.onPageEnter();
		if (viewModel != null) {
			viewModel.pageEnter();
		}
	}

	@Override
	public void onPageExit() {
		super.onPageExit();
	}

	/**
	 * The subscription is registered only when a view model exists, because initDeviceList and
	 * every value setter read from viewModel.
	 */
	@Override
	protected void initLazyView(View view) {
		super.initLazyView(view);
		if (viewModel == null) {
			return;
		}
		init();
	}

	/**
	 * The fragment arguments go to the view model; with newInstance() they are an empty Bundle.
	 */
	@Override
	public void initLazyData() {
		super.initLazyData();
		if (viewModel != null) {
			viewModel.initData(getArguments());
		}
	}

	private void init() {
		// observeSticky also delivers the last value posted on this key before the call, and the
		// observer is bound to this fragment's lifecycle. WeatherStationGraphicFragment observes
		// the same key, so one post refreshes both screens.
		LiveEventBus.get("token_shang_qing_data_view_model_update_graphic", new ClassType().get())
				.observeSticky(this, new Observer<List<DeviceBean>>() {
					@Override
					public void onChanged(@Nullable List<DeviceBean> list) {
						initDeviceList(list);
					}
				});
	}

	private void initDeviceList(List<DeviceBean> list) {
		// Every widget is redrawn from scratch on each delivery. This guard matters because the
		// overloads below call viewModel without a check of their own.
		if (viewModel == null) {
			return;
		}
		// 获取设备
		DeviceBean phValue = viewModel.getShangQingPHValue(list);
		List<DeviceBean> tempList = viewModel.getShangQingTempDeviceList(list);
		List<DeviceBean> humidityList = viewModel.getShangQingHumidityDeviceList(list);
		// PH
		initShangQingPHValue(binding.sqgvPhValue, phValue);
		// 20cm
		initShangQingInfo(binding.sqgv20cm, humidityList, tempList, 0);
		// 40cm
		initShangQingInfo(binding.sqgv40cm, humidityList, tempList, 1);
		// 60cm
		initShangQingInfo(binding.sqgv60cm, humidityList, tempList, 2);
		// 80cm
		initShangQingInfo(binding.sqgv80cm, humidityList, tempList, 3);
	}

	/**
	 * The title shows the device name, not a reading; the reading and its unit go to the subtitle.
	 * All three colours use index 0 and the title size is 14. The title unit is cleared with null,
	 * and the subtitle icon receives -1 unchanged.
	 */
	private void initShangQingPHValue(ShangQingGraphicView view, DeviceBean device) {
		setStateColor(view, 0);
		setTitleColor(view, 0);
		setSubtitleColor(view, 0);
		setTitle(view, "正常");
		setTitleValue(view, device);
		setTitleUnit(view, null);
		setTitleSize(view, 14);
		setSubtitleValue(view, device);
		setSubtitleUnit(view, device);
		setSubtitleIconRes(view, -1);
	}

	/**
	 * Entry index is read from both lists: humidity supplies the title value and unit, and
	 * temperature supplies the subtitle value and unit. For index 2 (the 60cm widget), the third
	 * humidity entry and the third temperature entry are shown. Unlike the pH row, title size and
	 * subtitle icon are left as they were.
	 */
	private void initShangQingInfo(ShangQingGraphicView view, List<DeviceBean> humidityList, List<DeviceBean> tempList, int index) {
		setStateColor(view, 0);
		setTitleColor(view, 0);
		setSubtitleColor(view, 0);
		setTitle(view, "正常");
		setTitleValue(view, humidityList, index);
		setTitleUnit(view, humidityList, index);
		setSubtitleValue(view, tempList, index);
		setSubtitleUnit(view, tempList, index);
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
		// This uses getDeviceName rather than getValue, which is why the pH title holds a name.
		setTitleValue(view, viewModel.getDeviceName(device));
	}

	private void setTitleValue(ShangQingGraphicView view, List<DeviceBean> list, int index) {
		// ListUtil.getDataByList picks the entry at index. Whatever it returns for a short list is
		// passed straight to viewModel.getValue, with no null check here.
		setTitleValue(view, viewModel.getValue(ListUtil.getDataByList(list, index)));
	}

	private void setTitleValue(ShangQingGraphicView view, String value) {
		if (view == null) {
			return;
		}
		view.setTitleValue(value);
	}

	private void setTitleUnit(ShangQingGraphicView view, List<DeviceBean> list, int index) {
		// The unit comes from the same list entry as the title value, so the value and unit always
		// describe one device.
		setTitleUnit(view, viewModel.getUnit(ListUtil.getDataByList(list, index)));
	}

	private void setTitleUnit(ShangQingGraphicView view, String unit) {
		if (view == null) {
			return;
		}
		view.setTitleUnit(unit);
	}

	private void setSubtitleValue(ShangQingGraphicView view, List<DeviceBean> list, int index) {
		// The temperature entry at the same index feeds the subtitle, pairing it with the humidity
		// title above it.
		setSubtitleValue(view, viewModel.getValue(ListUtil.getDataByList(list, index)));
	}

	private void setSubtitleValue(ShangQingGraphicView view, DeviceBean device) {
		setSubtitleValue(view, viewModel.getValue(device));
	}

	private void setSubtitleValue(ShangQingGraphicView view, String value) {
		if (view == null) {
			return;
		}
		view.setSubtitleValue(value);
	}

	private void setSubtitleUnit(ShangQingGraphicView view, List<DeviceBean> list, int index) {
		setSubtitleUnit(view, viewModel.getUnit(ListUtil.getDataByList(list, index)));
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

}
