package com.alvorio.dailyhoroscope.phaseII.views.activity

import androidx.lifecycle.Observer
import com.alvorio.dailyhoroscope.phaseII.utils.Resource

/**
 * Holds the current combo product details.
 */
object ComboProductHolder {
    /**
     * Process-wide shared slot. It stays null until something assigns it, so readers must handle
     * null.
     */
    var product: ComboProductDetails? = null

    /** Hands each emission of the profile list on to a handler such as [ComboProductListObserver]. */
    class ComboProductObserverAdapter(private val handler: (Resource<*>) -> Unit) : Observer<Resource<*>> {
        override fun onChanged(value: Resource<*>) = handler(value)
    }
}
