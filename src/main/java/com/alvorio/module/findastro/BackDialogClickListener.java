/*
 * Dialog button handler that cancels the dialog, then moves the static FindAstroWebState.webView
 * one page back in its history, acting on whichever web view was last stored there.
 */
package com.alvorio.module.findastro;

import android.content.DialogInterface;
import android.webkit.WebView;

public final class BackDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int c = FindAstroFragment2.counter;
        WebView currentWebView;
        WebView webView;
        dialog.cancel();
        webView = currentWebView = FindAstroWebState.webView;
        if (currentWebView == null) {
            webView = null;
        }
        webView.goBack();
    }
}
