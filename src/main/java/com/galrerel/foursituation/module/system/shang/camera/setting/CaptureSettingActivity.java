/*
 * Sets up a capture-settings screen with a camera preview, a device picker, an on/off switch and
 * week and time-bucket pickers. `onCreate` makes the status bar translucent, and a
 * status-bar-height event later sizes `vSystemStatusBar` and colours it. `initViewObservable` runs
 * `init`, which subscribes to the view model's UI events and then gives it the surface holder.
 * Playback events toggle the same preview, play-button and loading views as the camera fragment.
 * Picker events open dialogs whose results go back through `itemClick`, `switchClick`,
 * `updateWeekPeriod` and `updateTimeBucket`.
 */
package com.galrerel.foursituation.module.system.shang.camera.setting;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.WindowManager;

import com.galrerel.android.base.lib.interfaces.Callback;
import com.galrerel.android.base.lib.utils.DensityUtil;
import com.galrerel.android.sdk.dialog.util.DialogUtil;
import com.galrerel.foursituation.app.AppViewModelFactory;
import com.galrerel.foursituation.lib.base.BaseActivity;
import com.galrerel.foursituation.lib.base.BaseApplication;
import com.galrerel.foursituation.lib.utils.SqDialogUtil;
import com.galrerel.foursituation.lib.widget.MaxRecyclerView;
import com.galrerel.foursituation.main.BR;
import com.galrerel.foursituation.main.R;
import com.galrerel.foursituation.main.databinding.SqActivityCaptureSettingBinding;
import com.galrerel.foursituation.module.system.shang.camera.setting.adapter.DialogAdapter;
import com.galrerel.foursituation.module.system.shang.camera.setting.vm.CaptureSettingViewModel;

import java.util.List;

