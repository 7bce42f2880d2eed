/*
 * Runs only when the device is online and getPaymentData returns a non-blank string. It parses
 * that string with Gson into a String-to-String map, using the type from PaymentDataTypeToken, and
 * passes the map to sendPaymentData. Otherwise it does nothing.
 */
package com.alvorio.dailyhoroscope.phaseII.viewmodel

import com.google.gson.Gson
import com.alvorio.dailyhoroscope.presenter.StaticMethods

/** Re-sends any previously-stored payment data, if a cached payload exists. */
class RestorePaymentDataTask(
    private val viewModel: SplashViewModel,
) {
    fun run() {
        if (StaticMethods.isNetworkAvailable(viewModel.context) &&
            !StaticMethods.getPaymentData(viewModel.context).isBlank()
        ) {
            val data: HashMap<String, String> =
                Gson().fromJson(
                    StaticMethods.getPaymentData(viewModel.context),
                    PaymentDataTypeToken().type,
                )

            StaticMethods.sendPaymentData(
                viewModel.context,
                data,
            )
        }
    }
}
