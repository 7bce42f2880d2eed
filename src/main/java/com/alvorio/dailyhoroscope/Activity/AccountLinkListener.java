/*
 * Click handler for the account link dialog; the static helper builds the sign-in options and
 * starts the sign-in intent for a result.
 */
package com.alvorio.dailyhoroscope.Activity;

import android.app.Activity;
import android.view.View;

import com.alvorio.dailyhoroscope.components.AccountLinkDialog;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

/**
 * The link dialog's button: closes it and starts the Google sign-in whose result (request 9001)
 * the screen links to the guest account.
 */
public final class AccountLinkListener implements View.OnClickListener {
    static final int SIGN_IN_REQUEST = 9001;
    public final Activity activity;
    public final AccountLinkDialog dialog;

    public AccountLinkListener(Activity activity, AccountLinkDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * Static and package-visible; the given activity receives the result in onActivityResult under
     * SIGN_IN_REQUEST.
     */
    static void startGoogleSignIn(Activity activity) {
        // the same sign-in options as GoogleLogin
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                .requestEmail()
                .build();
        activity.startActivityForResult(GoogleSignIn.getClient(activity, options).getSignInIntent(), SIGN_IN_REQUEST);
    }

    @Override
    public void onClick(View view) {
        // The dialog is closed before the sign-in screen opens over the activity.
        dialog.dismiss();
        startGoogleSignIn(activity);
    }
}
