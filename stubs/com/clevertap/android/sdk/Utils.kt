// Stand-in for CleverTap's R8-named Utils (c2): runs a callback on the main thread.
package com.clevertap.android.sdk

import android.os.Handler
import android.os.Looper

object c2 {
    @JvmStatic
    fun k(runnable: Runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) runnable.run() else Handler(Looper.getMainLooper()).post(runnable)
    }
}
