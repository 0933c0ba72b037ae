package com.ralrobex.expert.app;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import kotlin.Metadata;

@Metadata
public final class BlockingWebViewClient extends WebViewClient {
    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        return true;
    }
}
