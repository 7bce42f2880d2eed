// Stand-in for PayU CheckoutPro's listener for a fetched logo.
package com.payu.base.listeners

import android.graphics.Bitmap

interface OnFetchImageListener {
    fun onImageGenerated(bitmap: Bitmap?)
}
