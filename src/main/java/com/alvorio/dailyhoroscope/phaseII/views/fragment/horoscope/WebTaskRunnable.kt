/*
 * Wraps one of two deferred tasks in a single Runnable. The constructor used sets kind, and run()
 * switches on kind. Kind 0 repeats the purchase-result handling for IndepthHoroscopeFragment by
 * writing its fields and loading its WebView. Kind 1 runs the wrapped task and reports a failure
 * through the Sentry logger.
 */
package com.alvorio.dailyhoroscope.phaseII.views.fragment.horoscope

import android.view.View

import io.sentry.HubAdapter
import io.sentry.SentryLevel
import io.sentry.android.core.ActivityFramesTracker

/**
 * Runnable that either loads the in-depth report after a language result
 * or runs a task and logs a warning when it fails.
 */
class WebTaskRunnable : Runnable {
    /**
     * 0 selects the fragment branch; 1, or any other value, selects the task branch.
     */
    private val kind: Int
    private val tag: String?
    private val target: Any
    private val payload: Any?

    constructor(instance: IndepthHoroscopeFragment, label: String?, value: String?) {
        // label carries the response status and value carries the report language.
        kind = 0
        target = instance
        tag = label
        payload = value
    }

    constructor(delegate: ActivityFramesTracker, task: Runnable, label: String?) {
        kind = 1
        target = delegate
        payload = task
        tag = label
    }

    override fun run() {
        val callbackType = kind
        val callbackTarget = target
        val task = payload
        val reportTag = tag
        when (callbackType) {
            0 -> {
                val fragment = callbackTarget as IndepthHoroscopeFragment
                val state = task as String
                try {
                    // Set before the status check, so a status other than "success" still leaves
                    // the temp user selected. An exception, such as a null binding or userProfile,
                    // resets it to false.
                    fragment.useTempUser = true
                    if (reportTag == "success") {
                        fragment.languageCode = state
                        val reportData = fragment.resolveReportType(state, 1, true)
                        if (reportData.isNotEmpty()) {
                            fragment.maskValue = reportData[0]
                        }
                        // This URL reads userProfile, not the temp user's profile.
                        val targetUrl = "${fragment.baseUrl}?v=2.0.9.2-Hin&lang=${fragment.languageCode}&appLang=HIN&mask=${fragment.maskValue}&profile=${fragment.userProfile!!.userPlaceJson}"
                        
                        fragment.configureCache(fragment.binding!!.webView)
                        
                        fragment.binding!!.webView.visibility = View.VISIBLE
                        fragment.binding!!.webView.loadUrl(targetUrl)
                    }
                } catch (e: Exception) {
                    fragment.useTempUser = false
                }
            }
            else -> {
                                // Any Throwable from the task is swallowed. A warning is logged
                                // only when a label was given.
                                val work = task as Runnable
                try {
                    work.run()
                } catch (err: Throwable) {
                    if (reportTag != null) {
                        HubAdapter.getInstance().options.logger.log(
                            SentryLevel.WARNING,
                            "Failed to execute $reportTag"
                        )
                    }
                }
            }
        }
    }
}
