/*
 * Acts as a callback for cart message resources and passes the message text to CartActivity on
 * success.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity

import com.alvorio.dailyhoroscope.phaseII.utils.Resource
import com.alvorio.dailyhoroscope.phaseII.utils.Status

class CartMessageObserver(private val activity: CartActivity) : (Resource<*>) -> Unit {
    override fun invoke(resource: Resource<*>) {
        when (resource.status) {
            Status.SUCCESS -> CartActivity.updateCartMessage(activity, resource.data as String)
            // An error shows an empty message, and any other status does nothing.
            Status.ERROR   -> CartActivity.updateCartMessage(activity, "")
            else -> {}
        }
    }
}
