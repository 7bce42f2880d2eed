/*
 * Keeps in-memory trigger-evaluation state for each Module and answers which campaigns an event
 * touches. addModuleForCampaignEvaluation must run for a module first, because every other method
 * throws ModuleNotInitialisedException when that module has no entry. addCacheForCampaignPath
 * walks a campaign's path nodes and indexes its id under each node's action name: primary nodes go
 * into campaignStates and secondary nodes into campaignPaths. The two getCampaignsFor methods read
 * those indexes back. The notify methods hand results to the module's config, and deleteCache and
 * removePendingCache clear all or part of the state.
 */
package com.moengage.trigger.evaluator.internal

import com.moengage.core.internal.model.CampaignData
import com.moengage.core.internal.model.SdkInstance
import com.moengage.trigger.evaluator.internal.exceptions.ModuleNotInitialisedException
import com.moengage.trigger.evaluator.internal.models.CampaignPath
import com.moengage.trigger.evaluator.internal.models.FailureReason
import com.moengage.trigger.evaluator.internal.models.Module
import com.moengage.trigger.evaluator.internal.models.PathNode
import com.moengage.trigger.evaluator.internal.models.PathNodeType
import com.moengage.trigger.evaluator.internal.models.TriggerPoint
import java.util.Stack

class ModuleCacheManager(private val sdkInstance: SdkInstance) {
    internal val tag = "TriggerEvaluator_1.3.0_ModuleCacheManager"
    /**
     * Holds one TriggerEvaluatorState per module; entries are only added or replaced, never
     * removed, so a cleared module stays registered and later calls do not throw.
     */
    private val moduleCaches = mutableMapOf<Module, TriggerEvaluatorState>()

    internal fun addModuleForCampaignEvaluation(config: com.moengage.trigger.evaluator.internal.models.a) {
        sdkInstance.logger.log { AddModuleEvaluationLog(this, config.a)() }
        // A second call with the same config.a replaces the old state, dropping every index and
        // pending entry built for it.
        moduleCaches[config.a] = TriggerEvaluatorState(sdkInstance, config)
    }

    internal fun getCampaignsForPrimaryEvent(module: Module, eventName: String): Set<String> {
        sdkInstance.logger.log { GetPrimaryCampaignsLog(this, module, eventName)() }
        // Primary-event lookups read campaignStates, keyed by action name; an event that no
        // campaign listens to gives an empty set, not null.
        return (moduleCaches[module] ?: throw ModuleNotInitialisedException()).campaignStates[eventName] ?: emptySet()
    }

    internal fun getCampaignsForSecondaryEvent(module: Module, eventName: String): Set<String> {
        sdkInstance.logger.log { GetSecondaryCampaignsLog(this, module, eventName)() }
        // Secondary-event lookups read campaignPaths, which addCacheForCampaignPath fills only
        // from SECONDARY nodes.
        return (moduleCaches[module] ?: throw ModuleNotInitialisedException()).campaignPaths[eventName] ?: emptySet()
    }

    internal fun addCacheForCampaignPath(campaignPath: CampaignPath) {
        sdkInstance.logger.log {
            "$tag addCacheForCampaignPath() : ${campaignPath.campaignId}"
        }

        val moduleCache = moduleCaches[campaignPath.module] ?: throw ModuleNotInitialisedException()
        moduleCache.sdkInstance.logger.log {
            "$tag addCacheForCampaignPath() : campaignPath = $campaignPath"
        }

        val campaignId = campaignPath.campaignId
        // Used as a LIFO stack despite its name: pop takes the last node pushed, so a node's
        // children are visited before its remaining siblings.
        val queue = Stack<PathNode>()
        queue.addAll(campaignPath.pathNodes)

        // Depth-first walk over the path nodes, indexing the campaign by each node name
        while (queue.isNotEmpty()) {
            val currentNode = queue.pop()
            when (currentNode.pathNodeType) {
                PathNodeType.PRIMARY -> moduleCache.campaignStates.addCampaignId(
                    currentNode.actionName,
                    campaignId
                )

                PathNodeType.SECONDARY -> moduleCache.campaignPaths.addCampaignId(
                    currentNode.actionName,
                    campaignId
                )
            }
            // Example: pathNodes [A(PRIMARY, next=[B(SECONDARY)])] for campaign c1 pops A and adds
            // c1 to campaignStates[A]. It then pushes B, pops it and adds c1 to campaignPaths[B].
            // A node reached twice adds the id again, which the set ignores.
            queue.addAll(currentNode.nextNodes)
        }

        // Lets getCampaignPath return the full path for an id found through either index; a later
        // path with the same id overwrites this one, while the old index entries stay.
        moduleCache.pendingEvents[campaignId] = campaignPath
    }

