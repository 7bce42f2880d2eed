/*
 * Prepares the splash screen. Construction caches the sign-in state and starts a load routine on
 * its own Default-dispatcher scope, while reward, sold-count and purchase-history work runs on
 * viewModelScope with Dispatchers.IO. Billing takes two steps: configureBilling must build the
 * client before queryProductDetails can connect it and query subscription products. The view model
 * is its own purchases listener but ignores updates. onCleared cancels the load job because its
 * scope is not tied to the view model.
 */
package com.alvorio.dailyhoroscope.phaseII.viewmodel

import android.content.Context
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alvorio.dailyhoroscope.phaseII.views.activity.SplashActivity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.alvorio.dailyhoroscope.presenter.StaticMethods
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SplashViewModel(val context:Context) :ViewModel(),LifecycleObserver, PurchasesUpdatedListener{

    /**
     * Read once when the view model is built; isSignedIn returns this cached value, not a fresh
     * check.
     */
    var signedIn = StaticMethods.isSignedUser()

    var loadJob: Job?

    init {
        // Launched on a standalone CoroutineScope rather than viewModelScope, so it has no link to
        // the view model's lifetime. loadJob is kept so that onCleared can cancel it.
        loadJob = CoroutineScope(Dispatchers.Default).launch{
                SplashLoadRoutine(this@SplashViewModel)

        }

    }

    var billingClient: BillingClient? = null

    fun isSignedIn(): Boolean = signedIn

    fun fetchRewardDetails() {
        viewModelScope.launch(Dispatchers.IO) { SplashRewardSync(this@SplashViewModel).sync() }
    }

    fun fetchReportSoldCount() {
        viewModelScope.launch(Dispatchers.IO) { FetchReportSoldCounts(this@SplashViewModel).execute() }
    }

    fun loadPurchaseHistory() {
        viewModelScope.launch(Dispatchers.IO) { PurchaseHistoryFetcher(this@SplashViewModel).run() }
    }

    fun configureBilling() {
        billingClient = BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build()
    }

    /**
     * Connects the billing client and, once connected, stores the subscription plans' prices
     * (BillingSetupListener, SubscriptionCallbacks).
     */
    fun queryProductDetails(activity: SplashActivity) {
        // Returns silently when configureBilling has not run yet.
        val client = billingClient ?: return
        val products = StaticMethods.getSubscriptionProducts(context).map {
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(it)
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        }
        // With no subscription product ids there is nothing to query, so no connection is started.
        if (products.isEmpty()) return
        val params = QueryProductDetailsParams.newBuilder().setProductList(products).build()
        // The query happens only after the connection is set up; the listener starts with an empty
        // map.
        client.startConnection(BillingSetupListener(client, params, HashMap<String, HashMap<String, String>>(), activity))
    }

    // Purchase updates are not handled on the splash screen
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {

    }

    override fun onCleared() {
        super.onCleared()
        loadJob?.cancel()
    }
}
