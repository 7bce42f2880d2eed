/*
 * Handles the result of the subscription purchase query started by BillingSetupListener. When the
 * query succeeds, it acknowledges, through the redemption's billingClient, every completed
 * purchase that is not yet acknowledged. When no subscriptions come back, it clears the stored
 * subscription and coupon state instead. A failed query leaves preferences untouched.
 */
package com.alvorio.dailyhoroscope.view.helper;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods;

import java.util.List;

final class SubscriptionPurchasesListener implements PurchasesResponseListener {
    private final BillingSetupListener billingSetupListener;

    SubscriptionPurchasesListener(BillingSetupListener billingSetupListener) {
        this.billingSetupListener = billingSetupListener;
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
        // Response code 0 is BillingResponseCode.OK; any other code skips both branches.
        if (billingResult.getResponseCode() == 0) {
            if (list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    Purchase purchase = list.get(i);
                    // acknowledge completed purchases that are not yet acknowledged
                    if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED
                            && !purchase.isAcknowledged()) {
                        PurchaseAcknowledgeListener listener = new PurchaseAcknowledgeListener();
                        AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken())
                                .build();
                        // One acknowledgement is sent per purchase and its result goes to a
                        // listener that ignores it; owned purchases do not change any preference
                        // here.
                        billingSetupListener.redemption.billingClient.acknowledgePurchase(acknowledgePurchaseParams, listener);
                    }
                }
            } else {
                // With no subscriptions, subscriptionActive, exp_date and arcount are cleared
                // unless a yearly single purchase is still valid. The stored coupon purchase time
                // and product are cleared in every case.
                if (!billingSetupListener.redemption.isSingleProductPurchaseValid()) {
                    SharedPreferenceMethods.removeBoolean(billingSetupListener.context, "subscriptionActive");
                    SharedPreferenceMethods.removeSharedPreference(billingSetupListener.context, "exp_date");
                    SharedPreferenceMethods.removeIntegerSharedPreference(billingSetupListener.context, "arcount");
                }
                SharedPreferenceMethods.removeSharedPreference(billingSetupListener.context, "couponPurchaseTime");
                SharedPreferenceMethods.removeSharedPreference(billingSetupListener.context, "couponPurchaseProduct");
            }
        }
    }

}
