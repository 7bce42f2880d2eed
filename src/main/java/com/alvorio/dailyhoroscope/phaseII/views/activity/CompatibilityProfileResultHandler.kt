/*
 * Handles the profile-details result for the compatibility profile chooser. Progress is hidden for
 * every status. On success the screen is filled with the returned profile, and any other status
 * shows a network-error toast anchored on the compatibility button.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity

import com.alvorio.dailyhoroscope.model.UserVarients
import com.alvorio.dailyhoroscope.phaseII.utils.Resource
import com.alvorio.dailyhoroscope.phaseII.utils.Status
import com.alvorio.dailyhoroscope.presenter.StaticMethods
import com.alvorio.horoscope.hindi.R

class CompatibilityProfileResultHandler(
    private val activity: ChooseCompatabilityProfileActivity
) : (Resource<*>) -> Unit {
    override fun invoke(resource: Resource<*>) {
        when (resource.status) {
            Status.SUCCESS -> {
                activity.hideProgress()
                // The cast throws on a null result.
                activity.fillProfileDetails(resource.data as UserVarients)
            }
            else -> {
                // Every status other than SUCCESS lands here, so it is reported to the user as a
                // network error.
                activity.hideProgress()
                StaticMethods.showCustomToast(
                    activity, activity.mainBinding!!.checkcompampatibilitybtn,
                    activity.resources.getString(
                        R.string.network_error
                    )
                )
            }
        }
    }
}
