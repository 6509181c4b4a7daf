/*
 * Runs the sensor data page. The view model comes from the app factory and is told when the page
 * is entered and left. `initLazyData` loads the arguments, splits a menu strip image into 19
 * pieces for the view model and sets up a two-column staggered grid. `init` listens for three
 * view-model events, each carrying a positional `List<Object>`, and for one app-wide bus event.
 * These open a min/max range dialog or a device selector whose choice goes back to the view model.
 */
package com.galrerel.foursituation.module.system.shang.data;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.ixvitix.farmerlookup.library.model.bean.DeviceBean;
import com.galrerel.android.base.lib.interfaces.Callback;
import com.galrerel.android.base.lib.utils.ListUtil;
import com.ixvitix.farmerlookup.library.util.ToastUtil;
import com.galrerel.android.sdk.dialog.util.DialogUtil;
import com.galrerel.foursituation.app.AppViewModelFactory;
import com.galrerel.foursituation.lib.base.BaseApplication;
import com.galrerel.foursituation.lib.utils.ImageSplitterUtil;
import com.galrerel.foursituation.lib.utils.SqDialogUtil;
import com.galrerel.foursituation.main.BR;
import com.galrerel.foursituation.main.R;
import com.galrerel.foursituation.main.databinding.SqFragmentShangqingDataBinding;
import com.galrerel.foursituation.module.system.base.BaseFragment;
import com.galrerel.foursituation.module.system.shang.data.vm.ShangQingDataViewModel;

import java.math.BigInteger;
import java.util.List;

/**
 * Shang/Data 数据界面
 */

public class ShangQingDataFragment extends BaseFragment<SqFragmentShangqingDataBinding, ShangQingDataViewModel> {

    public static ShangQingDataFragment newInstance() {
        return newInstance(new Bundle());
    }

    public static ShangQingDataFragment newInstance(Bundle data) {
        ShangQingDataFragment fragment = new ShangQingDataFragment();
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.sq_fragment_shangqing_data;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public ShangQingDataViewModel initViewModel() {
        //使用自定义的ViewModelFactory来创建ShangQingDataViewModel
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(BaseApplication.getApplication())).get(ShangQingDataViewModel.class);
    }

    /**
     * Entering and leaving the page are both forwarded to the view model when it exists.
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
        if (viewModel != null) {
            viewModel.pageExit();
        }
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
        if (viewModel == null) {
            return;
        }

        // Arguments are passed to the view model before the image list and the grid are set up.
        viewModel.initData(getArguments());

        // 将菜单图片切分为1列19行的小图
        int nImgResId = R.mipmap.sq_img_environment_data_list;
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), nImgResId);
        // Splitting into 1 column and 19 rows yields 19 pieces, each one horizontal band of the
        // menu image.
        List<ImageSplitterUtil.ImagePiece> menus = ImageSplitterUtil.split(bitmap, 1, 19);
        viewModel.setImageList(menus);

        // Two vertical columns; `GAP_HANDLING_NONE` stops the layout manager from moving items
        // around to fill gaps.
        StaggeredGridLayoutManager ssGridLayoutManager = new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL);
        ssGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);

        RecyclerView rvRecyclerView = binding.rvRecyclerView;
        // A null animator means item changes redraw without any change animation.
        rvRecyclerView.setItemAnimator(null);
        rvRecyclerView.setLayoutManager(ssGridLayoutManager);
    }

    /**
     * Device selection does nothing on this page.
     */
    @Override
    protected void selectedDevice() {

    }

