package com.alvorio.dailyhoroscope.phaseII.views.activity

import com.alvorio.dailyhoroscope.phaseII.utils.Resource
import com.alvorio.dailyhoroscope.phaseII.utils.Status

class ComboProductListObserver(private val details: ComboProductDetails) : (Resource<*>) -> Unit {

    override fun invoke(resource: Resource<*>) {
        when (resource.status) {
            Status.SUCCESS -> {
                // The unchecked cast accepts a null payload, which leaves userProfiles null. ERROR
                // and LOADING leave the current profiles unchanged.
                details.userProfiles = resource.data as MutableList<UserProfile>?
            }

            Status.ERROR -> {

            }

            Status.LOADING -> {

            }
        }
    }
}
