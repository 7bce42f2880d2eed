/*
 * Moves test in-app events from an in-memory cache into storage, groups stored events into batches
 * tagged with the campaign id and attributes, and uploads those batches. batchAndSyncData() is the
 * entry point: unless a session termination is in progress, it calls createAndSaveBatches() and
 * then syncData(). Batching and syncing both hold the shared lock, so on one helper they never run
 * at the same time; writeEventsToStorage() takes no lock of its own and runs under the batching
 * lock when called from there. Each method catches every Throwable and only logs it, so failures
 * never reach the caller.
 */
package com.moengage.inapp.internal.testinapp

import android.content.Context
import com.moengage.core.internal.exception.NetworkRequestDisabledException
import com.moengage.core.internal.global.GlobalState
import com.moengage.core.internal.model.NetworkFailure
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.utils.CoreUtils
import com.moengage.core.internal.utils.DateUtils
import com.moengage.core.internal.utils.JsonUtils
import com.moengage.core.internal.utils.TimeUtils
import com.moengage.inapp.internal.InAppInstanceProvider
import com.moengage.inapp.internal.InAppUtils
import com.moengage.inapp.internal.TestInAppEventMapper
import com.moengage.inapp.internal.model.testinapp.TestInAppCurrentState
import com.moengage.inapp.internal.model.testinapp.TestInAppEvent
import com.moengage.inapp.internal.model.testinapp.entity.TestInAppBatchEntity
import com.moengage.inapp.internal.model.testinapp.entity.TestInAppEventEntity
import org.json.JSONArray
import org.json.JSONObject

internal class TestInAppHelper(val sdkInstance: SdkInstance) {

    /**
     * Monitor shared by createAndSaveBatches() and syncData(), so batches are never read for
     * upload while events are being turned into batches on the same helper.
     */
    val lock = Any()

