/*
 * Text watcher that launches LoginHideProgressLambda on the main dispatcher in the activity's
 * lifecycle scope once the watched text becomes empty; the before and during hooks do nothing.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity.user

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoginEmptyTextWatcher(
    private val activity: LoginActivity
) : TextWatcher {
    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    override fun afterTextChanged(p0: Editable?) {
        if (p0 != null) {
            // A null Editable is skipped, and only length zero fires, so clearing "ab" to ""
            // triggers but deleting down to "a" does not.
            if (p0.toString().length == 0) {
                activity.lifecycleScope.launch(Dispatchers.Main) {
                    LoginHideProgressLambda(
                        activity
                    ).run()
                }
            }
        }
    }
}
