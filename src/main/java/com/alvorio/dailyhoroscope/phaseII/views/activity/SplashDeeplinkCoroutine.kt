/*
 * Sends the deep link URI's text to MoEngageEventTracker; a null uri is passed as the string
 * "null".
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity

import android.net.Uri
import com.alvorio.dailyhoroscope.view.helper.MoEngageEventTracker

internal class SplashDeeplinkCoroutine(
    private val activity: SplashActivity,
    private val uri: Uri?,
) {
    suspend fun run() {
        MoEngageEventTracker.setDeeplinkActions(activity, uri.toString())
    }
}
