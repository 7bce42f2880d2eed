// Stand-in for CleverTap's R8-named create-notification-channel task (f0).
package com.clevertap.android.sdk

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import java.util.concurrent.Callable

class f0(
    private val context: Context,
    private val channelId: String,
    private val channelName: CharSequence,
    private val description: String,
    private val api: g0
) : Callable<Void?> {
    override fun call(): Void? {
        if (Build.VERSION.SDK_INT >= 26) {
            val manager = context.getSystemService(NotificationManager::class.java) ?: return null
            val channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT)
            channel.description = description
            manager.createNotificationChannel(channel)
            n1.h("Notification channel $channelName has been created")
        }
        return null
    }
}
