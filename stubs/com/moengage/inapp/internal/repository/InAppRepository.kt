// Stand-in for MoEngage in-app's InAppRepository: stats, campaigns and their payloads kept in memory, no network (campaigns come from a test's own call).
package com.moengage.inapp.internal.repository

import android.content.Context
import com.moengage.core.internal.model.z
import com.moengage.core.internal.exception.NetworkRequestDisabledException
import com.moengage.core.internal.model.RepositoryResult
import com.moengage.core.internal.model.ResultFailure
import com.moengage.core.internal.model.ResultSuccess
import com.moengage.inapp.internal.InAppInstanceProvider
import com.moengage.inapp.internal.model.CampaignPayload
import com.moengage.inapp.internal.model.CampaignPayloadList
import com.moengage.inapp.internal.model.InAppGlobalState
import com.moengage.inapp.internal.model.StatsPayload
import com.moengage.inapp.internal.model.meta.CampaignMeta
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

    /**
     * Campaigns and their payloads by campaign id. The MoEngage server that syncs them can't be had:
     * they are the ones a test's own call gives ([addCampaign]).
     */
    private val campaigns = LinkedHashMap<String, Pair<CampaignMeta, CampaignPayload>>()

    /** Holds a campaign as a sync would; an event-triggered one goes to the trigger evaluator. */
    fun addCampaign(meta: CampaignMeta, payload: CampaignPayload) {
        synchronized(campaigns) { campaigns[meta.campaignData.campaignId] = meta to payload }
        if (meta.campaignData.trigger != null) InAppInstanceProvider.getController(sdkInstance).addTriggerCampaign(context, meta)
    }

    fun clearCampaigns() = synchronized(campaigns) { campaigns.clear() }

    /** Campaigns for a screen (no trigger, no nudge position). */
    fun getGeneralCampaigns(): List<CampaignMeta> = synchronized(campaigns) {
        campaigns.values.map { it.first }.filter { it.campaignData.trigger == null && it.campaignData.position == null }
    }

    fun getNudgeCampaigns(): List<CampaignMeta> = synchronized(campaigns) {
        campaigns.values.map { it.first }.filter { it.campaignData.trigger == null && it.campaignData.position != null }
    }

    fun getCampaign(campaignId: String): CampaignMeta? = synchronized(campaigns) { campaigns[campaignId]?.first }

    /** A held campaign's payload, as the server answers a payload request; else its "not found". */
    fun fetchCampaignPayload(request: CampaignRequest): RepositoryResult = synchronized(campaigns) {
        campaigns[request.campaignId]?.let { ResultSuccess(it.second) } ?: ResultFailure(CampaignError(404, "campaign not found"))
    }

    fun fetchCampaignsPayload(request: BatchCampaignRequest): RepositoryResult = synchronized(campaigns) {
        val ids = request.campaigns.map { it.campaignData.campaignId }
        val payloads = ids.mapNotNull { campaigns[it]?.second }
        ResultSuccess(CampaignPayloadList(payloads.size, payloads, ids.filter { it !in campaigns }))
    }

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
