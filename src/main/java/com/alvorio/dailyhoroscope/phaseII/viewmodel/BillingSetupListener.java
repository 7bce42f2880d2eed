/*
 * Once the billing client reports that its connection is set up, asks it for the product details
 * described by the stored query parameters. The answer goes to a SubscriptionCallbacks built from
 * the shared product map and the splash activity, which fills that map and saves it.
 */
package com.alvorio.dailyhoroscope.phaseII.viewmodel;

import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.alvorio.dailyhoroscope.phaseII.views.activity.SplashActivity;

import java.util.HashMap;

public final class BillingSetupListener implements BillingClientStateListener {
    public final BillingClient billingClient;
    public final QueryProductDetailsParams queryParams;
    public final HashMap<String, HashMap<String, String>> productMap;
    public final Context context;

    public BillingSetupListener(BillingClient billingClient, QueryProductDetailsParams queryParams, HashMap productMap, SplashActivity activity) {
        this.billingClient = billingClient;
        this.queryParams = queryParams;
        this.productMap = productMap;
        this.context = activity;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // Response code 0 is the billing library's OK code. Any other setup result sends no query
        // and leaves the map untouched.
        if (billingResult.getResponseCode() == 0) {
            ProductDetailsResponseListener skuDetailsResponseListener = new SubscriptionCallbacks(productMap, context);
            billingClient.queryProductDetailsAsync(queryParams, skuDetailsResponseListener);
        }
    }

    /**
     * A lost connection does nothing here, so this listener neither reconnects nor retries the
     * query.
     */
    @Override
    public void onBillingServiceDisconnected() {

    }
}
