/*
 * On SUCCESS, stores the returned profiles in the activity and then runs the follow-up named by
 * pendingAction, so that step works on the fresh list; ERROR and other statuses do nothing.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity

import com.alvorio.dailyhoroscope.model.UserVarients
import com.alvorio.dailyhoroscope.phaseII.utils.Resource
import com.alvorio.dailyhoroscope.phaseII.utils.Status

internal class ProfileRequestDispatcher(private val activity: ChooseCompatabilityProfileActivity) : (Resource<Any?>) -> Unit {
    override fun invoke(it: Resource<Any?>) {
        when (it.status) {
            Status.ERROR -> {}
            Status.SUCCESS -> {
                @Suppress("UNCHECKED_CAST")
                activity.profiles = it.data as MutableList<UserVarients>
                // A pendingAction matching none of the three names leaves only the profile update.
                when (activity.pendingAction) {
                    "CHANGEPROFILE" -> activity.selectProfile(activity.selectedGender)
                    "ADDPROFILE" -> activity.openAddProfile(activity.selectedGender)
                    "COMPATIBILITY" -> activity.checkCompatibility()
                }
            }
            else -> {}
        }
    }
}
