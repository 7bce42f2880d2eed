/*
 * Reads one user by id from the view model's database and posts it as a SUCCESS resource.
 */
package com.alvorio.dailyhoroscope.phaseII.viewmodel

import androidx.lifecycle.MutableLiveData
import com.alvorio.dailyhoroscope.model.UserVarients
import com.alvorio.dailyhoroscope.phaseII.utils.Resource
import com.alvorio.dailyhoroscope.phaseII.utils.Status

/**
 * Loads a user from the database and posts it as a success Resource.
 */
internal class UserVariantLoader(
    private val resultRef: MutableLiveData<Resource<UserVarients>>,
    private val viewModel: CompatibilityViewModel,
    private val userId: Int
) {

    fun load() {
        // The Int id is widened to Long for getUser.
        val list = viewModel.lazyDatabase.value.getUser(userId.toLong())
        // SUCCESS is posted whatever getUser returns, and postValue lets load run off the main
        // thread.
        resultRef.postValue(Resource(Status.SUCCESS, list, null))
    }
}
