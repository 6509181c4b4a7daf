/*
 * Hosts a WebFragment under a title bar. The title TextView shows the KEY_TITLE extra, and the
 * whole extras bundle becomes the fragment's arguments, where KEY_URL is read.
 */
package com.galrerel.android.base.web;

import android.os.Bundle;
import android.widget.TextView;

import com.galrerel.android.base.lib.R;
import com.galrerel.android.base.lib.base.mvp.BasicActivity;

/**
 * 网页界面：标题 intent_key_title，地址 intent_key_url
 */
public class WebActivity extends BasicActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_web_activity_web);

        Bundle extras = getIntent().getExtras();
        // An empty bundle is used when no extras were sent, so the title is empty and the fragment
        // loads nothing.
        if (extras == null) {
            extras = new Bundle();
        }
        ((TextView) findViewById(R.id.tv_web_title)).setText(extras.getString(WebFragment.KEY_TITLE));

        // This runs only on first creation; after recreation the fragment manager restores the
        // existing fragment, and replacing it would load the page again in a new one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_web_content, WebFragment.newInstance(extras))
                    .commit();
        }
    }
}
