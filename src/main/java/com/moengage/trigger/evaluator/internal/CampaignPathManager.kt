/*
 * Converts campaign trigger JSON into a graph of PathNode objects and back again.
 * buildCampaignTriggeredPath2 turns each primary filter into a root node and, when a secondary
 * condition exists, builds secondary nodes recursively: OR groups become sibling alternatives and
 * other operators chain nodes one after another. appendTwoPaths then hangs the secondary nodes
 * under every leaf of the primary set. buildTriggerCondition2 walks the graph the other way to
 * rebuild primary and secondary condition JSON plus the wait time. Nodes are changed in place:
 * appendTwoPaths adds to existing nextNodes, and resetCampaignNodes2 clears isConditionSatisfied
 * across the graph.
 */
package com.moengage.trigger.evaluator.internal

import com.moengage.core.internal.model.SdkInstance
import com.moengage.trigger.evaluator.internal.models.CampaignPath
import com.moengage.trigger.evaluator.internal.models.ExecutionState
import com.moengage.trigger.evaluator.internal.models.PathNode
import com.moengage.trigger.evaluator.internal.models.PathNodeType
import java.util.Stack
import org.json.JSONArray
import org.json.JSONObject

internal class CampaignPathManager(private val sdkInstance: SdkInstance) {

    private val pathHelper = BaseAppActivity(sdkInstance)
    internal val tag = TAG

    //region Build path helpers
    internal fun buildCampaignTriggeredPath2(trigger: JSONObject): Set<PathNode> {
        sdkInstance.logger.log { "$TAG buildCampaignTriggeredPath() : trigger = $trigger" }

        // getJSONObject throws JSONException when the primary condition or its included filters
        // are missing; nothing here catches it, so a malformed trigger fails the whole build.
        val primaryIncludedFilters = trigger.getJSONObject(PRIMARY_CONDITION)
            .getJSONObject(INCLUDED_FILTERS)
        sdkInstance.logger.log {
            "$TAG includedFilters = $primaryIncludedFilters"
        }

        // get json array from included filters
        val filterArray = primaryIncludedFilters.getJSONArray(FILTERS)

        // Generate primary path
        val primaryPath = mutableSetOf<PathNode>()
        // Each primary filter becomes its own root node with no next nodes. The input's primary
        // filter operator is never read; buildPrimaryTriggeredCondition2 always writes it back as
        // OR.
        for (i in 0 until filterArray.length()) {
            val filterObj = filterArray.getJSONObject(i)

            primaryPath.add(
                PathNode(
                    actionName = filterObj.getString(ACTION_NAME),
                    attributes = filterObj.optJSONObject(ATTRIBUTES),
                    status = when {
                        // A missing executed key throws, while a missing has_condition_satisfied
                        // silently defaults to false.
                        filterObj.getBoolean(EXECUTED) -> ExecutionState.HAS_EXECUTED
                        else -> ExecutionState.HAS_NOT_EXECUTED
                    },
                    pathNodeType = PathNodeType.PRIMARY,
                    isConditionSatisfied = filterObj.optBoolean(HAS_CONDITION_SATISFIED, false),
                    nextNodes = mutableSetOf()
                )
            )
        }

        // Without a secondary condition the roots are returned as they are, each with empty
        // nextNodes.
        if (!trigger.has(SECONDARY_CONDITION)) {
            sdkInstance.logger.log {
                "$TAG buildCampaignTriggeredPath() : no secondary condition available"
            }

            return primaryPath
        }

        val secondaryIncludedFilters = trigger.getJSONObject(SECONDARY_CONDITION)
            .getJSONObject(INCLUDED_FILTERS)

        val secondaryPath = buildSecondaryTriggeredPath2(secondaryIncludedFilters)

        // Every primary root is a leaf at this point, so every root gets the same secondary node
        // instances as its next nodes.
        return appendTwoPaths(primaryPath, secondaryPath)
    }

