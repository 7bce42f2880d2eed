// Stand-in for PayU CheckoutPro UI's holder of the API layer set when checkout starts.
package com.payu.ui

import com.payu.base.models.BaseApiLayer

object SdkUiInitializer {
    @get:JvmName("apiLayerValue")
    var apiLayer: BaseApiLayer? = null

    fun getApiLayer(): BaseApiLayer? = apiLayer
}
