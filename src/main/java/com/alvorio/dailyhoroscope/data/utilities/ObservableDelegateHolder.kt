package com.alvorio.dailyhoroscope.data.utilities

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * Holds the app-wide internet-connection flag as an observable delegate, as the network monitor
 * reads it: the delegate and its property.
 */
object ObservableDelegateHolder {
    @JvmField
    val internetConnectDelegate: ObservableProperty<Boolean> = object : ObservableProperty<Boolean>(false) {}

    @JvmStatic
    var internetConnect: Boolean by internetConnectDelegate

    @JvmField
    val delegatedProperties: Array<KProperty<Any?>> = arrayOf(::internetConnect)
}
