/*
 * Volley callback that clears the stored payment data through StaticMethods once a request ends,
 * whatever the outcome. It never touches campaign data.
 */
package com.alvorio.dailyhoroscope.view.prediction.activity;

import com.android.volley.VolleyError;
import com.alvorio.dailyhoroscope.data.network.VolleyDataListener;
import com.alvorio.dailyhoroscope.presenter.StaticMethods;

public final class PaymentClearListener implements VolleyDataListener {

    public final InAppBilling billing;

    public PaymentClearListener(InAppBilling inAppBilling) {
        this.billing = inAppBilling;
    }

    @Override // com.alvorio.dailyhoroscope.data.network.VolleyDataListener
    public final void OnErrorReturned(VolleyError volleyError) {
        // The error details are ignored, so failure and success end in the same cleanup.
        StaticMethods.clearPaymentData(this.billing);
    }

    @Override // com.alvorio.dailyhoroscope.data.network.VolleyDataListener
    public final void OnServerDataCompleted(String str) {
        StaticMethods.clearPaymentData(this.billing);
    }
}
