// Stand-in for Play Core asset delivery's provider types, under the names R8 gave them (unserved SDK); no asset-pack engine.
package com.google.android.play.core.assetpacks.internal

/** A provider of one object. */
interface k {
    fun a(): Any?
}

/** A provider the factories resolve with a(). */
interface m : k

/** Hands on to the wrapped provider on every call. */
class l(private val provider: m) : m {
    override fun a(): Any? = provider.a()
}

/** Lazy provider: asks the wrapped one once, on first use, and keeps the answer. */
class j(private val provider: l) : m {
    private var resolved = false
    private var value: Any? = null

    @Synchronized
    override fun a(): Any? {
        if (!resolved) {
            value = provider.a()
            resolved = true
        }
        return value
    }
}
