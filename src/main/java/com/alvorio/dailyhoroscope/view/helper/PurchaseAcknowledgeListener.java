/*
 * Receives the result of acknowledging a purchase and ignores it, so nothing here retries or
 * reports a failed acknowledgement.
 */
package com.alvorio.dailyhoroscope.view.helper;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;

final class PurchaseAcknowledgeListener implements AcknowledgePurchaseResponseListener {
    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
    }
}
