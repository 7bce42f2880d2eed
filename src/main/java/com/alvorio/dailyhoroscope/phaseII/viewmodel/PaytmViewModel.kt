package com.alvorio.dailyhoroscope.phaseII.viewmodel

import android.content.Context
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import com.alvorio.dailyhoroscope.phaseII.di.repository.AuthRepository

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
}
