// Stand-in for MoEngage in-app's TestInAppUtils: stats of test campaigns kept in memory.
package com.moengage.inapp.internal.testinapp

import com.moengage.core.internal.model.z

object TestInAppUtils {
    /** Logged stat keys by campaign id. */
    val loggedStats: MutableMap<String, MutableList<String>> = HashMap()

    fun logStat(sdkInstance: z, statKey: String, campaignId: String) {
        sdkInstance.logger.log { "InApp_8.6.0_TestInAppUtils logStat() : $campaignId $statKey" }
        synchronized(loggedStats) { loggedStats.getOrPut(campaignId) { ArrayList() }.add(statKey) }
    }
}
