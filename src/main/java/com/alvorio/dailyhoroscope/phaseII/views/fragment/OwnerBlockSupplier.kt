/*
 * Turns a Fragment-returning block into a ViewModelStoreOwner supplier. Fragment implements
 * ViewModelStoreOwner, so the cast holds for any fragment returned.
 */
package com.alvorio.dailyhoroscope.phaseII.views.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

class OwnerBlockSupplier(block: OwnerFragmentSupplier) : () -> ViewModelStoreOwner {
    private val block: () -> Fragment = block

    override fun invoke(): ViewModelStoreOwner {
        return block() as ViewModelStoreOwner
    }
}
