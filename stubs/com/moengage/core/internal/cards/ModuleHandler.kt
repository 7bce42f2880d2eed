// Stand-in for MoEngage core's hook to the optional cards module (R8 names cards.a, cards.d), found by class name as the SDK does.
package com.moengage.core.internal.cards

import android.content.Context
import com.moengage.core.internal.model.z

/** What core asks of the cards module. */
interface a {
    fun clearData(context: Context, sdkInstance: z)
}

object d {
    /** The module, or null when it is not in the app. */
    @JvmField
    val a_4: a? = try {
        Class.forName("com.moengage.cards.core.internal.CardHandlerImpl").getDeclaredConstructor().newInstance() as a
    } catch (t: Throwable) {
        null
    }
}
