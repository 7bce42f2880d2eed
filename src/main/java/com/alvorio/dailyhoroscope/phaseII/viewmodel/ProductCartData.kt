/*
 * ProductCartDataListener turns a Volley answer into a LiveData value: the raw response text
 * wrapped in ProductCartData, or null on error, so observers tell failure by null.
 */
package com.alvorio.dailyhoroscope.phaseII.viewmodel

import com.android.volley.VolleyError
import com.alvorio.dailyhoroscope.data.network.VolleyDataListener
import androidx.lifecycle.MutableLiveData

/** The server's answer for the signed-in user's cart payment; it carries the reward points ("redeempoints"). */
class ProductCartData(val paymentCartResponse: String?)

/** Posts the server's answer as [ProductCartData], or null when the request fails. */
internal class ProductCartDataListener(private val result: MutableLiveData<ProductCartData?>) : VolleyDataListener {
    override fun OnServerDataCompleted(response: String) {
        // The text is passed on unparsed.
        result.postValue(ProductCartData(response))
    }

    override fun OnErrorReturned(error: VolleyError) {
        result.postValue(null)
    }
}
