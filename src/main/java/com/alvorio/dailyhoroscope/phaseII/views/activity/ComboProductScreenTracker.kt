/*
 * Reports the combo product details screen view to MoEngage with the parent SKU, an empty third
 * argument and a fixed screen title.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity

import com.alvorio.dailyhoroscope.view.helper.MoEngageEventTracker

class ComboProductScreenTracker(private val details: ComboProductDetails) {

    fun trackScreenView() {
        MoEngageEventTracker.setScreenViewActions(
            details,
            "scr_combo_product_details",
            "",
            details.parentSku,
            "Combo Product Details Screen"
        )
    }
}
