// Stand-in for CleverTap's variables (R8 names variables.e, variables.callbacks.a, c2): change callbacks run on the main thread.
package com.clevertap.android.sdk.variables

import com.clevertap.android.sdk.variables.callbacks.a

/** Callbacks told when variables change: [b] every time, [c] once. */
class e {
    @JvmField val b: ArrayList<a> = ArrayList()
    @JvmField val c: ArrayList<a> = ArrayList()
}
