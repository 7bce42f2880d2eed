/*
 * Records purchases as boolean flags in the AppSettings preferences and maps three report flags to
 * Firebase Cloud Messaging topics. setKeyForPurchase marks one key true. setSubscription reads
 * three specific flags and subscribes to the topic named for exactly the purchased combination. In
 * the multi-purchase cases it also unsubscribes from the topics for the smaller combinations
 * contained in it. Calling setSubscription after setKeyForPurchase moves the device onto the topic
 * for its current purchase set.
 */
package com.alvorio.dailyhoroscope.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.messaging.FirebaseMessaging;

public class MessagingSubscriptionsHandler {

    /**
     * Stores true under key with apply, which writes asynchronously. A NullPointerException, such
     * as from a null activity, is caught and printed instead of propagated.
     */
    public void setKeyForPurchase(Activity activity, String key) {
        try {
            SharedPreferences sharedPref = activity.getSharedPreferences("AppSettings",
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putBoolean(key, true);
            editor.apply();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }

    /**
     * The eight branches cover every true/false combination of the three flags, so exactly one
     * runs on each call. A missing key counts as false.
     */
    public void setSubscription(Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences("AppSettings",
                Context.MODE_PRIVATE);
        boolean dailyReport = sharedPref.getBoolean("daily_horoscope_report", false);
        // The key includes a suffix, so the stored purchase key must match it exactly or this flag
        // reads as false.
        boolean inDepthReport = sharedPref.getBoolean("in_depth_horoscope_report.749", false);
        boolean matchingReport = sharedPref.getBoolean("horoscope_matching_report", false);

        // The single-purchase branches only subscribe and leave no other topic.
        if (dailyReport && !inDepthReport && !matchingReport) {
            FirebaseMessaging.getInstance().subscribeToTopic("PurchasedDailyHoroscope");
        } else if (!dailyReport && inDepthReport && !matchingReport) {
            FirebaseMessaging.getInstance().subscribeToTopic("PurchasedIndepthHoroscopeReport");
        } else if (!dailyReport && !inDepthReport && matchingReport) {
            FirebaseMessaging.getInstance().subscribeToTopic("PurchasedHoroscopeMatchingReport");
        } else if (dailyReport && inDepthReport && !matchingReport) {
            FirebaseMessaging.getInstance().subscribeToTopic("PurchasedDailyHoroscopeAndPurchasedIndepthHoroscopeReport");
            FirebaseMessaging.getInstance().unsubscribeFromTopic("PurchasedDailyHoroscope");
            FirebaseMessaging.getInstance().unsubscribeFromTopic("PurchasedIndepthHoroscopeReport");
        } else if (dailyReport && !inDepthReport && matchingReport) {
            FirebaseMessaging.getInstance().subscribeToTopic("PurchasedDailyHoroscopeAndPurchasedHoroscopeMatchingReport");
            FirebaseMessaging.getInstance().unsubscribeFromTopic("PurchasedDailyHoroscope");
            FirebaseMessaging.getInstance().unsubscribeFromTopic("PurchasedHoroscopeMatchingReport");
        } else if (!dailyReport && inDepthReport && matchingReport) {
            FirebaseMessaging.getInstance().subscribeToTopic("PurchasedIndepthHoroscopeReportAndPurchasedHoroscopeMatchingReport");
            FirebaseMessaging.getInstance().unsubscribeFromTopic("PurchasedIndepthHoroscopeReport");
            FirebaseMessaging.getInstance().unsubscribeFromTopic("PurchasedHoroscopeMatchingReport");
        } else if (dailyReport && inDepthReport && matchingReport) {
            FirebaseMessaging.getInstance().subscribeToTopic("PurchasedDailyHoroscopeAndPurchasedIndepthHoroscopeReportAndPurchasedHoroscopeMatchingReport");
            FirebaseMessaging.getInstance().unsubscribeFromTopic("PurchasedDailyHoroscope");
            FirebaseMessaging.getInstance().unsubscribeFromTopic("PurchasedIndepthHoroscopeReport");
            FirebaseMessaging.getInstance().unsubscribeFromTopic("PurchasedHoroscopeMatchingReport");
            FirebaseMessaging.getInstance().unsubscribeFromTopic("PurchasedDailyHoroscopeAndPurchasedIndepthHoroscopeReport");
            FirebaseMessaging.getInstance().unsubscribeFromTopic("PurchasedDailyHoroscopeAndPurchasedHoroscopeMatchingReport");
            FirebaseMessaging.getInstance().unsubscribeFromTopic("PurchasedIndepthHoroscopeReportAndPurchasedHoroscopeMatchingReport");
        } else if (!dailyReport && !inDepthReport && !matchingReport) {
            FirebaseMessaging.getInstance().subscribeToTopic("NotPurchasedAnything");
        }

    }

}
