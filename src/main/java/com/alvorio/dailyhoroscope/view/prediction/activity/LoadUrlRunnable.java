/*
 * Loads CouplesReportActivity's static URL into its static web view, reading both only when run.
 */
package com.alvorio.dailyhoroscope.view.prediction.activity;

public final class LoadUrlRunnable implements Runnable {
    @Override
    public final void run() {
        CouplesReportActivity.webView.loadUrl(CouplesReportActivity.currentUrl);
    }
}
