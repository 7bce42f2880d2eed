/*
 * Runs the repository cart lookup, turns any thrown exception into a Result, and hands that Result
 * to CartResultPoster on the main thread. The fetch runs on whatever dispatcher the caller uses;
 * only the posting is moved to Main.
 */
package com.alvorio.dailyhoroscope.phaseII.viewmodel

import androidx.lifecycle.MutableLiveData
import com.alvorio.dailyhoroscope.model.CartDataModel
import com.alvorio.dailyhoroscope.phaseII.utils.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetches cart data from the repository,
 * then delegates to CartResultPoster on Main to post the Resource.
 */
internal class CartFetchCoroutine(
    private val viewModel: CheckoutViewModel,
    private val cartId: String,
    private val cartItems: List<CartDataModel>,
    private val resultLiveData: MutableLiveData<Resource<Pair<ArrayList<String>, HashMap<String, String>>>>
) {

    suspend fun run() {
        // A failing fetch becomes a failed Result instead of propagating, so the poster always
        // runs and the observer always gets either SUCCESS or ERROR.
        val result = runCatching {
            viewModel.checkoutRepository.getCartData(cartId, cartItems)
        }
        // CartResultPoster assigns LiveData.value, which must happen on the main thread.
        withContext(Dispatchers.Main) {
            CartResultPoster(result).post(resultLiveData)
        }
    }
}
