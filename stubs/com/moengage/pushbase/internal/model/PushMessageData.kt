// Stand-in for MoEngage pushbase's PushMessageData: a received push's payload and the add-on style it asks for.
package com.moengage.pushbase.internal.model

import android.os.Bundle

class PushMessageData(val payload: NotificationPayload, val campaignId: String = payload.campaignId) {
    override fun toString(): String = "PushMessageData(campaignId=$campaignId)"
}

/** A push's data as received. */
class NotificationPayload(val bundle: Bundle) {
    val campaignId: String get() = bundle.getString("gcm_campaign_id") ?: ""
    val style: AddOnStyle get() = AddOnStyle(bundle.getString("moe_notification_theme") == "dark")
}

/** How the notification is drawn. */
class AddOnStyle(val isDarkMode: Boolean)
