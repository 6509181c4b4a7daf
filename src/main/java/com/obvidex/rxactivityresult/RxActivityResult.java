/*
 * Turns startActivityForResult into an Observable. A Launcher stores a PublishSubject under the
 * request code, then starts ProxyActivity carrying the target Intent and code; ProxyActivity later
 * calls onActivityResult or onError, which remove the subject for that code and emit through it.
 * All access to the shared subjects map goes through one lock on the singleton.
 */
package com.obvidex.rxactivityresult;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.util.SparseArray;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * 启动 Activity 并把结果作为 Observable 发出。
 * 目标 Activity 由透明的 ProxyActivity 以 startActivityForResult 启动，结果经 onActivityResult 回到这里，
 * 按 requestCode 发给对应的订阅者（发出一次后完成）。
 */
public class RxActivityResult {

    /**
     * Extra keys shared with ProxyActivity for the target Intent and the request code.
     */
    static final String INTENT = "rx_activity_result_intent";
    static final String REQUEST_CODE = "rx_activity_result_request_code";

    /**
     * volatile lets other threads see the fully built instance after the double-checked lock in
     * getInstance.
     */
    private static volatile RxActivityResult sInstance;

    private final Context context;
    private final SparseArray<PublishSubject<ActivityResult>> subjects = new SparseArray<>();

    private RxActivityResult(Context context) {
        // Keeping the application context means the singleton holds on to no activity.
        this.context = context.getApplicationContext();
    }

    public static RxActivityResult getInstance(Context context) {
        if (sInstance == null) {
            synchronized (RxActivityResult.class) {
                if (sInstance == null) {
                    sInstance = new RxActivityResult(context);
                }
            }
        }
        return sInstance;
    }

    /**
     * Launch an intent builder from the activity
     *
     * @param activity that will be used as the host of the request
     * @return a launchable request
     */
    @CheckResult
    public Launchable from(@NonNull final Activity activity) {
        return new Launcher(this) {
            @Override
            protected void startActivity(Intent intent) {
                activity.startActivity(intent);
            }
        };
    }

    void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Removing the subject means each code is delivered once; a later result with the same
        // code finds nothing and is dropped.
        PublishSubject<ActivityResult> subject = takeSubject(requestCode);
        if (subject != null) {
            subject.onNext(new ActivityResult(requestCode, resultCode, data));
            subject.onCompleted();
        }
    }

    void onError(int requestCode, Throwable throwable) {
        PublishSubject<ActivityResult> subject = takeSubject(requestCode);
        if (subject != null) {
            subject.onError(throwable);
        }
    }

    /**
     * A synchronized method locks on this instance, the same lock Launcher takes when it adds
     * subjects.
     */
    private synchronized PublishSubject<ActivityResult> takeSubject(int requestCode) {
        PublishSubject<ActivityResult> subject = subjects.get(requestCode);
        subjects.remove(requestCode);
        return subject;
    }

    /**
     * 由宿主（Activity 或 Fragment）启动 ProxyActivity 的请求
     */
    public abstract static class Launcher implements Launchable {

        private final RxActivityResult rxActivityResult;

        public Launcher(RxActivityResult rxActivityResult) {
            this.rxActivityResult = rxActivityResult;
        }

        @Override
        public Observable<ActivityResult> startActivityForResult(Intent intent, int requestCode) {
            PublishSubject<ActivityResult> subject = PublishSubject.create();
            synchronized (rxActivityResult) {
                // A second request with the same code replaces the earlier subject, which then
                // never emits.
                rxActivityResult.subjects.put(requestCode, subject);
            }

            Intent proxy = new Intent(rxActivityResult.context, ProxyActivity.class);
            proxy.putExtra(INTENT, intent);
            proxy.putExtra(REQUEST_CODE, requestCode);
            startActivity(proxy);
            // PublishSubject does not replay, so a result only reaches observers subscribed before
            // ProxyActivity reports it.
            return subject;
        }

        protected abstract void startActivity(Intent intent);
    }
}
