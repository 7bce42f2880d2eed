/*
 * Runs in the order save, open, dismiss, log. The rating flag is written before the store page
 * starts, so it stays recorded even if starting the store page throws and the remaining steps do
 * not run.
 */
package com.alvorio.dailyhoroscope.view.prediction.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.alvorio.dailyhoroscope.presenter.StaticMethods;
import com.alvorio.dailyhoroscope.view.helper.MoEngageEventTracker;

/**
 * "OK" on the rating sheet: records that the user was sent to rate, so the sheet is not asked
 * again, opens the app's store page and closes the sheet.
 */
public final class RatingOkClickListener implements View.OnClickListener {
    public final DailyPredictionFragment fragment;
    public final Dialog dialog;

    public RatingOkClickListener(DailyPredictionFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        Context context = fragment.context;
        // No stars were given on this sheet, so the stored rating value stays 0.
        StaticMethods.setSaveRating(context, "true", 0);
        // The store link is built from getPackageName(), so it follows the application id of
        // whatever build is running.
        context.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
        dialog.dismiss();
        // Success is logged only after the store intent has started and the sheet has closed.
        MoEngageEventTracker.setPlayStoreRatingActions(context, "success");
    }
}
