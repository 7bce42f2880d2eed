/*
 * Requests the user's purchase history from the server and keeps the is_first_purchase preference
 * flag in step with the answer. The request carries the server user id and an md5 request tag. The
 * callback sets the flag when the loaded list is empty and removes it otherwise, so the flag marks
 * users who have made no purchase.
 */
package com.alvorio.dailyhoroscope.phaseII.viewmodel

import com.alvorio.dailyhoroscope.data.network.PurchaseHistoryApiListener
import com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods
import com.alvorio.dailyhoroscope.phaseII.model.PurchaseModel
import com.alvorio.dailyhoroscope.presenter.StaticMethods

class PurchaseHistoryLoader(
    private val viewModel: UserViewModel
) {
    fun load() {
        val params = HashMap<String, String>()
        params["user_id"] = StaticMethods.GetServerUserId(viewModel.context)
        params["rt"] = StaticMethods.md5("PURCHASE_HISTORY")
        PurchaseHistoryApiListener(object : PurchaseHistoryApiListener.PurchaseHistoryCallback {
            override fun onHistoryLoaded(history: List<PurchaseModel>) {
                // A user without any purchases is flagged for the first-purchase flow
                if (history.isEmpty()) {
                    SharedPreferenceMethods.setBoolean(viewModel.context, "is_first_purchase", true)
                } else {
                    SharedPreferenceMethods.removeBoolean(viewModel.context, "is_first_purchase")
                }
            }

            // The empty-history and error callbacks leave the flag as it was, so a failed request
            // keeps the previous state.
            override fun onEmptyHistory() {}

            override fun onError() {}
        }, viewModel.context).setLauncherDataRequest(viewModel.context, params)
    }
}
