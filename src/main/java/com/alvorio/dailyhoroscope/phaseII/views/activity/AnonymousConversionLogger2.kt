/*
 * Logs a Firebase Analytics event that marks an anonymous user's conversion to a Google account,
 * with a fixed item name.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

fun FirebaseAnalytics.logAnonymousConversion() {
    val bundle = Bundle().apply {
        putString(FirebaseAnalytics.Param.ITEM_NAME, "Anonymous converted to Google Account")
    }
    logEvent(
        "anonymous_to_google_converted", bundle
    )
}
