/*
 * Subscribes the device to the debugNotification messaging topic and ignores whether the
 * subscription succeeded.
 */
package com.alvorio.dailyhoroscope.phaseII.viewmodel

import com.google.firebase.messaging.FirebaseMessaging

class DebugNotificationCoroutine {
    
    fun sendDebugNotification() {
        FirebaseMessaging.getInstance().subscribeToTopic("debugNotification").addOnCompleteListener { }
    }
}
