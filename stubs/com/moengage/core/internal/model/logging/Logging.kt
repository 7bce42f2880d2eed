// Stand-in for MoEngage core's remote-log models (R8 names model.logging.a, d).
package com.moengage.core.internal.model.logging

/** Saved log setting: [a_4] level, [b] enabled, [c] expiry time in ms. */
class a(@JvmField val c: Long, @JvmField val a_4: Int, @JvmField val b: Boolean)

/** What turned remote logging on. */
enum class d { SDK_DEBUGGER, REMOTE_CONFIG }
