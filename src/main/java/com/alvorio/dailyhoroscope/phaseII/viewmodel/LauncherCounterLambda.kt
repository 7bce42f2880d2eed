/*
 * Increments the launch counter kept in shared preferences: it reads the stored count through
 * StaticMethods, adds one and writes the new value back.
 */
package com.alvorio.dailyhoroscope.phaseII.viewmodel

import com.alvorio.dailyhoroscope.presenter.StaticMethods

class LauncherCounterLambda(private val viewModel: LauncherViewModel) {

    operator fun invoke(){
        val count = StaticMethods.getFromSharedPreference(viewModel.context).toInt() + 1
        StaticMethods.setSharedPreference(viewModel.context, count)
    }
}
