/*
 * Logs one analytics event for an anonymous account converted to a Google account; nothing is
 * logged when the activity's analytics is null.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity.user

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

internal class AnonymousConversionAnalyticsAction(private val activity: UserAddActivity) {
    fun invoke() {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Anonymous converted to Google Account")
        activity.analytics?.logEvent("anonymous_to_google_converted", bundle)
    }
}
