/*
 * Loads cart items from the checkout repository and posts them as a SUCCESS resource, or posts an
 * ERROR resource with a null payload if the fetch throws.
 */
package com.alvorio.dailyhoroscope.phaseII.viewmodel

import androidx.lifecycle.MutableLiveData
import com.alvorio.dailyhoroscope.model.CartDataModel
import com.alvorio.dailyhoroscope.phaseII.utils.Resource
import com.alvorio.dailyhoroscope.phaseII.utils.Status

class CheckoutCartLoadCoroutine (
    private val viewModel : CheckoutViewModel,
    private val result: MutableLiveData<Resource<List<CartDataModel>>>
) {

    fun execute() {
        try {
            val cartItems = viewModel.checkoutRepository.fetchCartItems()
            result.postValue(Resource(Status.SUCCESS, cartItems))
        } catch (e: Exception) {
            // An exception with no message is reported as "Unknown error".
            result.postValue(Resource(Status.ERROR, null, e.message ?: "Unknown error"))
        }
    }
}
