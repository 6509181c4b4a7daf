/*
 * Lets the user edit per-item warning settings, with pull-to-refresh reloading and a status-bar
 * placeholder sized by the view model. Every refresh step goes through mHandler. onRefresh queues
 * a reload, refresh arms a 10-second stop timeout and requests data, and either the view model's
 * stop event or the timeout ends the spinner. init registers its observers before starting the
 * first load, and onPause and onDestroy purge every queued code. Tapping an item opens an edit
 * dialog whose checked values go back to the view model.
 */
package com.galrerel.foursituation.module.system.chong.warn.setting;

import android.app.Application;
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
import android.view.WindowManager;
import android.widget.EditText;

import com.ixvitix.farmerlookup.library.base.BaseApplication;
import com.ixvitix.farmerlookup.library.widget.ZHSwipeRefreshLayout;
import com.galrerel.android.base.data.tuple.TupleTwo;
import com.ixvitix.farmerlookup.library.util.ToastUtil;
import com.galrerel.android.base.lib.utils.TxtUtil;
import com.galrerel.foursituation.app.AppViewModelFactory;
import com.galrerel.foursituation.common.global.Parameters;
import com.galrerel.foursituation.lib.base.BaseActivity;
import com.galrerel.foursituation.lib.utils.SqDialogUtil;
import com.galrerel.foursituation.main.BR;
import com.galrerel.foursituation.main.R;
import com.galrerel.foursituation.main.databinding.SqActivityWarnAnalyseSettingBinding;
import com.galrerel.foursituation.module.system.chong.warn.setting.vm.WarnAnalyseSettingViewModel;

/**
 * Settings page for warning levels; messages MSG_REFRESH_UI_DATA to MSG_STOP_REFRESHING drive UI
 * update, delayed refresh, data reload and stopping the refresh spinner.
 */
