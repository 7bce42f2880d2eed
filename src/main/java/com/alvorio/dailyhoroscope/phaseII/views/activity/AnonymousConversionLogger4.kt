/*
 * Logs one Firebase Analytics event, anonymous_to_google_converted, with a fixed item_name
 * parameter, each time logConversion is called.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity

import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics

class AnonymousConversionLogger4(private val analytics: FirebaseAnalytics) {

    fun logConversion() {
        val bundle = Bundle().apply {
            putString("item_name", "Anonymous converted to Google Account")
        }
        analytics.logEvent("anonymous_to_google_converted", bundle)
    }
}
