// Stand-in for CleverTap's ActivityLifecycleCallback holder (R8 name e): whether it is registered, and the callbacks, which note the resumed activity.
package com.clevertap.android.sdk

import android.app.Activity
import android.app.Application
import android.os.Bundle

object e {
    @JvmField var a: Boolean = false
    /** CleverTap id the callbacks are for; null for the default instance. */
    @JvmField var b: String? = null
    /** Simple name of the activity last resumed. */
    @Volatile var currentActivity: String? = null

    @JvmField
    val c: Application.ActivityLifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {
            currentActivity = activity.javaClass.simpleName
        }
        override fun onActivityPaused(activity: Activity) {
            if (currentActivity == activity.javaClass.simpleName) currentActivity = null
        }
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }
}
