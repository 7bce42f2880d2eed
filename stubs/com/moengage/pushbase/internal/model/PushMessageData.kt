// Stand-in for MoEngage pushbase's PushMessageData: a received push's payload and the add-on style it asks for.
package com.moengage.pushbase.internal.model

import android.os.Bundle
import android.widget.RemoteViews

class PushMessageData(val payload: NotificationPayload, val campaignId: String = payload.campaignId) {
    /** The views built for the notification. */
    val notification = NotificationViews()

    override fun toString(): String = "PushMessageData(campaignId=$campaignId)"
}

/** A push's data as received. */
class NotificationPayload(val bundle: Bundle) {
    val campaignId: String get() = bundle.getString("gcm_campaign_id") ?: ""
    val style: AddOnStyle get() = AddOnStyle(bundle.getString("moe_notification_theme") == "dark")
    val actionButtons: ActionButtons get() = ActionButtons(!bundle.getString("moe_action").isNullOrBlank())
}

/** How the notification is drawn. */
class AddOnStyle(val isDarkMode: Boolean)

/** Whether the payload carries action buttons of its own. */
class ActionButtons(val isEnabled: Boolean)

/** Custom views of a notification; null keeps the default view. */
class NotificationViews {
    var expandedView: RemoteViews? = null
}
