/*
 * Runs when the purchase dialog closes. It reports the purchase to the server where needed, then
 * sends the user back to the launcher and finishes the billing screen.
 */
package com.alvorio.dailyhoroscope.view.prediction.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.alvorio.dailyhoroscope.phaseII.utils.AppConstants;
import com.alvorio.dailyhoroscope.phaseII.views.activity.LauncherActivity;
import com.alvorio.dailyhoroscope.presenter.StaticMethods;
import com.alvorio.horoscope.hindi.R;

/**
 * OnDismissListener that reports the purchase and returns to the launcher.
 */
public final class PurchaseDismissListener implements DialogInterface.OnDismissListener {
    public final InAppBilling billing;

    public PurchaseDismissListener(InAppBilling billing) {
        this.billing = billing;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        InAppBilling b = billing;
        Intent intent = new Intent(b, LauncherActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Only the LI, CP and WL SKUs send horoscope purchase details, together with the report
        // language and place JSON kept on InAppBilling. b.sku must be non-null or this throws.
        if (b.sku.equals("LI") || b.sku.equals("CP") || b.sku.equals("WL")) {
            StaticMethods.sendHoroscopePurchaseDetails("success", b.sku, b.reportLanguage, b, b.userPlaceJson);
        }
        // defaultDay is a static value set elsewhere. Payment details are sent only when it equals
        // today or couponRedemption.
        if (!AppConstants.defaultDay.equals("") && (AppConstants.defaultDay.equals("today") || AppConstants.defaultDay.equals("couponRedemption"))) {
            StaticMethods.sendPaymentDetails("success", b.sku);
        }
        b.startActivity(intent);
        b.overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
        // Finishing after startActivity takes the billing screen off the back stack.
        b.finish();
    }
}
