/*
 * Handles the compatibility POST result. On success it clears the database's temporary users and
 * stores the compared user before publishing the raw response, so that user is already saved when
 * SUCCESS reaches observers. On failure it publishes an ERROR resource built from the exception
 * text.
 */
package com.alvorio.dailyhoroscope.phaseII.viewmodel

import androidx.lifecycle.MutableLiveData
import com.alvorio.dailyhoroscope.data.network.WebServiceListener
import com.alvorio.dailyhoroscope.model.UserVarients
import com.alvorio.dailyhoroscope.phaseII.utils.Resource
import com.alvorio.dailyhoroscope.phaseII.utils.Status

/**
 * WebServiceCallback that handles the backend compatibility response.
 * On success: clears temp users, stores the compared user, posts the response.
 * On failure: posts an error [Resource].
 */
internal class CompatibilityResponseListener(
    private val viewModel: CompatibilityViewModel,
    private val userVarients: UserVarients,
    private val resultLiveData: MutableLiveData<Resource<String?>?>
) : WebServiceListener.WebServiceCallback {

    override fun onSuccess(response: String) {
        // Clear temp users and store the compared user
        (viewModel.lazyDatabase.value).clearTempUsers()
        (viewModel.lazyDatabase.value).replaceTempUser(userVarients)
        // postValue is used because the callback may arrive off the main thread. Values posted in
        // quick succession can be merged, so observers see only the latest.
        resultLiveData.postValue(Resource(Status.SUCCESS, response, null))
    }

    override fun onFailure(error: Exception) {
        // toString includes the exception class name, so the message is non-null even when
        // getMessage would return null.
        resultLiveData.postValue(Resource(Status.ERROR, null, error.toString()))
    }
}
