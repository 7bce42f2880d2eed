// Stand-in for MoEngage core's DataAccessor (R8 name model.database.a): an instance's stores, here in-memory tables by name.
package com.moengage.core.internal.model.database

import android.content.Context

class a(@JvmField val context: Context, @JvmField val instanceId: String) {
    /** Rows by table name. */
    val tables: MutableMap<String, MutableList<Map<String, Any?>>> = HashMap()
}
