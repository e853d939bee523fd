/*
 * Shows one web page full screen: the WebView is the activity's only content view, so tests find
 * it as child 0 of android.R.id.content.
 */
package com.jh.game.sdk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * The protocol page that SDK.OpenState opens: a WebView that loads the intent's "url" extra.
 */
public class StateActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
