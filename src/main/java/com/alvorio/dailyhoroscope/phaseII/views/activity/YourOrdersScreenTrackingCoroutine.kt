/*
 * Records a MoEngage screen-view event for the Your Orders screen, leaving the two middle fields
 * empty.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity

import com.alvorio.dailyhoroscope.view.helper.MoEngageEventTracker

suspend fun yourOrdersScreenTrackingCoroutine(ordersActivity: YourOrdersActivity) {
    MoEngageEventTracker.setScreenViewActions(
        ordersActivity, "scr_your_orders",
        "", "", "Your Orders Screen"
    )
}
