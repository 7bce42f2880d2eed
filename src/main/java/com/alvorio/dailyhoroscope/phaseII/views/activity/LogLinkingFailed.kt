/*
 * Logs one analytics event saying that linking an anonymous login with Google failed, with a fixed
 * item name as its only parameter.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

class LogLinkingFailed (private val analytics: FirebaseAnalytics) {

    fun run() {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "link with google failed")
        analytics.logEvent("anonymous_login_linking_failed", bundle)
    }

}
