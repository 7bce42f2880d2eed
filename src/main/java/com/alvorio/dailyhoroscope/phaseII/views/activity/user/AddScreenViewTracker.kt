/*
 * Records a "scr_user_add_screen" screen view titled "User Add Screen", with the two middle
 * arguments left empty. The scope goes unused.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity.user

import com.alvorio.dailyhoroscope.view.helper.MoEngageEventTracker
import kotlinx.coroutines.CoroutineScope

class AddScreenViewTracker(private val activity: UserAddActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        MoEngageEventTracker.setScreenViewActions(
            activity, "scr_user_add_screen", "", "", "User Add Screen"
        )
    }
}
