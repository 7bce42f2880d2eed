/*
 * Fetches the full premium product list with one POST through VolleyClientHelper, using a
 * ReportResponseListener built on this view model as the callback. The three counters are posted
 * only by onReportsLoaded. It reads back the JSON strings stored under reportsJsonData,
 * transitJsonData and comboJsonData, so it must run after the response has been stored.
 * resultLiveData and reportStatus are one object, so screens may observe either.
 */
package com.alvorio.dailyhoroscope.phaseII.viewmodel

import android.content.Context
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alvorio.dailyhoroscope.data.network.VolleyClientHelper
import com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods
import com.alvorio.dailyhoroscope.phaseII.di.repository.payment.CheckoutRepository
import com.alvorio.dailyhoroscope.phaseII.utils.Resource
import com.alvorio.dailyhoroscope.presenter.StaticMethods
import org.json.JSONObject

/**
 * Loads the premium product lists (single, transit, combos) from the server into preferences,
 * through [ReportResponseListener], and counts them for the report tabs.
 */
class ReportViewModel(
    val context: Context,
    val checkoutRepository: CheckoutRepository
) : ViewModel(), LifecycleObserver {

    @JvmField val resultLiveData = MutableLiveData<Resource<String>>()

    /** The load status the report screens observe; the same data as [resultLiveData]. */
    val reportStatus: MutableLiveData<Resource<String>>
        get() = resultLiveData

    val reportsCount = MutableLiveData<Int>()
    val transitCount = MutableLiveData<Int>()
    val moneySaverCount = MutableLiveData<Int>()

    fun fetchReports() {
        val params = HashMap<String, String>()
        params["rt"] = StaticMethods.md5("GET_ALL_PRODUCTS")
        // The currency follows the checkout repository's dollar flag, as on the product page.
        params["currency"] = if (checkoutRepository.isDollarPrice()) "USD" else "INR"
        VolleyClientHelper(ReportResponseListener(this)).getReportDataEnglish(
            context, "https://apps.horoscope.example/horo-api/appcontroller.php", params
        )
    }

    fun loadReports() {
        fetchReports()
    }

    /** Called once the lists are stored: posts how many products each list holds. */
    fun onReportsLoaded() {
        // A list that is missing or does not parse leaves its counter unchanged rather than
        // posting zero.
        countProducts("reportsJsonData")?.let { reportsCount.postValue(it) }
        countProducts("transitJsonData")?.let { transitCount.postValue(it) }
        countProducts("comboJsonData")?.let { moneySaverCount.postValue(it) }
    }

    private fun countProducts(preferenceKey: String): Int? = try {
        // Counts the keys of the "products" object when there is one, else the keys of the whole
        // JSON; for example {"products":{"a":1,"b":2}} gives 2. Any parse failure gives null.
        val json = JSONObject(SharedPreferenceMethods.getFromSharedPreference(context, preferenceKey))
        (json.optJSONObject("products") ?: json).length()
    } catch (e: Exception) {
        null
    }
}
