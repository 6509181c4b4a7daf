/*
 * Hosts the device-management page. It binds the sq_fragment_device_manage layout to a
 * DeviceManageViewModel obtained through AppViewModelFactory, then forwards lifecycle and
 * selection events to that view model. Once the lazy view is built, it subscribes to the view
 * model's device-name and sensor-data events. Lazy data loading then stores the device name list,
 * and each page entry asks the view model to show the first device and request its sensors. When a
 * data event arrives, it splits a bundled image into pieces and hands them back so the view model
 * can give each sensor row a bitmap.
 */
package com.galrerel.foursituation.module.system.chong.device;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galrerel.android.sdk.dialog.util.DialogUtil;
import com.galrerel.foursituation.app.AppViewModelFactory;
import com.galrerel.foursituation.lib.base.BaseApplication;
import com.galrerel.foursituation.lib.utils.ImageSplitterUtil;
import com.galrerel.foursituation.lib.utils.SqDialogUtil;
import com.galrerel.foursituation.main.BR;
import com.galrerel.foursituation.main.R;
import com.galrerel.foursituation.main.databinding.SqFragmentDeviceManageBinding;
import com.galrerel.foursituation.module.system.base.BaseFragment;
import com.galrerel.foursituation.module.system.chong.device.vm.DeviceManageViewModel;

import java.util.List;

/**
 * 设备管理
 */

public class DeviceManageFragment extends BaseFragment<SqFragmentDeviceManageBinding, DeviceManageViewModel>  {
    public static DeviceManageFragment newInstance() {
        return newInstance(new Bundle());
    }

    /**
     * The bundle is kept as the fragment's arguments and later passed to
     * DeviceManageViewModel.initData through getArguments.
     */
    public static DeviceManageFragment newInstance(Bundle args) {
        DeviceManageFragment fragment = new DeviceManageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.sq_fragment_device_manage;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public DeviceManageViewModel initViewModel() {
        // Uses the shared AppViewModelFactory instead of the default provider; the instance is
        // scoped to this fragment.
        DeviceManageViewModel viewModel = ViewModelProviders.of(this, AppViewModelFactory.getInstance(BaseApplication.getApplication())).get(DeviceManageViewModel.class);
        return viewModel;
    }

    @Override
    public void onPageEnter() {
        super.onPageEnter();
        // Each entry to the page clears the rows and requests sensors for the first device,
        // reading the name list that initData stored during lazy data loading.
        if (viewModel != null)
            viewModel.pageEnter();
    }

    @Override
    public void onPageExit() {
        super.onPageExit();
    }

    @Override
    protected void initLazyView(View rootView) {
        super.initLazyView(rootView);
        // Observers are registered only when a view model exists; without them, name and data
        // events would never reach the view.
        if (viewModel == null)
            return;
        init();
    }

    @Override
    public void initLazyData() {
        super.initLazyData();
        if (viewModel == null)
            return;

        // The selector is enabled before the name list is stored, but the list it shows is read
        // from the view model only when selectedDevice runs.
        setSelectedDeviceEnable(true);

        if (viewModel != null)
            viewModel.initData(getArguments());
    }

    @Override
    protected void selectedDevice() {
        // The same list instance goes to the click handler, so the tapped position is resolved
        // against exactly the names the dialog displayed.
        List list = viewModel.getCurrentDevNameList();
        SqDialogUtil.selectorDialog(mContext, "选择虫情仪", list, new DialogUtil.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                viewModel.nameOnItemClick(list, position);
            }
        });
    }

    private void init() {
        //观察设备名和传感器数据事件
        viewModel.uiObservable.mDeviceTextEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String name) {
                setDeviceName(name);
            }
        });

        viewModel.uiObservable.mDataEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isGet) {
                // This runs for both success (true) and failure (false) because the flag is never
                // read. The drawable is decoded and split again on every event, and updateImage
                // assigns the pieces to rows by index.
                int resourceId = R.mipmap.sq_img_environment_data_list;
                Bitmap src = BitmapFactory.decodeResource(getResources(), resourceId);

                List<ImageSplitterUtil.ImagePiece> imgPieces = ImageSplitterUtil.split(src, 1, 19);
                viewModel.updateImage(imgPieces);
            }
        });
    }
}
