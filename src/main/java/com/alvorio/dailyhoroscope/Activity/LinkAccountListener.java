/*
 * The dialog is dismissed before the sign-in starts, so it is not left open over the screen. The
 * sign-in itself is started for UserAddNew through AccountLinkListener.startGoogleSignIn.
 */
package com.alvorio.dailyhoroscope.Activity;

import android.view.View;

import com.alvorio.dailyhoroscope.components.AccountLinkDialog;

/**
 * The link dialog's button on UserAddNew: closes it and starts the Google sign-in (request 9001).
 */
public final class LinkAccountListener implements View.OnClickListener {
    public final UserAddNew activity;
    public final AccountLinkDialog dialog;

    public LinkAccountListener(UserAddNew activity, AccountLinkDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        AccountLinkListener.startGoogleSignIn(activity);
    }
}
