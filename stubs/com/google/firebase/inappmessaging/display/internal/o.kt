// Stand-in for MoEngage core's common-preferences provider, which R8 placed under a Firebase name (no Firebase code).
package com.google.firebase.inappmessaging.display.internal

import android.content.Context
import com.moengage.core.internal.storage.preference.i

/** Opens the preferences shared by all instances, once. */
class o {
    private var preferences: i? = null

    @Synchronized
    fun a(context: Context): i =
        preferences ?: i(context.getSharedPreferences("moengage_common_preferences", Context.MODE_PRIVATE)).also { preferences = it }
}
