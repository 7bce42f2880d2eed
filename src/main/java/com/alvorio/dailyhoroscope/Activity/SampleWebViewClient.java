/*
 * Closes MatchSampleReport's progress dialog when the WebView reports a page finished.
 */
package com.alvorio.dailyhoroscope.Activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Ends the wait on MatchSampleReport once the sample report has loaded.
 */
public final class SampleWebViewClient extends WebViewClient {
    public final MatchSampleReport activity;

    public SampleWebViewClient(MatchSampleReport activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // isFinishing skips a dismiss on an activity that is closing. onPageFinished can fire more
        // than once, and later calls find the dialog already hidden.
        if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
            activity.progressDialog.dismiss();
        }
    }
}
