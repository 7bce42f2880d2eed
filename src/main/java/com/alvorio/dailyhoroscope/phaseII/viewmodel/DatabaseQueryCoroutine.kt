/*
 * Returns whatever the view model database's getAllUsers call yields, which may be null.
 */
package com.alvorio.dailyhoroscope.phaseII.viewmodel

import com.alvorio.dailyhoroscope.model.UserVarients

internal class DatabaseQueryCoroutine(private val viewModel: ProductDetailsViewModel) {
    fun run(): List<UserVarients?>? {
        return viewModel.database.getAllUsers()
    }
}
