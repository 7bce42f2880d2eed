/*
 * Logs one Firebase Analytics event, anonymous_to_google_converted, to record an anonymous user's
 * conversion to a Google account, tagged with a fixed item name.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

class AnonymousConversionLogger(private val analytics: FirebaseAnalytics) {
    fun logConversion() {
        val anonymousConversionParams = Bundle().apply {
            putString(FirebaseAnalytics.Param.ITEM_NAME, "Anonymous converted to Google Account")
        }
        analytics.logEvent("anonymous_to_google_converted", anonymousConversionParams)
    }
}
