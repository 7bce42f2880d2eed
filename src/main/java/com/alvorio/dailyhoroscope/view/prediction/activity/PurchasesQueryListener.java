/*
 * Decides what to do with the purchases the user already owns once InAppBilling's query returns.
 * For subscriptions, each purchase's raw JSON is read. One that renews automatically but is not
 * yet acknowledged goes to handlePurchase, and any other starts a product-details query. For other
 * product types, every purchase goes to handlePurchase with the third flag set to true. An empty
 * list also starts the product-details query, and a failed query does nothing.
 */
package com.alvorio.dailyhoroscope.view.prediction.activity;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * PurchasesResponseListener for InAppBilling after querying existing purchases.
 */
public final class PurchasesQueryListener implements PurchasesResponseListener {
    public final InAppBilling billing;

    public PurchasesQueryListener(InAppBilling billing) {
        this.billing = billing;
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult.getResponseCode() == 0) {
            if (purchases.size() > 0) {
                for (int i = 0; i < purchases.size(); i++) {
                    InAppBilling b = billing;
                    // purchaseType does not change inside the loop, so every purchase takes the
                    // same branch.
                    if (b.purchaseType.equals("subs")) {
                        String purchaseToken = purchases.get(i).getOriginalJson();
                        boolean autoRenewing = false;
                        boolean acknowledged = false;
                        try {
                            // If autoRenewing is missing or invalid, both flags stay false and the
                            // purchase takes the product-details branch. If only acknowledged is
                            // missing, the purchase counts as unacknowledged.
                            JSONObject jsonMessage = new JSONObject(purchaseToken);
                            autoRenewing = jsonMessage.getBoolean("autoRenewing");
                            acknowledged = jsonMessage.getBoolean("acknowledged");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (autoRenewing && !acknowledged) {
                            b.handlePurchase(purchases.get(i), purchases.get(i).getOriginalJson(), false, false);
                        } else {
                            // Runs once for each such purchase; for example, two acknowledged
                            // subscriptions query product details twice.
                            InAppBilling.queryProductDetails(b);
                        }
                    } else {
                        b.handlePurchase(purchases.get(i), purchases.get(i).getOriginalJson(), true, false);
                    }
                }
            } else {
                InAppBilling.queryProductDetails(billing);
            }
        }
    }
}
