/*
 * Decides whether a cart's qualifying amount is above a coupon's minimum and posts true or false
 * to a LiveData. With the coupon code "ALL" the qualifying amount is the whole cart total.
 * Otherwise it is the sum of the repository items for each listed SKU that also appears in
 * productSkus.
 */
package com.alvorio.dailyhoroscope.phaseII.viewmodel

import androidx.lifecycle.MutableLiveData
import com.alvorio.dailyhoroscope.model.CartDataModel
import com.alvorio.dailyhoroscope.phaseII.utils.Resource
import com.alvorio.dailyhoroscope.phaseII.utils.Status

class CartAmountCheckCoroutine (
    private val cartItems: List<CartDataModel>,
    private val couponCode: String,
    private val productSkus: Set<String>,
    private val viewModel: ProductCartViewModel,
    private val minAmount: String,
    private val result: MutableLiveData<Resource<Boolean>>
){

    /**
     * When cartItems is empty nothing is posted, so observers get no update.
     */
    fun execute() {
        if (cartItems.isNotEmpty()) {
            val cartSkuAmount: Double = if (couponCode == "ALL") {
                var amount = 0.0
                for (cartItem in cartItems) {
                    amount += cartItem.amount.toDouble()
                }
                amount
            } else {
                // A code like "A,B" gives two SKUs, and a code without commas is treated as one
                // SKU.
                val couponSkuItems = if (couponCode.contains(",")) {
                    couponCode.split(",").toTypedArray()
                } else {
                    arrayOf(couponCode)
                }
                var amount = 0.0
                for (sku in couponSkuItems) {
                    if (productSkus.contains(sku)) {
                        // These amounts come from the repository's items for the SKU, not from
                        // cartItems.
                        val items = viewModel.cartRepository().getItemsBySku(sku)
                        for (item in items) {
                            amount += item.amount.toDouble()
                        }
                    }
                }
                amount
            }
            val couponMinAmount = minAmount.toDouble()

            // The comparison is strict, so an amount of 500.0 against a minimum of "500" posts
            // false.
            if (couponMinAmount < cartSkuAmount) {
                result.postValue(Resource(Status.SUCCESS, true))
            } else {
                result.postValue(Resource(Status.SUCCESS, false))
            }
        }
    }
}
