/*
 * Builds the user-facing coupon minimum-amount message from string resources and posts it as a
 * SUCCESS resource. The coupon SKU string chooses the template. "ALL" and lists of three or more
 * SKUs use the general minimum-amount template with a formatted amount. A single SKU or a two-SKU
 * list names the products through StaticMethods.getSkuProducts and passes the raw amount.
 */
package com.alvorio.dailyhoroscope.phaseII.viewmodel

import androidx.lifecycle.MutableLiveData
import com.alvorio.dailyhoroscope.phaseII.utils.Resource
import com.alvorio.dailyhoroscope.phaseII.utils.Status
import com.alvorio.dailyhoroscope.presenter.StaticMethods
import com.alvorio.horoscope.hindi.R

class CouponMessageCoroutine (private val couponSkus: String,
    private val viewModel: ProductCartViewModel,
    private val amount: String,
    private val result: MutableLiveData<Resource<String>>
) {

    fun execute() {
        val message = if (couponSkus == "ALL") {
            String.format(
                viewModel.context.getString(R.string.coupon_min_amount),
                ProductCartViewModel.formatMinAmount(amount)
            )
        } else {
            if (couponSkus.contains(",")) {
                    val couponSkuItems = couponSkus.split(",")
                    // For "A,B" the names build up as ",nameA,nameB", and substring(1) then drops
                    // the leading comma. For "A,B,C" no product names are shown.
                    if(couponSkuItems.size < 3) {
                        var skuNames = ""
                        for (sku in couponSkuItems) {
                            skuNames += "," + StaticMethods.getSkuProducts(viewModel.context,sku)
                        }
                          String.format(
                            viewModel.context.getString(R.string.coupon_product_min_amount),
                            skuNames.substring(1),
                            amount
                        )
                    } else {
                          String.format(
                            viewModel.context.getString(R.string.coupon_min_amount),
                            ProductCartViewModel.formatMinAmount(amount)
                        )
                    }
            } else {
                  // On the single-SKU path the amount is passed unformatted, unlike on the "ALL"
                  // path.
                  String.format(
                    viewModel.context.getString(R.string.coupon_product_min_amount),
                    StaticMethods.getSkuProducts(viewModel.context,couponSkus),
                    amount
                )
            }
        }
        result.postValue(Resource(Status.SUCCESS, message))
    }
}
