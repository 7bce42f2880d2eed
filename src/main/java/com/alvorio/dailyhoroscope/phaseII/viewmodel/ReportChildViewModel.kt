/*
 * Backs a report listing screen. Construction fixes a currency symbol and a sold-count limit, and
 * the LiveData fields hold the report, combo and child results. Report, history, combo and payment
 * loading each run on viewModelScope with Dispatchers.IO and receive this view model, so that work
 * stops when it is cleared. A static helper reads one report's sold count from a JSON reply keyed
 * by SKU.
 */
package com.alvorio.dailyhoroscope.phaseII.viewmodel

import android.content.Context
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.alvorio.dailyhoroscope.phaseII.di.repository.ReportResult
import com.alvorio.dailyhoroscope.phaseII.di.repository.ReportsRepository
import com.alvorio.dailyhoroscope.phaseII.di.repository.payment.CheckoutRepository
import com.alvorio.dailyhoroscope.phaseII.model.ComboResponse
import com.alvorio.dailyhoroscope.phaseII.model.ReportResponse
import com.alvorio.dailyhoroscope.phaseII.utils.Resource
import com.alvorio.horoscope.hindi.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.json.JSONObject
import java.util.HashMap

class ReportChildViewModel(
    val context: Context,
    val reportsRepository: ReportsRepository,
    val checkoutRepository: CheckoutRepository
):ViewModel(),LifecycleObserver {

    /**
     * Chosen once at construction: "$" when the checkout repository's check is true, otherwise the
     * rupee string resource.
     */
    val currencySymbol = if(checkoutRepository.j())
        "$"
    else
        context.getString(R.string.rupee_symbol)

    /**
     * Read once from the Firebase Remote Config key "ca_soldreport_count". A blank value falls
     * back to 5000, and so does one that toInt cannot parse, such as "5k".
     */
    val soldCountLimit = try {
        val countStr = FirebaseRemoteConfig.getInstance().getString("ca_soldreport_count")
        if(countStr.isNotBlank())countStr.toInt() else 5000
    }catch (ex:Exception){
        5000
    }

    @JvmField val soldCounts = MutableLiveData<Resource<HashMap<String,String>>>()
    val reportResult = MutableLiveData<ReportResult>()
    val comboResult = MutableLiveData<ReportResult>()
    val childResult = MutableLiveData<ReportResult>()

    fun getPremiumReports() {
        viewModelScope.launch(Dispatchers.IO) { ReportFetchLambda(this@ReportChildViewModel)() }
    }

    fun fetchTransitReports() {
        viewModelScope.launch(Dispatchers.IO) { ReportHistoryFetchLambda(this@ReportChildViewModel)() }
    }

    fun loadComboReports() {
        viewModelScope.launch(Dispatchers.IO) { ReportLoader(this@ReportChildViewModel).load() }
    }

    fun checkReportPayment(activity: AppCompatActivity) {
        viewModelScope.launch(Dispatchers.IO) { ReportPaymentCheck(activity, this@ReportChildViewModel).check() }
    }

    companion object{
        /**
         * Returns the "soldcount" string for the report's SKU: for example, res
         * {"A1":{"soldcount":"120"}} with sku "A1" gives "120". A missing SKU entry or field gives
         * "", and malformed JSON makes the JSONObject constructor throw.
         */
        fun parseSoldCount(report:Any?,res:String):String{
            val jsonObject = JSONObject(res)
            var sku = ""

            // Only ReportResponse and ComboResponse supply a SKU; any other value, including null,
            // leaves sku empty.
            when(report){
                is ReportResponse -> sku = report.sku
                is ComboResponse -> sku = report.sku
            }

            val skuValue = jsonObject.optJSONObject(sku)
            return skuValue?.optString("soldcount","") ?: ""
        }
    }
}
