/*
 * Stores the profile list in the activity only on SUCCESS and ignores every other status; data
 * must then be a non-null MutableList or the cast throws.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity

import com.alvorio.dailyhoroscope.model.UserVarients
import com.alvorio.dailyhoroscope.phaseII.utils.Resource
import com.alvorio.dailyhoroscope.phaseII.utils.Status

internal class ProfileListResourceHandler(private val activity: ChooseCompatabilityProfileActivity) : (Resource<Any?>) -> Unit {
    override fun invoke(resource: Resource<Any?>) {
        val status = resource.status
        if (status === Status.SUCCESS) {
            @Suppress("UNCHECKED_CAST")
            activity.profiles = resource.data as MutableList<UserVarients>
        }
    }
}
