package com.alvorio.dailyhoroscope.phaseII.views.activity.user

import android.view.View

class UserEditHideErrorLambda(
    private val activity: UserEditActivity
) {
    fun run() {
        // The name field's error is cleared once the field is emptied.
        activity.binding.txtName.error = null
    }
}
