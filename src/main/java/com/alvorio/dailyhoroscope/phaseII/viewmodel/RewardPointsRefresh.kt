package com.alvorio.dailyhoroscope.phaseII.viewmodel

import com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods
import com.alvorio.dailyhoroscope.presenter.StaticMethods

/**
 * Runs after the server sent the reward points: marks today as the last reward update, so
 * SplashRewardSync asks for the daily point again only on a later day.
 */
internal class RewardPointsRefresh(private val viewModel: SplashViewModel) {

    fun run() {
        SharedPreferenceMethods.setToSharedPreference(
            viewModel.context, "reward_updated_date", StaticMethods.getCurrentPurchaseDate()
        )
    }
}
