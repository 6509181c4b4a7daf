/*
 * Shows a live camera preview in a fragment and lets the user publish a warning from a dialog.
 * Lifecycle and page enter/exit calls are passed on to the view model whenever it exists.
 * `initLazyView` runs `init`, which subscribes to the view model's UI events. Those events switch
 * between the preview image, the centre play button and the loading view, and `init` then hands
 * the surface holder to the view model. `initLazyData` passes the fragment arguments to the view
 * model. The warning dialog checks its three fields in order before calling `addWarnRecord`.
 */
package com.galrerel.foursituation.module.system.shang.camera;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.galrerel.android.base.lib.interfaces.Callback;
import com.ixvitix.farmerlookup.library.util.ToastUtil;
import com.galrerel.android.base.lib.utils.TxtUtil;
import com.galrerel.android.sdk.log.LogUtil;
import com.galrerel.foursituation.app.AppViewModelFactory;
import com.galrerel.foursituation.lib.base.BaseApplication;
import com.galrerel.foursituation.lib.utils.SqDialogUtil;
import com.galrerel.foursituation.main.BR;
import com.galrerel.foursituation.main.R;
import com.galrerel.foursituation.main.databinding.SqFragmentFourSituationCameraBinding;
import com.galrerel.foursituation.module.system.base.BaseFragment;
import com.galrerel.foursituation.module.system.shang.camera.vm.TianYanViewModel;

import org.angmarch.views.NiceSpinner;
import org.angmarch.views.OnSpinnerItemSelectedListener;

/**
 * 天眼监控页面
 */
public class TianYanFragment extends BaseFragment<SqFragmentFourSituationCameraBinding, TianYanViewModel> {

    /**
     * Uses an empty Bundle, so `getArguments()` is not null when `initLazyData` passes it to the
     * view model.
     */
    public static TianYanFragment newInstance() {
        return newInstance(new Bundle());
    }

    /**
     * Whatever Bundle is given here, null included, is what `initLazyData` later passes to
     * `viewModel.initData`.
     */
    public static TianYanFragment newInstance(Bundle extras) {
        TianYanFragment fragment = new TianYanFragment();
        fragment.setArguments(extras);
        return fragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.sq_fragment_four_situation_camera;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public TianYanViewModel initViewModel() {
        // `ViewModelProviders.of(this, ...)` scopes the view model to this fragment, so it
        // survives configuration changes.
        AppViewModelFactory factory = AppViewModelFactory.getInstance(BaseApplication.getApplication());
        return ViewModelProviders.of(this, factory).get(TianYanViewModel.class);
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

    @Override
    public void onPageEnter() {
        super.onPageEnter();
        if (null != viewModel) {
            viewModel.onPageEnter();
        }
    }

    @Override
    public void onPageExit() {
        super.onPageExit();
        if (null != viewModel) {
            viewModel.onPageExit();
        }
    }

    @Override
    protected void initLazyView(View view) {
        super.initLazyView(view);
        // Without a view model, every observer in `init` would throw on its first use of
        // `viewModel`, so setup is skipped.
        if (null == viewModel) {
            return;
        }

        init();
    }

    @Override
    protected void selectedDevice() {
    }

    @Override
    public void initLazyData() {
        super.initLazyData();
        if (null != viewModel) {
            viewModel.initData(getArguments());
        }
    }

    /**
     * 初始化操作
     */
    private void init() {
        // 选择item被点击
        viewModel.uiObservable.mItemClickEvent.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer index) {
                // A null event value would throw if unboxed, so it is passed on as -1 instead.
                viewModel.onItemClick(null == index ? -1 : index);
            }
        });

