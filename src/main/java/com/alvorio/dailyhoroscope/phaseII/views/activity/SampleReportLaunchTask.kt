/*
 * A coroutine body that runs the sample-download tracking directly inside the calling coroutine
 * and returns Unit when it ends.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The step the combo screen launches after opening a sample report, as the coroutine block that
 * Java hands to `BuildersKt.launch`: records the sample download.
 */
class SampleReportLaunchTask(
    private val details: ComboProductDetails,
    private val completion: Continuation<*>?
) : (CoroutineScope, Continuation<*>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<*>): Any? {
        // Unlike the reward task, no child coroutine is launched here, so the tracking runs on the
        // dispatcher of the coroutine that invokes this block.
        DownloadSampleTracker2(details).trackDownloadSample()
        return Unit
    }
}
