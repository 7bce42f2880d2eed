package com.alvorio.dailyhoroscope.phaseII.viewmodel;

import android.content.Context;

import com.android.billingclient.api.c;
import com.android.billingclient.api.d;
import com.android.billingclient.api.e;
import com.android.billingclient.api.g;
import com.android.billingclient.api.l;
import com.android.billingclient.api.o;
import com.alvorio.dailyhoroscope.phaseII.views.activity.SplashActivity;

import java.util.HashMap;

/**
 * Once the billing client connects successfully, queries product details and stores them through
 * SubscriptionCallbacks.
 */
public final class BillingSetupListener implements e {
    public final c billingClient;
    public final o queryParams;
    public final HashMap<String, HashMap<String, String>> productMap;
    public final Context context;

    public BillingSetupListener(d billingClient, o queryParams, HashMap productMap, SplashActivity activity) {
        this.billingClient = billingClient;
        this.queryParams = queryParams;
        this.productMap = productMap;
        this.context = activity;
    }

    @Override
    public void a(g billingResult) {
        // A failed setup does nothing further; no query is made and the product map stays as it
        // was.
        if (billingResult.a == 0) {
            // The same productMap instance is shared, so query results fill the caller's map.
            l skuDetailsResponseListener = new SubscriptionCallbacks(productMap, context);
            billingClient.b(queryParams, skuDetailsResponseListener);
        }
    }

    @Override
    public void b() {

    }
}
