/*
 * Records a screen view whose name depends on which login step is showing: "Login name" while
 * layoutName is visible, otherwise "Login user add".
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity.user

import android.view.View
import com.alvorio.dailyhoroscope.view.helper.MoEngageEventTracker
import kotlinx.coroutines.CoroutineScope

class LoginNameScreenTracker(private val activity: LoginActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // INVISIBLE and GONE both count as the user add step. This throws if mainBinding is null.
        MoEngageEventTracker.setScreenViewActions(
            activity,
            if (activity.mainBinding!!.layoutName.visibility == View.VISIBLE) "Login name" else "Login user add",
            "", "", "Intro Profile Name Screen"
        )
    }
}
