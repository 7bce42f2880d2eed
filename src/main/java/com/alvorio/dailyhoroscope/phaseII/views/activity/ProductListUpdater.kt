package com.alvorio.dailyhoroscope.phaseII.views.activity

import com.alvorio.dailyhoroscope.model.UserVarients
import com.alvorio.dailyhoroscope.phaseII.utils.Resource
import com.alvorio.dailyhoroscope.phaseII.utils.Status

class ProductListUpdater(private val details: ProductDetails) : (Resource<*>) -> Unit {
    /**
     * Only success replaces the profiles; error and loading leave any earlier list in place.
     */
    override fun invoke(resource: Resource<*>) {
        when (resource.status) {
            // Unchecked cast: the data must be a list of UserVarients or a ClassCastException is
            // thrown here.
            Status.SUCCESS -> details.userProfiles = resource.data as MutableList<UserVarients>
            Status.ERROR -> {}
            else -> {}
        }
    }
}
