/*
 * Reports the place-of-birth field with the result "Place not " for the "Login user add" screen,
 * mirroring AddPlaceNotTracker for the login flow.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity.user

import com.alvorio.dailyhoroscope.view.helper.MoEngageEventTracker
import kotlinx.coroutines.CoroutineScope

class LoginPlaceNotTracker(private val activity: LoginActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        MoEngageEventTracker.setFieldViewActionsForReg(
            activity, "Login user add",
            "Place of birth", "Place not "
        )
    }
}
