/*
 * Works like LinkAccountListener but is bound to LanguageList: the dialog closes first, then
 * AccountLinkListener.startGoogleSignIn is called with the language screen, as when a guest
 * presses buy.
 */
package com.alvorio.dailyhoroscope.Activity;

import android.view.View;

import com.alvorio.dailyhoroscope.components.AccountLinkDialog;

/**
 * The link dialog's button on LanguageList: closes it and starts the Google sign-in (request 9001).
 */
public final class LinkAccountListener2 implements View.OnClickListener {
    public final LanguageList activity;
    public final AccountLinkDialog dialog;

    public LinkAccountListener2(LanguageList activity, AccountLinkDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        AccountLinkListener.startGoogleSignIn(activity);
    }
}
