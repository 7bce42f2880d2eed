/*
 * Resets the temporary users so that only the default user remains: existing ones are cleared
 * first, then the default is written.
 */
package com.alvorio.dailyhoroscope.phaseII.viewmodel

import com.alvorio.dailyhoroscope.presenter.StaticMethods

class DefaultUserResetter(
    private val viewModel: HoroscopeViewModel
) {
    fun reset() {
        viewModel.lazyDatabase.value.clearTempUsers()
        viewModel.lazyDatabase.value.replaceTempUser(StaticMethods.getDefaultUser(viewModel.context))
    }
}
