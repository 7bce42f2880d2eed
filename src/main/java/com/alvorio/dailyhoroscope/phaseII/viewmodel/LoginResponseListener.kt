/*
 * Turns the server reply to an email login into a Resource<Boolean> on resultLiveData. With a
 * userid and non-empty profiles, it stores the server id, inserts each profile locally and makes
 * the last the default. It then launches background loads and analytics logins and posts SUCCESS
 * true. A userid without profiles posts SUCCESS false; an empty or "null" body, a missing userid
 * or a Volley error posts ERROR.
 */
package com.alvorio.dailyhoroscope.phaseII.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.android.volley.VolleyError
import com.alvorio.dailyhoroscope.data.network.VolleyDataListener
import com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods
import com.alvorio.dailyhoroscope.model.UserVarients
import com.alvorio.dailyhoroscope.phaseII.utils.Resource
import com.alvorio.dailyhoroscope.phaseII.utils.Status
import com.alvorio.dailyhoroscope.presenter.CurrentSelectedStaticVariables
import com.alvorio.dailyhoroscope.presenter.StaticMethods
import com.alvorio.dailyhoroscope.view.helper.CleverTapHelper
import com.alvorio.dailyhoroscope.view.helper.MoEngageEventTracker
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.Objects

class LoginResponseListener(
    private val resultLiveData: MutableLiveData<Resource<Boolean>>,
    private val viewModel: UserViewModel,
    private val email: String
) : VolleyDataListener {

    /**
     * A null error yields the message "null".
     */
    override fun OnErrorReturned(e: VolleyError?) {
        val s = e.toString()
        resultLiveData.postValue(Resource(Status.ERROR, data = null, message = s))
    }

    override fun OnServerDataCompleted(response: String?) {
        val viewModel = this.viewModel
        val resultLiveData = this.resultLiveData
        if (response != "" && response != "null") {
            val reSponseObject = JSONObject(response)
            // reward_points is updated whenever redeempoints is present, in every later branch
            // alike.
            if (reSponseObject.has("redeempoints")) {
                SharedPreferenceMethods.setToSharedPreference(
                    viewModel.context,
                    "reward_points",
                    reSponseObject["redeempoints"].toString()
                )
            }

            // Profiles count as present only when the key exists and its text is neither "null"
            // nor empty.
            if (reSponseObject.has("userid") && reSponseObject.has("profiles") && reSponseObject["profiles"] != null && (reSponseObject.getString("profiles") != "null") && (reSponseObject.getString(
                    "profiles"
                ) != "")
            ) {
                val userId = reSponseObject.getString("userid")
                val context = viewModel.context
                // The server id is saved before parsing, so it stays set even if a profile fails
                // to parse.
                StaticMethods.SetServerUserId(context, userId)
                try {
                    val profilesArray = JSONObject(response).getJSONArray("profiles")
                    if (profilesArray.length() > 0) {
                        for (i in 0 until profilesArray.length()) {
                            // Each element is a JSON string that is parsed again; a non-string
                            // element throws ClassCastException, which is caught below.
                            val ob = profilesArray[i] as String
                            val obj = JSONObject(ob)

                            // The profile language comes from the current app selection, not from
                            // the server profile.
                            val languageCode = CurrentSelectedStaticVariables.languageCode
                            val DOB = obj.getString("dob")
                            val TOB = obj.getString("tob")

                            val order = UserVarients()
                            order.userName = obj.getString("name")
                            order.userDob = DOB
                            order.userPob = obj.getString("place_name")
                            order.userTob = TOB
                            order.userLang = languageCode
                            order.userGender = obj.getString("gender")
                            order.horoscopeStyle = obj.getString("chartStyle")
                            order.userPlaceJson = ob
                            // Every profile is inserted; with three profiles, indices 0 and 1 are
                            // only stored and index 2 becomes the default.
                            val insertedId = viewModel.database.insertUser(order)
                            // The last stored profile becomes the default one
                            if (i == profilesArray.length() - 1) {
                                // The default profile's id is the local id its insert returned.
                                order.userId = insertedId
                                StaticMethods.setAsDefaultProfile(context, order)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // A failure stops the remaining inserts but not the login: analytics,
                    // background loads and SUCCESS still follow.
                    e.printStackTrace()
                }
                try {
                    // This launch is not awaited, so the default profile fetch may still be
                    // running when SUCCESS is posted.
                    viewModel.viewModelScope.launch {
                        FetchDefaultProfileCoroutine(viewModel, email).invoke()
                    }
                } catch (e: Exception) {
                }

                val signed_user = StaticMethods.isSignedUser()
                MoEngageEventTracker.setUserAttributeLogin(context, signed_user)
                MoEngageEventTracker.updateUniqueId(context, userId)

                // getDefaultUser reads the default chosen in the loop; a null userName throws
                // here, before SUCCESS is posted.
                val defaultUser = StaticMethods.getDefaultUser(context)
                val name = defaultUser.userName
                Objects.requireNonNull(name)
                CleverTapHelper.loginCleverTapUser(context, email, userId, name!!)

                viewModel.viewModelScope.launch {
                    // Purchase history loading also runs without being awaited.
                    PurchaseHistoryLoader(viewModel).load()
                }
                resultLiveData.postValue(Resource(Status.SUCCESS, data = true, message = null))
            } else {
                if (reSponseObject.has("userid")) {
                    val userId = reSponseObject.getString("userid")
                    StaticMethods.SetServerUserId(viewModel.context, userId)
                    val isSignedUser = StaticMethods.isSignedUser()
                    val context = viewModel.context
                    MoEngageEventTracker.setUserAttributeLogin(context, isSignedUser)
                    MoEngageEventTracker.updateUniqueId(context, userId)
                    // false tells observers that the login worked but the server sent no profiles.
                    resultLiveData.postValue(Resource(Status.SUCCESS, data = false, message = null))
                } else {
                    // Without a userid the reply counts as a failed login and is posted with an
                    // empty message.
                    resultLiveData.postValue(Resource(Status.ERROR, data = null, message = ""))
                }
            }
        } else {
            resultLiveData.postValue(Resource(Status.ERROR, data = null, message = ""))
        }
    }
}