    internal fun addCampaignToPendingCampaigns(
        module: Module,
        campaignId: String,
        triggerPoint: TriggerPoint
    ) {
        sdkInstance.logger.log {
            "$tag addCampaignToPendingCampaigns() : module = $module, campaignId = $campaignId, triggerPoint = $triggerPoint"
        }

        (moduleCaches[module] ?: throw ModuleNotInitialisedException()).let {
            // Keeps one trigger point per campaign id; a repeat call replaces the earlier one.
            it.triggerMap[campaignId] = triggerPoint
        }
    }

    internal fun deleteCache(module: Module) {
        sdkInstance.logger.log {
            "$tag deleteCache() : module = $module"
        }

        val moduleCache = moduleCaches[module] ?: throw ModuleNotInitialisedException()

        // Resets every collection and the evaluationPending flag, unlike removePendingCache, which
        // keeps the indexes and pending paths.
        moduleCache.campaignStates.clear()
        moduleCache.campaignPaths.clear()
        moduleCache.pendingEvents.clear()
        moduleCache.triggerMap.clear()
        moduleCache.processedIds.clear()
        moduleCache.evaluationPending = false
    }

    private fun MutableMap<String, MutableSet<String>>.addCampaignId(
        nodeName: String,
        campaignId: String
    ) {
        // Reuses the existing set and mutates it in place; the put only matters when a new set was
        // created.
        val campaigns = this[nodeName] ?: mutableSetOf()
        campaigns.add(campaignId)
        this[nodeName] = campaigns
    }

    internal fun getCampaignPath(module: Module, campaignId: String): CampaignPath? {
        sdkInstance.logger.log {
            "$tag getCampaignPath() : module = $module, campaignId = $campaignId"
        }

        return (moduleCaches[module] ?: throw ModuleNotInitialisedException()).pendingEvents[campaignId]
    }

    internal fun isEvaluationPathAvailable(module: Module): Boolean {
        sdkInstance.logger.log {
            "$tag isEvaluationPathAvailable() : module = $module"
        }

        // Returns evaluationPending, which markEvaluationPathAvailable sets to true and only
        // deleteCache resets to false.
        return (moduleCaches[module] ?: throw ModuleNotInitialisedException()).evaluationPending
    }

    /**
     * Only forwards to the module's config; no cached state here changes.
     */
    internal fun notifyCampaignEvaluationFailed(
        module: Module,
        failureReason: FailureReason,
        campaignIds: Set<String>
    ) {
        sdkInstance.logger.log {
            "$tag notifyCampaignEvaluationFailed() : module = $module, failureReason = $failureReason, campaignIds = $campaignIds"
        }

        (moduleCaches[module] ?: throw ModuleNotInitialisedException())
            .config
            .notifyCampaignEvaluationFailed(failureReason, campaignIds)
    }

    internal fun notifyCampaignEvaluationSuccess(
        module: Module,
        campaignIds: Map<String, CampaignData>
    ) {
        sdkInstance.logger.log {
            "$tag notifyCampaignEvaluationSuccess() : module = $module, campaignIds = $campaignIds"
        }

        (moduleCaches[module] ?: throw ModuleNotInitialisedException())
            .config
            .notifyCampaignEvaluationSuccess(campaignIds)
    }

    internal fun removePendingCache(module: Module) {
        sdkInstance.logger.log {
            "$tag removePendingCache() : module = $module"
        }

        val moduleCache = moduleCaches[module] ?: throw ModuleNotInitialisedException()

        // Clears only trigger points and processed ids; indexes, pending paths and
        // evaluationPending survive, so both event lookups still find the campaigns afterwards.
        moduleCache.triggerMap.clear()
        moduleCache.processedIds.clear()
    }

    internal fun markEvaluationPathAvailable(module: Module) {
        sdkInstance.logger.log {
            "$tag markEvaluationPathAvailable() : module = $module"
        }
        val moduleCache = moduleCaches[module] ?: throw ModuleNotInitialisedException()

        moduleCache.evaluationPending = true
    }

}
