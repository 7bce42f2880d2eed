/*
 * Builds the compatibility POST request and hands its outcome to CompatibilityResponseListener,
 * which updates the database and the LiveData. run is not a suspend function. It only starts the
 * request through WebServiceListener and returns, so results arrive later through the callback.
 */
package com.alvorio.dailyhoroscope.phaseII.viewmodel

import androidx.lifecycle.MutableLiveData
import com.alvorio.dailyhoroscope.data.network.WebServiceListener
import com.alvorio.dailyhoroscope.model.UserVarients
import com.alvorio.dailyhoroscope.phaseII.utils.Resource
import com.alvorio.dailyhoroscope.presenter.StaticMethods

/**
 * Sends the backend POST request to fetch matching score via CompatibilityResponseListener.
 */
internal class CompatibilityRequestCoroutine(
    private val inputValue: String,
    private val viewModel: CompatibilityViewModel,
    private val userVarients: UserVarients,
    private val resultLiveData: MutableLiveData<Resource<String?>?>
) {

    fun run() {
        val params = HashMap<String, String>()
        // The request type is sent as the md5 hash of a fixed tag rather than the tag itself.
        params["rt"] = StaticMethods.md5("PORUTHAM")
        params["input"] = inputValue
        val listener = CompatibilityResponseListener(viewModel, userVarients, resultLiveData)
        // The view model's context is passed both to the constructor and to setPostRequest.
        WebServiceListener(listener, viewModel.context).setPostRequest(viewModel.context, params)
    }
}
