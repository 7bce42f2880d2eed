/*
 * One fetch builds the request from the user, the cart skus and the currency, and the coupon
 * service's answer arrives as a Resource on couponResult.
 */
package com.alvorio.dailyhoroscope.phaseII.viewmodel

import android.content.Context
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alvorio.dailyhoroscope.data.network.WebServiceListener
import com.alvorio.dailyhoroscope.phaseII.di.repository.payment.CheckoutRepository
import com.alvorio.dailyhoroscope.phaseII.model.CouponResponse
import com.alvorio.dailyhoroscope.phaseII.utils.Resource
import com.alvorio.dailyhoroscope.phaseII.utils.Status
import com.alvorio.dailyhoroscope.presenter.StaticMethods
import com.google.gson.Gson

/**
 * The coupon list of the cart: asks the coupon service which coupons the user and the cart's
 * products can take (WebServiceListener.setCartCouponRequest).
 */
class CouponViewModel(
    val context: Context,
    val checkoutRepository: CheckoutRepository
) : ViewModel(), LifecycleObserver {

    /**
     * Shared by every fetch, so its observers see each call's LOADING and then that call's result.
     */
    val couponResult = MutableLiveData<Resource<CouponResponse>>()

    fun fetchCoupons(): MutableLiveData<Resource<CouponResponse>> {
        // Set synchronously with value, so fetchCoupons must be called on the main thread.
        couponResult.value = Resource(Status.LOADING, null, null)
        val params = HashMap<String, String>()
        params["user_id"] = StaticMethods.GetServerUserId(context)
        params["email"] = StaticMethods.getEmailId(context)
        // Comma-joined cart skus, e.g. "S1,S2"; an empty cart sends "".
        params["sku"] = checkoutRepository.getAllCartItems().joinToString(",") { it.productSku }
        params["currency"] = if (checkoutRepository.isDollarPrice()) "USD" else "INR"
        WebServiceListener(object : WebServiceListener.WebServiceCallback {
            override fun onSuccess(result: String) {
                try {
                    // postValue works from whatever thread the callback runs on; a body Gson
                    // cannot read becomes ERROR instead of escaping.
                    couponResult.postValue(Resource(Status.SUCCESS, Gson().fromJson(result, CouponResponse::class.java), null))
                } catch (e: Exception) {
                    couponResult.postValue(Resource(Status.ERROR, null, e.toString()))
                }
            }

            override fun onFailure(e: Exception) {
                couponResult.postValue(Resource(Status.ERROR, null, e.toString()))
            }
        }, context).setCartCouponRequest(context, params)
        // Returns couponResult itself, not a new LiveData per call.
        return couponResult
    }
}