        // 发布预警点击事件拦截
        viewModel.uiObservable.mPublishWarningEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isChecked) {
                // The Boolean value is ignored; every emission opens a blank warning form.
                showWarningDialog();
            }
        });

        // 启动播放
        viewModel.uiObservable.mStartPlayingEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isPlay) {
                // The last screenshot stays over the surface while buffering, or the bundled
                // placeholder if none exists yet.
                Bitmap bitmap = viewModel.getLatestScreenshot();
                if (null != bitmap) {
                    binding.ivCameraPreview.setImageBitmap(bitmap);
                } else {
                    binding.ivCameraPreview.setImageResource(R.mipmap.sq_img_camera_preview);
                }
                // Starting state: still image visible, centre play button hidden, loading spinner
                // visible.
                binding.ivCameraPreview.setVisibility(View.VISIBLE);
                binding.btnCameraCenterPlay.setVisibility(View.GONE);
                binding.lvLoadingView.setVisibility(View.VISIBLE);
            }
        });

        // 暂停播放
        viewModel.uiObservable.mPausePlayEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isPlay) {
                Bitmap bitmap = viewModel.getLatestScreenshot();
                if (null != bitmap) {
                    binding.ivCameraPreview.setImageBitmap(bitmap);
                } else {
                    binding.ivCameraPreview.setImageResource(R.mipmap.sq_img_camera_preview);
                }
                binding.ivCameraPreview.setVisibility(View.VISIBLE);
                // Paused state: still image and centre play button visible, spinner hidden.
                binding.btnCameraCenterPlay.setVisibility(View.VISIBLE);
                binding.lvLoadingView.setVisibility(View.GONE);
            }
        });

        // 暂停截图结束事件，仅暂停后截图才会设置显示
        viewModel.uiObservable.mShowPauseViewEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isShow) {
                // Acts only when `getPlayStatus()` returns 3; for any other status the views stay
                // as they are.
                if (viewModel.getPlayStatus() == 3) {
                    // Flips the centre button. After a pause event it is VISIBLE, so this makes it
                    // GONE; if it was GONE it becomes VISIBLE.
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
                // A null value counts as failure, like false. On failure the still image and play
                // button stay visible; the spinner is hidden either way.
                binding.ivCameraPreview.setVisibility(null != success && success ? View.GONE : View.VISIBLE);
                binding.btnCameraCenterPlay.setVisibility(null != success && success ? View.GONE : View.VISIBLE);
                binding.lvLoadingView.setVisibility(View.GONE);
            }
        });

        // 中间播放按钮状态变化事件监听
        viewModel.uiObservable.mCenterPlayViewStateEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isChecked) {
                // A null state is treated as unchecked.
                binding.btnCameraCenterPlay.setChecked(null != isChecked && isChecked);
            }
        });

        if (null != viewModel) {
            // Gives the view model the holder of `svCamera` so playback can render into that
            // surface.
            viewModel.setSurfaceHolder(binding.svCamera.getHolder());
        }
    }

    /**
     * 显示发布预警对话框
     */
    private void showWarningDialog() {
        // Calls the prefill overload with nulls, which gives an empty form.
        showWarningDialog(null, null, null);
    }

    /**
     * Inflates the dialog layout, prefills the type spinner, valid time and content, and validates
     * the input on confirm.
     */
    private void showWarningDialog(String typeName, String validTime, String content) {
        FragmentActivity activity = getActivity();
        String title = getString(R.string.sq_publish_warning);
        View view = View.inflate(activity, R.layout.sq_dialog_publish_warning, null);
        NiceSpinner typeSpinner = (NiceSpinner) view.findViewById(R.id.ns_nice_spinner);
        EditText validTimeView = (EditText) view.findViewById(R.id.et_valid_time);
        EditText contentView = (EditText) view.findViewById(R.id.et_content);

        typeSpinner.setInitSelected(typeName);
        validTimeView.setText(validTime);
        contentView.setText(content);

        // Only logs the picked item. The selection is read again in the confirm handler through
        // `getSelectedIndex`.
        typeSpinner.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener() {
            @Override
            public void onItemSelected(NiceSpinner parent, View view, int position, long id) {
                LogUtil.d("selected item:" + parent.getItemAtPosition(position).toString());
            }
        });

        SqDialogUtil.showDialog(activity, title, view, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Checks run in order: type, then valid time, then content. The first failure
                // shows its prompt and nothing is submitted.
                int index = typeSpinner.getSelectedIndex();
                // -1 is the default given to `parseLong`, and anything below zero is rejected
                // below. For example "0" passes, while a result of -1 prompts for a valid time.
                long validTime = TxtUtil.parseLong(validTimeView.getText().toString(), -1);
                String content = contentView.getText().toString();
                // A selected index of 0 or less counts as no type chosen.
                if (index <= 0) {
                    ToastUtil.showPrompt(getSpliceString(R.string.sq_please_select, R.string.sq_warn_type));
                } else if (validTime < 0) {
                    ToastUtil.showPrompt(getSpliceString(R.string.sq_please_input, R.string.sq_warn_valid_time));
                } else if (TextUtils.isEmpty(content)) {
                    ToastUtil.showPrompt(getSpliceString(R.string.sq_please_input, R.string.sq_warn_content));
                } else {
                    // A non-empty error string is shown as a prompt and the dialog is left open.
                    // An empty or null error means success: a success prompt is shown and the
                    // dialog is dismissed.
                    viewModel.addWarnRecord(index, validTime, content, new Callback<String>() {
                        @Override
                        public void onCall(String error) {
                            if (!TextUtils.isEmpty(error)) {
                                ToastUtil.showPrompt(error);
                            } else {
                                ToastUtil.showPrompt(R.string.operate_success);
                                if (null != dialog) {
                                    dialog.dismiss();
                                }
                            }
                        }
                    });
                }
            }
        });
    }
}
