/*
 * Reports the place-of-birth field with the result "Success" for the "Login user add" screen,
 * mirroring AddPlaceSuccessTracker for the login flow.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity.user

import com.alvorio.dailyhoroscope.view.helper.MoEngageEventTracker
import kotlinx.coroutines.CoroutineScope

class LoginPlaceSuccessTracker(private val activity: LoginActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        MoEngageEventTracker.setFieldViewActionsForReg(
            activity, "Login user add",
            "Place of birth", "Success"
        )
    }
}