    /**
     * Recursive: an object without filter_operator is a single event leaf, and otherwise each
     * entry in filters is built the same way and combined according to the operator.
     */
    private fun buildSecondaryTriggeredPath2(trigger: JSONObject): Set<PathNode> {
        sdkInstance.logger.log { "$TAG buildSecondaryTriggeredPath() : trigger = $trigger" }

        when { // this is event type
            // A missing filter_operator marks a plain event, returned as a one-node set. Recursion
            // ends here.
            !trigger.has(FILTER_OPERATOR) -> {
                sdkInstance.logger.log {
                    "$TAG buildSecondaryTriggeredPath() : trigger is of type event"
                }

                return setOf(
                    PathNode(
                        actionName = trigger.getString(ACTION_NAME),
                        attributes = trigger.optJSONObject(ATTRIBUTES),
                        status = when {
                            trigger.getBoolean(EXECUTED) -> ExecutionState.HAS_EXECUTED
                            else -> ExecutionState.HAS_NOT_EXECUTED
                        },
                        pathNodeType = PathNodeType.SECONDARY,
                        isConditionSatisfied = trigger.optBoolean(HAS_CONDITION_SATISFIED, false),
                        nextNodes = mutableSetOf()
                    )
                )
            }
        }

        val filterOperator = trigger.getString(FILTER_OPERATOR)
        val filterArray = trigger.getJSONArray(FILTERS)

        sdkInstance.logger.log {
            "$TAG buildSecondaryTriggeredPath() : filters = $filterArray, filterOperator = $filterOperator"
        }

        // This is a var because the sequential branch replaces the set with the result of
        // appendTwoPaths.
        var allPaths = mutableSetOf<PathNode>()
        for (i in 0 until filterArray.length()) {
            val secondaryPath = buildSecondaryTriggeredPath2(filterArray.getJSONObject(i))

            when (filterOperator) {
                // OR unions the children's node sets, so they become parallel alternatives at the
                // same level.
                OPERATOR_OR -> allPaths.addAll(secondaryPath)
                else -> {
                    // Any operator other than OR is treated as a sequence. The first child seeds
                    // the set, and each later child is appended under the current leaves, so [A,
                    // B, C] becomes A -> B -> C.
                    if (allPaths.size == 0) {
                        allPaths.addAll(secondaryPath)
                    } else {
                        allPaths = appendTwoPaths(allPaths, secondaryPath).toMutableSet()
                    }
                }
            }
        }

        sdkInstance.logger.log {
            "$TAG buildSecondaryTriggeredPath() : path built $allPaths"
        }
        // An empty filters array yields an empty set, which appendTwoPaths later ignores.
        return allPaths
    }

    /**
     * Mutates firstPath's nodes and returns the same firstPath instance instead of a copy. The
     * nodes of secondPath are shared, not duplicated, so one node can have several parents.
     */
    internal fun appendTwoPaths(
        firstPath: Set<PathNode>,
        secondPath: Set<PathNode>
    ): Set<PathNode> {

        sdkInstance.logger.log {
            "$TAG appendTwoPathsWithAndOperator() : "
        }

        when {
            // An empty side makes the other side the result unchanged, so nothing is attached.
            secondPath.isEmpty() -> {
                sdkInstance.logger.log {
                    "$TAG appendTwoPathsWithAndOperator() : second path is empty"
                }

                return firstPath
            }
            firstPath.isEmpty() -> {
                sdkInstance.logger.log {
                    "$TAG appendTwoPathsWithAndOperator() : first path is empty"
                }

                return secondPath
            }
            else -> {
                // append the new Path to the last nodes in the path
                val lastNodes = getLastNodesForPath(firstPath)
                // Every leaf of the first path receives every node of the second path. With leaves
                // {A, B} and second path {C}, both A and B end up pointing to C.
                lastNodes.forEach { pathNode ->
                    secondPath.forEach { nextNode -> pathNode.nextNodes.add(nextNode) }
                }
                return firstPath
            }
        }
    }

