package com.alvorio.dailyhoroscope.view.prediction.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * The subscription link of the account deletion screen: opens the store's subscription page, where
 * a running subscription is cancelled before the account goes. kind is the listener variant the
 * screen asks for; 0 is the only one.
 */
public final class AccountDeletionClickListener implements View.OnClickListener {
    public final AccountDeletionActivity activity;
    public final int kind;

    public AccountDeletionClickListener(AccountDeletionActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/account/subscriptions?package=" + activity.getPackageName())));
    }
}
