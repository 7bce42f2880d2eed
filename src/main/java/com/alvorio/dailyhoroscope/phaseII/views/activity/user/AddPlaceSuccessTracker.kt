/*
 * Reports a place-of-birth field event with the result "Success" for "User Add Screen". It pairs
 * with AddPlaceNotTracker, and the scope argument is not used.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity.user

import com.alvorio.dailyhoroscope.view.helper.MoEngageEventTracker
import kotlinx.coroutines.CoroutineScope

class AddPlaceSuccessTracker(private val activity: UserAddActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        MoEngageEventTracker.setFieldViewActionsForReg(
            activity, "User Add Screen",
            "Place of birth", "Success"
        )
    }
}
