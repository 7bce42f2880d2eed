/*
 * Returns the lazily resolved owner's ViewModelStore, which forces the owner to be created on the
 * first call.
 */
package com.alvorio.dailyhoroscope.phaseII.views.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class LazyStoreSupplier(private val lazy: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return lazy.value.viewModelStore
    }
}
