// Stand-in for MoEngage core's ModuleInfo (R8 name model.s): a module's name, version and whether it is enabled.
package com.moengage.core.internal.model

class s(@JvmField val a: String, @JvmField val b: String, @JvmField val c: Boolean)
