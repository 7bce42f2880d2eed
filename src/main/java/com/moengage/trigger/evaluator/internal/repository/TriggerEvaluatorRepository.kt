/*
 * Converts between stored campaign entities and in-memory CampaignPath objects for the trigger
 * evaluator. Reads and writes go through the LocalRepository members delegated to localRepository.
 * CampaignPathManager parses each entity's pathJson into path nodes on read and builds that stored
 * value from a CampaignPath on write. Both public methods catch any Throwable and only log it, so
 * callers see an empty list or a silent no-op on failure.
 */
package com.moengage.trigger.evaluator.internal.repository

import com.moengage.core.LogLevel
import com.moengage.core.internal.model.SdkInstance
import com.moengage.trigger.evaluator.internal.CampaignPathManager
import com.moengage.trigger.evaluator.internal.models.CampaignPath
import com.moengage.trigger.evaluator.internal.models.Module
import com.moengage.trigger.evaluator.internal.models.entity.CampaignEntity
import com.moengage.trigger.evaluator.internal.repository.local.LocalDataSource
import com.moengage.trigger.evaluator.internal.repository.local.LocalRepository

class TriggerEvaluatorRepository(
    private val sdkInstance: SdkInstance,
    localRepository: LocalDataSource,
) : LocalRepository by localRepository {
    private val tag = "TriggerEvaluator_1.3.0_TriggerEvaluatorRepository"

    /**
     * Builds the list of active campaign paths.
     *
     * @param module The [Module] for which campaign paths are to be fetched.
     */
    fun getActiveCampaignsPathInfo(module: Module): List<CampaignPath> {
        try {
            sdkInstance.logger.log {
                "$tag getActiveCampaignsPathInfo() : module = $module"
            }

            // Any exception from here on, including one campaign whose pathJson fails to parse, is
            // caught below and discards the whole list rather than returning the campaigns built
            // so far.
            val activeCampaigns = getCampaignEntities(module)
            val activeCampaignPaths = mutableListOf<CampaignPath>()

            // One manager instance is shared by every campaign in this call.
            val pathManager = CampaignPathManager(sdkInstance)

            activeCampaigns.forEach {
                val pathNodes = pathManager.buildCampaignTriggeredPath2(it.pathJson)

                // Every field is copied from the entity unchanged, except that pathJson is
                // replaced by the parsed node tree.
                activeCampaignPaths.add(
                    CampaignPath(
                        campaignId = it.campaignId,
                        module = it.module,
                        startTime = it.startTime,
                        pathNodes = pathNodes,
                        endTime = it.endTime,
                        lastSyncTime = it.lastSyncTime,
                        version = it.version,
                        data = it.data
                    )
                )
            }

            sdkInstance.logger.log {
                "$tag getActiveCampaignsPathInfo() : activeCampaignPaths = $activeCampaignPaths"
            }

            return activeCampaignPaths
        } catch (t: Throwable) {
            sdkInstance.logger.log(LogLevel.ERROR, t) {
                "$tag getActiveCampaignsPathInfo() : "
            }
        }
        // Reached only after a caught failure; a module with no campaigns also yields an empty
        // list, so callers cannot tell the two apart.
        return emptyList()
    }

    /**
     * Saves the campaign for a given module in the local storage.
     *
     * @param pathInfo The [CampaignPath] information of the campaign to be saved.
     */
    fun saveCampaignForModule(pathInfo: CampaignPath) {
        try {
            sdkInstance.logger.log {
                "$tag saveCampaignForModule() : pathInfo = $pathInfo"
            }

            // pathJson is filled from buildTriggerCondition2 rather than taken from pathInfo, and
            // getActiveCampaignsPathInfo later passes this stored value to
            // buildCampaignTriggeredPath2.
            val triggerCondition = CampaignPathManager(sdkInstance).buildTriggerCondition2(pathInfo)

            val campaignEntity = pathInfo.run {
                CampaignEntity(
                    campaignId = campaignId,
                    module = module,
                    pathJson = triggerCondition,
                    startTime = startTime,
                    endTime = endTime,
                    lastSyncTime = lastSyncTime,
                    version = version,
                    data = data
                )
            }
            // Upsert by campaign id: an already saved campaign is updated, otherwise a new entity
            // is inserted.
            if (isCampaignSaved(pathInfo.campaignId)) {
                updateCampaign(campaignEntity)
            } else {
                insertCampaign(campaignEntity)
            }

        } catch (t: Throwable) {
            // Failures are logged and swallowed, so the caller gets no signal that the campaign
            // was not saved.
            sdkInstance.logger.log(LogLevel.ERROR, t) {
                "$tag saveCampaignForModule() : "
            }
        }
    }
}
