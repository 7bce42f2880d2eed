// Stand-in for CleverTap's push handler interface (R8 name pushnotification.a), the push providers that keep the app's handler, the notification a CleverTap push shows and the receiver its tap reaches.
package com.clevertap.android.sdk.pushnotification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import com.clevertap.android.sdk.g0

/** The app's handler of CleverTap pushes: told of a tapped notification's payload. */
interface a {
    fun handleNotificationAction(context: Context, clickPayload: Bundle)
}

class PushProviders {
    @Volatile var handler: a? = null

    /** setPushNotificationHandler. */
    fun v(handler: a) {
        this.handler = handler
    }

    /** Posts a CleverTap push: title nt (else the app's name), text nm; its tap goes to [CTPushNotificationReceiver]. */
    fun createNotification(context: Context, extras: Bundle) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channelId = extras.getString("wzrk_cid") ?: "fcm_fallback_notification_channel"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(NotificationChannel(channelId, "Misc", NotificationManager.IMPORTANCE_DEFAULT))
        }
        val id = (extras.getString("wzrk_id") ?: extras.toString()).hashCode()
        val tap = Intent(context, CTPushNotificationReceiver::class.java).putExtras(extras)
        val builder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(context.applicationInfo.icon)
            .setContentTitle(extras.getString("nt") ?: context.packageManager.getApplicationLabel(context.applicationInfo))
            .setContentText(extras.getString("nm"))
            .setAutoCancel(true)
            .setContentIntent(PendingIntent.getBroadcast(context, id, tap, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
        manager.notify(id, builder.build())
    }
}

/** A tapped CleverTap notification: its payload goes to the app's handler, else the app opens. */
class CTPushNotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val extras = intent.extras ?: return
        val handler = g0.f(context, null)?.b_4?.i?.handler
        if (handler != null) {
            handler.handleNotificationAction(context, extras)
        } else {
            context.packageManager.getLaunchIntentForPackage(context.packageName)
                ?.let { context.startActivity(it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtras(extras)) }
        }
    }
}
