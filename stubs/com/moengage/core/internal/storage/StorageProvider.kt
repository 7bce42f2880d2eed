// Stand-in for MoEngage core's StorageProvider (R8 name storage.t): one data accessor per instance.
package com.moengage.core.internal.storage

import android.content.Context
import com.moengage.core.internal.model.z

object t {
    private val accessors = HashMap<String, com.moengage.core.internal.model.database.a>()

    @JvmStatic
    fun b(context: Context, sdkInstance: z): com.moengage.core.internal.model.database.a = synchronized(accessors) {
        accessors.getOrPut(sdkInstance.a.a) { com.moengage.core.internal.model.database.a(context.applicationContext, sdkInstance.a.a) }
    }
}