    // Collects the nodes of the path that have no next nodes
    private fun getLastNodesForPath(pathNodes: Set<PathNode>): Set<PathNode> {
        sdkInstance.logger.log {
            "$TAG getLastNodesForPath() : pathNode size = ${pathNodes.size}"
        }
        // Iterative depth-first walk with an explicit stack and no visited set. A node reachable
        // by several routes is popped once per route, and the walk only terminates when the graph
        // has no cycles.
        val pathStack = Stack<PathNode>()
        pathStack.addAll(pathNodes)
        val lastNodes = mutableSetOf<PathNode>()

        while (pathStack.isNotEmpty()) {
            val node = pathStack.pop()
            if (node.nextNodes.isEmpty()) {
                lastNodes.add(node)
            } else {
                pathStack.addAll(node.nextNodes)
            }
        }

        sdkInstance.logger.log {
            "$TAG getLastNodesForPath() : last size = ${lastNodes.size}"
        }
        return lastNodes
    }

    //endregion

    //region Build trigger condition helpers

    internal fun buildTriggerCondition2(campaignPath: CampaignPath): JSONObject {
        val pathNodes = campaignPath.paths
        sdkInstance.logger.log {
            "$TAG buildTriggerCondition() : paths = $pathNodes"
        }

        // An empty path produces {} with no primary condition key at all.
        if (pathNodes.isEmpty()) {
            sdkInstance.logger.log {
                "$TAG buildTriggerCondition() : campaign path is empty returning empty object"
            }

            return JSONObject()
        }

        val jsonCondition = JSONObject()
        // All root nodes are written as primary filters. Their next nodes are not included here.
        val primaryConditionObj = buildPrimaryTriggeredCondition2(pathNodes)
        jsonCondition.put(PRIMARY_CONDITION, primaryConditionObj)

        sdkInstance.logger.log {
            "$TAG buildTriggerCondition() : primaryCondition = $jsonCondition"
        }

        // The secondary condition is taken from the first root's nextNodes only. For graphs built
        // by buildCampaignTriggeredPath2 every root shares the same next nodes, so whichever root
        // comes first gives the same result.
        val primaryNode = pathNodes.first()
        if (primaryNode.nextNodes.isEmpty()) {
            sdkInstance.logger.log {
                "$TAG buildTriggerCondition() : built condition $jsonCondition"
            }
            return jsonCondition
        }

        // The wait time is divided by 1000 and labelled as seconds, so campaignPath.waitTime is
        // expected in milliseconds. For example, 60000 is written as a wait_period of 60.
        sdkInstance.logger.log {
            "$TAG buildTriggerCondition() : adding secondary condition"
        }

        // If the primary node has next nodes then attach their trigger conditions
        jsonCondition.put(
            TRIGGER_WAIT_TIME,
            JSONObject()
                .put(WAIT_PERIOD, campaignPath.waitTime / 1000)
                .put(UNIT, SECONDS)
        )

        val secondaryConditionObj =
            buildSecondaryTriggeredCondition(primaryNode.nextNodes)

        jsonCondition.put(SECONDARY_CONDITION, secondaryConditionObj)

        sdkInstance.logger.log {
            "$TAG buildTriggerCondition() : built condition $jsonCondition"
        }

        return jsonCondition
    }

    /**
     * Flattens each root into a single filter object, using only the node's own fields.
     */
    private fun buildPrimaryTriggeredCondition2(pathNodes: Set<PathNode>): JSONObject {
        sdkInstance.logger.log { "$TAG buildPrimaryTriggeredCondition() : " }
        val primaryCondition = JSONObject()

        val singleFilterNode = JSONArray()
        pathNodes.forEach { pathNode ->
            singleFilterNode.put(getFilterObject2(pathNode))
        }

        sdkInstance.logger.log {
            "$TAG includedFilters = $singleFilterNode"
        }

        // The primary operator is always written as OR, whatever operator the original trigger
        // had.
        val includedFilters = JSONObject().put(FILTER_OPERATOR, OPERATOR_OR)
            .put(FILTERS, singleFilterNode)

        primaryCondition.put(INCLUDED_FILTERS, includedFilters)
        return primaryCondition
    }

