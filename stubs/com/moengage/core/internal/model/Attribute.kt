// Stand-in for MoEngage core's user Attribute model (R8 name model.c) and its data type.
package com.moengage.core.internal.model

enum class AttributeType { GENERAL, TIMESTAMP, LOCATION }

class c(@JvmField val a: String, @JvmField val b: Any?, @JvmField val c: AttributeType) {
    override fun toString(): String = "Attribute(name=$a, value=$b, type=$c)"
}
