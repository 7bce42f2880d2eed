/*
 * Ties the WebViewActivity's progress bar to page loading. The bar is made visible when a page
 * starts and set to GONE when it finishes. Every link navigation is loaded in this same WebView
 * instead of being handed elsewhere.
 */
package com.alvorio.dailyhoroscope.view;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class ProgressWebViewClient extends WebViewClient {
    public final WebViewActivity activity;

    public ProgressWebViewClient(WebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        View progressBar = this.activity.progressBar;
        progressBar.setVisibility(View.GONE);
    }

    @Override // android.webkit.WebViewClient
    public final void onPageStarted(WebView webView, String url, Bitmap favicon) {
        super.onPageStarted(webView, url, favicon);
        View progressBar = this.activity.progressBar;
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override // android.webkit.WebViewClient
    public final boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail renderProcessGoneDetail) {
        return super.onRenderProcessGone(webView, renderProcessGoneDetail);
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // Loading the URL here and returning true keeps navigation inside this WebView, and
        // onPageStarted then shows the progress bar again.
        webView.loadUrl(url);
        return true;
    }
}
