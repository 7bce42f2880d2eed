/*
 * Holds the mutable evaluation state for one SDK instance and its config. Its collections are all
 * insertion-ordered and start empty, so iterating them follows the order in which entries were
 * added. No method here guards concurrent access.
 */
package com.moengage.trigger.evaluator.internal;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class TriggerEvaluatorState {

    /**
     * The only non-final field; it starts false and is meant to be flipped by outside code.
     */
    public boolean evaluationPending;

    public final com.moengage.core.internal.model.z sdkInstance;

    public final com.moengage.trigger.evaluator.internal.models.a config;

    /**
     * Each campaign key maps to a set of strings; the map starts empty and sets must be created by
     * callers.
     */
    public final LinkedHashMap<String, java.util.Set<String>> campaignStates;

    public final LinkedHashMap<String, java.util.Set<String>> campaignPaths;

    public final LinkedHashMap<String, com.moengage.trigger.evaluator.internal.models.e> pendingEvents;

    public final LinkedHashSet<String> processedIds;

    public final LinkedHashMap<String, com.moengage.trigger.evaluator.internal.models.TriggerPoint> triggerMap;

    public TriggerEvaluatorState(com.moengage.core.internal.model.z sdkInstance,
            com.moengage.trigger.evaluator.internal.models.a config) {
        this.sdkInstance = sdkInstance;
        this.config = config;
        campaignStates = new LinkedHashMap();
        campaignPaths = new LinkedHashMap();
        pendingEvents = new LinkedHashMap();
        processedIds = new LinkedHashSet();
        triggerMap = new LinkedHashMap();
    }
}
