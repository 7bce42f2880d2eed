/*
 * Turns the server reply to a profile edit into a Resource posted on resultLiveData. A Volley
 * error, an empty body, malformed JSON and any status other than "0" each post ERROR with a
 * message. Status "0" instead writes the edited UserVarients to the database and the local profile
 * store, then posts SUCCESS carrying its userId.
 */
package com.alvorio.dailyhoroscope.phaseII.viewmodel

import androidx.lifecycle.MutableLiveData
import com.android.volley.VolleyError
import com.alvorio.dailyhoroscope.data.network.VolleyDataListener
import com.alvorio.dailyhoroscope.model.UserVarients
import com.alvorio.dailyhoroscope.phaseII.utils.Resource
import com.alvorio.dailyhoroscope.phaseII.utils.Status
import org.json.JSONException
import org.json.JSONObject

class EditUserProfileListener(
    private val viewModel: UserViewModel,
    private val userVarients: UserVarients,
    private val resultLiveData: MutableLiveData<Resource<Long?>>,
) : VolleyDataListener {
    /**
     * A null error yields the message "null".
     */
    override fun OnErrorReturned(e: VolleyError?) {
        val s = e.toString()
        resultLiveData.postValue(Resource(Status.ERROR, null, s))
    }

    override fun OnServerDataCompleted(s: String?) {
        val viewModel = this@EditUserProfileListener.viewModel
        val resultLiveData = this@EditUserProfileListener.resultLiveData
        val userVarients = this@EditUserProfileListener.userVarients
        // An empty response posts an error result.
        if (s != "") {
            try {
                val responseStatusObject = JSONObject(s)
                val status = responseStatusObject.getString("status")
                // Only status "0" counts as success. Any other status posts an error result.
                if (status == "0") {
                    // The database update and local save come before the success post, so
                    // observers that see SUCCESS find the edit already stored.
                    viewModel.database.updateUser(userVarients, userVarients.userId)
                    viewModel.saveProfileLocally(userVarients)
                    val userId = userVarients.userId
                    resultLiveData.postValue(Resource(Status.SUCCESS, userId, null))
                } else {
                    resultLiveData.postValue(Resource(Status.ERROR, null, "Unexpected status: $status"))
                }
            } catch (e: JSONException) {
                // This catches malformed JSON and a missing status key, and posts both as ERROR
                // with the exception text.
                val s = e.toString()
                resultLiveData.postValue(Resource(Status.ERROR, null, s))
            }
        } else {
            resultLiveData.postValue(Resource(Status.ERROR, null, "Empty response"))
        }
    }
}
