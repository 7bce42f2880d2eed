/*
 * Reads singleProductIds from the launcher view model's app database and posts the list, which may
 * be null, as a SUCCESS Resource on resultLiveData.
 */
package com.alvorio.dailyhoroscope.phaseII.viewmodel

import androidx.lifecycle.MutableLiveData
import com.alvorio.dailyhoroscope.phaseII.utils.Resource
import com.alvorio.dailyhoroscope.phaseII.utils.Status

internal class ProfileListCoroutine(
    private val viewModel: LauncherViewModel,
    private val resultLiveData: MutableLiveData<Resource<MutableList<String>?>>
) {
    fun run() {
        val data = viewModel.appDatabase.value.singleProductIds
        resultLiveData.postValue(Resource(Status.SUCCESS, data, null))
    }
}
