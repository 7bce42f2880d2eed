/*
 * Reads every cart item from the product cart view model's repository and posts the outcome to the
 * given LiveData. The result is SUCCESS with the list when it holds items, and ERROR with no data
 * otherwise.
 */
package com.alvorio.dailyhoroscope.phaseII.viewmodel

import androidx.lifecycle.MutableLiveData
import com.alvorio.dailyhoroscope.model.CartDataModel
import com.alvorio.dailyhoroscope.phaseII.utils.Resource
import com.alvorio.dailyhoroscope.phaseII.utils.Status

class LoadCartItems(
    private val viewModel: ProductCartViewModel,
    private val resultLiveData: MutableLiveData<Resource<List<CartDataModel>>>,
) {

    suspend fun execute() {
        val cartDataArrayList: MutableList<CartDataModel> = ArrayList()
        val repository = viewModel.getCartRepository()
        val allCartItems = repository.getAllCartItems()
        if (allCartItems.isNotEmpty()) {
            // postValue lets this run off the main thread; observers receive the value on a later
            // main-thread pass.
            resultLiveData.postValue(
                Resource(
                    Status.SUCCESS,
                    allCartItems, null))
        } else
            resultLiveData.postValue(Resource(Status.ERROR, null, ""))
    }
}
