package com.alvorio.dailyhoroscope.phaseII.viewmodel

import android.content.Context
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alvorio.dailyhoroscope.data.database.DailyHoroscopeDatabase
import com.alvorio.dailyhoroscope.model.UserVarients
import com.alvorio.dailyhoroscope.phaseII.utils.Resource
import com.alvorio.dailyhoroscope.phaseII.utils.Status
import com.alvorio.dailyhoroscope.view.compatibility.CompatibilityBoyGirlRequestModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Loads the saved user variants from the database for the compatibility screen.
 */
class CompatibilityViewModel(val context: Context) : ViewModel(), LifecycleObserver {
    private val lazyDatabase: Lazy<DailyHoroscopeDatabase> =
        lazy { DailyHoroscopeDatabase.getInstance(context) }
    var job: Job? = null
    val requestModel: CompatibilityBoyGirlRequestModel = CompatibilityBoyGirlRequestModel()

    /**
     * A fresh LiveData is returned on each call. An empty result posts nothing, so observers never
     * receive a value in that case.
     */
    fun loadUserVariants(): MutableLiveData<Resource<List<UserVarients>>> {

        val liveData = MutableLiveData<Resource<List<UserVarients>>>()

        // Each call replaces job, so onCleared cancels only the most recent load.
        job = CoroutineScope(Dispatchers.IO).launch {
            val list = ArrayList<UserVarients>()
            val vararints: List<UserVarients> = lazyDatabase.value.getAllUsers()

            if (vararints.isNotEmpty()) {

                val value = Resource(
                    data = vararints,
                    status = Status.SUCCESS,
                    message = null
                )
                // postValue is used because this runs on an IO thread.
                liveData.postValue(value)

            }

        }

        return liveData
    }

    override fun onCleared() {
        super.onCleared()
        job?.cancel()
    }
}
