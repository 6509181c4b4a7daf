/*
 * Lists alarm receivers, each with a name, a telephone, four on/off alarm flags and a remark, and
 * lets the user reload, add, edit and delete them. Loading goes through mHandler: refreshUiData
 * and a user pull both post one MSG_ON_REFRESH. refresh then arms a 10-second MSG_STOP_REFRESHING
 * fallback and asks the view model to clear and refetch, and the view model's stop event swaps
 * that fallback for an immediate stop. A short click opens an edit dialog filled from the bean at
 * that position, and a long click asks to confirm a delete. The add event opens the same dialog
 * empty, and every form is validated before the view model is called.
 */
package com.galrerel.foursituation.module.setting;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;

import com.ixvitix.farmerlookup.library.widget.ZHSwipeRefreshLayout;
import com.galrerel.android.base.lib.interfaces.Callback;
import com.ixvitix.farmerlookup.library.util.ToastUtil;
import com.galrerel.android.base.ui.widget.SwitchView;
import com.galrerel.android.base.ui.widget.UnilineInput;
import com.galrerel.android.sdk.dialog.SimpleDialog;
import com.galrerel.foursituation.app.AppViewModelFactory;
import com.galrerel.foursituation.common.global.Parameters;
import com.galrerel.foursituation.lib.base.BaseActivity;
import com.galrerel.foursituation.lib.base.BaseApplication;
import com.galrerel.foursituation.lib.model.bean.WarnInfoReceiveBean;
import com.galrerel.foursituation.lib.utils.SqDialogUtil;
import com.galrerel.foursituation.main.BR;
import com.galrerel.foursituation.main.R;
import com.galrerel.foursituation.main.databinding.SqActivityWarnInfoReceiveBinding;
import com.galrerel.foursituation.module.setting.vm.WarnInfoReceiveItemViewModel;
import com.galrerel.foursituation.module.setting.vm.WarnInfoReceiveViewModel;

/**
 * Warning receiver list. Refresh, reload and stop-refresh steps are serialized through one
 * main-thread Handler using message codes MSG_REFRESH_UI_DATA to MSG_STOP_REFRESHING.
 */
