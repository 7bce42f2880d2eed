/*
 * Logs one analytics event saying that an anonymous user was converted to a Google account, with a
 * fixed item name as its only parameter.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

class LogAnonymousConverted (private val analytics: FirebaseAnalytics) {

    fun run() {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Anonymous converted to Google Account")
        analytics.logEvent("anonymous_to_google_converted", bundle)
    }

}
