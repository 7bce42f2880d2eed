/*
 * Loads one stored user record by index from the view model's database and posts it to the given
 * LiveData as a SUCCESS resource. Exceptions from getUser reach the caller instead of becoming an
 * ERROR resource.
 */
package com.alvorio.dailyhoroscope.phaseII.viewmodel

import androidx.lifecycle.MutableLiveData
import com.alvorio.dailyhoroscope.model.UserVarients
import com.alvorio.dailyhoroscope.phaseII.utils.Resource
import com.alvorio.dailyhoroscope.phaseII.utils.Status

class UserVariantsLoader(
    private val result: MutableLiveData<Resource<UserVarients>>,
    private val viewModel: UserViewModel,
    private val variantIndex: Int
) {
    fun load() {
        // The Int index is widened to Long for the database lookup.
        val item = viewModel.database.getUser(variantIndex.toLong())
        postSuccess(item)
    }

    private fun postSuccess(item: UserVarients) {
        val resource = Resource(Status.SUCCESS, item, null)
        result.postValue(resource)
    }
}
