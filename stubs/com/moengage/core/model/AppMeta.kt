// Stand-in for MoEngage core's AppMeta (R8 name model.f).
package com.moengage.core.model

/** The app's version name and code. */
class f(@JvmField val a: String, @JvmField val b: Int)
