/*
 * Registers the user with the backend by sending the current registration token, an md5-hashed
 * request type and, when one is given, the email through VolleyClientHelper. RegisterUserListener
 * handles the reply and posts the outcome to resultLiveData. The work can be started directly
 * through invoke or through runBody from CoroutineBody.
 */
package com.alvorio.dailyhoroscope.phaseII.viewmodel

import androidx.lifecycle.MutableLiveData
import com.alvorio.dailyhoroscope.data.network.VolleyClientHelper
import com.alvorio.dailyhoroscope.phaseII.utils.CoroutineBody
import com.alvorio.dailyhoroscope.phaseII.utils.Resource
import com.alvorio.dailyhoroscope.presenter.StaticMethods
import kotlin.coroutines.Continuation

class RegisterUserCoroutine(private val email: String?, private val userViewModel: UserViewModel,
                            private val resultLiveData: MutableLiveData<Resource<String>>) : CoroutineBody() {

    /** The form Java launches as a coroutine block. */
    constructor(
        resultLiveData: MutableLiveData<Resource<String>>, userViewModel: UserViewModel, email: String?,
        continuation: Continuation<*>?
    ) : this(email, userViewModel, resultLiveData)

    /**
     * Delegates to invoke so that both entry points send the same request.
     */
    override fun runBody() = invoke()

    operator fun invoke() {
        val params: HashMap<String, String> = HashMap()

        // A null or empty email leaves the email key out of the request.
        if (email!=null && email.isNotEmpty()) {
            params["email"] = email
        }

        params["registration_token"] = StaticMethods.getCurrentToken(userViewModel.context)
        params["rt"] = StaticMethods.md5("REG-USER")

        val dataListener = RegisterUserListener(resultLiveData, userViewModel)
        val clientHelper = VolleyClientHelper(dataListener)

        clientHelper.getData(userViewModel.context, "https://apps.service-backend.example/app/appcontroller.php", params)
    }

}
