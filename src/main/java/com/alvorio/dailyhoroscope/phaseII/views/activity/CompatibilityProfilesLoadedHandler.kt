/*
 * Handles the loaded list of compatibility profiles. On success it stores the list on the activity
 * and, if the list has entries, observes the details request for the given index, passing the
 * result to CompatibilityProfileResultHandler through a FunctionObserver. Other statuses hide
 * progress and show a network-error toast.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity

import com.alvorio.dailyhoroscope.model.UserVarients
import com.alvorio.dailyhoroscope.phaseII.utils.Resource
import com.alvorio.dailyhoroscope.phaseII.utils.Status
import com.alvorio.dailyhoroscope.presenter.StaticMethods
import com.alvorio.horoscope.hindi.R

class CompatibilityProfilesLoadedHandler(
    private val activity: ChooseCompatabilityProfileActivity,
    private val profileIndex: Int
) : (Resource<*>) -> Unit {
    override fun invoke(resource: Resource<*>) {
        when (resource.status) {
            Status.SUCCESS -> {
                // A null list on SUCCESS throws at the cast.
                activity.profiles = resource.data as MutableList<UserVarients>
                // The selected profile is only loaded when at least one profile exists.
                if (activity.profiles!!.size > 0) {
                    // Progress is not hidden on this path; CompatibilityProfileResultHandler hides
                    // it when the details result for profileIndex arrives.
                    activity.getViewModel().getProfileDetails(profileIndex).observe(
                        activity, FunctionObserver(
                            CompatibilityProfileResultHandler(activity)
                        )
                    )
                }
            }
            else -> {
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
