package com.alvorio.dailyhoroscope.phaseII.views.activity

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Records a Firebase Analytics event for a failed attempt to link an anonymous login with Google.
 */
class GoogleLinkFailureLogger(private val analytics: FirebaseAnalytics) {
    fun log() {
        val bundle = Bundle().apply {
            putString("item_name", "link with google failed")
        }
        analytics.logEvent("anonymous_login_linking_failed", bundle)
    }
}
