/*
 * Builds a form body from the server user id, the email and an md5 request tag. It passes the body
 * to PurchaseHistoryApiListener with a PurchaseHistoryListener whose callbacks do nothing.
 */
package com.alvorio.dailyhoroscope.phaseII.viewmodel

import com.alvorio.dailyhoroscope.data.network.PurchaseHistoryApiListener
import com.alvorio.dailyhoroscope.presenter.StaticMethods

/** Requests the user's purchase history; the result is not used. */
class PurchaseHistoryFetcher(
    private val viewModel: SplashViewModel,
) {
    fun run() {
        val userId: String = StaticMethods.GetServerUserId(viewModel.context)
        val emailId: String = StaticMethods.getEmailId(viewModel.context)
        // rt carries the md5 hash of a fixed label. The payment report tasks send other labels
        // under the same key.
        val rt: String = StaticMethods.md5("PURCHASE_HISTORY")

        val dataBody = HashMap<String, String>()
        dataBody["user_id"] = userId
        dataBody["email"] = emailId
        dataBody["rt"] = rt

        val listener =
            PurchaseHistoryApiListener(PurchaseHistoryListener(), viewModel.context)
        listener.setLauncherDataRequest(viewModel.context, dataBody)
    }
}