public class WarnAnalyseSettingActivity extends BaseActivity<SqActivityWarnAnalyseSettingBinding, WarnAnalyseSettingViewModel> implements Handler.Callback, ZHSwipeRefreshLayout.OnRefreshListener {
    /**
     * The handler is created during field initialization on the main thread, so it posts to the
     * main looper, and this activity handles each message in handleMessage.
     */
    private Handler mHandler = new Handler(this);


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The translucent flag lets content draw under the status bar. The vSystemStatusBar view,
        // sized from mStatusBarHeightEvent, fills that space.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 以下代码用于状态栏和导航栏变成透明，允许内容突破边框显示
            //透明状态栏 以便背景能变成我们想要的效果
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        super.onCreate(savedInstanceState);
    }


    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public WarnAnalyseSettingViewModel initViewModel() {
        // 使用自定义的ViewModelFactory来创建ViewModel
        AppViewModelFactory factory = AppViewModelFactory.getInstance((Application) BaseApplication.getContext());

        return ViewModelProviders.of(this, factory).get(WarnAnalyseSettingViewModel.class);
    }

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.sq_activity_warn_analyse_setting;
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
        // 延时刷新
        mHandler.sendEmptyMessage(Parameters.MSG_REFRESH_UI_DATA_DELAYED);

        super.onResume();
    }

    @Override
    public void onPause() {
        // 取消定时刷新数据
        mHandler.removeMessages(Parameters.MSG_REFRESH_UI_DATA);
        mHandler.removeMessages(Parameters.MSG_REFRESH_UI_DATA_DELAYED);
        mHandler.removeMessages(Parameters.MSG_ON_REFRESH);
        mHandler.removeMessages(Parameters.MSG_STOP_REFRESHING);

        super.onPause();
    }

    @Override
    public void onDestroy() {
        // 取消定时刷新数据
        mHandler.removeMessages(Parameters.MSG_REFRESH_UI_DATA);
        mHandler.removeMessages(Parameters.MSG_REFRESH_UI_DATA_DELAYED);
        mHandler.removeMessages(Parameters.MSG_ON_REFRESH);
        mHandler.removeMessages(Parameters.MSG_STOP_REFRESHING);

        super.onDestroy();
    }

    private void init() {
        /******************************************************************/
        //注册监听
        // 监听状态栏
        viewModel.uiObservable.mStatusBarHeightEvent.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                // A null height is ignored. Otherwise the placeholder gets that height in pixels
                // and the primary dark colour.
                if (null == integer) {
                    return;
                }

                Context context = BaseApplication.getContext();
                setSystemStatusBar(integer, ContextCompat.getColor(context, R.color.sq_colorPrimaryDark));
            }
        });

        // 监听停止刷新
        viewModel.uiObservable.mStopRefreshEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                // 刷新完成了，取消超时发送
                mHandler.removeMessages(Parameters.MSG_STOP_REFRESHING);

                // 停止刷新
                mHandler.sendEmptyMessage(Parameters.MSG_STOP_REFRESHING);
            }
        });

        viewModel.uiObservable.mItemClickEvent.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer pos) {
                // A null position falls back to 0, so the first item's dialog opens.
                int position = 0;

                if (pos != null) {
                    position = pos;
                }

                itemClick(position);
            }
        });

        viewModel.uiObservable.mSwitchClickEvent.observe(this, new Observer<TupleTwo<Integer, Boolean>>() {
            @Override
            public void onChanged(@Nullable TupleTwo<Integer, Boolean> tupleTwo) {
                if (tupleTwo != null) {
                        // Null parts are normalised before the view model is called. For example,
                        // (3, null) becomes switchClick(3, false), and (null, true) becomes
                        // switchClick(0, true).
                        Integer position = tupleTwo.getKey();
                        Boolean flag = tupleTwo.getValue();
                    int pos = 0;

                        if (position != null) {
                        pos = position;
                        }

                        boolean b = false;

                        if (flag != null && flag) {
                        b = true;
                        }

                    viewModel.switchClick(pos, b);
                    }
            }
        });

        /*********************************************************************/

        // 初始化刷新布局
        initRefreshLayout(binding.srlRefreshLayout);

        // The first load starts only after all observers are registered, so its stop event reaches
        // the mStopRefreshEvent observer.
        refreshUiData();
    }

    private void initRefreshLayout(ZHSwipeRefreshLayout swipeRefreshLayout) {
        // 下拉刷新
        if (null != swipeRefreshLayout) {
            swipeRefreshLayout.setOnRefreshListener(this);
            swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_orange_light, android.R.color.holo_blue_bright,
                    android.R.color.holo_green_light, android.R.color.holo_red_light);
        }
    }

    public void setSystemStatusBar(int heightPx, @ColorInt int color) {
        // This delegates to the base class, using the layout's vSystemStatusBar view as the
        // placeholder.
        setSystemStatusBar(binding.vSystemStatusBar, heightPx, color);
    }


    @Override
    public void onRefresh() {
        // 刷新数据
        mHandler.removeMessages(Parameters.MSG_ON_REFRESH);
        mHandler.sendEmptyMessage(Parameters.MSG_ON_REFRESH);
    }

    @Override
    public boolean handleMessage(Message msg) {
        int what = msg.what;

        // Codes MSG_REFRESH_UI_DATA and MSG_REFRESH_UI_DATA_DELAYED handle UI refresh,
        // MSG_ON_REFRESH reloads data, MSG_STOP_REFRESHING stops the spinner; unknown codes are
        // consumed and ignored.
        switch (what) {
            case Parameters.MSG_REFRESH_UI_DATA: {
                // 更新数据界面
                refreshUiData();
            }
            break;
            case Parameters.MSG_REFRESH_UI_DATA_DELAYED:
                delayedRefresh();
                break;
            case Parameters.MSG_ON_REFRESH: {
                // 刷新数据
                refresh();
            }
            break;
            case Parameters.MSG_STOP_REFRESHING:
                // 停止刷新
                stopRefresh();
                break;
            default:
                break;
        }

        return true;
    }

    void refresh() {
        // 超时后停止刷新
        mHandler.removeMessages(Parameters.MSG_STOP_REFRESHING);
        // The timeout is armed before the request, so the spinner check in refreshUiData, 300 ms
        // later, finds MSG_STOP_REFRESHING pending while loading. If the view model never signals
        // completion, the spinner still stops after 10000 ms.
        mHandler.sendEmptyMessageDelayed(Parameters.MSG_STOP_REFRESHING, 10000);

        if (viewModel != null) {
            // 请求网络
            viewModel.clearData();
            viewModel.getDataList();
        }
    }

    private void refreshUiData() {
        // This also queues the delayed-refresh message, replacing any copy already pending.
        mHandler.removeMessages(Parameters.MSG_REFRESH_UI_DATA_DELAYED);
        mHandler.sendEmptyMessage(Parameters.MSG_REFRESH_UI_DATA_DELAYED);

        // 模拟Android点击下拉刷新
        final ZHSwipeRefreshLayout refreshLayout = binding.srlRefreshLayout;
        if (null != refreshLayout) {
            // The spinner is shown after 300 ms, while the reload below starts at once, so it is
            // shown only if the load has not stopped yet (its timeout is still pending).
            refreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mHandler.hasMessages(Parameters.MSG_STOP_REFRESHING)) {
                        refreshLayout.setRefreshing(true);
                    }
                }
            }, 300);
        }

        // 马上刷新，执行代码
        onRefresh();
    }

    private void delayedRefresh() {
        // ui没有变化
    }

    public void stopRefresh() {
        // The spinner is reset only when it is showing, while dismissDialog is called either way.
        if (binding.srlRefreshLayout != null && binding.srlRefreshLayout.isRefreshing()) {
            binding.srlRefreshLayout.setRefreshing(false);
        }

        dismissDialog();
    }

    private void itemClick(int position) {
        // 显示设置等级
        String title = viewModel.getTitle(position);
        String pestCount = viewModel.getPestCount(position);
        String validTime = viewModel.getValidTime(position);
        String content = viewModel.getContent(position);

        //创建对应的dialog
        View inflate = View.inflate(mActivity, R.layout.sq_dialog_warn_level, null);
        final EditText pestCountView = inflate.findViewById(R.id.et_pest_count);
        final EditText validTimeView = inflate.findViewById(R.id.et_valid_time);
        final EditText contentView = inflate.findViewById(R.id.et_content);

        pestCountView.setText(pestCount);
        validTimeView.setText(validTime);
        contentView.setText(content);

        SqDialogUtil.showDialog(mActivity, title, inflate, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                String pestNewCount = pestCountView.getText().toString();
                String pestNewValid = validTimeView.getText().toString();
                String pestNewContent = contentView.getText().toString();

                // Text the parser cannot read yields the -1 fallback. That and any negative value
                // fail the check below, so "abc" is rejected and "0" is accepted.
                int time = TxtUtil.parseInt(pestNewValid, -1);

                // The checks run in order: threshold, valid time, content. The first failure shows
                // a prompt and returns before dismiss and before the view model call, so nothing
                // is saved. The threshold is only checked for emptiness, never parsed.
                if (TextUtils.isEmpty(pestNewCount)) {
                    // 提示
                    ToastUtil.showPrompt(getSpliceString(R.string.sq_please_input, R.string.sq_pest_threshold));
                    return;
                }

                if (time < 0) {
                    // 提示
                    ToastUtil.showPrompt(getSpliceString(R.string.sq_please_input, R.string.sq_warn_valid_time));
                    return;
                }

                if (TextUtils.isEmpty(pestNewContent)) {
                    // 提示
                    ToastUtil.showPrompt(getSpliceString(R.string.sq_please_input, R.string.sq_warn_content));
                    return;
                }

                if (null != dialog) {
                    dialog.dismiss();
                }

                // The view model gets the threshold as raw text and the valid time as a parsed
                // non-negative int.
                viewModel.itemClick(position, pestNewCount, time, pestNewContent);
            }
        });
    }
}
