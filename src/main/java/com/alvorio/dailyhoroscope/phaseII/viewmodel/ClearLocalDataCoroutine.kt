/*
 * Clears the cart through the launcher view model's app database, which is cast to
 * DailyHoroscopeDatabase on each invoke.
 */
package com.alvorio.dailyhoroscope.phaseII.viewmodel

import com.alvorio.dailyhoroscope.data.database.DailyHoroscopeDatabase

class ClearLocalDataCoroutine(private val launcherViewModel: LauncherViewModel) {

    operator fun invoke() {
        (launcherViewModel.appDatabase.value as DailyHoroscopeDatabase).clearCart()
    }

}
