/*
 * Runnable that hides the progress bar of the given WebViewActivity by setting it to GONE, so the
 * hiding can be posted to run later.
 */
package com.alvorio.dailyhoroscope.view;

import android.view.View;

public final class ProgressHideTask implements Runnable {
    public final WebViewActivity activity;

    public ProgressHideTask(WebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        View progressBar = this.activity.progressBar;
        progressBar.setVisibility(View.GONE);
    }
}
