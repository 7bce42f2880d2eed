/*
 * Volley callback for an InAppBilling request. Stored payment data is cleared whether the request
 * fails or succeeds, and campaign data is cleared only on success.
 */
package com.alvorio.dailyhoroscope.view.prediction.activity;

import com.android.volley.VolleyError;
import com.alvorio.dailyhoroscope.data.network.VolleyDataListener;
import com.alvorio.dailyhoroscope.presenter.StaticMethods;

public final class PaymentAndCampaignClearListener implements VolleyDataListener {

    public final InAppBilling billing;

    public PaymentAndCampaignClearListener(InAppBilling inAppBilling) {
        this.billing = inAppBilling;
    }

    @Override // com.alvorio.dailyhoroscope.data.network.VolleyDataListener
    public final void OnErrorReturned(VolleyError volleyError) {
        // Campaign data is left untouched when the request fails.
        StaticMethods.clearPaymentData(this.billing);
    }

    @Override // com.alvorio.dailyhoroscope.data.network.VolleyDataListener
    public final void OnServerDataCompleted(String str) {
        StaticMethods.clearPaymentData(this.billing);
        // This runs only after payment data is cleared, so both sets are gone once a successful
        // response returns.
        StaticMethods.clearCampaginData(this.billing);
    }
}
