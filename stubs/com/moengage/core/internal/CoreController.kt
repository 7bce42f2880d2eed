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

    private val repositories = HashMap<String, com.moengage.core.internal.repository.c>()
    private val analyticsHandlers = HashMap<String, com.moengage.core.internal.analytics.a>()
    private val reportsHandlers = HashMap<String, ReportsHandler>()

    /** The instance's saved settings. */
    @JvmStatic
    fun i(context: Context, sdkInstance: z): com.moengage.core.internal.repository.c = synchronized(repositories) {
        repositories.getOrPut(sdkInstance.a.a) { com.moengage.core.internal.repository.c(context, sdkInstance) }
    }

    /** The instance's session handler. */
    @JvmStatic
    fun a(context: Context, sdkInstance: z): com.moengage.core.internal.analytics.a = synchronized(analyticsHandlers) {
        analyticsHandlers.getOrPut(sdkInstance.a.a) { com.moengage.core.internal.analytics.a(context.applicationContext, sdkInstance) }
    }

    /** The instance's batch sender. */
    @JvmStatic
    fun f(context: Context, sdkInstance: z): ReportsHandler = synchronized(reportsHandlers) {
        reportsHandlers.getOrPut(sdkInstance.a.a) { ReportsHandler(sdkInstance) }
    }
}

/** Sends the instance's batched data; the stand-in never sends, so the events stay where they are. */
class ReportsHandler(private val sdkInstance: z) {
    /** Called once the instance is initialised. */
    fun a() {
        val handler = j0.e(sdkInstance).b
        val count = synchronized(handler.trackedEvents) { handler.trackedEvents.size }
        sdkInstance.d.log(4) { "Core_ReportsHandler batchAndSyncData(): $count events held, nothing sent" }
    }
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
