/*
 * Saves "US" under the "currency_config" preference key, the same key that SetIndianCurrency sets
 * to "IN".
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity

import com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods

class SetUsCurrency (private val launcherActivity: LauncherActivity) {

    fun run() {
        SharedPreferenceMethods.setToSharedPreference(launcherActivity, "currency_config", "US")
    }

}
