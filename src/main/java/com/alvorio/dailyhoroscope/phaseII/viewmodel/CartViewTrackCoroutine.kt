/*
 * Sends a cart-view event to MoEngage with the cart maps, total and coupon code. It then launches
 * a CartAnalyticsLogger job on the IO dispatcher with a product-name list capped at 100 characters
 * and the FirebaseTracker.MCA_VISIT content id. That job is stored in viewModel.job.
 */
package com.alvorio.dailyhoroscope.phaseII.viewmodel

import com.alvorio.dailyhoroscope.model.CartDataModel
import com.alvorio.dailyhoroscope.view.helper.FirebaseTracker
import com.alvorio.dailyhoroscope.view.helper.MoEngageEventTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CartViewTrackCoroutine (
    private val cartItems : List<CartDataModel>,
    private val viewModel: ProductCartViewModel,
    private val amount : Double,
    private val couponCode : String,
    private val couponName : String
){

    fun execute() {
        // The count is taken from the original list, not from the built maps.
        val totalCount: String = cartItems.size.toString()
        val cartItemMaps = ProductCartViewModel.buildCartItemMaps(viewModel, cartItems)
        var productNames = ""
        for (i in cartItemMaps.indices) {
            val name = cartItemMaps[i]["product"].toString()
            // Commas go only between names, so items "A" and "B" give "A,B".
            productNames += if (i != cartItemMaps.size - 1) {
                "${name},"
            } else {
                name
            }
        }
        // A string shorter than 100 characters is kept whole, so substring stays within range.
        val safeLen = minOf(productNames.length, 100)
        val products = productNames.substring(0, safeLen)
        val cartViewMapList = cartItemMaps.toString()
        val totalAmount = amount.toString()

        MoEngageEventTracker.trackCartView(viewModel.context, cartViewMapList, totalAmount, totalCount, couponCode)

        val contentId = FirebaseTracker.MCA_VISIT
            viewModel.job = CoroutineScope(Dispatchers.IO).launch {
                CartAnalyticsLogger(
                    products,
                    amount,
                    couponName,
                    viewModel,
                    contentId
                ).log()
            }
    }
}
