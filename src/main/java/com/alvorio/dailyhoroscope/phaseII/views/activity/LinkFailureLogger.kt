/*
 * Logs a Firebase Analytics event that records a failed attempt to link an anonymous login to
 * Google.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

fun FirebaseAnalytics.logLinkFailure() {
    val bundle = Bundle().apply {
        putString(FirebaseAnalytics.Param.ITEM_NAME, "link with google failed")
    }
    logEvent(
        "anonymous_login_linking_failed", bundle
    )
}
