package com.moengage.inapp.internal

import android.app.Activity
import kotlin.jvm.functions.Function0

/**
 * Message logged when an activity is destroyed.
 */
class DestroyActivityMessage(private val activity: Activity) : Function0<Any> {
    override fun invoke(): Any {
        // Logs the fully qualified name of the activity's runtime class.
        return "InApp_8.6.0_InAppModuleManager onDestroyActivity(): " + activity.javaClass.name
    }
}
