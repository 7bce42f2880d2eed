package com.alvorio.dailyhoroscope.phaseII.viewmodel

import android.content.Context
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alvorio.dailyhoroscope.phaseII.di.repository.AuthRepository
import com.alvorio.dailyhoroscope.phaseII.utils.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Exposes the auth token as userId.
 */
class PaytmViewModel(val context: Context, val authRepository: AuthRepository) : ViewModel(),
    LifecycleObserver {
    @JvmField var userId: String = ""

    init {
        // Read once at construction; later token changes are not reflected.
        userId = authRepository.getAuthToken()
    }

    /**
     * Asks the checksum server to sign this Paytm order; the returned live data gets the checksum,
     * or the error when the answer can't be read.
     */
    fun initPayment(orderId: String?, customerId: String?, amount: String?): MutableLiveData<Resource<String>> {
        val result = MutableLiveData<Resource<String>>()
        viewModelScope.launch(Dispatchers.IO) {
            PaytmChecksumLambda(orderId ?: "", this@PaytmViewModel, customerId ?: "", amount ?: "", result)()
        }
        return result
    }
}
