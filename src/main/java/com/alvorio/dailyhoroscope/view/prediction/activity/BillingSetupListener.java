/*
 * Continues InAppBilling's startup once the billing client connects. After a successful setup it
 * asks for the purchases the user already owns of the billing's purchase type and passes the
 * answer to PurchasesQueryListener. A failed setup or a later disconnect does nothing.
 */
package com.alvorio.dailyhoroscope.view.prediction.activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryPurchasesParams;

/**
 * BillingClientStateListener for InAppBilling; queries existing purchases once the connection is established.
 */
public final class BillingSetupListener implements BillingClientStateListener {
    public final InAppBilling billing;

    public BillingSetupListener(InAppBilling billing) {
        this.billing = billing;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // 0 is the Billing library's OK code; any other result ends the flow here.
        if (billingResult.getResponseCode() == 0) {
            InAppBilling b = billing;
            BillingClient client = b.billingClient;
            QueryPurchasesParams.Builder params = QueryPurchasesParams.newBuilder();
            // purchaseType must be set on InAppBilling before the connection finishes, or this
            // throws.
            if (b.purchaseType == null) {
                throw new IllegalArgumentException("Product type must be set");
            }
            params.setProductType(b.purchaseType);
            client.queryPurchasesAsync(params.build(), new PurchasesQueryListener(b));
        }
    }

    @Override
    public void onBillingServiceDisconnected() {}
}