    /**
     * Must run before events arrive; each observer unpacks a list whose element order is fixed by
     * the view model that posts it.
     */
    private void init() {
        // 设备设置事件
        viewModel.uiObservable.mItemSettingEvent.observe(this, new Observer<List<Object>>() {
            @Override
            public void onChanged(@Nullable List<Object> data) {
                // Payload order is position, device name, min, max, `DeviceBean`. The `(int)`
                // casts unbox, so indexes 0, 2 and 3 must hold non-null `Integer` values.
                int position = (int) ListUtil.getDataByList(data, 0);
                String deviceName = (String) ListUtil.getDataByList(data, 1);
                int minValue = (int) ListUtil.getDataByList(data, 2);
                int maxValue = (int) ListUtil.getDataByList(data, 3);
                DeviceBean info = (DeviceBean) ListUtil.getDataByList(data, 4);
                itemClick(position, deviceName, minValue, maxValue, info);
            }
        });

        // 多设备图表
        viewModel.uiObservable.mMultiItemChartEvent.observe(this, new Observer<List<Object>>() {
            @Override
            public void onChanged(@Nullable List<Object> data) {
                // Payload order is position, title, device names, beans. The names and beans must
                // be parallel lists, because the picked name's index is used to look up the bean.
                int position = (int) ListUtil.getDataByList(data, 0);
                String name = (String) ListUtil.getDataByList(data, 1);
                List<String> devList = (List<String>) ListUtil.getDataByList(data, 2);
                List<DeviceBean> beanList = (List<DeviceBean>) ListUtil.getDataByList(data, 3);
                multiItemClickChart(position, name, devList, beanList);
            }
        });

        // 多设备属性设置
        viewModel.uiObservable.mMultiItemSettingEvent.observe(this, new Observer<List<Object>>() {
            @Override
            public void onChanged(@Nullable List<Object> data) {
                // Same payload layout as the chart event, but the choice leads to the settings
                // flow instead.
                int position = (int) ListUtil.getDataByList(data, 0);
                String name = (String) ListUtil.getDataByList(data, 1);
                List<String> devList = (List<String>) ListUtil.getDataByList(data, 2);
                List<DeviceBean> beanList = (List<DeviceBean>) ListUtil.getDataByList(data, 3);
                multiItemClickSetting(position, name, devList, beanList);
            }
        });

        //自定义事件，监听设备名称属性更新
        LiveEventBus.get("token_shang_qing_view_model_field_name_updated", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String data) {
                // Any post on this bus key makes the view model refresh its field names; the
                // posted string itself is ignored.
                if (null != viewModel) {
                    viewModel.fieldNameUpdated();
                }
            }
        });
    }

    private void itemClick(int position, String name, int minValue, int maxValue, DeviceBean bean) {
        showSettingDialog(position, name, minValue, maxValue, bean);
    }

    /**
     * Builds the range dialog from a custom layout and prefills the device name and the current
     * min and max values.
     */
    private void showSettingDialog(int position, String name, int minValue, int maxValue, DeviceBean entity) {
        FragmentActivity activity = getActivity();
        String title = getString(R.string.setting);
        View view = View.inflate(activity, R.layout.sq_dialog_sensor_range_value, null);
        final TextView tvDeviceName = view.findViewById(R.id.tv_device_name);
        final EditText etMinValue = view.findViewById(R.id.et_min_vlaue);
        final EditText etMaxValue = view.findViewById(R.id.et_max_value);
        final DeviceBean device = entity;

        tvDeviceName.setText(name);
        etMinValue.setText(String.valueOf(minValue));
        etMaxValue.setText(String.valueOf(maxValue));

        SqDialogUtil.showDialog(activity, title, view, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, int which) {
                //获取EditView中的输入内容
                String strMinValue = etMinValue.getText().toString();
                String strMaxValue = etMaxValue.getText().toString();

                // An empty field shows a prompt and returns before anything is sent to the view
                // model.
                if (TextUtils.isEmpty(strMinValue)) {
                    ToastUtil.showPrompt(getSpliceString(R.string.sq_please_input, R.string.sq_min_value));
                    return;
                }

                if (TextUtils.isEmpty(strMaxValue)) {
                    ToastUtil.showPrompt(getSpliceString(R.string.sq_please_input, R.string.sq_max_value));
                    return;
                }

                // Input that is not a number becomes -1. `BigInteger.intValue` keeps only the low
                // 32 bits, so "4294967297" yields 1.
                int minVal = parseInt(strMinValue, -1);
                int maxVal = parseInt(strMaxValue, -1);

                // The dialog is closed only when the view model invokes the callback.
                viewModel.itemClick(position, minVal, maxVal, device, new Callback<Object>() {
                    @Override
                    public void onCall(Object object) {
                        if (null != dialog) {
                            dialog.dismiss();
                        }
                    }
                });
            }
        });
    }

    private void multiItemClickChart(int position, String title, final List<String> devList, final List<DeviceBean> beanList) {
        SqDialogUtil.selectorDialog(mContext, title, devList, new DialogUtil.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int index) {
                // The selector index picks the bean at the same index in `beanList`.
                DeviceBean device = ListUtil.getDataByList(beanList, index);
                viewModel.startChartActivity(device);
            }
        });
    }

    private void multiItemClickSetting(int position, String title, final List<String> devList, final List<DeviceBean> beanList) {
        SqDialogUtil.selectorDialog(mContext, title, devList, new DialogUtil.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int index) {
                DeviceBean device = ListUtil.getDataByList(beanList, index);
                // The index inside the selector is passed on, not the list `position` carried by
                // the event.
                viewModel.itemClickSetting(index, device);
            }
        });
    }

    /**
     * Parses in base 10, so "-12" gives -12 and "12a" gives `defaultValue`.
     */
    public static int parseInt(String strValue, int defaultValue) {
        int nRadix = 10; //10进制
        return parseInt(strValue, defaultValue, nRadix);
    }

    /**
     * Any exception, including a null or malformed string or an invalid radix, returns
     * `defaultValue`; with radix 16, "ff" gives 255.
     */
    public static int parseInt(String strValue, int defaultValue, int numberRadix) {
        try {
            BigInteger bigint = new BigInteger(strValue, numberRadix);
            return bigint.intValue();
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
