// Stand-in for the MVVMHabit library (me.goldze.mvvmhabit), not served by any registry: written from
// this project's calls.
package me.goldze.mvvmhabit.binding.viewadapter.view;

import android.databinding.BindingAdapter;
import android.os.SystemClock;
import android.view.View;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

/**
 * View 通用的绑定适配器
 */
public class ViewAdapter {
    // 防重复点击的间隔（毫秒）
    private static final long CLICK_INTERVAL = 1000;

    /**
     * 点击事件；isThrottleFirst 为 true 时，间隔内的重复点击只响应第一次
     */
    @BindingAdapter(value = {"onClickCommand", "isThrottleFirst"}, requireAll = false)
    public static void onClickCommand(View view, final BindingCommand clickCommand, final boolean isThrottleFirst) {
        view.setOnClickListener(new View.OnClickListener() {
            private long lastClickTime;

            @Override
            public void onClick(View v) {
                long now = SystemClock.elapsedRealtime();
                if (isThrottleFirst && lastClickTime != 0 && now - lastClickTime < CLICK_INTERVAL) {
                    return;
                }
                lastClickTime = now;
                if (clickCommand != null) {
                    clickCommand.execute();
                }
            }
        });
    }

    /**
     * 长按事件
     */
    @BindingAdapter(value = {"onLongClickCommand"}, requireAll = false)
    public static void onLongClickCommand(View view, final BindingCommand clickCommand) {
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (clickCommand != null) {
                    clickCommand.execute();
                }
                return true;
            }
        });
    }

    /**
     * 显示/隐藏（隐藏为 GONE）
     */
    @BindingAdapter(value = {"isVisible"}, requireAll = false)
    public static void isVisible(View view, final Boolean visibility) {
        view.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }
}
