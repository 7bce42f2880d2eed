/*
 * Converts a cart-fetch Result into a Resource and assigns it to the given LiveData. Only one of
 * onSuccess and onFailure fires for a Result, so each post call sets exactly one value. Because it
 * assigns value directly instead of calling postValue, callers must be on the main thread, as
 * CartFetchCoroutine ensures.
 */
package com.alvorio.dailyhoroscope.phaseII.viewmodel

import androidx.lifecycle.MutableLiveData
import com.alvorio.dailyhoroscope.phaseII.utils.Resource
import com.alvorio.dailyhoroscope.phaseII.utils.Status

/**
 * Posts the result of getCartData:
 * on success posts a success Resource, on failure posts an error Resource.
 */
internal class CartResultPoster(
    private val result: Result<Pair<ArrayList<String>, HashMap<String, String>>>
) {

    fun post(data: MutableLiveData<Resource<Pair<ArrayList<String>, HashMap<String, String>>>>) {
        result.onSuccess { response ->
            data.value = Resource(
                status = Status.SUCCESS,
                data = response,
                message = null
            )
        }
        // A null exception message is replaced with "Unknown error", so an ERROR resource posted
        // here always carries a non-null message.
        result.onFailure { exception ->
            data.value = Resource(
                status = Status.ERROR,
                data = null,
                message = exception.message ?: "Unknown error"
            )
        }
    }
}