public class WarnInfoReceiveActivity extends BaseActivity<SqActivityWarnInfoReceiveBinding,
        WarnInfoReceiveViewModel> implements Handler.Callback, ZHSwipeRefreshLayout.OnRefreshListener {

    /**
     * Built without a Looper argument while the activity is constructed, so it runs on the main
     * thread and delivers every code to handleMessage here.
     */
    private Handler mHandler = new Handler(this);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The flag only exists from API 19, and it is set before super.onCreate as in the settings
        // screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.sq_activity_warn_info_receive;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public WarnInfoReceiveViewModel initViewModel() {
        return ViewModelProviders.of(this,
                AppViewModelFactory.getInstance(getApplication())).get(WarnInfoReceiveViewModel.class);
    }

    @Override
    public void initData() {
        super.initData();
        if (viewModel != null) {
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
        // Posts MSG_REFRESH_UI_DATA_DELAYED each time the screen becomes visible. Its handler does
        // nothing at present.
        mHandler.sendEmptyMessage(Parameters.MSG_REFRESH_UI_DATA_DELAYED);
        super.onResume();
    }

    @Override
    public void onPause() {
        // Clears every pending code, including the delayed MSG_STOP_REFRESHING timeout, so nothing
        // touches the views while the screen is paused.
        mHandler.removeMessages(Parameters.MSG_REFRESH_UI_DATA);
        mHandler.removeMessages(Parameters.MSG_REFRESH_UI_DATA_DELAYED);
        mHandler.removeMessages(Parameters.MSG_ON_REFRESH);
        mHandler.removeMessages(Parameters.MSG_STOP_REFRESHING);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Repeats the onPause removals so no queued code reaches handleMessage after the views are
        // gone; removeMessages does nothing for codes that are not queued.
        mHandler.removeMessages(Parameters.MSG_REFRESH_UI_DATA);
        mHandler.removeMessages(Parameters.MSG_REFRESH_UI_DATA_DELAYED);
        mHandler.removeMessages(Parameters.MSG_ON_REFRESH);
        mHandler.removeMessages(Parameters.MSG_STOP_REFRESHING);
        super.onDestroy();
    }

    private void init() {
        viewModel.uiObservable.mStatusBarHeightEvent.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer statusBarHeight) {
                // A null height is ignored and the placeholder keeps its laid-out size.
                if (statusBarHeight != null) {
                    Context context = BaseApplication.getContext();
                    setSystemStatusBar(statusBarHeight,
                            ContextCompat.getColor(context, R.color.sq_colorPrimaryDark));
                }
            }
        });

        viewModel.uiObservable.mStopRefreshEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean valid) {
                // Removes any pending MSG_STOP_REFRESHING, including the 10-second timeout set by
                // refresh, so the indicator stops exactly once and right away.
                mHandler.removeMessages(Parameters.MSG_STOP_REFRESHING);
                mHandler.sendEmptyMessage(Parameters.MSG_STOP_REFRESHING);
            }
        });

        viewModel.uiObservable.mItemClickEvent.observe(this, new Observer<WarnInfoReceiveItemViewModel>() {
            @Override
            public void onChanged(@Nullable WarnInfoReceiveItemViewModel itemViewModel) {
                viewModel.getPosition(itemViewModel);
                // itemClick opens nothing when getDataInfo returns null for this position.
                itemClick(viewModel.getPosition(itemViewModel));
            }
        });

        viewModel.uiObservable.mItemLongClickEvent.observe(this, new Observer<WarnInfoReceiveItemViewModel>() {
            @Override
            public void onChanged(@Nullable WarnInfoReceiveItemViewModel itemViewModel) {
                // A long click only opens the confirmation; the delete itself runs from the
                // dialog's positive-button listener.
                deleteWarnInfoReceive(viewModel.getPosition(itemViewModel));
            }
        });

        viewModel.uiObservable.mAddClickEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean valid) {
                // The Boolean payload is ignored, so any emission opens a blank add dialog.
                showAddDialog();
            }
        });

        viewModel.uiObservable.mScrollToBottomEvent.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer position) {
                // Null and 0 both skip the scroll; an event carrying 5 smoothly scrolls to the
                // sixth row.
                if (position != null && position > 0) {
                    binding.rvRecyclerView.smoothScrollToPosition(position);
                }
            }
        });

        // 下拉刷新控件初始化
        initRefreshLayout(binding.srlRefreshLayout);
        // Starts the first load only after every observer above and the pull listener are in
        // place.
        refreshUiData();
    }

    public void setSystemStatusBar(int statusBarHeight, @ColorInt int color) {
        setSystemStatusBar(binding.vSystemStatusBar, statusBarHeight, color);
    }

    /******************************** Handler ********************************/

    private void initRefreshLayout(final ZHSwipeRefreshLayout refreshLayout) {
        // Does nothing when the binding has no refresh layout.
        if (refreshLayout == null) {
            return;
        }
        // A user pull then calls this activity's onRefresh.
        refreshLayout.setOnRefreshListener(this);
        // The indicator cycles through these four colors while spinning.
        refreshLayout.setColorSchemeResources(
                android.R.color.holo_orange_light,
                android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_red_light);
    }

    @Override
    public void onRefresh() {
        // Removing the pending MSG_ON_REFRESH first means repeated pulls queue at most one reload.
        mHandler.removeMessages(Parameters.MSG_ON_REFRESH);
        mHandler.sendEmptyMessage(Parameters.MSG_ON_REFRESH);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // MSG_REFRESH_UI_DATA reloads the UI and data, MSG_REFRESH_UI_DATA_DELAYED is the delay
        // hook, MSG_ON_REFRESH reloads the data, and MSG_STOP_REFRESHING stops the indicator.
        switch (msg.what) {

            // 刷新页面ui和数据
            case Parameters.MSG_REFRESH_UI_DATA: {
                refreshUiData();
            }
            break;

            // delay refresh
            case Parameters.MSG_REFRESH_UI_DATA_DELAYED: {
                delayedRefresh();
            }
            break;

            // 刷新数据
            case Parameters.MSG_ON_REFRESH: {
                refresh();
            }
            break;

            // 停止数据刷新
            case Parameters.MSG_STOP_REFRESHING: {
                stopRefresh();
            }
            break;
        }

        // Returning true for every code, known or not, stops the Handler from falling back to its
        // own handleMessage.
        return true;
    }

    private void delayedRefresh() {

    }

    void refresh() {
        // stop the refresh indicator after 10 seconds at the latest
        mHandler.removeMessages(Parameters.MSG_STOP_REFRESHING);
        // Example: a pull at t=0 with no stop event ends the spinner at t=10 s. A stop event at
        // t=2 s removes this message and stops at once.
        mHandler.sendEmptyMessageDelayed(Parameters.MSG_STOP_REFRESHING, 10000);

        if (viewModel != null) {
            // Clears before fetching, in that order, so the new fetch starts from an empty list.
            viewModel.clearData();
            viewModel.getReceiveDataList();
        }
    }

    private void refreshUiData() {
        // Removing before sending leaves at most one MSG_REFRESH_UI_DATA_DELAYED queued.
        mHandler.removeMessages(Parameters.MSG_REFRESH_UI_DATA_DELAYED);
        mHandler.sendEmptyMessage(Parameters.MSG_REFRESH_UI_DATA_DELAYED);

        final ZHSwipeRefreshLayout refreshLayout = binding.srlRefreshLayout;
        if (refreshLayout != null) {
            // Order of events: at t=0 onRefresh queues MSG_ON_REFRESH. On the next loop, refresh
            // arms MSG_STOP_REFRESHING for t=10 s. At t=300 ms this runnable shows the spinner
            // only if that message is still queued, so a load that stops within 300 ms never
            // flashes it. Pausing in between also suppresses the spinner, because onPause removes
            // the message.
            refreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Only while the load's MSG_STOP_REFRESHING timeout is still pending, i.e. no
                    // stop has run yet.
                    if (mHandler.hasMessages(Parameters.MSG_STOP_REFRESHING)) {
                        refreshLayout.setRefreshing(true);
                    }
                }
            }, 300);
        }

        // Goes through onRefresh so the load uses the same deduplicated MSG_ON_REFRESH path as a
        // user pull.
        onRefresh();
    }

    public void stopRefresh() {
        // Turns the spinner off only when it is on; the inherited dismissDialog runs in every
        // case.
        if (binding.srlRefreshLayout != null
                && binding.srlRefreshLayout.isRefreshing()) {
            binding.srlRefreshLayout.setRefreshing(false);
        }
        dismissDialog();
    }

    /******************************** 数据保存功能（单个配置项更新） ********************************/

    private void itemClick(int position) {
        WarnInfoReceiveBean bean = viewModel.getDataInfo(position);
        if (bean != null) {
            // Each flag is stored as an int and only exactly 1 turns its switch on; 0, 2 or -1 all
            // show as off.
            showUpdateDialog(position,
                    bean.getName(),
                    bean.getTelephone(),
                    bean.getChongQing() == 1,
                    bean.getShangQing() == 1,
                    bean.getMiaoQing() == 1,
                    bean.getZaiQing() == 1,
                    bean.getRemark());
        }
    }

    private void showAddDialog() {
        // The add and update dialogs inflate the same layout and share the title, validation and
        // row wiring; they differ only in the prefill and the view model call.
        final String title = getString(R.string.sq_warn_info_receive);

        // Inflated with no parent, so each dialog gets a fresh form.
        View view = View.inflate(mActivity, R.layout.sq_dialog_warn_info_receive, null);
        final UnilineInput nameView = view.findViewById(R.id.ui_name);
        final UnilineInput phoneView = view.findViewById(R.id.ui_telephone);
        final SwitchView cqSwitchView = view.findViewById(R.id.sv_alarm_cq);
        final SwitchView sqSwitchView = view.findViewById(R.id.sv_alarm_sq);
        final SwitchView mqSwitchView = view.findViewById(R.id.sv_alarm_mq);
        final SwitchView zqSwitchView = view.findViewById(R.id.sv_alarm_zq);
        final EditText remarkView = view.findViewById(R.id.et_remark_content);

        // Tapping anywhere on an alarm row toggles its switch, not only the switch itself.
        initItemClick(view, R.id.vg_alarm_cq, cqSwitchView);
        initItemClick(view, R.id.vg_alarm_sq, sqSwitchView);
        initItemClick(view, R.id.vg_alarm_mq, mqSwitchView);
        initItemClick(view, R.id.vg_alarm_zq, zqSwitchView);

        // This code dismisses the dialog only from the view model's callback; the early returns
        // below never call dismiss.
        SqDialogUtil.showDialog(mActivity, title, view, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, int which) {
                String name = nameView.getInputText().toString();
                String telephone = phoneView.getInputText().toString();
                final boolean cqChecked = cqSwitchView.isOpened();
                final boolean sqChecked = sqSwitchView.isOpened();
                final boolean mqChecked = mqSwitchView.isOpened();
                final boolean zqChecked = zqSwitchView.isOpened();
                final String remark = remarkView.getText().toString();

                // Checks run in the order name, telephone, alarm flags, and the first failure
                // shows one prompt and stops. For example, an empty name with an empty phone
                // prompts only for the name.
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.showPrompt(getSpliceString(R.string.sq_please_input, R.string.sq_warn_name));
                    return;
                }

                if (TextUtils.isEmpty(telephone)) {
                    ToastUtil.showPrompt(getSpliceString(R.string.sq_please_input, R.string.sq_contact_number));
                    return;
                }

                // At least one of the four alarms must be on; all four off is rejected.
                if (!cqChecked && !sqChecked && !mqChecked && !zqChecked) {
                    ToastUtil.showPrompt(R.string.sq_please_open_alarm_switch);
                    return;
                }

                viewModel.addWarnInfoReceive(name, telephone, cqChecked, sqChecked, mqChecked, zqChecked, remark, new Callback<Object>() {
                    @Override
                    public void onCall(Object obj) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                });
            }
        });
    }

    /**
     * Same form as showAddDialog, prefilled from the bean. position is captured so the OK listener
     * updates that row.
     */
    private void showUpdateDialog(final int position,
                                  String name,
                                  String telephone,
                                  boolean cq,
                                  boolean sq,
                                  boolean mq,
                                  boolean zq,
                                  String remark) {
        final String title = getString(R.string.sq_warn_info_receive);

        View view = View.inflate(mActivity, R.layout.sq_dialog_warn_info_receive, null);
        final UnilineInput nameView = view.findViewById(R.id.ui_name);
        final UnilineInput phoneView = view.findViewById(R.id.ui_telephone);
        final SwitchView cqSwitchView = view.findViewById(R.id.sv_alarm_cq);
        final SwitchView sqSwitchView = view.findViewById(R.id.sv_alarm_sq);
        final SwitchView mqSwitchView = view.findViewById(R.id.sv_alarm_mq);
        final SwitchView zqSwitchView = view.findViewById(R.id.sv_alarm_zq);
        final EditText remarkView = view.findViewById(R.id.et_remark_content);

        // These prefill values are only the starting state; the OK listener reads back whatever
        // the user has edited.
        nameView.setInputText(name);
        phoneView.setInputText(telephone);
        cqSwitchView.setOpened(cq);
        sqSwitchView.setOpened(sq);
        mqSwitchView.setOpened(mq);
        zqSwitchView.setOpened(zq);
        remarkView.setText(remark);

        initItemClick(view, R.id.vg_alarm_cq, cqSwitchView);
        initItemClick(view, R.id.vg_alarm_sq, sqSwitchView);
        initItemClick(view, R.id.vg_alarm_mq, mqSwitchView);
        initItemClick(view, R.id.vg_alarm_zq, zqSwitchView);

        SqDialogUtil.showDialog(mActivity, title, view, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, int which) {
                // The locals name and telephone shadow the parameters, so the edited text is what
                // gets sent.
                String name = nameView.getInputText().toString();
                String telephone = phoneView.getInputText().toString();
                final boolean cqChecked = cqSwitchView.isOpened();
                final boolean sqChecked = sqSwitchView.isOpened();
                final boolean mqChecked = mqSwitchView.isOpened();
                final boolean zqChecked = zqSwitchView.isOpened();
                final String remark = remarkView.getText().toString();

                if (TextUtils.isEmpty(name)) {
                    ToastUtil.showPrompt(getSpliceString(R.string.sq_please_input, R.string.sq_warn_name));
                    return;
                }

                if (TextUtils.isEmpty(telephone)) {
                    ToastUtil.showPrompt(getSpliceString(R.string.sq_please_input, R.string.sq_contact_number));
                    return;
                }

                if (!cqChecked && !sqChecked && !mqChecked && !zqChecked) {
                    ToastUtil.showPrompt(R.string.sq_please_open_alarm_switch);
                    return;
                }

                // Sends the original position along with the edited fields; the callback closes
                // the dialog.
                viewModel.updateWarnInfoReceive(position, name, telephone, cqChecked, sqChecked, mqChecked, zqChecked,
                        remark, new Callback<Object>() {
                            @Override
                            public void onCall(Object obj) {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            }
                        });
            }
        });
    }

    /**
     * A null view, a missing row id or a null switch falls through silently, so a layout without
     * that row just loses the toggle.
     */
    private void initItemClick(View view, int viewId, final SwitchView switchView) {
        if (view != null) {
            View childView = view.findViewById(viewId);
            if (childView != null) {
                childView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (switchView != null) {
                            // Flips the current state, for example off to on.
                            switchView.setOpened(!switchView.isOpened());
                        }
                    }
                });
            }
        }
    }

    private void deleteWarnInfoReceive(final int position) {
        // position is captured now, and viewModel.deleteWarnInfoReceive runs only when this
        // listener fires from the positive button.
        showDeleteDialog(mActivity, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewModel != null) {
                    viewModel.deleteWarnInfoReceive(position);
                }
            }
        });
    }

    private void showDeleteDialog(Activity activity, View.OnClickListener listener) {
        // Sized with WRAP_CONTENT in both dimensions. The listener is attached to the positive
        // button only, and the negative button gets none.
        new SimpleDialog(activity)
                .setLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // 设置标题对话框标题
                .setTitleName(R.string.sq_is_delete)
                // 設置 YES 按鈕
                .setPositiveButton(listener)
                // 設置 NO 按鈕
                .setNegativeButton()
                // 設置對話框可否透過其他位置取消
                .setCanceledOnTouchOutside()
                // 設置對話框的動畫
                .setAnimatorSet(SimpleDialog.AnimType.WARNING)
                .show();
    }
}
