/*
 * Reads purchaseCount from the launcher view model's preference database and posts it at once as a
 * SUCCESS Resource; this code has no error path.
 */
package com.alvorio.dailyhoroscope.phaseII.viewmodel

import androidx.lifecycle.MutableLiveData
import com.alvorio.dailyhoroscope.phaseII.utils.Resource
import com.alvorio.dailyhoroscope.phaseII.utils.Status

internal class ProfileCountCoroutine(
    private val viewModel: LauncherViewModel,
    private val resultLiveData: MutableLiveData<Resource<Int?>>
) {
    fun run() {
        val data = viewModel.preferenceDatabase.value.purchaseCount
        resultLiveData.postValue(Resource(Status.SUCCESS, data, null))
    }
}
