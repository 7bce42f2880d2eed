/*
 * Picks the ViewModelProvider.Factory for a view model. It uses the lazily resolved owner's
 * default factory when the owner has one, and otherwise the given fragment's default factory.
 */
package com.alvorio.dailyhoroscope.phaseII.views.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class LazyFactorySupplier(
    fragment: ReportChildFragment,
    private val lazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    /**
     * Kept as a Fragment only so the fallback can read its default factory.
     */
    private val fragment: Fragment = fragment

    override fun invoke(): ViewModelProvider.Factory {
        val owner = lazy.value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
