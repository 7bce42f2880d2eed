// Stand-in for CleverTap's Logger (R8 name n1): writes to android.util.Log.
package com.clevertap.android.sdk

import android.util.Log

object n1 {
    private const val TAG = "CleverTap"

    @JvmStatic
    fun k(message: String) {
        Log.d(TAG, message)
    }

    @JvmStatic
    fun h(message: String) {
        Log.i(TAG, message)
    }

    @JvmStatic
    fun o(accountId: String, message: String, t: Throwable) {
        Log.v("$TAG:$accountId", message, t)
    }
}
