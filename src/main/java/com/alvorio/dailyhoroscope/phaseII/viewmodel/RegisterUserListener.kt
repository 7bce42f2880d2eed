/*
 * Handles the registration reply. A reply that parses is read as JSON, and its userid is stored as
 * the server user id and posted as SUCCESS. Anything else posts ERROR with the exception or Volley
 * error text.
 */
package com.alvorio.dailyhoroscope.phaseII.viewmodel

import androidx.lifecycle.MutableLiveData
import com.android.volley.VolleyError
import com.alvorio.dailyhoroscope.data.network.VolleyDataListener
import com.alvorio.dailyhoroscope.phaseII.utils.Resource
import com.alvorio.dailyhoroscope.phaseII.utils.Status
import com.alvorio.dailyhoroscope.presenter.StaticMethods
import org.json.JSONObject

class RegisterUserListener(private val resultLiveData: MutableLiveData<Resource<String>>,
                           private val userViewModel: UserViewModel)
    : VolleyDataListener {

    override fun OnServerDataCompleted(response: String?) {

        try {
            // Any parse failure or missing "userid" posts ERROR instead of SUCCESS.
            val jsonObject = JSONObject(response)
            val userId = jsonObject.getString("userid")

            // The id is stored before posting, so an exception while storing posts ERROR rather
            // than SUCCESS.
            StaticMethods.SetServerUserId(userViewModel.context, userId)

            resultLiveData.postValue(Resource(Status.SUCCESS, userId, null))

        } catch (e: Exception) {
            resultLiveData.postValue(Resource(Status.ERROR, null, e.toString()))
        }

    }

    override fun OnErrorReturned(error: VolleyError?) {
        // postValue delivers on the main thread whatever thread calls this, and a null error
        // yields the message "null".
        resultLiveData.postValue(
            Resource(
                Status.ERROR,
                null,
                error.toString()
            )
        )
    }

}
