// Stand-in for the MoEngage trigger evaluator's models (R8 names models.a, c, d, e, g; entity.a) that the in-tree evaluator uses.
package com.moengage.trigger.evaluator.internal.models

import com.moengage.core.internal.model.CampaignData
import org.json.JSONObject

typealias Module = d
typealias CampaignPath = e
typealias FailureReason = c

/** The SDK module a campaign is evaluated for. */
enum class d { IN_APP, PUSH }

/** Why an evaluation failed. */
enum class c { SECONDARY_PATH_TIME_EXPIRED }

enum class PathNodeType { PRIMARY, SECONDARY }

enum class ExecutionState { HAS_EXECUTED, HAS_NOT_EXECUTED }

/** One event of a trigger path and the events that may follow it. */
class PathNode(
    val actionName: String,
    val attributes: JSONObject?,
    var status: ExecutionState,
    val pathNodeType: PathNodeType,
    var isConditionSatisfied: Boolean,
    val nextNodes: MutableSet<PathNode>
) {
    override fun toString(): String =
        "PathNode(actionName=$actionName, attributes=$attributes, status=$status, pathNodeType=$pathNodeType, isConditionSatisfied=$isConditionSatisfied, nextNodes=$nextNodes)"
}

/** A campaign's trigger path. */
class e(
    val campaignId: String,
    val module: d,
    val startTime: Long,
    val pathNodes: Set<PathNode>,
    val endTime: Long,
    val lastSyncTime: Long,
    val version: Int,
    val data: JSONObject,
    val waitTime: Long = 0
) {
    val paths: Set<PathNode> get() = pathNodes

    override fun toString(): String =
        "CampaignPath(campaignId=$campaignId, module=$module, startTime=$startTime, endTime=$endTime, pathNodes=$pathNodes)"
}

/** An event as the evaluator sees it. */
class TriggerEvent(val name: String, val attributes: JSONObject, val time: Long) {
    override fun toString(): String = "TriggerEvent(name=$name, attributes=$attributes, time=$time)"
}

/** The point at which a pending campaign was triggered. */
class TriggerPoint(val eventName: String, val time: Long) {
    override fun toString(): String = "TriggerPoint(eventName=$eventName, time=$time)"
}

/** Trigger info handed to a scheduled evaluation job. */
class g(@JvmField val a: String, @JvmField val b: Long)

/** Listener of a module for evaluation results. */
interface CampaignEvaluationListener {
    fun onEvaluationSuccess(campaigns: Map<String, CampaignData>)
    fun onEvaluationFailed(failureReason: c, campaignIds: Set<String>)
}

/** A module's evaluation config: the module and its listener. */
class a(@JvmField val a: d, @JvmField val b: CampaignEvaluationListener) {
    fun notifyCampaignEvaluationFailed(failureReason: c, campaignIds: Set<String>) = b.onEvaluationFailed(failureReason, campaignIds)
    fun notifyCampaignEvaluationSuccess(campaigns: Map<String, CampaignData>) = b.onEvaluationSuccess(campaigns)
}
