/*
 * Passes the slot's click, with the same view, to MatchMakingProfile.onClick, so the slot shares
 * exactly the activity's own click logic.
 */
package com.alvorio.dailyhoroscope.Activity;

import android.view.View;

/**
 * The first profile's slot: picks its profile like the screen's own click handler does.
 */
public final class ProfileClickListener implements View.OnClickListener {
    public final MatchMakingProfile activity;

    public ProfileClickListener(MatchMakingProfile activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onClick(view);
    }
}
