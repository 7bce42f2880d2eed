// Stand-in for MoEngage in-app's InAppRepository: stats and campaign data kept in memory, no network.
package com.moengage.inapp.internal.repository

import android.content.Context
import com.moengage.core.internal.model.z
import com.moengage.inapp.internal.model.StatsPayload
import org.json.JSONObject

class InAppRepository(val context: Context, val sdkInstance: z) {
    /** Stored stats, oldest first. */
    val stats: MutableList<StatsPayload> = ArrayList()
    @Volatile var moduleEnabled = true

    fun isModuleEnabled(): Boolean = moduleEnabled

    fun storeStats(payload: StatsPayload) {
        synchronized(stats) { stats.add(payload) }
    }

    /** Identity of the instance for a request. */
    fun getBaseRequest(): JSONObject = JSONObject().put("app_id", sdkInstance.a.a)
}
