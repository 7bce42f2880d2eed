// Stand-in for MoEngage pushbase's PushMessageListener: the app's hook for push clicks.
package com.moengage.pushbase.push

import android.app.Activity
import android.os.Bundle

open class PushMessageListener {
    /** Payloads of clicked notifications this listener was told of. */
    val clickedPayloads: MutableList<Bundle> = ArrayList()

    /** Called when a notification is clicked; returns true when the listener handled the navigation. */
    open fun onNotificationClick(activity: Activity, payload: Bundle): Boolean {
        // The stub keeps every clicked payload, which MoEngage's listener does not.
        synchronized(clickedPayloads) { clickedPayloads.add(payload) }
        return false
    }
}
