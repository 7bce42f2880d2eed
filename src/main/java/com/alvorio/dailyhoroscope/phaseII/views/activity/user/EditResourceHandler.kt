/*
 * Reacts to the result of saving an edited user profile. On success it stores the returned id on
 * the activity's userVarients and sends analytics on a background coroutine. It then updates
 * default-profile state when needed, picks the next screen from the launch intent and stored
 * flags, and closes the edit screen. On error it hides the progress bar and shows a persistent
 * snackbar. Any other status is ignored, so the progress bar stays as it is.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity.user

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods
import com.alvorio.dailyhoroscope.presenter.NoOpClickListener
import com.alvorio.dailyhoroscope.phaseII.utils.Resource
import com.alvorio.dailyhoroscope.phaseII.utils.Status
import com.alvorio.dailyhoroscope.phaseII.views.activity.LauncherActivity
import com.alvorio.dailyhoroscope.presenter.StaticMethods
import com.alvorio.dailyhoroscope.view.helper.FirebaseTracker
import com.alvorio.dailyhoroscope.view.helper.MoEngageEventTracker
import com.alvorio.dailyhoroscope.view.prediction.useractivity.UserListAll
import com.alvorio.horoscope.hindi.R
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EditResourceHandler(private val activity: UserEditActivity) : Function1<Resource<Long>, Unit> {
    override fun invoke(p1: Resource<Long>) {
        when (p1.status) {
            Status.SUCCESS -> {
                // The id comes from the resource's data, and the !! on the next line throws if a
                // successful result carries no id.
                val userId = p1.data
                activity.userVarients.userId = userId!!
                // Analytics run on the IO dispatcher, so the navigation below goes ahead without
                // waiting for them. They read userVarients after its id was set above.
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    val strings = arrayOf(
                        "update",
                        "scr_birth_details"
                    )
                    // Two Firebase events are sent in turn: a click on "update" tagged with
                    // scr_birth_details, then a set event for an edited profile tagged with
                    // scr_my_profiles.
                    activity.firebaseTracker!!.track(
                        activity, FirebaseTracker.MCA_CLICK,
                        *strings
                    )
                    val strings2 = arrayOf(
                        "profile",
                        "scr_my_profiles",
                        "none",
                        "edit"
                    )
                    activity.firebaseTracker!!.track(
                        activity, FirebaseTracker.MCA_SET,
                        *strings2
                    )

                    // pendingText names the field reported as saved. MoEngage then receives a
                    // "User Updated" profile event carrying the edited userVarients.
                    MoEngageEventTracker.setFieldViewActionsForReg(
                        activity, "User Edit screen",
                        activity.pendingText, "Success"
                    )
                    MoEngageEventTracker.setProfileEventActions(
                        activity, "User Updated",
                        javaClass.canonicalName, activity.userVarients
                    )
                }
                // opened from the profile picker
                if(activity.intent != null && activity.intent.hasExtra("PICK_PROFILE") && activity.intent.getIntExtra("PICK_PROFILE", 0) == 1005) {
                    // When the edited user is the default one, it is stored as the default again
                    // and saved dates are cleared. The four boolean preferences below are then set
                    // to true for the screens that read them.
                    if (userId == StaticMethods.getDefaultUser(activity).userId) {
                        StaticMethods.setAsDefaultProfile(activity, activity.userVarients)
                        StaticMethods.removeDatesSaved(activity, false)
                        SharedPreferenceMethods.setBoolean(activity, "isEditedDefaultProfile", true)
                        SharedPreferenceMethods.setBoolean(activity, "shouldRefreshCareer", true)
                        SharedPreferenceMethods.setBoolean(activity, "shouldRefreshWealth", true)
                        SharedPreferenceMethods.setBoolean(activity, "shouldRefreshHoroscope", true)
                    }
                    // The user returns to UserListAll only when none of the four profileSwitch
                    // preferences is set; otherwise LauncherActivity opens with the task cleared.
                    // Example: PICK_PROFILE equal to 1005, all four preferences false and an
                    // edited id equal to the default id opens UserListAll as a fresh task.
                    if (!SharedPreferenceMethods.getBoolean(
                            activity,
                            "profileSwitchHoroscope"
                        )
                        && !SharedPreferenceMethods.getBoolean(
                            activity,
                            "profileSwitchWealth"
                        )
                        && !SharedPreferenceMethods.getBoolean(
                            activity,
                            "profileSwitchCareer"
                        )
                        && !SharedPreferenceMethods.getBoolean(
                            activity,
                            "profileSwitchyourToday"
                        )
                    ) {
                        val intent = Intent(
                            activity,
                            UserListAll::class.java
                        )
                        // For the default user the existing task is cleared, so back does not
                        // return to screens beneath it. For other users UserListAll opens on top
                        // of the current stack.
                        if (userId == StaticMethods.getDefaultUser(activity).userId) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        }
                        activity.startActivity(intent)
                    } else {
                        val it = Intent(
                            activity,
                            LauncherActivity::class.java
                        )
                        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        activity.startActivity(it)
                    }
                } else {
                    // Without the picker extra, LauncherActivity opens with no flags, on top of
                    // the current stack.
                    val newIntent = Intent(
                        activity,
                        LauncherActivity::class.java
                    )
                    activity.startActivity(newIntent)
                }
                activity.binding!!.progressUser.visibility = View.GONE
                // finish comes after startActivity, so the next screen is already requested.
                // overridePendingTransition then sets the animation for this exit.
                activity.finish()
                activity.overridePendingTransition(
                    R.anim.activity_open_scale,
                    R.anim.activity_close_translate
                )
            }
            // On failure only the progress bar is hidden, and the activity stays open.
            Status.ERROR -> {
                activity.binding!!.progressUser.visibility = View.GONE
                val view = activity.binding!!.nestedScroll
                val message = activity.getString(R.string.unable_to_save)
                if (message != "") {
                    // LENGTH_INDEFINITE keeps the message on screen until it is dismissed. The
                    // "Ok" action's listener does nothing itself; Snackbar dismisses on an action
                    // click.
                    val snackbar: Snackbar =
                        Snackbar.make(view, message, Snackbar.LENGTH_INDEFINITE)
                    snackbar.setActionTextColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.white
                        )
                    )
                    snackbar.setAction("Ok", NoOpClickListener())
                    // The snackbar's own text view is fetched to allow up to five lines, so a long
                    // message is not cut at the default line limit.
                    val snackbarText =
                        snackbar.view.findViewById<View>(R.id.snackbar_text) as TextView
                    snackbarText.maxLines = 5
                    snackbar.show()
                }
            }
            else -> return
        }
    }
}