public class CaptureSettingActivity extends BaseActivity<SqActivityCaptureSettingBinding, CaptureSettingViewModel> {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // `FLAG_TRANSLUCENT_STATUS` exists only from API 19, hence the version check. It is added
        // before `super.onCreate`, so the window flag is in place before the base class sets
        // anything up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public CaptureSettingViewModel initViewModel() {
        AppViewModelFactory factory = AppViewModelFactory.getInstance(BaseApplication.getApplication());
        return ViewModelProviders.of(this, factory).get(CaptureSettingViewModel.class);
    }

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.sq_activity_capture_setting;
    }

    @Override
    public void initData() {
        super.initData();
        if (null != viewModel) {
            // Passes the launching Intent to the view model, so its extras set the initial state.
            viewModel.initData(getIntent());
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        init();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != viewModel) {
            viewModel.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != viewModel) {
            viewModel.onPause();
        }
    }

    /**
     * 初始化操作
     */
    private void init() {
        // 状态栏高度
        viewModel.uiObservable.mStatusBarHeightEvent.observe(CaptureSettingActivity.this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer statusBarHeight) {
                // A null height is ignored. The colour is resolved through the application
                // context, not the activity.
                if (null != statusBarHeight) {
                    Context context = BaseApplication.getContext();
                    setSystemStatusBar(statusBarHeight, ContextCompat.getColor(context, R.color.sq_colorPrimaryDark));
                }
            }
        });

        // 启动播放
        viewModel.uiObservable.mStartPlayingEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isPlay) {
                // Puts the latest screenshot, or the bundled placeholder, over the surface while
                // the stream starts loading.
                Bitmap bitmap = viewModel.getLatestScreenshot();
                if (null != bitmap) {
                    binding.ivCameraPreview.setImageBitmap(bitmap);
                } else {
                    binding.ivCameraPreview.setImageResource(R.mipmap.sq_img_camera_preview);
                }
                binding.ivCameraPreview.setVisibility(View.VISIBLE);
                binding.btnCameraCenterPlay.setVisibility(View.GONE);
                binding.lvLoadingView.setVisibility(View.VISIBLE);
            }
        });

        // 暂停播放
        viewModel.uiObservable.mPausePlayEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isPlay) {
                // On pause the still frame and centre play button are shown and the spinner is
                // hidden.
                Bitmap bitmap = viewModel.getLatestScreenshot();
                if (null != bitmap) {
                    binding.ivCameraPreview.setImageBitmap(bitmap);
                } else {
                    binding.ivCameraPreview.setImageResource(R.mipmap.sq_img_camera_preview);
                }
                binding.ivCameraPreview.setVisibility(View.VISIBLE);
                binding.btnCameraCenterPlay.setVisibility(View.VISIBLE);
                binding.lvLoadingView.setVisibility(View.GONE);
            }
        });

        // 暂停截图结束事件，仅暂停后截图才会设置显示
        viewModel.uiObservable.mShowPauseViewEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isShow) {
                // Runs only when `getPlayStatus()` returns 3. It hides the still image and spinner
                // and flips the centre button's visibility.
                if (viewModel.getPlayStatus() == 3) {
                    boolean isCenterPlayShow = binding.btnCameraCenterPlay.getVisibility() == View.VISIBLE;
                    binding.ivCameraPreview.setVisibility(View.GONE);
                    binding.btnCameraCenterPlay.setVisibility(isCenterPlayShow ? View.GONE : View.VISIBLE);
                    binding.lvLoadingView.setVisibility(View.GONE);
                }
            }
        });

        // 播放器播放成功
        viewModel.uiObservable.mPlaySuccessEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean success) {
                // Null or false keeps the still image and play button visible; true hides both.
                // The spinner is hidden in every case.
                binding.ivCameraPreview.setVisibility(null != success && success ? View.GONE : View.VISIBLE);
                binding.btnCameraCenterPlay.setVisibility(null != success && success ? View.GONE : View.VISIBLE);
                binding.lvLoadingView.setVisibility(View.GONE);
            }
        });

        // 中间播放按钮状态变化事件监听
        viewModel.uiObservable.mCenterPlayViewStateEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isChecked) {
                // A null state leaves the button unchecked.
                binding.btnCameraCenterPlay.setChecked(null != isChecked && isChecked);
            }
        });

        // 监控源列表
        viewModel.uiObservable.mCameraListEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                // Every emission rebuilds the dialog from the current device name list, so the
                // names are fresh each time it opens.
                showSelectListDialog(viewModel.getDeviceNameList());
            }
        });

        // 开关状态改变事件
        viewModel.uiObservable.mSwitchClickEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isChecked) {
                // A null switch value is treated as off before it reaches `switchClick`.
                boolean checked = isChecked == null ? false : isChecked;
                viewModel.switchClick(checked);
            }
        });

        // 周期星期点击事件拦截
        viewModel.uiObservable.mWeekClickEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isChecked) {
                // Uses the overload that takes an Activity, which shows a multi-select list
                // pre-checked with `getCheckedWeekList()`.
                showSelectWeekDialog(mActivity, viewModel.getCheckedWeekList(), viewModel.getWeekList());
            }
        });

        // 周期时间点击事件拦截
        viewModel.uiObservable.mTimeClickEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isChecked) {
                // Like the week picker: a multi-select list pre-checked from
                // `getCheckedTimeList()`, whose result goes to `updateTimeBucket`.
                showSelectTimeDialog(mActivity, viewModel.getCheckedTimeList(), viewModel.getTimeList());
            }
        });

        if (null != viewModel) {
            viewModel.setSurfaceHolder(binding.svCamera.getHolder());
        }
    }

    /**
     * 设置状态栏
     */
    public void setSystemStatusBar(int statusBarHeight, @ColorInt int color) {
        // Passes the `vSystemStatusBar` view, the height and the colour to the base-class
        // overload.
        setSystemStatusBar(binding.vSystemStatusBar, statusBarHeight, color);
    }

    /**
     * 显示摄像头列表选择对话框
     */
    private void showSelectListDialog(List<String> items) {
        // Single-choice list. The tapped position indexes the same list that was shown and is
        // passed to `itemClick`.
        SqDialogUtil.selectorDialog(this, getString(R.string.sq_please_select), items,
                new DialogUtil.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        viewModel.itemClick(position);
                    }
                });
    }

    /**
     * 显示星期选择对话框
     */
    private void showSelectWeekDialog(List<String> checkedList, final List<String> items) {
        // Single-choice variant: each tap passes the shown list and the tapped position to
        // `weekClick`. `checkedList` is not used to pre-select anything.
        SqDialogUtil.selectorDialog(this, getString(R.string.sq_please_select), items,
                new DialogUtil.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        viewModel.weekClick(items, position);
                    }
                });
    }

    /**
     * 显示时间桶选择对话框
     */
    private void showSelectTimeDialog(List<String> checkedList, final List<String> items) {
        // Single-choice variant for time buckets: the shown list and tapped position go to
        // `timeClick`.
        SqDialogUtil.selectorDialog(this, getString(R.string.sq_please_select), items,
                new DialogUtil.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        viewModel.timeClick(items, position);
                    }
                });
    }

    /**
     * 显示星期选择对话框
     */
    private void showSelectWeekDialog(Activity activity, List<String> checkedList, List<String> items) {
        // The callback gets the string the adapter builds from the checked items at confirm time
        // and stores it through `updateWeekPeriod`.
        showSelectDialog(  activity, getString(R.string.sq_please_select), checkedList, items, new Callback<String>() {
            @Override
            public void onCall(String message) {
                viewModel.updateWeekPeriod(message);
            }
        });
    }

    /**
     * 显示时间桶选择对话框
     */
    private void showSelectTimeDialog(Activity activity, List<String> checkedList, List<String> items) {
        // Same as the week picker, but the confirmed selection string goes to `updateTimeBucket`.
        showSelectDialog(activity, getString(R.string.sq_please_select), checkedList, items, new Callback<String>() {
            @Override
            public void onCall(String message) {
                viewModel.updateTimeBucket(message);
            }
        });
    }

    /**
     * 显示列表选择对话框
     */
    private void showSelectDialog(final Context context, String title, List<String> checkedList, List<String> items,
                                  final Callback<String> callback) {
        // Converts 20dp to pixels for the side padding. The list's height is capped at 240dp in
        // pixels, so long lists scroll inside the dialog instead of stretching it.
        int padding = DensityUtil.dip2px((float) 20);
        // The adapter starts with `checkedList` and keeps the user's toggles, so the confirm
        // handler reads the final selection from it.
        final DialogAdapter adapter = new DialogAdapter(checkedList, items);
        MaxRecyclerView recyclerView = new MaxRecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        recyclerView.setPadding(padding, 0, padding, 0);
        // Nested scrolling is turned off so the list scrolls by itself inside the dialog.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setMaxHeight(DensityUtil.dip2px((float) 240));

        SqDialogUtil.showDialog(context, title, recyclerView, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (null != callback) {
                    // `getCheckedList()` is read when confirm is pressed, so the callback gets the
                    // selection as it stands then. A null callback is skipped, and the dialog is
                    // still dismissed.
                    callback.onCall(adapter.getCheckedList());
                }
                if (null != dialog) {
                    dialog.dismiss();
                }
            }
        });
    }
}
