/*
 * Builds a WebView in code, enables JavaScript and DOM storage, and loads the URL stored under
 * KEY_URL in the arguments. newInstance attaches the given bundle as arguments, so it survives
 * fragment recreation. KEY_TITLE is declared here for WebActivity to read.
 */
package com.galrerel.android.base.web;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galrerel.android.base.lib.base.fragment.BasicFragment;

/**
 * 网页 Fragment：参数 intent_key_url 为要打开的地址
 */
public class WebFragment extends BasicFragment {

    public static final String KEY_TITLE = "intent_key_title";
    public static final String KEY_URL = "intent_key_url";

    public static WebFragment newInstance(Bundle args) {
        WebFragment fragment = new WebFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new WebView is created each time the view is created, so page state is not kept after
        // the view is destroyed.
        WebView webView = new WebView(inflater.getContext());
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // 页面内跳转仍在本 WebView 中打开
        webView.setWebViewClient(new WebViewClient());

        Bundle args = getArguments();
        // With no arguments or no URL the WebView stays blank instead of failing.
        String url = args != null ? args.getString(KEY_URL) : null;
        if (url != null) {
            webView.loadUrl(url);
        }
        return webView;
    }
}
