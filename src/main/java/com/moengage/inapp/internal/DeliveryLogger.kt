/*
 * Collects per-campaign in-app delivery stats in memory and later flushes them to storage as one
 * JSON payload. Each log method turns a stage and dismiss reason, or a given key, into a stat key
 * and calls recordStat or recordStatEntry. Those append a timestamp to the campaign's list for
 * that key under statsLock. The impression, priority and update paths also pass the key to
 * TestInAppUtils.logStat. writeStatsToStorage converts the cache with statsToJson, clears it and
 * hands the result to the repository, so stats recorded afterwards go into the next flush.
 */
package com.moengage.inapp.internal

import android.content.Context
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.utils.CoreUtils
import com.moengage.core.internal.utils.Utils
import com.moengage.inapp.internal.model.CampaignStat
import com.moengage.inapp.internal.model.DelayCampaign
import com.moengage.inapp.internal.model.StatsPayload
import com.moengage.inapp.internal.model.enums.DismissReason
import com.moengage.inapp.internal.model.meta.CampaignMeta
import com.moengage.inapp.internal.testinapp.TestInAppUtils
import com.moengage.inapp.model.InAppCampaign
import org.json.JSONArray
import org.json.JSONObject

internal class DeliveryLogger(private val sdkInstance: SdkInstance) {
    private val tag = "InApp_8.6.0_DeliveryLogger"
    /**
     * Keyed by campaignId; each CampaignStat maps a stat key to the timestamps recorded for it.
     * Written and drained under statsLock.
     */
    private val campaignStats: HashMap<String, CampaignStat> = HashMap()
    private val statsLock = Any()

    /**
     * Read from configuration on every access rather than cached, so a change to the flag takes
     * effect on the next record or flush.
     */
    private val isStatsLoggingEnabled: Boolean
        get() {
            val statsLoggingEnabled = sdkInstance.configuration.inApp.statsLoggingEnabled
            sdkInstance.logger.print {
                "$tag isStatsLoggingEnabled() : $statsLoggingEnabled"
            }
            return statsLoggingEnabled
        }

    /**
     * Records the stat for every campaign in the list, using one shared timestamp.
     */
    fun logStatForCampaigns(statKey: String, campaigns: List<CampaignMeta>) {
        if (!isStatsLoggingEnabled) {
            return
        }
        // One timestamp for the whole batch, so all campaigns in a call share the same event time.
        val time = CoreUtils.getCurrentISOTime()
        for (campaign in campaigns) {
            // Entries without a campaign object are skipped, and the rest are still recorded.
            val inAppCampaign = campaign.campaignMetaData.campaign ?: continue
            recordStatEntry(inAppCampaign, statKey, time)
        }
    }

    fun logEvaluationStageFailures(
        failedCampaigns: ArrayList<CampaignMeta>,
        dismissReason: DismissReason
    ) {
        sdkInstance.logger.print {
            "$tag logEvaluationStageFailures() : logging evaluation stage failures"
        }
        for (campaign in failedCampaigns) {
            sdkInstance.logger.print {
                "$tag logEvaluationStageFailure() : Campaign-id: ${campaign.campaignMetaData.campaignId}, status code: $dismissReason"
            }
            // The key depends only on dismissReason, so if it has no mapping none of the campaigns
            // can be recorded and the loop ends.
            val statKey = StatusMappings.evaluationStatusMap[dismissReason]
            if (statKey == null) {
                sdkInstance.logger.print {
                    "$tag No corresponding status found for current status code."
                }
                break
            }
            val inAppCampaign = campaign.campaignMetaData.campaign
            // A null campaign ends the loop, so the campaigns after it in the list are not
            // recorded either.
            if (inAppCampaign == null) {
                sdkInstance.logger.print {
                    "$tag Campaign is null, cannot log stat"
                }
                break
            }
            recordStat(inAppCampaign, statKey)
        }
    }

    fun logImpressionStageFailure(campaign: DelayCampaign, dismissReason: DismissReason) {
        sdkInstance.logger.print {
            "$tag logImpressionStageFailure() : Campaign-id: ${campaign.campaignId}, status code: $dismissReason"
        }
        // Reasons with no impression mapping are logged above but are neither cached nor passed to
        // TestInAppUtils.
        val statKey = StatusMappings.impressionStatusMap[dismissReason] ?: return
        recordStat(campaign.campaign, statKey)
        TestInAppUtils.logStat(sdkInstance, statKey, campaign.campaignId)
    }


