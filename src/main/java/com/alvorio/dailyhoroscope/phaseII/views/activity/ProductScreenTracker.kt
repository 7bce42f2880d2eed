/*
 * Reports a MoEngage screen view for the product details screen, tagged with the product's sku.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity

import com.alvorio.dailyhoroscope.view.helper.MoEngageEventTracker

class ProductScreenTracker(private val details: ProductDetails) {
    fun trackScreenView() {
        MoEngageEventTracker.setScreenViewActions(details, "scr_product_details", "", details.sku, "Product Details Screen")
    }
}
