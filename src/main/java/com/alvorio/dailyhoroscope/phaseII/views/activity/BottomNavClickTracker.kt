/*
 * Logs a bottom navigation click through the activity's tracker as an MCA_CLICK event labelled
 * bottomNavigationDrawer, passing the item's title.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity

import android.view.MenuItem
import com.alvorio.dailyhoroscope.view.helper.FirebaseTracker

internal class BottomNavClickTracker(
    private val item: MenuItem,
    private val activity: LauncherActivity,
) {
    operator fun invoke() {
        activity.tracker.track(activity, FirebaseTracker.MCA_CLICK, "bottomNavigationDrawer", "${item.title}")
    }
}
