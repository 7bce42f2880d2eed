// Stand-in for MoEngage pushbase's PushMessageData: a received push's payload.
package com.moengage.pushbase.internal.model

import android.os.Bundle

class PushMessageData(val payload: Bundle, val campaignId: String = payload.getString("gcm_campaign_id") ?: "") {
    override fun toString(): String = "PushMessageData(campaignId=$campaignId)"
}
