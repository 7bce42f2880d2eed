/*
 * Starts an email login. The email is saved in a separate coroutine, while the email, the current
 * registration token and an rt code go to the server through Volley. LoginResponseListener then
 * posts the outcome on resultLiveData. run returns once the request is handed to
 * VolleyClientHelper, not when the login finishes.
 */
package com.alvorio.dailyhoroscope.phaseII.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alvorio.dailyhoroscope.data.network.VolleyClientHelper
import com.alvorio.dailyhoroscope.data.network.VolleyDataListener
import com.alvorio.dailyhoroscope.phaseII.utils.CoroutineBody
import com.alvorio.dailyhoroscope.phaseII.utils.Resource
import com.alvorio.dailyhoroscope.presenter.StaticMethods
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

internal class UserLoginCoroutine(
    private val viewModel: UserViewModel,
    private val email: String,
    private val resultLiveData: MutableLiveData<Resource<Boolean>>
) : CoroutineBody() {

    /** The form Java launches as a coroutine block. */
    constructor(
        resultLiveData: MutableLiveData<Resource<Boolean>>, viewModel: UserViewModel, email: String,
        continuation: Continuation<*>?
    ) : this(viewModel, email, resultLiveData)

    /**
     * Overrides CoroutineBody's runBody by delegating to run.
     */
    override fun runBody() = run()

    fun run() {
        var context = viewModel.context
        viewModel.viewModelScope.launch {
            // SaveEmailCoroutine is launched but not awaited, so the login request below may be
            // sent before the email is saved.
            SaveEmailCoroutine(context, email).invoke()
        }
        val url = "https://apps.astro-service.example/horo/appcontroller.php"
        val params = HashMap<String, String>()
        params["email"] = email
        params["registration_token"] = StaticMethods.getCurrentToken(context)
        params["rt"] = StaticMethods.md5("REG_LOGIN")
        val listener: VolleyDataListener =
            LoginResponseListener(resultLiveData, viewModel, email)
        val objVolley = VolleyClientHelper(listener)
        objVolley.getData(context, url, params)
    }
}
