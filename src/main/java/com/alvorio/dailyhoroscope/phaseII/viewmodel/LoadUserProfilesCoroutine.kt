/*
 * Loads all stored user profiles off the main thread and publishes them as a Resource. The
 * database read runs on Dispatchers.IO; SUCCESS then carries the list, which may be null, while
 * any exception posts ERROR with its text.
 */
package com.alvorio.dailyhoroscope.phaseII.viewmodel

import androidx.lifecycle.MutableLiveData
import com.alvorio.dailyhoroscope.model.UserVarients
import com.alvorio.dailyhoroscope.phaseII.utils.Resource
import com.alvorio.dailyhoroscope.phaseII.utils.Status
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LoadUserProfilesCoroutine(
    private val resultLiveData: MutableLiveData<Resource<List<UserVarients?>?>>,
    private val viewModel: ProductDetailsViewModel
) {
    suspend fun run() {
        try {
            // withContext suspends run until the IO read finishes.
            val data = withContext(Dispatchers.IO) {
                DatabaseQueryCoroutine(viewModel).run()
            }
            resultLiveData.postValue(Resource(Status.SUCCESS, data, message = null))
        } catch (e: Exception) {
            resultLiveData.postValue(Resource(Status.ERROR, null, message = e.toString()))
        }
    }
}
