/*
 * Supplies CreationExtras for a view model. It resolves the lazy owner only when invoked, and
 * falls back to CreationExtras.Empty if the owner has no default factory.
 */
package com.alvorio.dailyhoroscope.phaseII.views.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class LazyCreationExtrasSupplier(private val lazy: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val owner = lazy.value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
