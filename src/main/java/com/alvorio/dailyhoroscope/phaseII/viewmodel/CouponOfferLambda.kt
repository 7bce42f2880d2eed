/*
 * Works out a coupon's offer for the cart and posts it to the result LiveData as a SUCCESS string.
 * An empty string means the coupon covers none of the selected SKUs. Otherwise the value is a
 * payment amount, or in the consultation case a percentage turned into an amount off the already
 * discounted total.
 */
package com.alvorio.dailyhoroscope.phaseII.viewmodel

import androidx.lifecycle.MutableLiveData
import com.alvorio.dailyhoroscope.model.CartDataModel
import com.alvorio.dailyhoroscope.phaseII.model.ActiveCouponResponse
import com.alvorio.dailyhoroscope.phaseII.utils.Resource
import com.alvorio.dailyhoroscope.phaseII.utils.Status
import com.alvorio.dailyhoroscope.presenter.StaticMethods

class CouponOfferLambda(
    private val cartItems: List<CartDataModel>,
    private val couponType: String,
    private val viewModel: ProductCartViewModel,
    private val coupon: ActiveCouponResponse,
    private val selectedSkus: Set<String>,
    private val total: Double,
    private val discount: Double,
    private val result: MutableLiveData<Resource<String>>
) {
    operator fun invoke(){
        // With an empty cart nothing is posted, so observers keep whatever value they last saw.
        if (cartItems.isEmpty())
            return
        // Any exception inside is dropped and nothing is posted, for example a non-numeric
        // offer_value in the consultation case.
        try {
            // The consultation case applies when couponType equals userEmail. There offer_value is
            // used raw as a percentage; otherwise StaticMethods.getPaymentAmount converts it.
            val isConsultation = couponType == viewModel.userEmail
            val priceIn =
                if (isConsultation)
                    coupon.offer_value
                else
                    StaticMethods.getPaymentAmount(viewModel.context,
                        coupon.offer_value)
            var offerValue = priceIn
            // The offer only applies when the coupon covers one of the selected SKUs
            if (coupon.sku != "ALL") {
                if (coupon.sku.contains(",")) {
                    val skuList =
                        coupon.sku.split(",")
                    // A sku list such as "A,B" applies if any entry is selected. Entries are split
                    // without trimming, so "A, B" yields " B".
                    if (skuList.stream().noneMatch { o: String ->
                            selectedSkus.contains(o)
                        }) offerValue = ""
                } else if (!selectedSkus.contains(coupon.sku)) {
                    offerValue = ""
                }
            }
            if (offerValue != "" && isConsultation) {
                val withoutExistingDiscount = total - discount
                // For example, offer_value "10", total 500 and discount 100 give 10 / 100 * 400 =
                // 40.0, which is posted as "40.0".
                val discountVal = offerValue.toDouble() / 100 * withoutExistingDiscount
                offerValue = discountVal.toString()
            }
            result.postValue(
                Resource<String>(
                    Status.SUCCESS, offerValue, null
                )
            )
        } catch (ignore: Exception) {
        }
    }
}
