// Stand-in for the MoEngage trigger evaluator's CampaignHandler (R8 name a): one per instance; keeps each module's campaign paths (built by CampaignPathManager, saved through the registry's repository, indexed in its ModuleCacheManager), matches tracked events against them and tells the module which campaigns are due.
package com.moengage.trigger.evaluator.internal

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.moengage.core.internal.model.CampaignData
import com.moengage.core.internal.model.m
import com.moengage.core.internal.model.z
import com.moengage.trigger.evaluator.internal.models.ExecutionState
import com.moengage.trigger.evaluator.internal.models.PathNode
import com.moengage.trigger.evaluator.internal.models.c as FailureReason
import com.moengage.trigger.evaluator.internal.models.d
import com.moengage.trigger.evaluator.internal.models.e as CampaignPath
import com.moengage.trigger.evaluator.internal.models.g
import org.json.JSONObject

typealias CampaignHandler = a

/**
 * A campaign is due when an event meets one of its primary filters and nothing follows it, when a
 * later event meets a follower the path waits for, or when a has-not follower was not met within
 * the path's wait time (checked by a CampaignEvaluationTask).
 */
class a(@JvmField val a_4: Context, @JvmField val b_4: z, @JvmField val c_3: d) {
    val tag = "TriggerEvaluator_1.3.0_CampaignHandler"
    val instanceName: String get() = b_4.a.a
    private val cacheManager get() = EvaluatorRegistry.getStore(b_4)
    private val pathManager = CampaignPathManager(b_4)

    fun addModuleForCampaignEvaluation(config: com.moengage.trigger.evaluator.internal.models.a) =
        cacheManager.addModuleForCampaignEvaluation(config)

    /** Saves [trigger] (its primary and secondary conditions) as the campaign's path. */
    fun updateCampaignsForEvaluation(module: d, campaignId: String, trigger: JSONObject, waitTime: Long) {
        val now = System.currentTimeMillis()
        val path = CampaignPath(campaignId, module, now, pathManager.buildCampaignTriggeredPath2(trigger), Long.MAX_VALUE, now, 1, JSONObject(), waitTime)
        EvaluatorRegistry.getRepository(a_4, b_4).saveCampaignForModule(path)
        cacheManager.addCacheForCampaignPath(path)
    }

    fun onEventPerformed(module: d, event: m) {
        b_4.d.log(message = HandlerOnEventLog(this, event))
        for (campaignId in cacheManager.getCampaignsForPrimaryEvent(module, event.name)) {
            val path = cacheManager.getCampaignPath(module, campaignId) ?: continue
            pathManager.resetCampaignNodes2(path.pathNodes)
            val matched = path.pathNodes.filter { it.actionName == event.name }
            matched.forEach { it.isConditionSatisfied = true }
            val followers = matched.flatMap { it.nextNodes }
            when {
                followers.isEmpty() -> notifySuccess(module, campaignId)
                followers.any { it.status == ExecutionState.HAS_NOT_EXECUTED } -> Handler(Looper.getMainLooper()).postDelayed({
                    CampaignEvaluationTask(a_4, module.name, campaignId, g(event.name, System.currentTimeMillis()), null).run()
                }, path.waitTime)
            }
        }
        for (campaignId in cacheManager.getCampaignsForSecondaryEvent(module, event.name)) {
            val path = cacheManager.getCampaignPath(module, campaignId) ?: continue
            val met = waitingFollowers(path).filter { it.actionName == event.name }
            met.forEach { it.isConditionSatisfied = true }
            if (met.any { it.status == ExecutionState.HAS_EXECUTED }) notifySuccess(module, campaignId)
        }
    }

    /** Called when a has-not job for [campaignId] fires: due if the has-not follower was not met. */
    fun evaluateHasNotExecutedCampaign(campaignId: String, triggerInfo: g?) {
        b_4.d.log { EvaluateNotExecutedLog(this, campaignId)() }
        val path = cacheManager.getCampaignPath(c_3, campaignId) ?: return
        val hasNot = waitingFollowers(path).filter { it.status == ExecutionState.HAS_NOT_EXECUTED }
        if (hasNot.any { !it.isConditionSatisfied }) {
            notifySuccess(c_3, campaignId)
        } else {
            cacheManager.notifyCampaignEvaluationFailed(c_3, FailureReason.SECONDARY_PATH_TIME_EXPIRED, setOf(campaignId))
        }
        pathManager.resetCampaignNodes2(path.pathNodes)
    }

    private fun waitingFollowers(path: CampaignPath): List<PathNode> =
        path.pathNodes.filter { it.isConditionSatisfied }.flatMap { it.nextNodes }

    private fun notifySuccess(module: d, campaignId: String) {
        cacheManager.notifyCampaignEvaluationSuccess(module, mapOf(campaignId to CampaignData(campaignId, JSONObject())))
    }
}
