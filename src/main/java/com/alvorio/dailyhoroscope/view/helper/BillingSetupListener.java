/*
 * Starts the subscription purchase query once the Play Billing connection is ready, using the
 * billingClient held by the owning CouponCodeRedemption. Results go to
 * SubscriptionPurchasesListener, which reads the redemption and context back through this
 * listener.
 */
package com.alvorio.dailyhoroscope.view.helper;

import android.content.Context;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryPurchasesParams;

final class BillingSetupListener implements BillingClientStateListener {
    final CouponCodeRedemption redemption;
    final Context context;

    BillingSetupListener(CouponCodeRedemption redemption, Context context) {
        this.redemption = redemption;
        this.context = context;
    }

    @Override
    public void onBillingServiceDisconnected() {

    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // The query runs whatever the setup result code is, and any exception thrown while
        // building or sending it is swallowed.
        try {
            QueryPurchasesParams queryPurchasesParams = QueryPurchasesParams.newBuilder().setProductType("subs").build();
            redemption.billingClient.queryPurchasesAsync(queryPurchasesParams, new SubscriptionPurchasesListener(this));
        }catch (Exception ignored){}
    }
}
