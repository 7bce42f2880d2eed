// Stand-in for MoEngage core's R8-named initialisation log messages (initialisation.l, n, o, p, q).
package com.moengage.core.internal.initialisation

import com.moengage.core.internal.model.z

class l(private val handler: b0, private val sdkInstance: z) : () -> String {
    override fun invoke() = "Core_InitialisationHandler initialiseSdk(): Max instance limit reached, cannot add ${sdkInstance.a.a}"
}

class n(private val handler: b0) : () -> String {
    override fun invoke() = "Core_InitialisationHandler initialiseSdk(): Initialisation queued"
}

class o(private val handler: b0, private val sdkInstance: z) : () -> String {
    override fun invoke() = "Core_InitialisationHandler initialiseSdk(): Config: ${sdkInstance.b.a_4}"
}

class p(private val handler: b0) : () -> String {
    override fun invoke() = "Core_InitialisationHandler initialiseSdk(): Is SDK initialised on main thread: true"
}

class q(private val handler: b0) : () -> String {
    override fun invoke() = "Core_InitialisationHandler initialiseSdk(): "
}
