/*
 * showLogoutDialog does the whole logout synchronously and restarts at the splash screen;
 * finishLogout only begins Google sign-in again.
 */
package com.alvorio.dailyhoroscope.phaseII.utils

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import com.alvorio.dailyhoroscope.phaseII.views.activity.SplashActivity
import com.alvorio.dailyhoroscope.view.helper.FirebaseTracker
import com.alvorio.horoscope.hindi.R
import com.google.firebase.auth.FirebaseAuth

/**
 * Ends the user's session on this device, and starts the sign-in that follows it.
 */
object LogoutDialogHelper {

    /**
     * Logs out behind a progress dialog: the reason ("" when none was given) is tracked, Firebase
     * is signed out, local databases, preferences, report files and push registration are
     * cleared, and the app starts again from the splash screen, which then asks for the language.
     */
    @JvmStatic
    fun showLogoutDialog(activity: Activity, reason: String, cancelable: Boolean) {
        val dialog = ProgressDialog(activity)
        dialog.setMessage(activity.getString(R.string.please_wait))
        dialog.setCancelable(cancelable)
        // The clearing steps below run one after another between show and dismiss.
        dialog.show()
        // Tracked before sign-out, while the old session is still in place; the event carries the
        // screen's class name and the reason.
        FirebaseTracker().track(activity, "account_logout", arrayOf(activity.localClassName, reason))
        FirebaseAuth.getInstance().signOut()
        AppHelper.clearAllDatabaseTables(activity)
        AppHelper.clearAllPreferences(activity)
        AppHelper.deleteReportFiles(activity)
        AppHelper.resetPushRegistration(activity)
        dialog.dismiss()
        val intent = Intent(activity, SplashActivity::class.java)
        // NEW_TASK with CLEAR_TASK removes every screen of the old session from the back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        activity.startActivity(intent)
        // This screen is finished as well once the splash screen is started.
        activity.finish()
    }

    /**
     * Called once the fresh anonymous session of a logged-out user is ready: the user picks the
     * Google account to sign in with.
     */
    @JvmStatic
    fun finishLogout(activity: Activity) {
        startGoogleSignIn(activity)
    }
}
