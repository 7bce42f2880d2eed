/*
 * Saves checkout summary values to shared preferences. Unless skipTrack is set, it then sends a
 * cart pay-attempt event to MoEngage and launches a ContinuePaymentTracker job on the IO
 * dispatcher. Cart items are turned into maps by ProductCartViewModel.buildCartItemMaps, and their
 * "product" entries are joined into a comma-separated name list. The launched job is stored in
 * viewModel.job.
 */
package com.alvorio.dailyhoroscope.phaseII.viewmodel

import com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods
import com.alvorio.dailyhoroscope.model.CartDataModel
import com.alvorio.dailyhoroscope.view.helper.MoEngageEventTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CartPayAttemptTrackCoroutine (
    private val cartItems : List<CartDataModel?>?,
    private val viewModel: ProductCartViewModel,
    private val couponData : String,
    private val couponName : String,
    private val couponDiscount: String,
    private val totalDiscount : Double,
    private val skipTrack : Boolean,
    private val totalAmount: Double,
    private val couponCodeValue: String?
)  {

    fun execute() {
        // A null or empty list gives "0", and any other list gives its size as text.
        val totalCount = if (cartItems != null && cartItems.isNotEmpty()) {
            cartItems.size.toString()
        } else {
            "0"
        }

        // These preference writes happen even when skipTrack is true.
        SharedPreferenceMethods.setToSharedPreference(viewModel.context,
            "cartItemCount",
            totalCount
        )
        SharedPreferenceMethods.setToSharedPreference(viewModel.context,
            "couponData",
            couponData
        )
        SharedPreferenceMethods.setToSharedPreference(viewModel.context, "couponName", couponName)
        SharedPreferenceMethods.setToSharedPreference(viewModel.context, "couponDiscount", couponDiscount)
        SharedPreferenceMethods.setToSharedPreference(viewModel.context, "totalDiscount", totalDiscount.toString())

        if (!skipTrack) {
            // This shadows the constructor's cartItems, so from here on cartItems means the built
            // maps while this.cartItems is still the original list.
            val cartItems = ProductCartViewModel.buildCartItemMaps(viewModel, cartItems)

            // Analytics logging
            MoEngageEventTracker.trackCartPayAttempt(
                viewModel.context,
                cartItems.toString(),
                totalAmount.toString(),
                totalCount,
                couponName, couponDiscount, totalDiscount
            )

            var productNames = ""
            // Names are joined with commas between them and none at the end, e.g. "A,B,C".
            for (i in cartItems.indices) {
                val name = cartItems[i]["product"].toString()
                productNames += if (i != cartItems.size - 1) {
                    "${name},"
                } else {
                    name
                }
            }
            // The list is capped at 100 characters, so a 130-character list keeps its first 100
            // and may cut a name in half.
            val safeLen = minOf(productNames.length, 100)
            val safeProductNames = productNames.substring(0, safeLen)
            // A null cart list counts as zero items here.
            val cartQty = (this.cartItems?.size ?: 0).toString()

            // The job runs off the calling thread and replaces whatever viewModel.job held before.
            viewModel.job = CoroutineScope(Dispatchers.IO).launch {
                ContinuePaymentTracker(
                    safeProductNames,
                    "INR",
                    totalAmount,
                    couponCodeValue ?: "",
                    viewModel
                ).track()
            }
        }
    }
}
