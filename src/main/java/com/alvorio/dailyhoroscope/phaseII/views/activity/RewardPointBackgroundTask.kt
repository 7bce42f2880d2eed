/*
 * A coroutine body for the reward screen. It starts the redeem tracking as a child of the given
 * scope and returns Unit at once, without waiting for the tracking.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/**
 * The step the reward screen launches when the user leaves it for the home page, as the coroutine
 * block that Java hands to `BuildersKt.launch`: the redeem click is recorded in a child of that
 * coroutine.
 */
class RewardPointBackgroundTask(
    private val activity: RewardPointActivity,
    private val completion: Continuation<*>?
) : (CoroutineScope, Continuation<*>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<*>): Any? {
        // Because the tracking is launched as a child of the caller's scope, cancelling that scope
        // cancels the tracking too.
        scope.launch { RewardRedeemTrackingCoroutine(activity).run() }
        return Unit
    }
}
