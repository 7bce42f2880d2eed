/*
 * Hands back the wrapped reports fragment as an untyped value.
 */
package com.alvorio.dailyhoroscope.phaseII.views.fragment

class FragmentSupplier(private val fragment: ReportsChildFragment) : () -> Any {
    override fun invoke(): Any {
        return fragment
    }
}
