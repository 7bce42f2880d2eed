/*
 * Prepares the home screen. At construction it reads the tab count, tab order and spotlight
 * product from remote config on IO, then marks the first launch as done and sets up products and
 * default settings. updateAppConstants parses the stored tab-order JSON into AppConstants and can
 * shift those values; it does nothing while defaultTabOrder is still empty, for example when
 * called before the init coroutine has read it. startSession runs three helpers in sequence, and
 * the two getters return live data that helpers fill from IO. All coroutines share one
 * supervisor-job scope, which onCleared cancels.
 */
package com.alvorio.dailyhoroscope.phaseII.viewmodel

import android.content.Context
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alvorio.dailyhoroscope.data.database.DailyHoroscopeDatabase
import com.alvorio.dailyhoroscope.data.database.PurchaseDatabaseHelper
import com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods
import com.alvorio.dailyhoroscope.phaseII.utils.AppConstants
import com.alvorio.dailyhoroscope.phaseII.utils.Resource
import com.alvorio.dailyhoroscope.presenter.StaticMethods
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.json.JSONObject

class LauncherViewModel(val context: Context) : ViewModel(), LifecycleObserver {

    /**
     * Both databases open on the first use of value, not at construction.
     */
    val appDatabase: Lazy<DailyHoroscopeDatabase>
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Main + job)
    val preferenceDatabase: Lazy<PurchaseDatabaseHelper>
    /**
     * Keeps 5 only until the init coroutine replaces it with the remote value, or with 0 if the
     * read throws.
     */
    var defaultTabCount: Int = 5
    var defaultTabOrder = ""
    var spotlightProduct = ""

    init {
        appDatabase = lazy { DailyHoroscopeDatabase.getInstance(context) }
        preferenceDatabase = lazy { PurchaseDatabaseHelper.getInstance(context) }

        // Each of the three remote reads has its own try, so one failing key leaves the others
        // read, and the setup calls after them still run.
        scope.launch(Dispatchers.IO) {

            try {
                val firebaseRemoteConfig: FirebaseRemoteConfig =
                    FirebaseRemoteConfig.getInstance()
                // getLong returns a Long, and toInt keeps only its low 32 bits.
                defaultTabCount = firebaseRemoteConfig.getLong("default_tab_count").toInt()


            } catch (e: Exception) {
                e.printStackTrace()
                defaultTabCount = 0
            }

            try {
                val firebaseRemoteConfig: FirebaseRemoteConfig =
                    FirebaseRemoteConfig.getInstance()
                defaultTabOrder = firebaseRemoteConfig.getString("ver_default_tab_order")
            } catch (ignored: Exception) {
                defaultTabOrder = ""
            }

            try {
                val firebaseRemoteConfig: FirebaseRemoteConfig =
                    FirebaseRemoteConfig.getInstance()
                spotlightProduct = firebaseRemoteConfig.getString("ver_spotlight_product")
            } catch (ignored: Exception) {
                spotlightProduct = ""
            }
            // Marks the first launch as done every time this view model is made.
            SharedPreferenceMethods.setBoolean(context, "isFirstAppLaunch", false)
            StaticMethods.setProducts(context)
            StaticMethods.setDefaultSettings(context)
        }

    }

    /**
     * Copies positions from the tab-order JSON into AppConstants; each key is read only if
     * present, so absent keys leave the current value. A non-int value makes getInt throw, the
     * remaining keys are skipped and the error is swallowed.
     */
    fun updateAppConstants(increment: Boolean) {
        // The try sits inside the coroutine, so a JSON error there is caught too.
        scope.launch(Dispatchers.IO) {
            try {
                // Stays empty until the init coroutine has read the remote value.
                if (defaultTabOrder != "") {
                    val jsonObject = JSONObject(defaultTabOrder)
                    if (jsonObject.has("yourToday")) {
                        AppConstants.selectedTab = jsonObject.getInt("yourToday")
                    }
                    if (jsonObject.has("indepth")) {
                        AppConstants.startPosition = jsonObject.getInt("indepth")
                    }
                    if (jsonObject.has("career")) {
                        AppConstants.retryCount = jsonObject.getInt("career")
                    }
                    if (jsonObject.has("wealth")) {
                        AppConstants.maxItems = jsonObject.getInt("wealth")
                    }
                    if (jsonObject.has("coupleReport")) {
                        AppConstants.tabCount = jsonObject.getInt("coupleReport")
                    }
                    if (jsonObject.has("reports")) {
                        AppConstants.gridColumns = jsonObject.getInt("reports")
                    }
                    if (jsonObject.has("consultancy")) {
                        AppConstants.visibleItems = jsonObject.getInt("consultancy")
                    }
                    // With increment, each value below startPosition moves up by one and
                    // startPosition is then reset to 0. For example, with "indepth" 3, "yourToday"
                    // 1 and "career" 4, selectedTab becomes 2, retryCount stays 4 and
                    // startPosition becomes 0.
                    if (increment) {
                        if (AppConstants.startPosition > AppConstants.selectedTab) {
                            AppConstants.selectedTab++
                        }
                        if (AppConstants.startPosition > AppConstants.retryCount) {
                            AppConstants.retryCount++
                        }
                        if (AppConstants.startPosition > AppConstants.maxItems) {
                            AppConstants.maxItems++
                        }
                        if (AppConstants.startPosition > AppConstants.tabCount) {
                            AppConstants.tabCount++
                        }
                        if (AppConstants.startPosition > AppConstants.gridColumns) {
                            AppConstants.gridColumns++
                        }
                        if (AppConstants.startPosition > AppConstants.visibleItems) {
                            AppConstants.visibleItems++
                        }
                        // The reset comes after the comparisons, so they all use the value read
                        // before it.
                        AppConstants.startPosition = 0
                    }
                }
            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * Start of a home session: resets the last purchase's selections, counts the launch and checks
     * the subscription state.
     */
    fun startSession() {
        scope.launch(Dispatchers.IO) {
            // The three steps run one after another in this coroutine: cleanup first, then the
            // launch counter, and the subscription check last.
            LauncherCleanup(this@LauncherViewModel).clean()
            LauncherCounterLambda(this@LauncherViewModel)()
            SubscriptionStatusCoroutine(this@LauncherViewModel)()
        }
    }

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }

    /** The user ids of the single-product table, read on IO and posted as SUCCESS. */
    fun getSingleProductUserIds(): MutableLiveData<Resource<MutableList<String>?>> {
        val result = MutableLiveData<Resource<MutableList<String>?>>()
        // Returned empty; the helper posts into it from IO.
        scope.launch(Dispatchers.IO) { ProfileListCoroutine(this@LauncherViewModel, result).run() }
        return result
    }

    /** The stored purchase count, read on IO and posted as SUCCESS. */
    fun getPurchaseCount(): MutableLiveData<Resource<Int?>> {
        val result = MutableLiveData<Resource<Int?>>()
        // Returned empty; the helper posts the count into it from IO.
        scope.launch(Dispatchers.IO) { ProfileCountCoroutine(this@LauncherViewModel, result).run() }
        return result
    }
}
