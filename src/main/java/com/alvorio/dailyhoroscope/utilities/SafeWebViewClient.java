/*
 * Keeps a web view from following links itself and from loading a page whose certificate check
 * fails.
 */
package com.alvorio.dailyhoroscope.utilities;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * For a web view showing a report: links open in the browser, not in the view, and a page with a
 * certificate error is not loaded.
 */
public class SafeWebViewClient extends WebViewClient {

    /**
     * Every navigation goes to whichever app handles ACTION_VIEW for the URL, and returning true
     * stops the view loading it. The new-task flag lets a context that isn't an activity start it.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Intent intent = new Intent(Intent.ACTION_VIEW, request.getUrl());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        view.getContext().startActivity(intent);
        return true;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        handler.cancel();
    }
}
