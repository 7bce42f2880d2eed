package com.alvorio.dailyhoroscope.phaseII.viewmodel

import com.alvorio.dailyhoroscope.data.network.PurchaseHistoryApiListener
import com.alvorio.dailyhoroscope.phaseII.model.PurchaseModel

/** No-op callback for the purchase history request made by [PurchaseHistoryFetcher]. */
class PurchaseHistoryListener : PurchaseHistoryApiListener.PurchaseHistoryCallback {
    /**
     * Every outcome is dropped, so a failed or empty history leaves no trace and nothing is
     * retried.
     */
    override fun onHistoryLoaded(purchaseModels: List<PurchaseModel?>?) = Unit

    override fun onError() = Unit

    override fun onEmptyHistory() = Unit
}
