/*
 * Republishes whatever the local order database already holds. post() reads allPurchases and posts
 * them as SUCCESS to the supplied LiveData. When the table is empty it posts nothing, so observers
 * keep their previous value.
 */
package com.alvorio.dailyhoroscope.phaseII.viewmodel

import androidx.lifecycle.MutableLiveData
import com.alvorio.dailyhoroscope.phaseII.model.PurchaseModel
import com.alvorio.dailyhoroscope.phaseII.utils.Resource
import com.alvorio.dailyhoroscope.phaseII.utils.Status

class PurchaseHistoryPoster(
    private val viewModel: YourOrdersViewModel,
    private val data: MutableLiveData<Resource<List<PurchaseModel>>>
) {
    suspend fun post() {
        val products: List<PurchaseModel> = viewModel.orderDatabase.allPurchases
        if (!products.isEmpty()) {
            data.postValue(
                Resource(
                    Status.SUCCESS,
                    products,
                    null
                )
            )
        }
    }
}
