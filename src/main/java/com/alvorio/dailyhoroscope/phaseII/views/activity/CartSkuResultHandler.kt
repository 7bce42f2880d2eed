/*
 * Receives a cart lookup result as an untyped Resource. On SUCCESS, when the data is a pair whose
 * products and price details are both non-null, it stores both halves and the skuList entry on the
 * cart activity; any other status or data is ignored.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity

import com.alvorio.dailyhoroscope.phaseII.utils.Resource
import com.alvorio.dailyhoroscope.phaseII.utils.Status

class CartSkuResultHandler(private val cartActivity: CartActivity) : (Any) -> Unit {
    override fun invoke(resultObj: Any) {
        val result = resultObj as Resource<*>
        (result.data as? Pair<*, *>)?.let {
            if (result.status == Status.SUCCESS) {
                val (products, priceDetails) = it
                if (products != null && priceDetails != null) {
                    cartActivity.skuMap = priceDetails as HashMap<String, Any?>
                    cartActivity.skuListValue = cartActivity.skuMap?.get("skuList") as String?
                    cartActivity.skuItems = products as ArrayList<Any?>
                }
            }
        }
    }
}
