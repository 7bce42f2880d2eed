/*
 * Puts the change-language screen into a loading state: content hidden, progress bar shown, footer
 * kept only when fromScreen is Launcher.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity

import android.view.View

class ChangeLanguageViewUpdater(private val activity: ChangeLanguageActivity) {

    fun updateViews() {
        activity.binding.contentLayout.visibility = View.GONE
        if (activity.fromScreen != "Launcher") {
            activity.binding.footerLayout.visibility = View.GONE
        }
        activity.binding.progressBar.visibility = View.VISIBLE
    }
}
