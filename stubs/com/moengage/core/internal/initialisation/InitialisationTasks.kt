// Stand-in for MoEngage core's initialisation helpers under their R8 names: ClearDataHelper (initialisation.a) and the log messages of the start-up steps.
package com.moengage.core.internal.initialisation

import android.content.Context
import com.moengage.core.internal.j0
import com.moengage.core.internal.model.z as SdkInstance

/** Clears what core holds for an instance when its environment changes. */
class a {
    /** Drops the tracked events, user attributes, stored rows and saved state of the instance. */
    fun a(context: Context, sdkInstance: SdkInstance) {
        val handler = j0.e(sdkInstance).b
        synchronized(handler.trackedEvents) { handler.trackedEvents.clear() }
        synchronized(handler.userAttributes) { handler.userAttributes.clear() }
        handler.uniqueId = null
        com.moengage.core.internal.storage.t.b(context, sdkInstance).tables.clear()
        j0.i(context, sdkInstance).a()
    }
}

private const val CLEAR = "Core_ClearDataHelper clearDataIfRequired():"
private const val INIT = "Core_InitialisationHandler"

class b(private val helper: a, private val sdkInstance: SdkInstance) : () -> String {
    override fun invoke() = "$CLEAR current environment: ${sdkInstance.b.n_2.a_4}"
}

class c(private val helper: a, private val savedEnvironment: com.moengage.core.model.environment.a?) : () -> String {
    override fun invoke() = "$CLEAR saved environment: $savedEnvironment"
}

class d(private val helper: a) : () -> String {
    override fun invoke() = "$CLEAR no saved environment, nothing to clear"
}

class e(private val helper: a) : () -> String {
    override fun invoke() = "$CLEAR environment unchanged, nothing to clear"
}

class f(private val helper: a) : () -> String {
    override fun invoke() = "$CLEAR environment changed, clearing data"
}

class g(private val helper: a) : () -> String {
    override fun invoke() = "$CLEAR data cleared"
}

class h(private val helper: a) : () -> String {
    override fun invoke() = "$CLEAR "
}

class m(private val handler: b0) : () -> String {
    override fun invoke() = "$INIT initialiseSdk(): initialising the SDK"
}

class r(private val handler: b0) : () -> String {
    override fun invoke() = "$INIT initRemoteConfig(): loading the remote config"
}

class s(private val handler: b0) : () -> String {
    override fun invoke() = "$INIT initRemoteConfig(): "
}

class t(private val handler: b0) : () -> String {
    override fun invoke() = "$INIT initInApp(): initialising in-app"
}

class w(private val handler: b0) : () -> String {
    override fun invoke() = "$INIT initInApp(): "
}

class x(private val handler: b0) : () -> String {
    override fun invoke() = "$INIT initModules(): initialising modules"
}

class y(private val handler: b0) : () -> String {
    override fun invoke() = "$INIT initModules(): "
}

class z(private val handler: b0) : () -> String {
    override fun invoke() = "$INIT initGlobalData(): app meta loaded"
}

class a0(private val handler: b0) : () -> String {
    override fun invoke() = "$INIT initGlobalData(): "
}
