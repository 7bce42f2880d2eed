/*
 * Saves the rating whenever the rating bar changes. Exactly five stars also calls
 * StaticMethods.rateUsPlayStore; any lower value shows a thank-you toast instead.
 */
package com.alvorio.dailyhoroscope.view.prediction.fragment;

import android.widget.RatingBar;
import android.widget.Toast;

import com.alvorio.dailyhoroscope.presenter.StaticMethods;
import com.alvorio.horoscope.hindi.R;

public final class RatingBarChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final DailyPredictionFragment fragment;

    public RatingBarChangeListener(DailyPredictionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        if (rating == 5.0) {
            // The saved value is read back from the fragment's ratingBar and cast to int, so 4.5
            // is stored as 4. fromUser is not checked, so a change made in code saves too.
            StaticMethods.setSaveRating(fragment.context, "true", (int) fragment.ratingBar.getRating());
            StaticMethods.rateUsPlayStore(DailyPredictionFragment.activity, "",
                    Float.toString(fragment.ratingBar.getRating()));
        } else {
            StaticMethods.setSaveRating(fragment.context, "true", (int) fragment.ratingBar.getRating());
            Toast.makeText(fragment.getContext(), fragment.getResources().getString(R.string.thankyou_feedback), Toast.LENGTH_SHORT).show();
        }

    }
}
