/*
 * For every entry in the t0.b_4 map, looks up or creates the evaluator for that SDK instance
 * through EvaluatorRegistry and hands it a job tagged "TAG_TRG_EVL_CAMPAIGN_EVALUATION" that wraps
 * this campaign id and trigger info. After the loop, the optional job callback gets a q built from
 * its JobParameters.
 */
package com.moengage.trigger.evaluator.internal;

import android.app.job.JobParameters;
import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class CampaignEvaluationTask implements Runnable {

    public final Context context;

    public final String evaluationType;

    public final String campaignId;

    public final com.moengage.trigger.evaluator.internal.models.g triggerInfo;

    public final com.moengage.core.internal.model.r jobCallback;

    public CampaignEvaluationTask(Context context, String evalContext, String campaignId,
            com.moengage.trigger.evaluator.internal.models.g triggerInfo,
            com.moengage.core.internal.model.r jobCallback) {
        this.context = context;
        this.evaluationType = evalContext;
        this.campaignId = campaignId;
        this.triggerInfo = triggerInfo;
        this.jobCallback = jobCallback;
    }

    @Override
    public final void run() {
        for (Map.Entry entry : (Set<Map.Entry>) com.moengage.core.internal.t0.b_4.entrySet()) {
            com.moengage.core.internal.model.z sdkInstance = (com.moengage.core.internal.model.z) entry.getValue();
            LinkedHashMap repositories = EvaluatorRegistry.repositoryCache;
            // valueOf throws IllegalArgumentException unless evaluationType exactly matches a
            // constant name of d; that throw ends run before the callback is reached.
            com.moengage.trigger.evaluator.internal.models.d module = com.moengage.trigger.evaluator.internal.models.d.valueOf(evaluationType);
            a evaluator = EvaluatorRegistry.getEvaluator(context, sdkInstance, module);
            evaluator.b_4.e.d(new com.moengage.core.internal.executor.d("TAG_TRG_EVL_CAMPAIGN_EVALUATION", false,
                    new com.moengage.inapp.internal.h1(1, evaluator, campaignId, triggerInfo)));
        }
        // Reached once, after the loop, even when no instance entries exist; a null callback
        // simply skips the notification.
        com.moengage.core.internal.model.r r = jobCallback;
        if (r != null) {
            ((com.moengage.core.internal.listeners.b) r.b)
                    .a(new com.moengage.core.internal.model.q((JobParameters) r.a));
        }
    }
}
