/*
 * Builds the cart JSON array for a cart id and its items through the checkout repository and posts
 * it as SUCCESS. If that call throws, it posts ERROR with a null payload instead.
 */
package com.alvorio.dailyhoroscope.phaseII.viewmodel

import androidx.lifecycle.MutableLiveData
import com.alvorio.dailyhoroscope.model.CartDataModel
import com.alvorio.dailyhoroscope.phaseII.utils.Resource
import com.alvorio.dailyhoroscope.phaseII.utils.Status
import org.json.JSONArray

class CheckoutJsonLoadCoroutine (
    private val viewModel : CheckoutViewModel,
    private val cartId : String,
    private val cartItems : List<CartDataModel>,
    private val result: MutableLiveData<Resource<JSONArray>>
)  {

    fun execute() {
        try {
            // Any Exception from this call becomes an ERROR post rather than reaching the caller.
            val cartJson = viewModel.checkoutRepository.fetchCartJson(cartId, cartItems)
            result.postValue(Resource(Status.SUCCESS, cartJson))
        } catch (e: Exception) {
            result.postValue(Resource(Status.ERROR, null, e.message ?: "Unknown error"))
        }
    }
}
