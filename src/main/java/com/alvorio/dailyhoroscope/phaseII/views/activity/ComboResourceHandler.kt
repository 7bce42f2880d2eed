/*
 * Callback that reacts to a successful profile load in four steps: it stores the list on the combo
 * screen, picks a default profile, then carries out the purchase step the screen had pending.
 * Statuses other than success do nothing.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity

import com.alvorio.dailyhoroscope.model.UserVarients
import com.alvorio.dailyhoroscope.phaseII.utils.Resource
import com.alvorio.dailyhoroscope.phaseII.utils.Status
import com.alvorio.dailyhoroscope.presenter.StaticMethods

class ComboResourceHandler(private val comboDetails: ComboProductDetails) : Function1<Resource<*>, Unit> {

    override fun invoke(resource: Resource<*>) {
        when (resource.status) {
            Status.SUCCESS -> {
                // The cast throws if the data is null or not a MutableList of profiles.
                val list = resource.data as MutableList<UserVarients>
                comboDetails.userProfiles = list
                // This comes after the profile list is assigned, so anything read from
                // comboDetails here already sees the new list.
                comboDetails.userVarients = StaticMethods.getDefaultUser(comboDetails)
                // Any other value, null included, falls through to adding the item to the cart.
                when (comboDetails.purchaseAction) {
                    "REVIEW" -> comboDetails.openReviewDialog()
                    "BUY" -> comboDetails.buyNow()
                    "PROFILE" -> comboDetails.openProfileEdit()
                    else -> comboDetails.addToCart()
                }
            }
            else -> {}
        }
    }
}
