/*
 * Shows the language screen's content and hides its progress bar. The footer is also shown unless
 * the screen was opened from Launcher.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity

import android.view.View

class LanguageViewUpdater(private val activity: ChangeLanguageActivity) {
    fun update() {
        activity.binding.apply {
            if (activity.fromScreen != "Launcher") {
                footerLayout.visibility = View.VISIBLE
            }
            contentLayout.visibility = View.VISIBLE
            progressBar.visibility = View.GONE
        }
    }
}
