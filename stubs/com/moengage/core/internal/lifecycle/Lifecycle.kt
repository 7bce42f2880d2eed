// Stand-in for MoEngage core's lifecycle manager (R8 name lifecycle.r): tells the core's listeners when the app goes to foreground or background, and the in-app module of each started activity.
package com.moengage.core.internal.lifecycle

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.moengage.core.internal.global.b as MainThread
import com.moengage.core.internal.global.c as GlobalFlags
import com.moengage.core.internal.listeners.a as AppStateListener

object r {
    @JvmField val a_4: MutableSet<AppStateListener> = LinkedHashSet()
    @JvmField val d_3: Any = Any()
    @Volatile private var processObserverAdded = false
    /** The application whose activities are followed. */
    @Volatile private var application: Application? = null
    /** Activities started and not yet stopped. */
    @Volatile var startedActivities = 0

    /** Observes the process lifecycle, once. */
    @JvmStatic
    fun c(context: Context) {
        if (processObserverAdded) return
        processObserverAdded = true
        val appContext = context.applicationContext
        MainThread.b_4.post {
            ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onStart(owner: LifecycleOwner) {
                    GlobalFlags.a = true
                    synchronized(a_4) { a_4.toList() }.forEach { it.onAppForeground(appContext) }
                }

                override fun onStop(owner: LifecycleOwner) {
                    GlobalFlags.a = false
                    synchronized(a_4) { a_4.toList() }.forEach { it.onAppBackground(appContext) }
                }
            })
        }
    }

    /** Counts started activities and tells the in-app module of each, once per application. */
    @JvmStatic
    fun b(application: Application) {
        if (this.application === application) return
        this.application = application
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {
                startedActivities++
                com.moengage.core.internal.inapp.c.a_4?.onActivityStarted(activity)
            }
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {
                startedActivities--
            }
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }
}

/** Log message of the lifecycle set-up. */
object b0 {
    @JvmField val a: Function0<String> = { "Core_LifecycleManager addObserver() : " }
}
