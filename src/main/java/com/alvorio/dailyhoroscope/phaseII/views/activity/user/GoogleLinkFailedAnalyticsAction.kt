/*
 * Logs one analytics event when linking an anonymous login with Google fails; the call is skipped
 * entirely if the activity's analytics is null.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity.user

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

internal class GoogleLinkFailedAnalyticsAction(private val activity: UserAddActivity) {
    fun invoke() {
        val analyticsBundle = Bundle()
        analyticsBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "link with google failed")
        activity.analytics?.logEvent("anonymous_login_linking_failed", analyticsBundle)
    }
}
