/*
 * Base for data-binding MVVM activities that adds small helpers on top of the library activity. It
 * keeps a self reference, sizes and colors a status-bar placeholder view, wraps RxActivityResult
 * so a plain callback receives the returned Intent, and joins string resources. The lifecycle
 * overrides only delegate to the superclass.
 */
package com.galrerel.foursituation.lib.base;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.view.View;
import android.view.ViewGroup;

import com.obvidex.rxactivityresult.ActivityResult;
import com.obvidex.rxactivityresult.RxActivityResult;
import com.galrerel.android.base.lib.interfaces.Callback;

import java.util.UUID;

import me.goldze.mvvmhabit.base.BaseViewModel;

import rx.functions.Action1;

public abstract class BaseActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends me.goldze.mvvmhabit.base.BaseActivity<V, VM> {

    protected Activity mActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so code that the superclass onCreate triggers can
        // already use mActivity.
        mActivity = this;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * 设置系统状态栏
     * @param view 系统状态view view本身
     * @param statusBarHeight 状态栏高度
     * @param color 背景色
     */
    protected void setSystemStatusBar(View view, int statusBarHeight, @ColorInt int color) {

        // 设置状态栏高度、背景色
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // The view must already have layout params; getLayoutParams returning null would fail
        // here.
        params.height = statusBarHeight;
        view.setLayoutParams(params);
        view.setBackgroundColor(color);

        // 高度为0时隐藏
        view.setVisibility(statusBarHeight > 0 ? View.VISIBLE : View.GONE);

    }

    /**
     * Uses this activity as the host for the result request.
     */
    protected void startActivity(Intent intent, final Callback<Intent> callback) {
        startActivity(mActivity, intent, callback);
    }

    protected void startActivity(Activity activity, Intent intent, final Callback<Intent> callback) {
        // A random request code, made non-negative, ties the delivered result to this particular
        // call.
        final int requestCode = Math.abs(BaseActivity.getUuid().hashCode());
        RxActivityResult.getInstance(activity.getApplicationContext()).from(activity)
                .startActivityForResult(intent, requestCode)
                .subscribe(new Action1<ActivityResult>() {
                    @Override
                    public void call(ActivityResult result) {
                        // The callback runs only for a matching request code and RESULT_OK;
                        // cancelled results never reach it.
                        if(result.getRequestCode() == requestCode && Activity.RESULT_OK == result.getResultCode()) {
                            if(callback != null) {
                                callback.onCall(result.getData());
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        // On an error the callback receives null, so callers must accept a null
                        // Intent.
                        if (callback != null) {
                            callback.onCall(null);
                        }
                    }
                });
    }

    public static UUID getUuid() {
        return UUID.randomUUID();
    }

    /**
     * Joins the resolved strings in argument order, e.g. resources "Hello" and "World" give
     * "HelloWorld"; no ids or a null array give "".
     */
    protected String getSpliceString(int...res){
        StringBuilder sb = new StringBuilder();
        if(res != null){
            for(int re : res){
                sb.append(getString(re));
            }
        }
        return sb.toString();
    }
}
