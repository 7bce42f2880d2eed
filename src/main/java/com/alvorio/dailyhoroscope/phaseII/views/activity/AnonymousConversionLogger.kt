/*
 * Records a Firebase Analytics event for an anonymous account converted to a Google account, with
 * a fixed item name.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

class AnonymousConversionLogger(private val analytics: FirebaseAnalytics) {
    fun log() {
        val bundle = Bundle().apply {
            putString("item_name", "Anonymous converted to Google Account")
        }
        analytics.logEvent("anonymous_to_google_converted", bundle)
    }
}
