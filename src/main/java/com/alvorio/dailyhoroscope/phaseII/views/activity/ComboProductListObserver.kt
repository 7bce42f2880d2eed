package com.alvorio.dailyhoroscope.phaseII.views.activity

import com.alvorio.dailyhoroscope.model.UserVarients
import com.alvorio.dailyhoroscope.phaseII.utils.Resource
import com.alvorio.dailyhoroscope.phaseII.utils.Status

class ComboProductListObserver(private val details: ComboProductDetails) : (Resource<*>) -> Unit {

    override fun invoke(resource: Resource<*>) {
        when (resource.status) {
            Status.SUCCESS -> {
                // Unchecked cast: the data must be a list of UserVarients. The other statuses leave
                // the current profiles unchanged.
                details.userProfiles = resource.data as MutableList<UserVarients>
            }

            Status.ERROR -> {

            }

            else -> {

            }
        }
    }
}
