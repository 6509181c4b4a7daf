/*
 * Gives RxActivityResult launch requests that start from an Activity, a framework Fragment or a
 * support Fragment. One shared instance wraps a single RxActivityResult. The Activity case
 * delegates to it directly. The two fragment cases return a Launcher subclass whose startActivity
 * goes through the fragment, so the fragment launches the intent.
 */
package com.obvidex.rxactivityresult.support.v4;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;

import com.obvidex.rxactivityresult.Launchable;
import com.obvidex.rxactivityresult.RxActivityResult;

public class RxFragmentActivityResult {

	private RxActivityResult rxActivityResult;

	/**
	 * Created on the first getInstance call; the Context passed to any later call is ignored.
	 */
	private static RxFragmentActivityResult sSingleton;

	public static RxFragmentActivityResult getInstance(Context context) {
		if (sSingleton == null) {
			// RxActivityResult.getInstance is called only here, with the first caller's context.
			sSingleton = new RxFragmentActivityResult(RxActivityResult.getInstance(context));
		}
		return sSingleton;
	}

	private RxFragmentActivityResult(RxActivityResult rxActivityResult) {
		this.rxActivityResult = rxActivityResult;
	}

	/**
	 * Launch an intent builder from the activity
	 *
	 * @param activity that will be used as the host of the request
	 * @return a launchable request
	 */
	@CheckResult
    public Launchable from(@NonNull Activity activity) {
        return rxActivityResult.from(activity);
    }

    @CheckResult
    public Launchable from(@NonNull final Fragment fragment) {
        // A new launcher is created on every call, and every launcher shares the same
        // rxActivityResult.
        return new RxActivityResult.Launcher(rxActivityResult) {
            @Override
            @TargetApi(Build.VERSION_CODES.HONEYCOMB)
			protected void startActivity(Intent intent) {
				fragment.startActivity(intent);
            }
        };
    }

    @CheckResult
    public Launchable from(@NonNull final android.support.v4.app.Fragment fragment) {
        return new RxActivityResult.Launcher(rxActivityResult) {
            @Override
            protected void startActivity(Intent intent) {
				fragment.startActivity(intent);
            }
        };
    }
}
