/*
 * Saves "IN" under the "currency_config" preference key, the same key that SetUsCurrency sets to
 * "US".
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity

import com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods

class SetIndianCurrency (private val launcherActivity: LauncherActivity) {

    fun run() {
        SharedPreferenceMethods.setToSharedPreference(launcherActivity, "currency_config", "IN")
    }

}
