/*
 * Logs a Firebase Analytics event marking an anonymous account's conversion to a Google account.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

class AnonymousConversionTracker(private val analytics: FirebaseAnalytics?) {
    fun logConversion() {
        val params = Bundle().apply {
            putString(FirebaseAnalytics.Param.ITEM_NAME, "Anonymous converted to Google Account")
        }
        // With a null analytics instance, nothing is logged.
        analytics?.logEvent("anonymous_to_google_converted", params)
    }
}
