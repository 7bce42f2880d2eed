/*
 * Logs the Firebase Analytics event anonymous_login_linking_failed with a fixed item name
 * describing a failed Google link.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

class GoogleLinkFailureLogger(private val analytics: FirebaseAnalytics) {
    fun logLinkFailure() {
        val checkFailedParam1 = Bundle().apply {
            putString(FirebaseAnalytics.Param.ITEM_NAME, "link with google failed")
        }

        analytics.logEvent("anonymous_login_linking_failed", checkFailedParam1)
    }
}
