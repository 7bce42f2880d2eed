/*
 * Updates one cart row's report language, and also its consultation data when hasConsultationData
 * is true. The row is then read back and posted as SUCCESS to resultLiveData. Both branches run
 * the update and the read inside one transaction on the same handle, so the returned list shows
 * the new values.
 */
package com.alvorio.dailyhoroscope.phaseII.viewmodel

import android.content.ContentValues
import androidx.lifecycle.MutableLiveData
import com.alvorio.dailyhoroscope.data.database.DailyHoroscopeDatabase
import com.alvorio.dailyhoroscope.model.CartDataModel
import com.alvorio.dailyhoroscope.phaseII.utils.Resource
import com.alvorio.dailyhoroscope.phaseII.utils.Status

class UpdateCartItemCoroutine(private val hasConsultationData: Boolean,
                              private val cartViewModel: ProductCartViewModel, private val cartId : String,
                              private val reportLanguage: String, private val consultationData: String,
                              private val resultLiveData : MutableLiveData<Resource<List<CartDataModel>>>) {

    operator fun invoke() {
        var cartItem: ArrayList<CartDataModel>

        if (hasConsultationData) {
            val db = cartViewModel.helper.writableDatabase
            db.beginTransaction()
            val values = ContentValues().apply {
                put("reportLanguage", reportLanguage)
                put("consultationData", consultationData)
            }
            // The update matches on id, so an unknown cartId changes nothing, yet the read still
            // runs and SUCCESS is still posted.
            db.update("cartDataTable", values, "id = ?", arrayOf(cartId))
            // The cast throws ClassCastException unless getCartItem returns an ArrayList.
            cartItem = DailyHoroscopeDatabase.getCartItem(db, cartId) as ArrayList<CartDataModel>
            db.setTransactionSuccessful()
            db.endTransaction()
        } else {
            val db = cartViewModel.helper.writableDatabase
            db.beginTransaction()
            val values = ContentValues().apply {
                // Without consultation data only the language column changes, and the stored
                // consultation data is kept.
                put("reportLanguage", reportLanguage)
            }
            db.update("cartDataTable", values, "id = ?", arrayOf(cartId))
            cartItem = DailyHoroscopeDatabase.getCartItem(db, cartId) as ArrayList<CartDataModel>
            db.setTransactionSuccessful()
            db.endTransaction()
        }

        resultLiveData.postValue(
            Resource(
                Status.SUCCESS,
                cartItem,
                null
            )
        )
    }

}
