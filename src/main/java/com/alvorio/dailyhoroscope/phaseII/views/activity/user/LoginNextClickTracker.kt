/*
 * Records a tap on the Next button of the "Login name" screen, leading to "Login user details".
 * The scope argument is not used.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity.user

import com.alvorio.dailyhoroscope.view.helper.MoEngageEventTracker
import kotlinx.coroutines.CoroutineScope

class LoginNextClickTracker(private val activity: LoginActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        MoEngageEventTracker.setButtonClickActions(
            activity, "Next", "Login name",
            "Login user details",
            ""
        )
    }
}
