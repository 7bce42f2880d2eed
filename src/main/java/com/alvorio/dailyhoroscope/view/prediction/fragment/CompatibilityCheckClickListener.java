/*
 * Logs the tap through MoEngageEventTracker, then starts ChooseCompatabilityProfileActivity with
 * an explicit Intent from the fragment. No extras are attached, so that screen receives no profile
 * from here.
 */
package com.alvorio.dailyhoroscope.view.prediction.fragment;

import android.content.Intent;
import android.view.View;

import com.alvorio.dailyhoroscope.phaseII.views.activity.ChooseCompatabilityProfileActivity;
import com.alvorio.dailyhoroscope.view.helper.MoEngageEventTracker;

/**
 * The horoscope compatibility button of the "Your today" screen: opens the choice of the two
 * profiles to match.
 */
public final class CompatibilityCheckClickListener implements View.OnClickListener {
    public final DailyPredictionFragment fragment;

    public CompatibilityCheckClickListener(DailyPredictionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Logged before the screen starts, so the tap is recorded even if the start fails.
        MoEngageEventTracker.setButtonClickActions(fragment.context, "Check horoscope compatibility", "Your today", "Horoscope compatibility", "N/A");
        // Fragment.startActivity throws IllegalStateException if the fragment is not attached to
        // an activity, so this relies on the button being clicked only while the fragment is
        // shown.
        fragment.startActivity(new Intent(fragment.getContext(), ChooseCompatabilityProfileActivity.class));
    }
}
