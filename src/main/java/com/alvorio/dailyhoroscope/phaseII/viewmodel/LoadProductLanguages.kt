/*
 * Finds which report languages to offer for one product, using catalogue JSON cached in shared
 * preferences. execute tries the report, transit and combo caches in that order and stops at the
 * first whose products object holds productId. postLanguages parses that product's
 * availableLanguages and posts the language choice to the LiveData. When no cache holds the
 * product, nothing is posted, so observers keep their previous value.
 */
package com.alvorio.dailyhoroscope.phaseII.viewmodel

import androidx.lifecycle.MutableLiveData
import com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods
import com.alvorio.dailyhoroscope.phaseII.utils.Resource
import com.alvorio.dailyhoroscope.phaseII.utils.Status
import org.json.JSONObject

class LoadProductLanguages(
    private val viewModel: ProductCartViewModel,
    private val productId: String,
    private val resultLiveData: MutableLiveData<Resource<List<String>>>,
) {

    suspend fun execute() {
        val context = viewModel.context
        val reportsJsonData = SharedPreferenceMethods.getFromSharedPreference(context, "reportsJsonData")
        val transitJsonData = SharedPreferenceMethods.getFromSharedPreference(context, "transitJsonData")
        val comboJsonData = SharedPreferenceMethods.getFromSharedPreference(context, "comboJsonData")
        // An empty cache is skipped. A non-empty cache that lacks a products object makes
        // getJSONObject throw, and nothing here catches it.
        if (reportsJsonData != "") {
            if (postLanguages(reportsJsonData))
                return
        }

        if (transitJsonData != "") {
            if (postLanguages(transitJsonData))
                return
        }

        if (comboJsonData != "") {
            if (postLanguages((comboJsonData)))
                return
        }
    }

    private fun postLanguages(jsonDataString: String): Boolean {
        val jsonObject = JSONObject(jsonDataString)
        val productsObject = jsonObject.getJSONObject("products")
        var productKey: String? = null
        for (key in productsObject.keys()) {
            if (key == productId) {
                productKey = key
                break
            }
        }
        if (productKey != null) {
            val productDataObject = productsObject.getJSONObject(productKey)
            val jsonArray = productDataObject.getJSONArray("availableLanguages")
            val languages: MutableList<String> = ArrayList()
            for (i in 0 until jsonArray.length()) {
                languages.add(jsonArray.getString(i))
            }
            // Products available in Hindi are offered in both Hindi and English
            val langList = ArrayList<String>()
            // For example, availableLanguages of Hindi and Tamil gives Hindi then English, while
            // English and Bengali gives English alone. Any other listed languages are dropped.
            if (languages.contains("Hindi")) {
                langList.add("Hindi")
                langList.add("English")
            } else {
                langList.add("English")
            }
            resultLiveData.postValue(Resource(Status.SUCCESS, langList, null))
            return true
        }
        return false
    }
}
