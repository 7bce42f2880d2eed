/*
 * Handles the pay button on the how-to screen. It checks the Firebase user and either asks to link
 * an account or starts InAppBilling. InAppBilling gets the sku, request id and report language
 * from HowToAvailActivity's static fields.
 */
package com.alvorio.dailyhoroscope.Activity;

import android.content.Intent;
import android.view.View;

import com.alvorio.dailyhoroscope.view.prediction.activity.InAppBilling;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

/**
 * The pay button of the how-to screen: a guest is first asked to link an account; others go on to
 * the store purchase of the product in the chosen report language.
 */
public final class PremiumBuyClickListener implements View.OnClickListener {
    public final HowToAvailActivity activity;

    public PremiumBuyClickListener(HowToAvailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        // No user, or an anonymous one, gets the link dialog instead of a purchase.
        if (user == null || user.isAnonymous()) {
            activity.showAccountLinkDialog();
            return;
        }
        // The screen is started with startActivity, not for a result, so no purchase outcome comes
        // back to this listener.
        Intent intent = new Intent(activity, InAppBilling.class);
        intent.putExtra("sku", HowToAvailActivity.sku);
        intent.putExtra("reqid", HowToAvailActivity.reqId);
        intent.putExtra("rptLang", HowToAvailActivity.reportLanguage);
        activity.startActivity(intent);
    }
}
