/*
 * Callback that hands a successful string result to the cart screen and ignores every other
 * status.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity

import com.alvorio.dailyhoroscope.phaseII.utils.Resource
import com.alvorio.dailyhoroscope.phaseII.utils.Status

class CartResourceHandler2(private val cartActivity: CartActivity) : Function1<Resource<*>, Unit> {

    override fun invoke(resource: Resource<*>) {
        when (resource.status) {
            Status.SUCCESS -> {
                // The cast throws if data is null or not a String.
                val result = resource.data as String
                cartActivity.showResult(505, result, "")
            }
            else -> {}
        }
    }

}
