/*
 * Copies the stored skuLanguageJson preference into the cart activity's skuLanguageJson field,
 * replacing any earlier value, on the calling thread.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity

import com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods

class CartLanguageLoader(private val activity: CartActivity) {

    fun loadSkuLanguageJson() {
        activity.skuLanguageJson = SharedPreferenceMethods.getFromSharedPreference(
            activity, "skuLanguageJson"
        )
    }
}
