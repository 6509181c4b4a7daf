/*
 * Runs the capture (image) page. The view model comes from the app-wide factory. `init` ties the
 * view model's four event streams to the UI, and the date, device and page callbacks send the
 * user's choices back to the view model. `initLazyView` turns on the date and device selectors and
 * registers the observers. `initLazyData` then sets up the time bucket and passes the fragment
 * arguments to `initData`. Image URLs that arrive from the event stream are applied on the UI
 * thread, and a null clicked index is sent on as -1.
 */
package com.galrerel.foursituation.module.system.shang.capture;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;

import com.galrerel.android.sdk.dialog.util.CalendarDialogUtil;
import com.galrerel.android.sdk.dialog.util.DialogUtil;
import com.galrerel.foursituation.app.AppViewModelFactory;
import com.galrerel.foursituation.lib.base.BaseApplication;
import com.galrerel.foursituation.lib.model.bean.TimeBucket;
import com.galrerel.foursituation.lib.utils.SqDialogUtil;
import com.galrerel.foursituation.main.BR;
import com.galrerel.foursituation.main.R;
import com.galrerel.foursituation.main.databinding.SqFragmentFourSituationCaptureBinding;
import com.galrerel.foursituation.module.system.base.BaseFragment;
import com.galrerel.foursituation.module.system.shang.capture.vm.CaptureViewModel;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * /shang/capture 图像界面
 */
public class CaptureFragment extends BaseFragment<SqFragmentFourSituationCaptureBinding, CaptureViewModel> {

    /**
     * Uses an empty bundle, so `getArguments()`, which `initLazyData` passes to the view model, is
     * not null.
     */
    public static CaptureFragment newInstance() {
        return newInstance(new Bundle());
    }

    /**
     * The bundle becomes the fragment arguments, which `initLazyData` later hands to
     * `viewModel.initData`.
     */
    public static CaptureFragment newInstance(Bundle data) {
        CaptureFragment fragment = new CaptureFragment();
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.sq_fragment_four_situation_capture;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    /**
     * `ViewModelProviders` keeps one `CaptureViewModel` per fragment scope, so calling this again
     * returns the same instance rather than a fresh one.
     */
    @Override
    public CaptureViewModel initViewModel() {
        //使用自定义的ViewModelFactory来创建CaptureViewModel
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(BaseApplication.getApplication())).get(CaptureViewModel.class);
    }

    @Override
    public void onPageEnter() {
        super.onPageEnter();
        if (viewModel != null) {
            viewModel.pageEnter();
        }
    }

    /**
     * Only the base behaviour runs on exit; this page's view model gets no exit notification.
     */
    @Override
    public void onPageExit() {
        super.onPageExit();
    }

    @Override
    protected void initLazyView(View view) {
        super.initLazyView(view);
        // Without a view model the selectors stay disabled and no observers are registered,
        // because `init` dereferences `viewModel` directly.
        if (viewModel == null) {
            return;
        }

        // Turns on the base fragment's date and device pickers, which later call `selectedDate`
        // and `selectedDevice`, and gives the device picker the camera icon.
        setSelectedDateEnable(true);
        setSelectedDeviceEnable(true);
        setDeviceIcon(R.drawable.sq_ic_camera_blue_selector);

        init();
    }

    @Override
    public void initLazyData() {
        super.initLazyData();
        if (viewModel == null) {
            return;
        }
        // The time bucket is initialised before the view model loads its data from the arguments.
        initTimeBucket();
        if (viewModel != null) {
            viewModel.initData(getArguments());
        }
    }

    /**
     * Registers observers with this fragment as the lifecycle owner, so events are delivered only
     * while the fragment's lifecycle is active and stop after it is destroyed.
     */
    private void init() {
        // 设置当前图片Url
        viewModel.uiObservable.mActionEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String url) {
                FragmentActivity activity = getActivity();
                if (null != activity) {
                    // The URL is applied on the UI thread. When the fragment has no activity, the
                    // URL is dropped and the image is not updated.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            viewModel.setImgUrl(url);
                        }
                    });
                }
            }
        });

        // 图像点击
        viewModel.uiObservable.mItemClickEvent.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer index) {
                // A null index becomes -1, so the view model always receives a primitive int.
                viewModel.onItemClick(index != null ? index : -1);
            }
        });

        // 时间选择事件
        viewModel.uiObservable.mDateTextEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                setDateText(s);
            }
        });

        // 设备选择事件
        viewModel.uiObservable.mDeviceTextEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                setDeviceName(s);
            }
        });
    }

    @Override
    protected void selectedDate() {
        // The pickable range runs from three years before now up to one day after now, so today is
        // selectable, and so is tomorrow.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.add(Calendar.YEAR, -3);

        Calendar calendarEnd = Calendar.getInstance();
        calendarEnd.add(Calendar.DAY_OF_MONTH, 1);

        // The dates the user picks come back as a list and go straight to the base class's
        // `setDateText`.
        CalendarDialogUtil.showDialog(mContext, calendar.getTime(), calendarEnd.getTime(),
            null, new ValueCallback<List<Date>>() {
                @Override
                public void onReceiveValue(List<Date> value) {
                    setDateText(value);
                }
            });
    }

    @Override
    protected void selectedDevice() {
        String hint = getString(R.string.sq_please_select);
        // The same list is captured for the callback, so the clicked position indexes exactly the
        // names shown in the dialog.
        List<String> list = viewModel.getCurrentDevNameList();
        SqDialogUtil.selectorDialog(mContext, hint, list, new DialogUtil.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                viewModel.deviceOnItemClick(list, position);
            }
        });
    }

    /**
     * Only the time bucket is forwarded; `style` and `startDate` are ignored here.
     */
    @Override
    protected void onUpdateDate(TimeBucket timeBucket, String style, String startDate) {
        if (viewModel != null) {
            viewModel.updateDate(timeBucket);
        }
    }

    /**
     * Forwards the chosen bucket together with its start and end times in milliseconds.
     */
    @Override
    protected void onSelectedDate(TimeBucket timeBucket, long startTime, long endTime) {
        if (viewModel != null) {
            viewModel.selectedDate(timeBucket, startTime, endTime);
        }
    }
}
