package com.alvorio.dailyhoroscope.view.helper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/** The app-wide scope the analytics trackers log their events on; one failed event cancels no other. */
object AnalyticsScope {
    @JvmField
    val scope: CoroutineScope = CoroutineScope(SupervisorJob())
}
