/*
 * Reads the "currency_config" shared preference through the splash view model's context and calls
 * StaticMethods.getCountry only when that value is blank, meaning empty or whitespace only; a
 * stored config skips the call.
 */
package com.alvorio.dailyhoroscope.phaseII.viewmodel

import com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods
import com.alvorio.dailyhoroscope.presenter.StaticMethods

/** Requests the country data when no currency config is stored. */
class CurrencyConfigCheckTask(
    private val viewModel: SplashViewModel,
) {
    fun run() {
        val currencyConfig =
            SharedPreferenceMethods
                .getFromSharedPreference(viewModel.context, "currency_config")
        if (currencyConfig.isBlank()) {
            StaticMethods.getCountry(viewModel.context)
        }
    }
}
