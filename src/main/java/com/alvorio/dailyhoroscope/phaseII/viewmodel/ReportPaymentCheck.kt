/*
 * Starts a price lookup for the fixed code "CMLT" through PriceApiResponseListener, giving it an
 * analytics listener that wraps the view model. Only an exception thrown while starting the lookup
 * is caught here, and it posts ERROR to soldCounts.
 */
package com.alvorio.dailyhoroscope.phaseII.viewmodel

import androidx.appcompat.app.AppCompatActivity
import com.alvorio.dailyhoroscope.phaseII.utils.Resource
import com.alvorio.dailyhoroscope.phaseII.utils.Status
import com.alvorio.dailyhoroscope.view.helper.PriceApiResponseListener

class ReportPaymentCheck(
    private val activity: AppCompatActivity,
    private val viewModel: ReportChildViewModel
) {
    suspend fun check() {
        try {
            val apiHelper = PriceApiResponseListener(CrashlyticsAnalyticsListener(viewModel))
            apiHelper.getPaymentResponse(activity, "CMLT")
        } catch (e: Exception) {
            viewModel.soldCounts.postValue(Resource(Status.ERROR, null, ""))
        }
    }
}
