/*
 * Gives screens a main-thread coroutine scope and a lazily opened app database, both living as
 * long as the view model; onCleared cancels the scope's supervisor job.
 */
package com.alvorio.dailyhoroscope.phaseII.viewmodel

import android.content.Context
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import com.alvorio.dailyhoroscope.data.database.DailyHoroscopeDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class HoroscopeViewModel(val context: Context) : ViewModel(), LifecycleObserver {
    private val job = SupervisorJob()
    val scope = CoroutineScope(Dispatchers.Main + job)
    val lazyDatabase: Lazy<DailyHoroscopeDatabase> =
        lazy { DailyHoroscopeDatabase.getInstance(context) }

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }
}
