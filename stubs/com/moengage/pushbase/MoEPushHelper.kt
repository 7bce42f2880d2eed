// Stand-in for MoEngage pushbase's MoEPushHelper: tells MoEngage's pushes apart, shows them, keeps the app's message listener and hands notification clicks to it.
package com.moengage.pushbase

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.moengage.core.internal.t0
import com.moengage.pushbase.internal.NotificationBuilder
import com.moengage.pushbase.push.PushMessageListener

class MoEPushHelper private constructor() {
    @Volatile var messageListener: PushMessageListener = PushMessageListener()
        private set

    fun registerMessageListener(listener: PushMessageListener) {
        messageListener = listener
    }

    /** MoEngage marks the data of its pushes with push_from = moengage. */
    fun isFromMoEngagePlatform(payload: Bundle): Boolean = payload.getString("push_from") == "moengage"

    /** Shows a MoEngage push on the default instance. */
    fun handlePushPayload(context: Context, payload: Bundle) {
        // Unlike MoEngage's helper, which passes a push through its own handling and the
        // registered listener's receive callbacks before showing it, this stub only builds and
        // posts the notification.
        val sdkInstance = t0.c ?: return
        NotificationBuilder.show(context, sdkInstance, payload)
    }

    /** Hands a clicked notification's payload to the registered listener. */
    fun onNotificationClicked(activity: Activity, payload: Bundle): Boolean = messageListener.onNotificationClick(activity, payload)

    companion object {
        private val instance = MoEPushHelper()

        @JvmStatic
        fun getInstance(): MoEPushHelper = instance
    }
}
