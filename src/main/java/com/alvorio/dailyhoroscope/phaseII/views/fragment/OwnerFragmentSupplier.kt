/*
 * Returns the same ReportChildFragment, typed as Fragment, on every call, so it can act as the
 * owner block.
 */
package com.alvorio.dailyhoroscope.phaseII.views.fragment

import androidx.fragment.app.Fragment

class OwnerFragmentSupplier(fragment: ReportChildFragment) : () -> Fragment {
    private val fragment: Fragment = fragment

    override fun invoke(): Fragment {
        return fragment
    }
}
