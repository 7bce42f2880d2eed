/*
 * Gives the ViewModelStore of a lazily resolved owner; the owner is created on the first call.
 */
package com.alvorio.dailyhoroscope.phaseII.views.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ParentStoreSupplier(private val lazy: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return lazy.value.viewModelStore
    }
}
