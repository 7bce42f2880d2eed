/*
 * Decides at launch whether today earns the daily reward point. It compares the stored
 * "reward_updated_date" with today: a later day, or no saved date, counts as eligible ("1").
 * Signed-in users with a server id and a valid default profile send that flag to the server.
 * RewardResponseListener then stores the returned points and the date. Everyone else gets one
 * point added locally and today's date saved, but only when eligible.
 */
package com.alvorio.dailyhoroscope.phaseII.viewmodel

import com.alvorio.dailyhoroscope.data.network.VolleyClientHelper
import com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods
import com.alvorio.dailyhoroscope.presenter.StaticMethods
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Checks reward eligibility for the current day.
 * Signed-in users with a valid profile sync their reward points from the server;
 * otherwise the points and the reward date are updated locally on a new day.
 */
internal class SplashRewardSync(private val viewModel: SplashViewModel) {

    fun sync() {
        val context = viewModel.context
        val savedDate = SharedPreferenceMethods.getFromSharedPreference(context, "reward_updated_date")
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val rewardEligibleDate = if (!savedDate.isBlank()) {
            val lastRewardDate = sdf.parse(savedDate) ?: Date(0)
            val currentDate = sdf.parse(StaticMethods.getCurrentPurchaseDate()) ?: Date(0)
            // after is strict, so a saved date of yesterday gives "1", while today, or a saved
            // date later than today, gives "0".
            if (currentDate.after(lastRewardDate)) "1" else "0"
        } else {
            "1"
        }
        val userId = StaticMethods.getDefaultUser(context)

        // All four checks must pass. Otherwise the code falls through to the local branch, which
        // does nothing when the flag is "0".
        if (viewModel.signedIn && StaticMethods.GetServerUserId(context).isNotEmpty() &&
            userId != null && StaticMethods.isProfileValid(userId)
        ) {
            val params = HashMap<String, String>()
            val currentDate = StaticMethods.getCurrentPurchaseDate()
            val email = StaticMethods.getEmailId(context)
            val key = StaticMethods.md5("COMM_ONERS")
            // The server receives the eligibility flag under "isFirstOpen" and decides itself
            // whether to add the point.
            params["isFirstOpen"] = rewardEligibleDate
            params["currentDate"] = currentDate
            params["email"] = email
            params["rt"] = key
            val network = VolleyClientHelper(RewardResponseListener(rewardEligibleDate, viewModel))
            // The reply is handled asynchronously. The reward date is written later by
            // RewardPointsRefresh, not here.
            network.getData(context, "https://apps.example/horoscope-app/appcontroller.php", params)
        } else if (rewardEligibleDate == "1") {
            // A missing or non-numeric stored value counts as 0.0, so "4.0" becomes "5.0" and
            // "abc" becomes "1.0".
            val rewardPoint = (
                SharedPreferenceMethods.getFromSharedPreference(context, "reward_points") ?: "0"
            ).toDoubleOrNull()
            // The new total is stored as a Double string such as "5.0", not "5".
            val updateRewardpoint = ((rewardPoint ?: 0.0) + 1.0).toString()
            SharedPreferenceMethods.setToSharedPreference(context, "reward_points", updateRewardpoint)
            val curDt = StaticMethods.getCurrentPurchaseDate()
            // Saving today's date makes any later launch on the same day compute "0" and skip this
            // branch.
            SharedPreferenceMethods.setToSharedPreference(context, "reward_updated_date", curDt)
        }
    }
}
