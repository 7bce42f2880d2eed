/*
 * Stores the given position as the user's last viewed category attribute through
 * MoEngageEventTracker when invoked.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity

import com.alvorio.dailyhoroscope.view.helper.MoEngageEventTracker

internal class LastViewedCategoryTracker(
    private val activity: LauncherActivity,
    private val position: Int,
) {
    operator fun invoke() {
        MoEngageEventTracker.setUserAttributeLastViewedCategory(activity, position)
    }
}
