/*
 * Casts the fragment from a FragmentSupplier to ViewModelStoreOwner; an object that is not an
 * owner throws ClassCastException.
 */
package com.alvorio.dailyhoroscope.phaseII.views.fragment

import androidx.lifecycle.ViewModelStoreOwner

class OwnerSupplier(private val supplier: FragmentSupplier) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return supplier() as ViewModelStoreOwner
    }
}
