/*
 * Reports a place-of-birth field event with the result "Place not " for "User Add Screen". As a
 * suspend function of a scope, it can be handed straight to launch.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity.user

import com.alvorio.dailyhoroscope.view.helper.MoEngageEventTracker
import kotlinx.coroutines.CoroutineScope

class AddPlaceNotTracker(private val activity: UserAddActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        MoEngageEventTracker.setFieldViewActionsForReg(
            activity, "User Add Screen",
            "Place of birth", "Place not "
        )
    }
}
