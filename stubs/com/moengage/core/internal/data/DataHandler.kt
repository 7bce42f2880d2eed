// Stand-in for MoEngage core's data handling: tracked events (handed to the in-app module for the campaigns they trigger) and user attributes kept in memory per instance (nothing is sent), with the R8-named tasks (data.a, data.b) and type helper (data.s).
package com.moengage.core.internal.data

import android.content.Context
import com.moengage.core.f
import com.moengage.core.internal.model.AttributeType
import com.moengage.core.internal.model.m
import com.moengage.core.internal.model.z
import org.json.JSONObject
import java.util.Date

class DataHandler(@JvmField val a_4: z) {
    val trackedEvents: MutableList<m> = ArrayList()
    val userAttributes: MutableMap<String, Any?> = LinkedHashMap()
    @Volatile var uniqueId: String? = null

    fun trackEvent(context: Context?, name: String, properties: f) {
        val attributes = JSONObject()
        for ((key, value) in properties.attributes) attributes.put(key, JSONObject.wrap(value) ?: JSONObject.NULL)
        val event = m(name, attributes)
        synchronized(trackedEvents) { trackedEvents.add(event) }
        a_4.d.log { "Core_DataHandler trackEvent() : $event" }
        if (context != null) com.moengage.core.internal.inapp.c.a_4?.onEventTracked(context, a_4, event)
    }

    fun setUserAttribute(context: Context?, attribute: com.moengage.core.internal.model.c) {
        synchronized(userAttributes) { userAttributes[attribute.a] = attribute.b }
        a_4.d.log { "Core_DataHandler setUserAttribute() : $attribute" }
    }

    fun setUniqueId(context: Context?, attribute: com.moengage.core.internal.model.c) {
        uniqueId = attribute.b?.toString()
        setUserAttribute(context, attribute)
    }

    /** An alias replaces the unique id of the same user. */
    fun setAlias(context: Context?, attribute: com.moengage.core.internal.model.c) = setUniqueId(context, attribute)
}

/** R8-merged task: case 0 sets the unique id. */
class a(private val id: Int, private val handler: DataHandler, private val context: Context, private val attribute: com.moengage.core.internal.model.c) : Runnable {
    override fun run() {
        if (id == 0) handler.setUniqueId(context, attribute)
    }
}

/** Task that sets an alias. */
class b(private val handler: DataHandler, private val context: Context, private val attribute: com.moengage.core.internal.model.c) : Runnable {
    override fun run() = handler.setAlias(context, attribute)
}

object s {
    /** Data type of an attribute value. */
    @JvmStatic
    fun a(value: Any?): AttributeType = if (value is Date) AttributeType.TIMESTAMP else AttributeType.GENERAL
}
