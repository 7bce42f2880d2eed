// Stand-in for MoEngage core's Properties (R8 name com.moengage.core.f): an event's attributes.
package com.moengage.core

typealias Properties = f

class f {
    /** Attribute name to value, in the order added. */
    val attributes: LinkedHashMap<String, Any?> = LinkedHashMap()

    /** addAttribute: value first, then name, as R8 left it. */
    fun a(value: Any?, name: String): f {
        if (name.isNotBlank()) attributes[name] = value
        return this
    }

    override fun toString(): String = "Properties($attributes)"
}
