/*
 * Launches the target activity and relays its outcome: the target Intent and request code come in
 * as extras, and either the result or a launch failure goes to the RxActivityResult singleton
 * before this activity finishes.
 */
package com.obvidex.rxactivityresult;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * 透明的中转 Activity：以 startActivityForResult 启动目标 Activity，收到结果后交给 RxActivityResult 并结束自己。
 * 它是普通 Activity，所以 requestCode 不受 FragmentActivity 的 16 位限制。
 */
public class ProxyActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 重建时目标 Activity 已经启动，只等结果
        if (savedInstanceState == null) {
            Intent target = getIntent().getParcelableExtra(RxActivityResult.INTENT);
            // Falls back to 0 if the extra is absent.
            int requestCode = getIntent().getIntExtra(RxActivityResult.REQUEST_CODE, 0);
            try {
                startActivityForResult(target, requestCode);
            } catch (Exception e) {
                // A launch failure, such as no activity matching the Intent, becomes onError for
                // this code, and finish closes the proxy since no result will come.
                RxActivityResult.getInstance(this).onError(requestCode, e);
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        RxActivityResult.getInstance(this).onActivityResult(requestCode, resultCode, data);
        finish();
    }
}
