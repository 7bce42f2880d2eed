/*
 * Tracks whether the launcher's app bar is fully expanded, setting appBarExpanded true only at
 * offset 0. The flag is left unchanged while the current page equals AppConstants.visibleItems or
 * the consultancy fragment is on tab 1.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

import com.alvorio.dailyhoroscope.phaseII.utils.AppConstants;
import com.alvorio.dailyhoroscope.view.prediction.fragment.ConsultancyFragment;
import com.google.android.material.appbar.AppBarLayout;

public final class LauncherAppBarListener implements AppBarLayout.OnOffsetChangedListener {
    public final LauncherActivity activity;

    public LauncherAppBarListener(LauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (activity.currentPage != AppConstants.visibleItems && ConsultancyFragment.currentTab != 1) {
            // Any nonzero offset, from partly to fully collapsed, counts as not expanded.
            if (verticalOffset == 0) {
                activity.appBarExpanded = true;
            } else {
                activity.appBarExpanded = false;
            }
        }
    }
}
