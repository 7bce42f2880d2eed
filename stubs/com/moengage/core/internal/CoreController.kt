// Stand-in for MoEngage core's per-instance controller (R8 name internal.s), its provider (internal.j0) and R8-named core tasks and log lambdas (r, c0, d0, f0).
package com.moengage.core.internal

import android.content.Context
import com.moengage.core.internal.data.DataHandler
import com.moengage.core.internal.model.z
import com.moengage.core.listeners.AppBackgroundListener

/** Controller of one instance: [a] the instance, [b] its data handler. */
class s(@JvmField val a: z) {
    @JvmField val b: DataHandler = DataHandler(a)
    /** Modules found at start-up, by class name. */
    val modules: MutableList<Any> = ArrayList()

    /** Initialises the optional modules the app contains, looked up by class name as the SDK does. */
    fun b(context: Context, moduleStatus: Map<String, Boolean>?) {
        com.moengage.core.internal.triggerevaluator.b.a_4?.let { synchronized(modules) { if (it !in modules) modules.add(it) } }
        val inApp = com.moengage.core.internal.inapp.c.a_4
        if (inApp != null && moduleStatus?.get("inapp") != false) inApp.h(context, a)
    }
}

/** Flags of an instance's start-up. */
class InitialisationState {
    @JvmField @Volatile var a: Boolean = false
}

/** Per-instance cache: [a] background listeners, [c] start-up state. */
class CoreCache {
    @JvmField val a: MutableSet<AppBackgroundListener> = LinkedHashSet()
    @JvmField val c: InitialisationState = InitialisationState()
}

object j0 {
    private val controllers = HashMap<String, s>()
    private val caches = HashMap<String, CoreCache>()

    @JvmStatic
    fun c(sdkInstance: z): CoreCache = synchronized(caches) { caches.getOrPut(sdkInstance.a.a) { CoreCache() } }

    @JvmStatic
    fun e(sdkInstance: z): s = synchronized(controllers) { controllers.getOrPut(sdkInstance.a.a) { s(sdkInstance) } }
}

/** Task that tracks an install or update. */
class r(private val controller: s, private val context: Context, private val status: com.moengage.core.model.b) : Runnable {
    override fun run() = controller.b.trackEvent(context, status.name, com.moengage.core.f())
}

class c0(private val controller: s) : () -> String {
    override fun invoke() = "Core_CoreController setAlias() : "
}

class d0(private val controller: s) : () -> String {
    override fun invoke() = "Core_CoreController setUniqueId() : "
}

class f0(private val controller: s) : () -> String {
    override fun invoke() = "Core_CoreController trackAppStatus() : "
}
