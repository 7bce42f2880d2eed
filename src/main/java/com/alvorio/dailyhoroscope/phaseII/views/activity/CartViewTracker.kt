/*
 * Records a view of the cart screen each time run is called, once through the activity's tracker
 * and once as a screen-view action.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity

import com.alvorio.dailyhoroscope.view.helper.FirebaseTracker
import com.alvorio.dailyhoroscope.view.helper.MoEngageEventTracker

class CartViewTracker(private val cartActivity: CartActivity) {

    fun run() {
        cartActivity.tracker.track(
            cartActivity,
            FirebaseTracker.MCA_CART_VIEW,
            arrayOf("none", "cart")
        )
        MoEngageEventTracker.setScreenViewActions(cartActivity, "scr_cart", "", "", "Cart Screen")
    }

}
