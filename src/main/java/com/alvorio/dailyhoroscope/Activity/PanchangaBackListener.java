/*
 * Sends a tap on PanchangaDetail's toolbar arrow to the activity's back handling, so it behaves
 * like the system back key.
 */
package com.alvorio.dailyhoroscope.Activity;

import android.view.View;

/**
 * The toolbar's back arrow on PanchangaDetail.
 */
public final class PanchangaBackListener implements View.OnClickListener {
    public final PanchangaDetail activity;

    public PanchangaBackListener(PanchangaDetail activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
