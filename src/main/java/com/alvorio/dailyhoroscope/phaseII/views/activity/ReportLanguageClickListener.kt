/*
 * Applies a report language picked from a dialog to one cart item and observes the update through
 * LanguageUpdateHandler, which gets the item position given at construction. Whether the item has
 * consultation data decides the form of the request.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity

import android.app.AlertDialog
import android.view.View
import android.widget.AdapterView
import com.alvorio.dailyhoroscope.model.CartDataModel
import org.json.JSONObject

class ReportLanguageClickListener(private val dialog:AlertDialog,private val cartActivity: CartActivity,private val cartData:CartDataModel,
                                  private val languages:List<String>,
                                  private val position:Int) : AdapterView.OnItemClickListener {
    /**
     * Here position is the clicked row in the language list. It shadows the constructor's
     * cart-item position, which is reached below as this.position.
     */
    override fun onItemClick(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        dialog.dismiss()
        cartActivity.recyclerScrollBinding!!.progressBar.visibility = View.VISIBLE
        val isNonConsultation: Boolean
        val obj: JSONObject?
        var reportLanguage = ""
        if (cartData.consultationData != "") {
            isNonConsultation = true
            reportLanguage = languages[position]
            obj = JSONObject(cartData.consultationData)
            obj.put("rptLang", reportLanguage)

        } else {
            isNonConsultation = false
            // Without consultation data the language is sent as its first three letters in upper
            // case, so "English" becomes "ENG"; a name shorter than three characters throws.
            reportLanguage = languages[position].substring(0, 3).uppercase()
            obj = null
        }
        // A missing JSON object is sent as the text "null"
        cartActivity.cartViewModel.updateCartItem(
            isNonConsultation,
            cartData.productId, reportLanguage,
            obj.toString()
            ).observe(
                cartActivity,
                CartActivityHolder.ObserverFunctionWrapper(
                    CartActivity.LanguageUpdateHandler(cartActivity, this.position)
                )
            )
    }

}
