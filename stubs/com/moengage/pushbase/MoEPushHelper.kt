// Stand-in for MoEngage pushbase's MoEPushHelper: keeps the app's message listener and hands notification clicks to it.
package com.moengage.pushbase

import android.app.Activity
import android.os.Bundle
import com.moengage.pushbase.push.PushMessageListener

class MoEPushHelper private constructor() {
    @Volatile var messageListener: PushMessageListener = PushMessageListener()
        private set

    fun registerMessageListener(listener: PushMessageListener) {
        messageListener = listener
    }

    /** Hands a clicked notification's payload to the registered listener. */
    fun onNotificationClicked(activity: Activity, payload: Bundle): Boolean = messageListener.onNotificationClick(activity, payload)

    companion object {
        private val instance = MoEPushHelper()

        @JvmStatic
        fun getInstance(): MoEPushHelper = instance
    }
}
