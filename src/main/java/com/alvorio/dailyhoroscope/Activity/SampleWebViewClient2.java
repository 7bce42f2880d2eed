/*
 * Closes HoroscopeSampleReport's progress dialog when the WebView reports a page finished.
 */
package com.alvorio.dailyhoroscope.Activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Ends the wait on HoroscopeSampleReport once the sample report has loaded.
 */
public final class SampleWebViewClient2 extends WebViewClient {
    public final HoroscopeSampleReport activity;

    public SampleWebViewClient2(HoroscopeSampleReport activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // The isFinishing check skips a dismiss on a closing activity. Repeated onPageFinished
        // calls find the dialog already hidden and do nothing.
        if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
            activity.progressDialog.dismiss();
        }
    }
}