    fun batchAndSyncData(context: Context) {
        try {
            sdkInstance.logger.log { "InApp_8.6.0_TestInAppHelper batchAndSyncData(): Batch and Sync Test InApp Data" }
            // While termination is in progress, this call neither batches nor syncs anything.
            if (InAppInstanceProvider.getSessionState(sdkInstance).isTerminationInProgress) {
                sdkInstance.logger.log { "InApp_8.6.0_TestInAppHelper writeEventsToStorage() : TestInApp Session Termination in Progress,Returning" }
                return
            }

            createAndSaveBatches(context)
            syncData(context)
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) { "InApp_8.6.0_TestInAppHelper batchAndSyncData(): " }
        }
    }

    /**
     *  Writes the cached events to storage, then groups the stored events into batches
     *  and saves them, as long as Test InApp meta is available.
     */
    fun createAndSaveBatches(context: Context) {
        synchronized(lock) {
            try {
                if (!InAppUtils.isSdkEnabled(context, sdkInstance)) return
                sdkInstance.logger.log { "InApp_8.6.0_TestInAppHelper createAndSaveBatches() : Create batches for TestInApp Data" }
                val repository = InAppInstanceProvider.getInAppRepository(context, sdkInstance)
                // Without meta there is no campaign id or attributes to tag batches with, so
                // nothing is flushed from the cache or batched.
                val trigger = repository.getTestInAppMeta() ?: run {
                    sdkInstance.logger.log { "createAndSaveBatches() : Test InApp Meta is Null" }
                    return
                }
                // Flush events to storage.
                writeEventsToStorage(context)
                // Each pass turns the events getTestInAppEvents() returns into one batch and then
                // deletes them, so the next pass sees what is left. The loop ends when no events
                // remain or an insert or delete fails; without those breaks the same events would
                // be read again forever.
                while (true) {
                    val eventDataPoints = repository.getTestInAppEvents()
                    if (eventDataPoints.isEmpty()) return

                    // Each stored row is parsed back from JSON; a missing key throws, and the
                    // catch below abandons the whole loop.
                    val testInAppEvents = eventDataPoints.map { item ->
                        val event = JSONObject(item.data)
                        TestInAppEvent(
                            name = event.getString("name"),
                            currentState = event.getJSONObject("currentState").let {
                                TestInAppCurrentState(
                                    screenName = it.getString("screenName"),
                                    context = JsonUtils.toList(
                                        it.getJSONArray("context")
                                    ).toSet()
                                )
                            },
                            attributes = event.getJSONObject("attributes"),
                            timestamp = event.getString("timestamp")
                        )
                    }
                    // Batch payload is campaignId and moe_cid_attr from the meta plus an events
                    // array, e.g. three stored events give one batch whose events array has three
                    // entries.
                    val batchesJson = JSONObject()
                    batchesJson.put("campaignId", trigger.campaignId)
                    batchesJson.put("moe_cid_attr", trigger.campaignAttributes)
                    val eventsJson = JSONArray()
                    testInAppEvents.forEach { event ->
                        eventsJson.put(TestInAppEventMapper.toJson(event))
                    }
                    batchesJson.put("events", eventsJson)
                    val batchId = CoreUtils.uniqueId()
                    val status = repository.insertBatch(TestInAppBatchEntity(-1, batchId, batchesJson))
                    // insertBatch() returning -1L is treated as a failed write.
                    if (status == -1L) {
                        sdkInstance.logger.log(1) { "InApp_8.6.0_TestInAppHelper createAndSaveBatches() : Error writing batch" }
                        break
                    }
                    // Events are deleted only after their batch is saved, so a failed insert
                    // leaves them in storage for a later run.
                    val deleteSuccess = repository.deleteEvents(eventDataPoints) != -1L
                    if (!deleteSuccess) {
                        sdkInstance.logger.log(1) { "InApp_8.6.0_TestInAppHelper createAndSaveBatches() : Error deleting data points" }
                        break
                    }
                }
            } catch (t: Throwable) {
                sdkInstance.logger.log(1, t) { "InApp_8.6.0_TestInAppHelper createAndSaveBatches() : " }
            }
        }
    }

    /**
     * Fetches batches from storage and syncs them to the server.
     * Syncing stops at the first batch that fails with a network failure.
     */
    fun syncData(context: Context) {
        synchronized(lock) {
            try {
                if (!InAppUtils.isSdkEnabled(context, sdkInstance)) return
                sdkInstance.logger.log { "InApp_8.6.0_TestInAppHelper syncData() : Sync TestInApp Data" }
                val repository = InAppInstanceProvider.getInAppRepository(context, sdkInstance)
                // Storage is re-read after each pass because sent batches are deleted; the loop
                // ends when no batches remain or a sync fails.
                while (true) {
                    val batchList = repository.getTestInAppBatches()
                    if (batchList.isEmpty()) {
                        sdkInstance.logger.log { "InApp_8.6.0_TestInAppHelper syncData() : Nothing found to send." }
                        return
                    }

                    batchList.forEach { batch ->
                        sdkInstance.logger.log { "InApp_8.6.0_TestInAppHelper syncData() : Syncing batch, batch-id: ${batch.batchId}" }
                        // appState and request_time are computed per batch, so each upload carries
                        // the app state and time at the moment it is sent.
                        val additionalData = JSONObject()
                        additionalData.put(
                            "appState",
                            if (GlobalState.isAppForeground) "foreground" else "background"
                        )
                        additionalData.put("request_time", TimeUtils.currentIsoTime())
                        val status = repository.syncBatch(context, batch.batchId, batch.data, additionalData)
                        // On a network failure the batch is kept and all syncing stops, leaving
                        // the remaining batches for a later call; any other result falls through
                        // to deletion.
                        if (status is NetworkFailure) {
                            sdkInstance.logger.log(1) { "InApp_8.6.0_TestInAppHelper syncData() : Batch Syncing Failed, returning" }
                            return
                        }
                        // Removing the sent batch keeps the outer loop from sending it again.
                        repository.deleteBatch(batch)
                    }
                }
            } catch (t: Throwable) {
                // A disabled account or SDK is logged without a stack trace; any other error is
                // logged with it.
                if (t is NetworkRequestDisabledException) {
                    sdkInstance.logger.log(1) { "InApp_8.6.0_TestInAppHelper syncData() : Account or SDK Disabled." }
                } else {
                    sdkInstance.logger.log(1, t) { "InApp_8.6.0_TestInAppHelper syncData() : " }
                }
            }
        }
    }

    /**
     * Moves the cached events to the persistent storage
     */
    fun writeEventsToStorage(context: Context) {
        try {
            sdkInstance.logger.log { "InApp_8.6.0_TestInAppHelper writeEventsToStorage() : Writing Events to Storage" }
            val cacheObject = InAppInstanceProvider.getTestInAppCache(sdkInstance)
            // With no cached meta or campaign id, the cached events stay in the cache untouched.
            val triggerMeta = cacheObject.testInAppMeta ?: return
            val campaignId = triggerMeta.campaignId ?: return
            val repository = InAppInstanceProvider.getInAppRepository(context, sdkInstance)
            // Iterates over a copy so that the cache can be cleared before the events are written.
            ArrayList(cacheObject.events).also {
                cacheObject.events.clear()
            }.forEach { event ->
                val eventTimeIso = if (!event.timestamp.endsWith("Z")) "${event.timestamp}Z" else event.timestamp
                val eventTime = DateUtils.isoStringToDate(eventTimeIso).time
                val data = TestInAppEventMapper.toJson(event).toString()
                repository.insertEvent(TestInAppEventEntity(campaignId, data, -1, eventTime))
            }
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) { "InApp_8.6.0_TestInAppHelper writeEventsToStorage(): " }
        }
    }
}
