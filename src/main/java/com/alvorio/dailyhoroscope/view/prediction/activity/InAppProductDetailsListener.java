/*
 * Handles the result of a product-details query made for InAppBilling. On success it finds the
 * product whose id equals billing.sku and launches a purchase flow for it. On two known failure
 * codes it shows a toast and logs a debug event through billing.tracker. It reads billing.sku,
 * billing.purchaseType, billing.billingClient and billing.tracker, so all four must be set before
 * the query is issued. Other response codes are ignored.
 */
package com.alvorio.dailyhoroscope.view.prediction.activity;

import android.text.TextUtils;
import android.widget.Toast;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.alvorio.dailyhoroscope.presenter.StaticMethods;
import com.alvorio.dailyhoroscope.view.helper.FirebaseTracker;
import com.google.common.collect.ImmutableList;

import java.util.List;

public final class InAppProductDetailsListener implements ProductDetailsResponseListener {

    public final InAppBilling billing;

    public InAppProductDetailsListener(InAppBilling inAppBilling) {
        this.billing = inAppBilling;
    }

    // Builds the billing flow parameters for the requested product and launches the purchase screen.
    @Override
    public final void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
        int responseCode = billingResult.getResponseCode();
        // Codes 0, 4 and 7 are the Play Billing OK, item-unavailable and item-already-owned
        // responses.
        if (responseCode == 0) {
            for (ProductDetails productDetails : productDetailsList) {
                // The product's position in the response list selects the entry from its own
                // subscription offer list below, so a match at position 0 uses offer 0.
                int indexOf = productDetailsList.indexOf(productDetails);
                String productId = productDetails.getProductId();
                if (billing.sku.equals(productId)) {
                    if (billing.purchaseType.equals("subs")) {
                        // For subscriptions, the product's display title is stored under the sku
                        // through StaticMethods.
                        StaticMethods.setProductName(billing.sku, productDetails.getTitle());
                    }
                    InAppBilling inAppBilling = billing;
                    inAppBilling.getClass();
                    String offerToken = productDetails.getSubscriptionOfferDetails().get(indexOf).getOfferToken();
                    BillingFlowParams.ProductDetailsParams.Builder paramsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
                    paramsBuilder.setProductDetails(productDetails);
                    // An empty token throws out of this callback, so no purchase flow is launched.
                    if (TextUtils.isEmpty(offerToken)) {
                        throw new IllegalArgumentException("offerToken can not be empty");
                    }
                    paramsBuilder.setOfferToken(offerToken);
                    BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                            .setProductDetailsParamsList(ImmutableList.of(paramsBuilder.build()))
                            .build();
                    // The billing client reports a failed launch through onPurchasesUpdated.
                    inAppBilling.billingClient.launchBillingFlow(inAppBilling, flowParams);
                }
            }
        } else if (responseCode == 4) {
            // A duration of 1 is Toast.LENGTH_LONG. The same applies to the toast for code 7.
            Toast.makeText(this.billing, "Item not available", 1).show();
            this.billing.tracker.track(this.billing, FirebaseTracker.MCA_DEBUG, new String[]{"error", "in_app_billing", "", "Item not available"});
        } else if (responseCode == 7) {
            Toast.makeText(this.billing, "Item already owned", 1).show();
            this.billing.tracker.track(this.billing, FirebaseTracker.MCA_DEBUG, new String[]{"error", "in_app_billing", "", "Item already owned"});
        }
    }
}
