/*
 * Sends an edited user profile to the server as a Volley request. An EditUserProfileListener
 * receives the reply, updates local storage and posts the outcome on resultLiveData. run only
 * hands the request to VolleyClientHelper and returns; the result arrives later through the
 * listener's callbacks.
 */
package com.alvorio.dailyhoroscope.phaseII.viewmodel

import androidx.lifecycle.MutableLiveData
import com.alvorio.dailyhoroscope.data.network.VolleyClientHelper
import com.alvorio.dailyhoroscope.data.network.VolleyDataListener
import com.alvorio.dailyhoroscope.model.UserVarients
import com.alvorio.dailyhoroscope.phaseII.utils.Resource
import com.alvorio.dailyhoroscope.presenter.StaticMethods

internal class EditUserProfileCoroutine(
    private val userProfile: String,
    private val index: Int,
    private val viewModel: UserViewModel,
    private val userVarients: UserVarients,
    private val resultLiveData: MutableLiveData<Resource<Long?>>
) {
    fun run() {
        val url = "https://apps.astro-service.example/horo/appcontroller.php"
        val subBasicParamHashMap = HashMap<String, String>()
        subBasicParamHashMap["userProfile"] = userProfile
        subBasicParamHashMap["index"] = index.toString()
        // rt holds StaticMethods.md5 of the fixed EDIT-USER action name.
        subBasicParamHashMap["rt"] = StaticMethods.md5("EDIT-USER")
        val mListener: VolleyDataListener =
            EditUserProfileListener(viewModel, userVarients, resultLiveData)
        val objVolley = VolleyClientHelper(mListener)
        objVolley.getData(viewModel.context, url, subBasicParamHashMap)
    }
}
