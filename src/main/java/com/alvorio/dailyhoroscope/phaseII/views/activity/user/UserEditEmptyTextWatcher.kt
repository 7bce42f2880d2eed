/*
 * Text watcher that, when the watched text becomes empty, launches UserEditHideErrorLambda on the
 * main dispatcher in the activity's lifecycle scope, setting pbInputPlaceLoading to GONE.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity.user

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UserEditEmptyTextWatcher(
    private val activity: UserEditActivity
) : TextWatcher {
    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    override fun afterTextChanged(p0: Editable?) {
        if (p0 != null) {
            // A null Editable or any remaining character leaves the spinner as it is.
            if (p0.toString().length == 0) {
                activity.lifecycleScope.launch(Dispatchers.Main) {
                    UserEditHideErrorLambda(
                        activity
                    ).run()
                }
            }
        }
    }
}
