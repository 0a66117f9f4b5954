/*
 * Loads a URL into a WebView beneath a top bar with a back arrow. toWeb puts the URL into the
 * intent, init reads it back into url, and initViews, which BaseActivity runs after init, loads
 * it. Subclasses such as PrivacyActivity override init to set url directly instead.
 */
package com.brisanor.cloud_memory.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.brisanor.cloud_memory.R;
import com.brisanor.cloud_memory.data.PubConstant;

/**
 * Shows a web page under the top bar.
 */
public class WebActivity extends BaseActivity {

    /**
     * This field is protected so that subclasses can set it in init; it must be set before
     * initViews loads it.
     */
    protected String url;

    public static void toWeb(Context context, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(PubConstant.URL, url);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected void init(Bundle extras) {
        url = extras.getString(PubConstant.URL);
    }

    @Override
    protected void initViews() {
        QMUITopBarLayout topBar = findViewById(R.id.topbar);
        topBar.addLeftImageButton(R.drawable.svg_arrow_left, R.id.qmui_topbar_item_left_back).setOnClickListener(v -> onBackPressed());
        WebView webView = findViewById(R.id.webView);
        // Links open in this view instead of the browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
    }

    @Override
    protected void initData() {
    }
}
