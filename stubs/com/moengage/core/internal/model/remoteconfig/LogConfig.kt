// Stand-in for MoEngage core's remote log config model (R8 name model.remoteconfig.d).
package com.moengage.core.internal.model.remoteconfig

class d(@JvmField val a: Int, @JvmField val b: Boolean)
