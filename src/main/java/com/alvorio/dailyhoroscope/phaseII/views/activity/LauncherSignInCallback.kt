package com.alvorio.dailyhoroscope.phaseII.views.activity

import com.alvorio.dailyhoroscope.data.network.GoogleSync
import com.alvorio.dailyhoroscope.phaseII.utils.AppConstants
import com.alvorio.dailyhoroscope.presenter.StaticMethods
import com.alvorio.module.findastro.FindAstroGlobals
import com.alvorio.module.findastro.RegisterFragment
import io.reactivex.functions.Predicate
import java.io.File
import java.util.concurrent.TimeUnit

/** Shared callback: sign-in result for a [LauncherActivity] target, or the campaign cache check for a cache client target. */
class LauncherSignInCallback(private val target: Any) : GoogleSync.LoginResponseListener, Predicate<Any> {
  /**
   * The target must be a LauncherActivity here, or the cast throws.
   */
  override fun onLoginResult(string: String) {
    val activity = target as LauncherActivity
    val featureKey = activity.astroFeatureKey
    // The feature key is checked before loginSource, so FIND_ASTRO wins even when loginSource also
    // matches.
    if (featureKey == "FIND_ASTRO") {
      val dIntance = RegisterFragment.Factory.newInstance()
      FindAstroGlobals.userProfile = StaticMethods.getDefaultProfile(activity)
      // "loginnow" opens the login screen; any other click source requests an OTP.
      if (FindAstroGlobals.clickSource == "loginnow") {
        dIntance.openLoginScreen()
      } else {
        dIntance.requestOtp()
      }
    } else if (featureKey == "NAVIGATION_DRAWER_SIGNIN") {
      activity.refreshUserDrawer()
    } else if (AppConstants.loginSource == "Findastroreg" || AppConstants.loginSource == "Findastrologin") {
      val fragment = RegisterFragment.Factory.newInstance()
      FindAstroGlobals.userProfile = StaticMethods.getDefaultProfile(activity)
      if (FindAstroGlobals.clickSource == "loginnow") {
        fragment.openLoginScreen()
      } else {
        fragment.requestOtp()
      }
    }
  }

  /**
   * Here the target must be the cache client instead, so one instance serves only one of the two
   * roles.
   */
  override fun test(value: Any): Boolean {
    val cacheClient = target as com.google.firebase.inappmessaging.internal.i
    val response = value as com.google.internal.firebase.inappmessaging.v1.sdkserving.e
    val expiringEpochTimestamp = response.I()
    val currentTimeMs = cacheClient.c.b()
    val cacheFile = File(
      cacheClient.b.getApplicationContext().getFilesDir(),
      "fiam_eligible_campaigns_cache_file"
    )

    // If an expiring timestamp was returned, it alone decides validity
    if (expiringEpochTimestamp != 0L) {
      // The check is strict, so the cache counts as expired at the exact expiry millisecond.
      return currentTimeMs < expiringEpochTimestamp
    }

    // With no timestamp and no cache file, the answer is true.
    if (!cacheFile.exists()) {
      // If cache doesn't exist, return true.
      return true
    }

    // If current time in ms is less than 'last modified time' + expire time, return true.
    val lastModifiedEpochTimestamp = cacheFile.lastModified()
    // The file is valid for one day after its last write: written at T, valid until T plus
    // 86,400,000 ms.
    return (currentTimeMs < lastModifiedEpochTimestamp + TimeUnit.DAYS.toMillis(1L))
  }
}
