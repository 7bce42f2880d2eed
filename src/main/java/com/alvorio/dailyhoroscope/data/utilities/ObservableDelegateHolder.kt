/*
 * Keeps one Boolean, starting false, in a Kotlin ObservableProperty exposed to Java as a static
 * getter and setter. Every assignment of false triggers the snackbar call, including a repeat
 * while the flag is already false. Assigning true triggers nothing.
 */
package com.alvorio.dailyhoroscope.data.utilities

import android.os.Handler
import android.os.Looper
import com.alvorio.dailyhoroscope.view.prediction.activity.BaseActivity
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * Holds the app-wide internet-connection flag as an observable delegate, as the network monitor
 * reads it: the delegate and its property. Its change to offline shows the offline snackbar.
 */
object ObservableDelegateHolder {
    @JvmField
    val internetConnectDelegate: ObservableProperty<Boolean> = object : ObservableProperty<Boolean>(false) {
        // The network callbacks come on another thread; the snackbar is shown on the main one.
        override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
            if (!newValue) Handler(Looper.getMainLooper()).post { BaseActivity.showSnackbar() }
        }
    }

    @JvmStatic
    var internetConnect: Boolean by internetConnectDelegate

    /**
     * Holds the KProperty that, with internetConnectDelegate, lets Java call the delegate's
     * getValue and setValue directly.
     */
    @JvmField
    val delegatedProperties: Array<KProperty<Any?>> = arrayOf(::internetConnect)
}