    fun logPriorityStageFailure(campaign: CampaignMeta, dismissReason: DismissReason) {
        sdkInstance.logger.print {
            "$tag logPriorityStageFailure() : Campaign-id: ${campaign.campaignMetaData.campaignId}, status code: $dismissReason"
        }
        val statKey = StatusMappings.priorityStatusMap[dismissReason] ?: return
        val inAppCampaign = campaign.campaignMetaData.campaign ?: return
        recordStat(inAppCampaign, statKey)
        TestInAppUtils.logStat(sdkInstance, statKey, campaign.campaignMetaData.campaignId)
    }

    fun updateStatForCampaign(campaign: DelayCampaign, key: String) {
        sdkInstance.logger.print {
            "$tag updateStatForCampaign() : Campaign-id: ${campaign.campaignId}, reason: $key"
        }
        recordStat(campaign.campaign, key)
        TestInAppUtils.logStat(sdkInstance, key, campaign.campaignId)
    }

    fun updateStatForMetaCampaign(campaign: CampaignMeta, key: String, value: String) {
        sdkInstance.logger.print {
            "$tag updateStatForCampaign() : Campaign-id: ${campaign.campaignMetaData.campaignId}, reason: $key"
        }
        val inAppCampaign = campaign.campaignMetaData.campaign ?: return
        // value is stored as given, in place of a generated timestamp.
        recordStatEntry(inAppCampaign, key, value)
        TestInAppUtils.logStat(sdkInstance, key, campaign.campaignMetaData.campaignId)
    }

    /**
     * Records a stat against the campaign in the local cache
     */
    private fun recordStat(campaign: InAppCampaign, statKey: String) {
        val time = CoreUtils.getCurrentISOTime()
        recordStatEntry(campaign, statKey, time)
    }

    private fun recordStatEntry(
        campaign: InAppCampaign,
        statKey: String,
        time: String
    ) {
        // The flag is checked again inside the lock, so no entry is added once logging is off,
        // even if the caller checked earlier. Example: a first call for c1 with key k and time t1
        // gives {c1: {k: [t1]}}; a second call with t2 gives [t1, t2]; repeated times are kept.
        synchronized(statsLock) {
            if (!isStatsLoggingEnabled) {
                return
            }
            val stat = campaignStats[campaign.campaignId]
            if (stat == null) {
                val newStat = CampaignStat()
                val events = mutableListOf(time)
                newStat.statsMap[statKey] = events
                campaignStats[campaign.campaignId] = newStat
            } else {
                val events = stat.statsMap[statKey]
                if (events == null) {
                    val events = mutableListOf(time)
                    stat.statsMap[statKey] = events
                } else {
                    events.add(time)
                }
            }
        }
    }

    /**
     * Reads and clears campaignStats under statsLock.
     */
    internal fun writeStatsToStorage(context: Context) {
        try {
            // When disabled, pending stats are discarded instead of stored, so turning logging
            // back on later does not flush old entries.
            if (!isStatsLoggingEnabled) {
                sdkInstance.logger.print {
                    "$tag writeStatsToStorage() : Stats upload is disabled, will not store stats."
                }
                synchronized(statsLock) { campaignStats.clear() }
                return
            }

            if (campaignStats.isEmpty()) {
                sdkInstance.logger.print {
                    "$tag writeStatsToStorage() : Not stats to store"
                }
                return
            }

            val campaignStatsJson = JSONObject()
            // Copying and clearing in one locked block means no entry can be recorded between the
            // copy and the clear and then be lost.
            synchronized(statsLock) {
                for ((key, value) in campaignStats) {
                    campaignStatsJson.put(key, statsToJson(value))
                }
                campaignStats.clear()
            }

            sdkInstance.logger.print {
                "$tag writeStatsToStorage() : Recorded Stats: $campaignStatsJson"
            }

            if (campaignStatsJson.length() == 0) {
                return
            }
            // Stamped with the current time and UTC offset; the JSON holds every campaign drained
            // above.
            val payload = StatsPayload(
                -1,
                CoreUtils.currentTime(),
                Utils.getUtcOffSet(),
                campaignStatsJson
            )
            InAppDataHelper.repository(context, sdkInstance).storeStats(payload)
        } catch (t: Throwable) {
            sdkInstance.logger.print(1, t) {
                "$tag writeStatsToStorage() : "
            }
        }
    }

    companion object {
        /**
         * Turns each stat key into a JSON array of its timestamps in list order, so {k: [t1, t2]}
         * becomes {"k":["t1","t2"]}.
         */
        internal fun statsToJson(stat: CampaignStat): JSONObject {
            val json = JSONObject()
            for ((key, value) in stat.statsMap) {
                json.put(key, JSONArray().apply {
                    for (time in value) {
                        put(time)
                    }
                })
            }
            return json
        }
    }
}
