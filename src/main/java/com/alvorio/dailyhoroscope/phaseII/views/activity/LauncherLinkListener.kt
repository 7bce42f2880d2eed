/*
 * Handles the end of a Google sign-in started from the launcher. The activity's feature key and
 * the global login source decide the next step: continue the find-astro registration, or refresh
 * the user drawer. On the registration path, the default profile is first stored on
 * FindAstroGlobals. The global click source then decides between the login screen and an OTP
 * request.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity

import com.alvorio.dailyhoroscope.data.network.GoogleSync
import com.alvorio.dailyhoroscope.phaseII.utils.AppConstants
import com.alvorio.dailyhoroscope.presenter.StaticMethods
import com.alvorio.module.findastro.FindAstroGlobals
import com.alvorio.module.findastro.RegisterFragment

/**
 * The Google account picked from the launcher is linked: the drawer shows the account, or the
 * find-astro registration goes on (the app half of LauncherSignInCallback, whose other half is
 * Firebase in-app messaging's own cache check).
 */
class LauncherLinkListener(private val activity: LauncherActivity) : GoogleSync.LoginResponseListener {
    /**
     * Example: the key "NAVIGATION_DRAWER_SIGNIN" with the source "Findastroreg" refreshes the
     * drawer, because the first test excludes that key before it looks at the source. Any other
     * key, with neither find-astro source, matches no branch and does nothing.
     */
    override fun onLoginResult(email: String) {
        val featureKey = activity.astroFeatureKey
        // The feature key is checked before loginSource, so FIND_ASTRO wins even when loginSource
        // also matches.
        if (featureKey == "FIND_ASTRO" ||
            (featureKey != "NAVIGATION_DRAWER_SIGNIN" &&
                (AppConstants.loginSource == "Findastroreg" || AppConstants.loginSource == "Findastrologin"))
        ) {
            val registration = RegisterFragment.Factory.newInstance()
            FindAstroGlobals.userProfile = StaticMethods.getDefaultProfile(activity)
            // "loginnow" opens the login screen; any other click source requests an OTP.
            if (FindAstroGlobals.clickSource == "loginnow") {
                registration.openLoginScreen()
            } else {
                registration.requestOtp()
            }
        } else if (featureKey == "NAVIGATION_DRAWER_SIGNIN") {
            activity.refreshUserDrawer()
        }
    }
}
