/*
 * Reacts to the Boolean resource returned after the language screen's sign-in step. On success it
 * leaves for the launcher or the login screen, and on error it shows a network-error snackbar.
 * Both branches dismiss the shared StaticMethods.progressDialogGoogleLink when one exists. Other
 * statuses do nothing.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.alvorio.dailyhoroscope.presenter.NoOpClickListener
import com.alvorio.dailyhoroscope.phaseII.utils.Resource
import com.alvorio.dailyhoroscope.phaseII.utils.Status
import com.alvorio.dailyhoroscope.phaseII.views.activity.user.LoginActivity
import com.alvorio.dailyhoroscope.presenter.StaticMethods
import com.alvorio.horoscope.hindi.R
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.launch

class ChangeLanguageResourceHandler(
    private val activity: ChangeLanguageActivity
) : Function1<Any?, Unit> {

    override fun invoke(res: Any?) {
        val response = res as Resource<Boolean>
        when (response.status) {
            Status.SUCCESS -> {
                activity.binding.progressBar.visibility = View.VISIBLE
                val isAddUser = response.data
                // Only an explicit true goes to the launcher; false or null data falls through to
                // LoginActivity.
                if (isAddUser == true) {
                    val intent = Intent(activity, LauncherActivity::class.java)
                    intent.putExtra("from", "ADD")
                    activity.startActivity(intent)
                    activity.finish()
                    // Called right after finish so that these enter and exit animations replace
                    // the default activity transition.
                    activity.overridePendingTransition(
                        R.anim.activity_open_scale,
                        R.anim.activity_close_translate
                    )
                    // Tracking runs on the IO dispatcher in the activity's lifecycle scope, off
                    // the main thread, after navigation has already been started.
                    activity.lifecycleScope.launch(kotlinx.coroutines.Dispatchers.IO) {
                        ChangeLanguageTrackingLambda(activity)()
                    }
                } else {
                    val intent = Intent(activity, LoginActivity::class.java)
                    intent.putExtra("from", "google_signIn")
                    activity.startActivity(intent)
                    activity.finish()
                    activity.overridePendingTransition(R.anim.slide_in, R.anim.fade_out)
                }
                StaticMethods.progressDialogGoogleLink?.dismiss()
                // Posted on the main looper with a 100 ms delay, after either navigation branch
                // has run.
                Handler(Looper.getMainLooper()).postDelayed(
                    HideProgressRunnable(activity),
                    100
                )
            }
            Status.ERROR -> {
                activity.binding.progressBar.visibility = View.GONE
                StaticMethods.progressDialogGoogleLink?.dismiss()
                val message = activity.getString(R.string.network_error)
                if (message != "") {
                    // With indefinite length, the message stays until the user taps the Ok action,
                    // whose listener adds nothing beyond the snackbar's own dismissal.
                    val snackbarLayout =
                        Snackbar.make(
                            activity.binding.recyclerView, message,
                            Snackbar.LENGTH_INDEFINITE
                        )
                    snackbarLayout.setActionTextColor(
                        ContextCompat.getColor(activity, R.color.white)
                    )
                    snackbarLayout.setAction("Ok", NoOpClickListener())
                    val snackText =
                        snackbarLayout.view
                            .findViewById<TextView>(R.id.snackbar_text)
                    // Lets a long error message wrap to five lines instead of being cut short.
                    snackText.maxLines = 5
                    snackbarLayout.show()
                }
            }
            else -> {}
        }
    }
}
