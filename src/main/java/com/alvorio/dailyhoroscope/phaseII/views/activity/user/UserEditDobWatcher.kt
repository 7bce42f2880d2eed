/*
 * Watches the date of birth field on the edit screen. Each change appends a marker to the
 * activity's pendingText; afterwards the txtDob text, read from the binding rather than p0, is
 * copied into dateOfBirth and compared with the date_of_birth string resource. A match clears
 * dateOfBirth and shows an indefinite error snackbar, otherwise the date goes to userVarients, and
 * in both cases the place field is emptied when clearForeignPlace returns true.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity.user

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import com.alvorio.dailyhoroscope.presenter.NoOpClickListener
import com.alvorio.horoscope.hindi.R
import com.google.android.material.snackbar.Snackbar

class UserEditDobWatcher(
    private val activity: UserEditActivity
) : TextWatcher {
    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        // The marker accumulates, so two edits append "Date of birth_Date of birth_".
        activity.pendingText = StringBuilder().append(activity.pendingText).append("Date of birth_").toString()
    }

    override fun afterTextChanged(p0: Editable?) {
        if (activity.binding!!.txtDob.text.toString().also {
                activity.dateOfBirth = it
            } == activity.getString(R.string.date_of_birth)) {
            activity.dateOfBirth = ""
            val snackbarLayout: NestedScrollView = activity.binding!!.nestedScroll
            val snackbarText = activity.getString(R.string.dob_error)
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
        } else {
            activity.userVarients.setUserDob(activity.dateOfBirth)
        }
        if (UserEditActivity.clearForeignPlace(activity)) {
            activity.binding!!.txtPlace.setText("")
        }
    }
}
