// Stand-in for MoEngage in-app's InAppRepository: stats and campaign data kept in memory, no network.
package com.moengage.inapp.internal.repository

import android.content.Context
import com.moengage.core.internal.model.z
import com.moengage.core.internal.exception.NetworkRequestDisabledException
import com.moengage.core.internal.model.RepositoryResult
import com.moengage.inapp.internal.model.CampaignPayloadList
import com.moengage.inapp.internal.model.InAppGlobalState
import com.moengage.inapp.internal.model.StatsPayload
import com.moengage.inapp.internal.model.network.BatchCampaignRequest
import com.moengage.inapp.internal.model.network.CampaignError
import com.moengage.inapp.internal.model.network.CampaignRequest
import com.moengage.inapp.internal.model.testinapp.TestInAppMeta
import com.moengage.inapp.internal.model.testinapp.entity.TestInAppBatchEntity
import com.moengage.inapp.internal.model.testinapp.entity.TestInAppEventEntity
import org.json.JSONObject

class InAppRepository(val context: Context, val sdkInstance: z) {
    val tag = "InApp_8.6.0_InAppRepository"
    /** Stored stats, oldest first. */
    val stats: MutableList<StatsPayload> = ArrayList()
    @Volatile var moduleEnabled = true

    fun isModuleEnabled(): Boolean = moduleEnabled

    fun storeStats(payload: StatsPayload) {
        synchronized(stats) { stats.add(payload) }
    }

    /** Identity of the instance for a request. */
    fun getBaseRequest(): JSONObject = JSONObject().put("app_id", sdkInstance.a.a)

    /** Meta of the running test session, null when no session runs. */
    @Volatile internal var sessionMeta: TestInAppMeta? = null
    private val testInAppEvents: MutableList<TestInAppEventEntity> = ArrayList()
    private val testInAppBatches: MutableList<TestInAppBatchEntity> = ArrayList()
    private var nextRowId = 1L

    internal fun getTestInAppMeta(): TestInAppMeta? = sessionMeta

    fun getTestInAppEvents(): List<TestInAppEventEntity> = synchronized(testInAppEvents) { ArrayList(testInAppEvents) }

    /** Stores [entity] under a new row id; the id. */
    fun insertEvent(entity: TestInAppEventEntity): Long = synchronized(testInAppEvents) {
        val id = nextRowId++
        testInAppEvents.add(TestInAppEventEntity(entity.campaignId, entity.data, id, entity.time))
        id
    }

    /** Deletes [events] by row id; the number deleted. */
    fun deleteEvents(events: List<TestInAppEventEntity>): Long = synchronized(testInAppEvents) {
        val ids = events.map { it.id }.toSet()
        val before = testInAppEvents.size
        testInAppEvents.removeAll { it.id in ids }
        (before - testInAppEvents.size).toLong()
    }

    fun insertBatch(entity: TestInAppBatchEntity): Long = synchronized(testInAppBatches) {
        val id = nextRowId++
        testInAppBatches.add(TestInAppBatchEntity(id, entity.batchId, entity.data))
        id
    }

    fun getTestInAppBatches(): List<TestInAppBatchEntity> = synchronized(testInAppBatches) { ArrayList(testInAppBatches) }

    fun deleteBatch(batch: TestInAppBatchEntity): Long = synchronized(testInAppBatches) {
        if (testInAppBatches.removeAll { it.id == batch.id }) 1L else -1L
    }

    /** Sending needs the MoEngage server, which the stand-in has not: refused like every request of the stand-in core. */
    @Suppress("UNUSED_PARAMETER")
    fun syncBatch(context: Context, batchId: String, batch: JSONObject, additionalData: JSONObject): Any =
        throw NetworkRequestDisabledException()

    /** Delay between in-apps and the time the last one was shown; kept for the instance's life. */
    @Volatile var globalDelay: Long = 0
    @Volatile var lastShownTime: Long = 0

    fun getGlobalState(): InAppGlobalState = InAppGlobalState(globalDelay, lastShownTime, System.currentTimeMillis())

    /** Payloads come from the MoEngage server, which the stand-in has not: refused like every request of the stand-in core. */
    fun fetchCampaignPayload(request: CampaignRequest): RepositoryResult = throw NetworkRequestDisabledException()

    fun fetchCampaignsPayload(request: BatchCampaignRequest): RepositoryResult = throw NetworkRequestDisabledException()

    fun handleCampaignFailure(error: CampaignError, request: CampaignRequest) {
        sdkInstance.logger.log(1) { "$tag handleCampaignFailure() : ${request.campaignId} error = $error" }
    }

    fun handleCampaignsFailure(error: CampaignError, request: BatchCampaignRequest) {
        sdkInstance.logger.log(1) { "$tag handleCampaignsFailure() : ${request.campaigns.size} campaigns, error = $error" }
    }

    fun handleCampaignsSuccess(payloads: CampaignPayloadList, request: BatchCampaignRequest) {
        sdkInstance.logger.log { "$tag handleCampaignsSuccess() : ${payloads.count} of ${request.campaigns.size} payloads" }
    }
}
