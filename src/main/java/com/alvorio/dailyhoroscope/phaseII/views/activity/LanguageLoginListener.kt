/*
 * Takes the email from the Google account linking on the language screen and shows that screen's
 * progress bar. It then starts UserLoginCoroutine with the screen's user view model, the email and
 * a fresh LiveData, and observes that LiveData so ChangeLanguageResourceHandler gets the outcome.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.alvorio.dailyhoroscope.data.network.GoogleSync
import com.alvorio.dailyhoroscope.phaseII.utils.Resource
import com.alvorio.dailyhoroscope.phaseII.utils.Status
import com.alvorio.dailyhoroscope.phaseII.viewmodel.UserLoginCoroutine

/**
 * The Google account picked on the language screen is linked: logs the user in with its email and
 * hands the answer to [ChangeLanguageResourceHandler] (the app half of ResultCallbackAdapter).
 */
class LanguageLoginListener(private val activity: ChangeLanguageActivity) : GoogleSync.LoginResponseListener {
    override fun onLoginResult(email: String) {
        activity.binding.progressBar.visibility = View.VISIBLE
        val result = MutableLiveData<Resource<Boolean>>()
        try {
            // An exception thrown while starting the login becomes an ERROR resource on the same
            // LiveData instead of escaping the callback.
            UserLoginCoroutine(activity.userViewModel(), email, result).run()
        } catch (e: Exception) {
            // postValue delivers on the main thread later, so the observer added just after still
            // receives the value. The resource has null data and the exception's toString as its
            // message.
            result.postValue(Resource(Status.ERROR, null, e.toString()))
        }
        // The LiveData is created per call, so each login result gets its own observer. The
        // activity is the owner, so delivery stops once it is destroyed.
        result.observe(activity, FunctionObserverAdapter(ChangeLanguageResourceHandler(activity)))
    }
}
