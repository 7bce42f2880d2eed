/*
 * Handles a language choice in the product details dialog: it closes the dialog, shows the chosen
 * language and, only when the sku is "LI", sets the page-count label.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity

import android.app.AlertDialog
import android.view.View
import android.widget.AdapterView
import com.alvorio.dailyhoroscope.presenter.StaticMethods

class PageCountSelectListener( private val dialog: AlertDialog, private val productDetails: ProductDetails
)  : AdapterView.OnItemClickListener {
    override fun onItemClick(p0: AdapterView<*>?, view: View?, position: Int, id: Long) {
        dialog.dismiss()
        val selectedItem = productDetails.languageList[position]
        productDetails.infoBinding!!.txtLanguageName.text = selectedItem
        if (productDetails.sku == "LI") {
            val language = StaticMethods.getLanguage(productDetails)
            // "English" gives "100+pages". An empty entry falls back to the app language from
            // StaticMethods.getLanguage, giving "100+pages" for English and "60+pages" otherwise.
            // Any other language gives "60+pages".
            when (selectedItem) {
                "English" -> productDetails.infoBinding!!.txtPages.text = "100+pages"
                "" -> {
                    if (language == "English") {
                        productDetails.infoBinding!!.txtPages.text = "100+pages"
                    } else productDetails.infoBinding!!.txtPages.text = "60+pages"
                }
                else -> productDetails.infoBinding!!.txtPages.text = "60+pages"
            }
        }
    }

}
