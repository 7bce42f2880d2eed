/*
 * Watches the time of birth field on the edit screen. Each change appends "Time of birth_" to
 * pendingText; afterwards the txtTime text is stored in timeOfBirth and, unless it equals the
 * time_of_birth string resource, converted by timeString24HourFormat and set on userVarients,
 * otherwise an indefinite error snackbar appears. Finally the place field is emptied when
 * clearForeignPlace returns true.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity.user

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import com.alvorio.dailyhoroscope.presenter.NoOpClickListener
import com.alvorio.dailyhoroscope.presenter.StaticMethods
import com.alvorio.horoscope.hindi.R
import com.google.android.material.snackbar.Snackbar

class UserEditTobWatcher(
    private val activity: UserEditActivity
) : TextWatcher {
    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        activity.pendingText = StringBuilder().append(activity.pendingText).append("Time of birth_").toString()
    }

    override fun afterTextChanged(p0: Editable?) {
        activity.binding!!.txtTime.text.toString().also {
            activity.timeOfBirth = it
        }
        // Unlike the date watcher, timeOfBirth keeps the resource text on the error path instead
        // of being cleared.
        if (activity.timeOfBirth != activity.getString(R.string.time_of_birth)) {
            activity.userVarients.setUserTob(
                StaticMethods.timeString24HourFormat(activity.timeOfBirth)
            )
        } else {
            val snackbarLayout: NestedScrollView = activity.binding!!.nestedScroll
            val snackbarText = activity.getString(R.string.tob_error)
            // An empty error string skips the snackbar entirely.
            if(snackbarText != "") {
                val snackbar = Snackbar.make(
                    snackbarLayout,
                    snackbarText,
                    Snackbar.LENGTH_INDEFINITE
                )
                snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.white))
                snackbar.setAction("Ok", NoOpClickListener())
                snackbar.view.findViewById<TextView>(R.id.snackbar_text).setMaxLines(5)
                snackbar.show()
            }
        }
        if (UserEditActivity.clearForeignPlace(activity)) {
            activity.binding!!.txtPlace.setText("")
        }
    }
}
