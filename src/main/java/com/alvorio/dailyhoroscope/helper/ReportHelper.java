/*
 * Stateless wrapper that sends a standard purchase event, carrying only the SKU, to Firebase
 * Analytics.
 */
package com.alvorio.dailyhoroscope.helper;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Logs a report purchase to Firebase Analytics, the product as the item id.
 */
public class ReportHelper {

    public void reportPurchase(Context context, String sku) {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_ID, sku);
        FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.PURCHASE, params);
    }

    /**
     * Logs the same event as reportPurchase, so calling both for one purchase logs it twice.
     */
    public void trackPurchase(Context context, String sku) {
        reportPurchase(context, sku);
    }
}
