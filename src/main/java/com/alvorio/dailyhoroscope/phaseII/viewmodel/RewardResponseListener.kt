/*
 * Handles the server's reward reply for SplashRewardSync. It stores the returned points in
 * preferences and in MoEngage, logs a one-point cash-back event when the day was eligible, then
 * launches RewardPointsRefresh to record today as the last reward date. A network error or
 * unparseable reply returns before that refresh, so the date stays unchanged and the next sync can
 * treat the day as eligible again.
 */
package com.alvorio.dailyhoroscope.phaseII.viewmodel

import androidx.lifecycle.viewModelScope
import com.android.volley.VolleyError
import com.alvorio.dailyhoroscope.data.network.VolleyDataListener
import com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods
import com.alvorio.dailyhoroscope.presenter.StaticMethods
import com.alvorio.dailyhoroscope.view.helper.MoEngageEventTracker
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * rewardEligibleDate is the "1"/"0" eligibility flag computed by SplashRewardSync, not a date.
 */
internal class RewardResponseListener(
    private val rewardEligibleDate: String,
    private val viewModel: SplashViewModel
) : VolleyDataListener {

    override fun OnErrorReturned(volleyError: VolleyError) {
        volleyError.printStackTrace()
    }

    override fun OnServerDataCompleted(response: String) {
        // opt returns null for a missing key, so a valid reply without "redeempoints" skips
        // storing points but still runs the cash-back check and the refresh. Only invalid JSON
        // returns early.
        val redeem: Any? = try {
            JSONObject(response).opt("redeempoints")
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }

        val context = viewModel.context
        val vm = viewModel
        try {
            if (redeem != null) {
                SharedPreferenceMethods.setToSharedPreference(
                    context, "reward_points", redeem.toString()
                )
                MoEngageEventTracker.setUserAttributeRewardPoint(context, redeem.toString())
            }
            // Only an eligible day logs the cash-back event, with 1.00 as the point amount.
            if (rewardEligibleDate == "1") {
                MoEngageEventTracker.cashBackEvents(
                    context, 0.0, 0.0, 1.00, 0.0, "1 point added"
                )
            }
            // Launched in viewModelScope, so the date write is dropped if the view model is
            // cleared before it runs.
            vm.viewModelScope.launch {
                RewardPointsRefresh(vm).run()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

/**
 * Runs after the server sent the reward points: marks today as the last reward update, so
 * SplashRewardSync asks for the daily point again only on a later day.
 */
internal class RewardPointsRefresh(private val viewModel: SplashViewModel) {

    /**
     * SplashRewardSync parses this stored value with "yyyy-MM-dd", so getCurrentPurchaseDate must
     * produce that format.
     */
    fun run() {
        SharedPreferenceMethods.setToSharedPreference(
            viewModel.context, "reward_updated_date", StaticMethods.getCurrentPurchaseDate()
        )
    }
}