    private fun buildSecondaryTriggeredCondition(nodes: Set<PathNode>): JSONObject {
        sdkInstance.logger.log { "$TAG buildSecondaryTriggeredCondition() : Secondary condition" }

        val secondaryIncludedFilters = JSONObject()

        val filterObjects = when {
            // A single next node whose subtree already forms a group is used directly as
            // included_filters. A bare filter is wrapped in an OR group holding that one filter.
            nodes.size == 1 -> {
                sdkInstance.logger.log { "$TAG buildSecondaryTriggeredCondition() : single secondary filter " }
                val firstNode = getSecondaryNodeFilters2(nodes.first())
                if (firstNode.has(FILTER_OPERATOR)) {
                    firstNode
                } else {
                    JSONObject()
                        .put(FILTER_OPERATOR, OPERATOR_OR)
                        .put(FILTERS, JSONArray(setOf(firstNode)))
                }
            }
            else -> {
                // Several next nodes become entries of one top-level OR group, with each entry
                // being that node's whole subtree.
                val multiFilterNodes = JSONArray()
                nodes.forEach { pathNode ->
                    multiFilterNodes.put(getSecondaryNodeFilters2(pathNode))
                }

                sdkInstance.logger.log { "$TAG buildSecondaryTriggeredCondition() : filterNodes = $multiFilterNodes" }

                JSONObject()
                    .put(FILTER_OPERATOR, OPERATOR_OR)
                    .put(FILTERS, multiFilterNodes)
            }
        }

        secondaryIncludedFilters.put(INCLUDED_FILTERS, filterObjects)

        return secondaryIncludedFilters
    }

    /**
     * With org.json, putting a null attributes value leaves the key absent, so reading it back
     * with optJSONObject gives null again.
     */
    private fun getFilterObject2(pathNode: PathNode): JSONObject {
        sdkInstance.logger.log { "$TAG getFilterObject() : " }

        return JSONObject()
            .put(ACTION_NAME, pathNode.actionName)
            .put(ATTRIBUTES, pathNode.attributes)
            .put(EXECUTED, pathNode.status == ExecutionState.HAS_EXECUTED)
            .put(HAS_CONDITION_SATISFIED, pathNode.isConditionSatisfied)
    }

