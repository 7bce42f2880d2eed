/*
 * Works out the cart's payable amount from a stored coupon, a plain discount or tax alone, and
 * posts it to a LiveData as a Resource. A coupon saved as JSON under the couponDetails preference
 * decides the path. An sku of ALL spreads the discount over every cart item, while other SKUs
 * spread it over the matching cart products. With no coupon, a positive appliedAmount or enabled
 * GST decides. Each path passes its figures to a database method that returns the final Int, and
 * any exception is posted as an ERROR resource.
 */
package com.alvorio.dailyhoroscope.phaseII.viewmodel

import androidx.lifecycle.MutableLiveData
import com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods
import com.alvorio.dailyhoroscope.model.CartDataModel
import com.alvorio.dailyhoroscope.phaseII.utils.Resource
import com.alvorio.dailyhoroscope.phaseII.utils.Status
import com.alvorio.dailyhoroscope.presenter.StaticMethods
import org.json.JSONObject

class CouponDiscountCalculator(
    private val price: Double,
    private val viewModel: ProductCartViewModel,
    private val cartItems: List<CartDataModel>,
    private val discountAmount: String,
    private val appliedAmount: Double,
    private val taxRate: Double,
    private val result: MutableLiveData<Resource<Int>>,
    private val skuSet: Set<String>
) {
    fun calculate() {
        try {
            // This is the tax base for the tax-only path; the coupon and discount branches
            // overwrite it with the tax on the reduced price.
            var priceRX = StaticMethods.getGstAmountOfPrice(price).toDouble()

            val couponDetails = SharedPreferenceMethods.getFromSharedPreference(viewModel.context, "couponDetails")
            if (couponDetails != "") {
                val couponJson = JSONObject(couponDetails)
                // With an empty cart the method returns without posting anything.
                if (cartItems.isEmpty()) return

                if (couponJson.getString("sku") == "ALL") {
                    // The discount is spread evenly over every cart item
                    couponJson.put("offervalue", (discountAmount.toDouble() / cartItems.size).toString())

                    // Example: price 500 and discount "100" give originalDifference 400, and with
                    // appliedAmount 50 the tax is taken on 350; with four items offervalue becomes
                    // "25.0".
                    val originalDifference = price - discountAmount.toDouble()
                    priceRX = StaticMethods.getGstAmountOfPrice(originalDifference - appliedAmount).toDouble()
                    val calculatedPrice = viewModel.getDatabase().applyCoupon(couponJson.toString(), appliedAmount, price, originalDifference, viewModel.isGstEnabled, priceRX, taxRate)
                    result.postValue(Resource(Status.SUCCESS, calculatedPrice, null))
                } else {
                    val sku = couponJson.getString("sku")
                    val skuIdList: ArrayList<String> = ArrayList()
                    // The sku field is split on commas, and each piece must equal a member of
                    // skuSet exactly; pieces not in the cart are skipped.
                    if (sku.contains(",")) {
                        val skuIds = sku.split(",")
                        for (s in skuIds.toTypedArray()) {
                            if (s in skuSet) {
                                // Every cart row for a matching SKU adds its productId, so one SKU
                                // can add several ids.
                                val list = viewModel.getDatabase().getCartItemsByProductSku(s)
                                for (productDetails in list) {
                                    skuIdList.add(productDetails.productId)
                                }
                            }
                        }
                        // The discount is spread only over the products matching the coupon's SKUs
                        couponJson.put("offervalue", (discountAmount.toDouble() / skuIdList.size).toString())

                        val originalDifference = price - discountAmount.toDouble()

                        priceRX = StaticMethods.getGstAmountOfPrice(originalDifference - appliedAmount).toDouble()

                        val calculatedPrice = viewModel.getDatabase().applyOffer(couponJson.toString(), skuIdList, appliedAmount, price, originalDifference, viewModel.isGstEnabled, priceRX, taxRate)
                        result.postValue(Resource(Status.SUCCESS, calculatedPrice, null))
                    } else {
                        // For a single-SKU coupon whose SKU is not in skuSet, nothing is posted.
                        val skuArr = arrayOf(sku)
                        if (skuArr[0] in skuSet) {
                            val list = viewModel.getDatabase().getCartItemsByProductSku(skuArr[0])

                            for (productDetails in list) {
                                skuIdList.add(productDetails.productId)
                            }

                            val originalDifference = price - discountAmount.toDouble()

                            priceRX = StaticMethods.getGstAmountOfPrice(originalDifference - appliedAmount).toDouble()

                            couponJson.put("offervalue", (discountAmount.toDouble() / skuIdList.size).toString())

                            val calculatedPrice = viewModel.getDatabase().applyOffer(couponJson.toString(), skuIdList, appliedAmount, price, originalDifference, viewModel.isGstEnabled, priceRX, taxRate)
                            result.postValue(Resource(Status.SUCCESS, calculatedPrice, null))

                        }
                    }
                }
            } else {
                // With no stored coupon, a positive appliedAmount is taken off the price as a flat
                // discount before tax.
                if (appliedAmount > 0) {
                    val originalDifference = price - appliedAmount
                    priceRX = StaticMethods.getGstAmountOfPrice(originalDifference).toDouble()

                    val calculatedPrice = viewModel.getDatabase().applyDiscount(appliedAmount, price, viewModel.isGstEnabled, priceRX, taxRate)

                    result.postValue(Resource(Status.SUCCESS, calculatedPrice, null))
                } else {
                    // With neither a coupon nor a discount, a result is posted only when GST is
                    // enabled.
                    if (viewModel.isGstEnabled) {
                        val calculatedPrice = viewModel.getDatabase().applyCharge(price, priceRX)
                        result.postValue(Resource(Status.SUCCESS, calculatedPrice, null))
                    }

                }
            }
        } catch (e: Exception) {
            // Malformed coupon JSON, a missing sku key or a non-numeric discountAmount ends here,
            // and the exception text becomes the error message.
            result.postValue(Resource(Status.ERROR, null , e.toString()))

        }
    }
}
