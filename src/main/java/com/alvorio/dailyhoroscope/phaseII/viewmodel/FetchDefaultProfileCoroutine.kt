/*
 * Sends a POST request for the default profile, built from the stored default user's place JSON,
 * an md5-hashed request type and an email. The reply goes to DefaultProfileListener, which ignores
 * it.
 */
package com.alvorio.dailyhoroscope.phaseII.viewmodel

import com.alvorio.dailyhoroscope.data.network.WebServiceListener
import com.alvorio.dailyhoroscope.presenter.StaticMethods

class FetchDefaultProfileCoroutine(private val userViewModel: UserViewModel, private val email: String) {

    operator fun invoke() {
        val params: HashMap<String, String> = HashMap()

        val currentUser = StaticMethods.getDefaultUser(userViewModel.context)
        params["rt"] = StaticMethods.md5("GET_DEFUALT_PROFILE")
        // Throws NullPointerException when no default user is stored.
        params["userProfile"] = currentUser!!.userPlaceJson
        // An empty email argument falls back to the email id kept in storage.
        params["email"] = if ((email == "")) {
            StaticMethods.getEmailId(userViewModel.context)
        } else {
            email
        }

        val listener = DefaultProfileListener()
        val serviceListener = WebServiceListener(listener, userViewModel.context)
        serviceListener.setPostRequest(userViewModel.context, params)
    }

}