    /**
     * Post-order recursion: children are converted first, then combined with the current node. A
     * leaf becomes a plain filter object.
     */
    private fun getSecondaryNodeFilters2(pathNode: PathNode): JSONObject {
        sdkInstance.logger.log { "$TAG getSecondaryNodeFilters() : " }

        val nextNodes = pathNode.nextNodes
        if (nextNodes.isEmpty()) {
            sdkInstance.logger.log {
                "$TAG getSecondaryNodeFilters() : next node is empty," +
                    " returning filter object"
            }
            return getFilterObject2(pathNode)
        }

        // Builds the JSON for every child subtree before combining them with the current node.
        val nextNodesFilters = mutableSetOf<JSONObject>()
        nextNodes.forEach { nextNode ->
            sdkInstance.logger.log { "$TAG getSecondaryNodeFilters() : building next nodes filters" }
            nextNodesFilters.add(getSecondaryNodeFilters2(nextNode))
        }

        val currentNode = getFilterObject2(pathNode)

        when {
            nextNodesFilters.size == 1 -> {
                sdkInstance.logger.log { "$TAG getSecondaryNodeFilters() : single next node" }

                val firstNode = nextNodesFilters.first()
                // The child group's filters are rebuilt with the current node placed first,
                // instead of adding another nesting level.
                return if (firstNode.has(FILTER_OPERATOR)) {
                    sdkInstance.logger.log {
                        "$TAG getSecondaryNodeFilters() :" +
                            " directly appending to last filter operator"
                    }

                    // The child's operator is kept as it is and the current node is prepended to
                    // its filters. For example, child {and, [B, C]} under A becomes {and, [A, B,
                    // C]}.
                    val existingFilters = firstNode.getJSONArray(FILTERS)
                    val orderedFilters = JSONArray().put(currentNode)
                    for (i in 0 until existingFilters.length()) {
                        orderedFilters.put(existingFilters.get(i))
                    }
                    // Updates the child's JSONObject in place and returns that same object.
                    firstNode.put(FILTERS, orderedFilters)
                    firstNode
                } else {
                    sdkInstance.logger.log {
                        "$TAG getSecondaryNodeFilters() :" +
                            " no filter operator available, building and operator"
                    }
                    // The child is a plain filter, so the current node and the child form a nested
                    // AND pair: A followed by B gives {and, nested, [A, B]}.
                    JSONObject()
                        .put(FILTER_OPERATOR, OPERATOR_AND)
                        .put(FILTER_TYPE, FILTER_TYPE_NESTED)
                        .put(FILTERS, JSONArray(listOf(currentNode, firstNode)))
                }
            }
            else -> {
                // Several children are grouped as nested alternatives after the current node. For
                // example, A with children B and C gives {and, [A, {or, [B, C]}]}.
                sdkInstance.logger.log { "$TAG getSecondaryNodeFilters() : multi next node, adding or operator" }
                val relatedNode = JSONObject()
                    .put(FILTER_OPERATOR, OPERATOR_OR)
                    .put(FILTER_TYPE, FILTER_TYPE_NESTED)
                    .put(FILTERS, JSONArray(nextNodesFilters))

                return JSONObject()
                    .put(FILTER_OPERATOR, OPERATOR_AND)
                    .put(FILTER_TYPE, FILTER_TYPE_NESTED)
                    .put(FILTERS, JSONArray(listOf(currentNode, relatedNode)))
            }
        }
    }

    //endregion

    internal fun resetCampaignNodes2(pathNodes: Set<PathNode>) {
        sdkInstance.logger.log { "$TAG resetCampaignNodes() : " }
        // Stack walk over every reachable node, setting isConditionSatisfied to false. Shared
        // nodes are cleared once per route, and a cyclic graph would never finish.
        val pathStack = Stack<PathNode>()
        pathStack.addAll(pathNodes)

        while (pathStack.isNotEmpty()) {
            val row = pathStack.pop()
            row.isConditionSatisfied = false
            pathStack.addAll(row.nextNodes)
        }
    }

    /**
     * These JSON keys and operator values are used both when parsing triggers and when rebuilding
     * them, so a change affects both directions.
     */
    private companion object {
        private const val TAG = "TriggerEvaluator_1.3.0_CampaignPathManager"
        private const val PRIMARY_CONDITION = "primary_condition"
        private const val SECONDARY_CONDITION = "secondary_condition"
        private const val INCLUDED_FILTERS = "included_filters"
        private const val FILTERS = "filters"
        private const val ACTION_NAME = "action_name"
        private const val ATTRIBUTES = "attributes"
        private const val EXECUTED = "executed"
        private const val HAS_CONDITION_SATISFIED = "has_condition_satisfied"
        private const val FILTER_OPERATOR = "filter_operator"
        private const val FILTER_TYPE = "filter_type"
        private const val FILTER_TYPE_NESTED = "nested_filters"
        private const val TRIGGER_WAIT_TIME = "trigger_wait_time"
        private const val WAIT_PERIOD = "wait_period"
        private const val UNIT = "unit"
        private const val SECONDS = "seconds"
        private const val OPERATOR_OR = "or"
        private const val OPERATOR_AND = "and"
    }
}
