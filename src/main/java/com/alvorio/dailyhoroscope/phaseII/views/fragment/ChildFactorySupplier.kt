/*
 * Picks the ViewModel factory for a lazily resolved owner, preferring the owner's default over the
 * fragment's.
 */
package com.alvorio.dailyhoroscope.phaseII.views.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ChildFactorySupplier(private val fragment: Fragment, private val lazy: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelProvider.Factory {
    // Falls back to the fragment's own factory when the owner provides none
    override fun invoke(): ViewModelProvider.Factory {
        // Reading lazy.value creates the owner on the first call only.
        return (lazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
