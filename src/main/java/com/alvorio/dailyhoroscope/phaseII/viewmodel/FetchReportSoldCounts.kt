/*
 * Requests report sales counts from the app server and caches them in shared preferences. execute
 * builds one hashed request-type parameter and sends it through VolleyClientHelper, with a
 * listener bound to the splash view model. The response arrives later in ReportSoldCountsListener,
 * which stores each count as a string under its own preference key.
 */
package com.alvorio.dailyhoroscope.phaseII.viewmodel

import com.android.volley.VolleyError
import com.alvorio.dailyhoroscope.data.network.VolleyClientHelper
import com.alvorio.dailyhoroscope.data.network.VolleyDataListener
import com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods
import com.alvorio.dailyhoroscope.presenter.StaticMethods
import org.json.JSONObject

class FetchReportSoldCounts(private val viewModel: SplashViewModel) {

    suspend fun execute() {
        val urlParams: MutableMap<String?, String?> = hashMapOf(
            "rt" to StaticMethods.md5("GET_PRODUCT_DETAILS_SOLD"),
        )
        val volleyClientHelper = VolleyClientHelper(ReportSoldCountsListener(viewModel))
        volleyClientHelper.getReportDataEnglish(
            viewModel.context, "https://apps.horoscope.example/horo-api/appcontroller.php", urlParams,
        )
    }

    class ReportSoldCountsListener(val viewModel: SplashViewModel) : VolleyDataListener {
        override fun OnErrorReturned(error: VolleyError) {
            error.printStackTrace()
        }

        override fun OnServerDataCompleted(result: String?) {
            try {
                // A null or malformed result makes the JSONObject constructor throw. The catch
                // prints the error, and all three stored counts stay unchanged.
                val mainObject = JSONObject(result)
                val single = mainObject.opt("single")
                // Each key is handled on its own. An absent key leaves its earlier stored count
                // untouched. An explicit JSON null comes back from opt as JSONObject.NULL and is
                // stored as the text null.
                if (single != null)
                    SharedPreferenceMethods.setToSharedPreference(
                        viewModel.context,
                        "premium_report_sold_count",
                        single.toString()
                    )

                val transit = mainObject.opt("transit")
                if (transit != null)
                    SharedPreferenceMethods.setToSharedPreference(
                        viewModel.context,
                        "transit_report_sold_count",
                        transit.toString()
                    )

                val combos = mainObject.opt("combos")
                if (combos != null)
                    SharedPreferenceMethods.setToSharedPreference(
                        viewModel.context,
                        "combo_report_sold_count",
                        combos.toString()
                    )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
