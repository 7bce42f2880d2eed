/*
 * Supplies the creation extras of a lazily resolved owner, using its defaults when it offers them
 * and empty extras otherwise.
 */
package com.alvorio.dailyhoroscope.phaseII.views.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ChildCreationExtrasSupplier(private val lazy: Lazy<ViewModelStoreOwner>) :
    () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return (lazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
