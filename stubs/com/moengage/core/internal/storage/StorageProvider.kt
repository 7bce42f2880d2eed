// Stand-in for MoEngage core's StorageProvider (R8 name storage.t): one data accessor per instance.
package com.moengage.core.internal.storage

import android.content.Context
import com.moengage.core.internal.model.z

object t {
    /** Provider of the preferences shared by all instances; set on first use. */
    @JvmField
    var c: com.google.firebase.inappmessaging.display.internal.o? = null

    /** The preferences shared by all instances. */
    @JvmStatic
    fun a(context: Context): com.moengage.core.internal.storage.preference.i {
        val provider = c ?: com.google.firebase.inappmessaging.display.internal.o().also { c = it }
        return provider.a(context.applicationContext)
    }

    private val accessors = HashMap<String, com.moengage.core.internal.model.database.a>()

    @JvmStatic
    fun b(context: Context, sdkInstance: z): com.moengage.core.internal.model.database.a = synchronized(accessors) {
        accessors.getOrPut(sdkInstance.a.a) { com.moengage.core.internal.model.database.a(context.applicationContext, sdkInstance.a.a) }
    }
}
