/*
 * Runs a caller-supplied asynchronous attempt again and again on the main thread until it succeeds
 * or the attempt budget runs out. apply(run, finish) stores both callbacks and starts the first
 * attempt, handing the RunCallback an ExecutionCallback. A reported failure posts message 2, which
 * schedules message 1 after retryDelayMillis, and message 1 starts the next attempt. Success goes
 * to the finish callback's onSuccess, and once retryCount reaches maxRetries a failure goes to
 * onResult instead. retryCount, the pause flag and both callbacks are shared by all attempts, and
 * cancel() resets them.
 */
package com.ixvitix.farmerlookup.library.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.galrerel.android.base.lib.interfaces.GenericCallback;
import com.galrerel.android.sdk.log.LogUtil;

/**
 * 延时循环请求工具类，可定义指定循环次数，循环间隔等
 */
public class RetryWithDelayUtil<T> implements Handler.Callback {

    // 最大重试次数
    private int maxRetries;
    // 每次重试的间隔时间，单位为毫秒
    private int retryDelayMillis;
    /**
     * Counts attempts started, the first included. Each attempt increments it and only cancel()
     * zeroes it, so calling apply(run, finish) again without cancel continues from the old count.
     */
    private int retryCount;
    // 消息处理器
    private Handler mHandler = new Handler(Looper.getMainLooper(), this);
    // 完成回调
    private GenericCallback<T> mFinishCallback;
    // 运行回调
    private RunCallback<T> mRunCallback;
    /**
     * Checked only when a failure arrives: while true, the failed attempt schedules no retry and
     * the finish callback is not called, so the chain stops until resume().
     */
    private boolean isPaused = false;

    /**
     * @param maxRetries 最大重试次数
     * @param retryDelayMillis 每次重试的间隔时间，单位为毫秒
     */
    public RetryWithDelayUtil(int maxRetries, int retryDelayMillis) {
        this.maxRetries = maxRetries;
        this.retryDelayMillis = retryDelayMillis;
    }


    @Override
    public boolean handleMessage(Message msg) {
        disposeHandleMessage(msg);
        // Returning true tells Handler the message was consumed.
        return true;
    }

    /**
     * 应用运行，然后设定 pause 为 false
     *
     * @param runCallback 运行回调接口
     * @param finishCallback 完成回调借口
     */
    public void apply(RunCallback<T> runCallback, GenericCallback<T> finishCallback) {
        mRunCallback = runCallback;
        mFinishCallback = finishCallback;
        setPaused(false);
        apply();
    }

    /**
     * 取消，然后设定 pause 为 false
     */
    public void cancel() {
        setPaused(false);
        mRunCallback = null;
        mFinishCallback = null;
        // Drops both the pending hop and the delayed attempt. An attempt already in flight that
        // reports later finds both callbacks null, so nothing reaches the caller.
        mHandler.removeMessages(1);
        mHandler.removeMessages(2);
        retryCount = 0;
    }

    /**
     * 处理接接收消息队列
     *
     * @param msg 消息
     */
    private void disposeHandleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                apply();
                break;
            case 2:
                // The retry delay is applied here, and message 1 then calls apply() on the main
                // looper.
                mHandler.sendEmptyMessageDelayed(1, retryDelayMillis);
                break;
            default:
                break;
        }
    }

    /**
     * 是否暂停
     *
     * @return isPaused
     */
    public boolean isPaused() {
        return isPaused;
    }

    /**
     * 设置是否暂停
     *
     * @param value isPaused
     */
    private void setPaused(boolean value) {
        isPaused = value;
    }

    /**
     * 暂停
     */
    public void pause() {
        setPaused(true);
    }

    /**
     * 恢复执行
     */
    public void resume() {
        setPaused(false);
        // Starts an attempt at once, and it counts toward maxRetries.
        apply();
    }

    /**
     * 执行 mRunCallback
     */
    private void apply() {
        // Incremented before running. With maxRetries 3, failures after attempts 1 and 2 retry,
        // and attempt 3's failure is final, so maxRetries is the total number of attempts.
        retryCount++;
        if (mRunCallback != null) {
            mRunCallback.onCall(new ExecutionCallback<T>() {
                @Override
                public void onSatisfaction(T value) {
                    LogUtil.d("onCall onSatisfaction result:" + JsonUtil.toJson(value));
                    if (mFinishCallback != null) {
                        mFinishCallback.onSuccess(value);
                    }
                }

                @Override
                public void onDissatisfaction(int errorCode) {
                    LogUtil.d("onCall onDissatisfaction ");
                    if (retryCount < maxRetries) {
                        if (!isPaused()) {
                            mHandler.sendEmptyMessage(2);
                        }
                    } else {
                        if (mFinishCallback != null) {
                            // The error code is paired with a fresh RuntimeException that carries
                            // no message.
                            mFinishCallback.onResult(errorCode, new RuntimeException());
                        }
                    }
                }
            });
        }
    }

    /**
     * 运行回调接口
     *
     * @param <T> 泛型
     */
    public interface RunCallback<T> {
        void onCall(ExecutionCallback<T> executionCallback);
    }

    /**
     * 执行回调接口类
     *
     * @param <T> 泛型
     */
    public interface ExecutionCallback<T> {
        void onSatisfaction(T value);

        void onDissatisfaction(int errorCode);
    }
}
