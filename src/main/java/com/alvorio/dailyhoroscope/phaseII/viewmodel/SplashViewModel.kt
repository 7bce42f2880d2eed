package com.alvorio.dailyhoroscope.phaseII.viewmodel

import android.content.Context
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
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
     * Read once when the view model is created; later sign-in changes are not reflected here.
     */
    var signedIn = StaticMethods.isSignedUser()

    var loadJob: Job?

    init {
        // Runs on a scope not tied to viewModelScope, so the job is kept for cancellation in
        // onCleared.
        loadJob = CoroutineScope(Dispatchers.Default).launch{
                SplashLoadRoutine(this@SplashViewModel)

        }

    }

    // Purchase updates are not handled on the splash screen
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {

    }

    override fun onCleared() {
        super.onCleared()
        // Without this cancel the load routine would outlive the view model.
        loadJob?.cancel()
    }
}
