/*
 * Runs splash start-up work. It launches the remote-config fetch, the currency-config check and
 * app-open counting on the IO dispatcher, seeds product and coupon data on first launch, then
 * clears stored campaign data older than 48 hours. The launched jobs are not awaited, so they run
 * alongside the rest of this method. Each launch replaces viewModel.loadJob, so afterwards it
 * points at the last job launched.
 */
package com.alvorio.dailyhoroscope.phaseII.viewmodel

import com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods
import com.alvorio.dailyhoroscope.presenter.StaticMethods
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SplashInitCoroutine (private val viewModel: SplashViewModel) {

    fun execute() {
        viewModel.loadJob = CoroutineScope(Dispatchers.IO).launch { com.alvorio.dailyhoroscope.phaseII.viewmodel.FetchRemoteConfig().execute() }
        viewModel.loadJob = CoroutineScope(Dispatchers.IO).launch { com.alvorio.dailyhoroscope.phaseII.viewmodel.CurrencyConfigCheckTask(viewModel).run() }
        viewModel.loadJob = CoroutineScope(Dispatchers.IO).launch { com.alvorio.dailyhoroscope.phaseII.viewmodel.IncrementAppOpenCount(viewModel).execute() }
        // The StaticMethods setters below are called before RestorePaymentDataTask is launched.
        if (SharedPreferenceMethods.isFirstLaunch(viewModel.context, "isFirstAppLaunch")) {
            StaticMethods.setHighlightText(viewModel.context)
            StaticMethods.setInappProducts(viewModel.context)
            StaticMethods.setSubscriptionProducts(viewModel.context)
            StaticMethods.setSkuProducts(viewModel.context)
            StaticMethods.setCouponProducts(viewModel.context)
            viewModel.loadJob = CoroutineScope(Dispatchers.IO).launch { com.alvorio.dailyhoroscope.phaseII.viewmodel.RestorePaymentDataTask(viewModel).run() }
        }
        // The stored time is parsed with this pattern, and a string in another shape makes parse
        // throw ParseException.
        val customFormat: DateFormat = SimpleDateFormat(
            "dd/MM/yyyy HH:mm:ss", Locale.ENGLISH
        )
        val receivedTime = SharedPreferenceMethods.getFromSharedPreference(viewModel.context, "campaign_received_time")
        if (receivedTime != null && receivedTime.isNotEmpty()) {
            // Parsing the date
            var oldDate: Date = customFormat.parse(receivedTime)
            val calendar = Calendar.getInstance()
            calendar.setTime(oldDate)
            // Adds 48 hours to the received time. If that moment is not after now, the campaign
            // name and time are removed, so a campaign is kept for 48 hours after it was received.
            calendar.add(Calendar.HOUR, 48)
            oldDate = calendar.getTime()
            val currentDate = Calendar.getInstance().getTime()
            // Comparing old time and current time
            if (oldDate.after(currentDate)) {
            } else {
                SharedPreferenceMethods.removeSharedPreference(viewModel.context, "campaign_name")
                SharedPreferenceMethods.removeSharedPreference(viewModel.context, "campaign_received_time")
            }
        }
    }
}
