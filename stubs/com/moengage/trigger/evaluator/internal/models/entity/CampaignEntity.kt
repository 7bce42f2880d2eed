// Stand-in for the MoEngage trigger evaluator's stored campaign row (R8 name entity.a).
package com.moengage.trigger.evaluator.internal.models.entity

import com.moengage.trigger.evaluator.internal.models.d
import org.json.JSONObject

typealias CampaignEntity = a

class a(
    val campaignId: String,
    val module: d,
    val pathJson: JSONObject,
    val startTime: Long,
    val endTime: Long,
    val lastSyncTime: Long,
    val version: Int,
    val data: JSONObject
)
