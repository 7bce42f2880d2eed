// Stand-in for MoEngage pushbase's notification builder: posts a MoEngage push (title gcm_title, text gcm_alert) with the rich template its moeFeatures names; a tap opens PushTracker.
package com.moengage.pushbase.internal

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import com.moengage.core.internal.model.z
import com.moengage.pushbase.activities.PushTracker
import com.moengage.pushbase.internal.model.NotificationPayload
import com.moengage.pushbase.internal.model.PushMessageData
import com.moengage.richnotification.internal.RichNotificationHandler

internal object NotificationBuilder {
    private const val CHANNEL_ID = "moe_default_channel"

    fun show(context: Context, sdkInstance: z, payload: Bundle) {
        val pushMessage = PushMessageData(NotificationPayload(payload))
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, "General", NotificationManager.IMPORTANCE_DEFAULT))
        }
        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(sdkInstance.config.pushConfig.notificationConfig.smallIconRes)
            .setContentTitle(payload.getString("gcm_title"))
            .setContentText(payload.getString("gcm_alert"))
            .setAutoCancel(true)
            .setContentIntent(PushTracker.clickIntent(context, payload, pushMessage.campaignId.hashCode()))
        if (RichNotificationHandler.buildTemplate(context, pushMessage, sdkInstance)) {
            builder.setCustomBigContentView(pushMessage.notification.expandedView)
        }
        manager.notify(pushMessage.campaignId.hashCode(), builder.build())
        sdkInstance.logger.log { "PushBase_NotificationBuilder show() : ${pushMessage.campaignId} posted" }
    }
}
