/*
 * Receives the cart service's answer for the matching report and moves the report screen on
 * accordingly. It holds that screen and its progress bar, both given at construction.
 */
package com.alvorio.dailyhoroscope.view.compatibility;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import com.alvorio.dailyhoroscope.phaseII.views.activity.CartActivity;
import com.alvorio.dailyhoroscope.view.helper.CartEntryListener;
import com.alvorio.horoscope.hindi.R;

/**
 * The end of adding the matching report to the cart: the cart opens when it was added, and the
 * report screen closes when the user dropped it or went to change a profile.
 */
public final class CartEntryCallback implements CartEntryListener.ResponseListener {
    public final ProgressBar progressBar;
    public final CompatibilityWebView webView;

    public CartEntryCallback(ProgressBar progressBar, CompatibilityWebView webView) {
        this.progressBar = progressBar;
        this.webView = webView;
    }

    @Override
    public void onSuccess(String response) {
        // The progress bar hides on every answer. Any answer other than the three handled leaves
        // the screen as it is.
        progressBar.setVisibility(View.GONE);
        if (response.equals("success")) {
            // The report screen stays open beneath the cart.
            webView.startActivity(new Intent(webView, CartActivity.class));
            webView.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
        } else if (response.equals("dismiss") || response.equals("compatabilityChangeUser")) {
            webView.finish();
        }
    }
}
