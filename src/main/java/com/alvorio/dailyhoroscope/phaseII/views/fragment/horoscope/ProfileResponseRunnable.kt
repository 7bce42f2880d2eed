/*
 * Applies a profile response to a WealthHoroscopeFragment: on "success" it stores the language,
 * takes a new mask from resolveReportType and reloads the web view with fresh cache settings.
 */
package com.alvorio.dailyhoroscope.phaseII.views.fragment.horoscope

import android.view.View

class ProfileResponseRunnable(
    private val fragment: WealthHoroscopeFragment,
    private val responseStatus: String?,
    private val languageCode: String?
) : Runnable {
    override fun run() {
        try {
            // Set before the status check, so it stays true for any status other than "success";
            // only an exception in the steps below sets it back to false.
            fragment.useTempUser = true
            if (responseStatus == "success") {
                fragment.languageCode = languageCode!!
                val reportInfo: Array<String> = fragment.resolveReportType(languageCode, 1, true)
                if (reportInfo.isNotEmpty()) {
                    fragment.maskValue = reportInfo[0]
                }
                val url: String = fragment.baseUrl.toString() + "?v=2.0.9.2-Hin&lang=" + fragment.languageCode.toString() + "&appLang=HIN&mask=" + fragment.maskValue + "&profile=" + (fragment.userProfile!!.getUserPlaceJson())
                fragment.configureCache(fragment.binding!!.webView)
                fragment.binding!!.webView.setVisibility(View.VISIBLE)
                fragment.binding!!.webView.loadUrl(url)
            }
        } catch (e: Exception) {
            fragment.useTempUser = false
        }
    }
}
