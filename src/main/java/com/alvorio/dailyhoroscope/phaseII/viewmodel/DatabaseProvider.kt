/*
 * Supplies the app database as a plain function, fetching the instance through the compatibility
 * view model's context on every call.
 */
package com.alvorio.dailyhoroscope.phaseII.viewmodel

import com.alvorio.dailyhoroscope.data.database.DailyHoroscopeDatabase

class DatabaseProvider(
    private val viewModel: CompatibilityViewModel
) : () -> DailyHoroscopeDatabase {
    override fun invoke(): DailyHoroscopeDatabase {
        return DailyHoroscopeDatabase.getInstance(viewModel.context)
    }
}
