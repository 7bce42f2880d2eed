package com.alvorio.dailyhoroscope.phaseII.views.activity

import com.alvorio.dailyhoroscope.phaseII.utils.Resource
import com.alvorio.dailyhoroscope.phaseII.utils.Status
import com.alvorio.dailyhoroscope.presenter.StaticMethods

class ProductListObserver(private val details: ProductDetails) : (Resource<*>) -> Unit {

    override fun invoke(resource: Resource<*>) {
        when (resource.status) {
            Status.SUCCESS -> {
                // The profiles and the default user must be set before dispatching, because each
                // action below reads them.
                details.userProfiles = resource.data as MutableList<UserProfile>?
                details.userData = StaticMethods.getDefaultUser(details)
                // An unknown or null purchaseAction falls back to adding the item to the cart.
                when (details.purchaseAction) {
                    "BUY" -> details.buyNow()
                    "PROFILE" -> details.openConfirmProfile()
                    "REVIEW" -> details.showReviewDialog()
                    else -> details.addToCart()
                }
            }

            Status.ERROR -> {

            }

            Status.LOADING -> {

            }
        }
    }
}
