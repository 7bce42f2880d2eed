/*
 * Handles a newly downloaded prediction. For a profile with a non-zero id, it saves the JSON into
 * the profile's database row and records the current language in preferences. It then clears both
 * cache flags and parses the reply for display.
 */
package com.alvorio.dailyhoroscope.Activity;

import android.content.Context;

import com.alvorio.dailyhoroscope.helper.AppConstants;
import com.alvorio.dailyhoroscope.helper.ReportRequestCompleted;
import com.alvorio.dailyhoroscope.utilities.DatabaseHandler;
import com.alvorio.horoscope.hindi.R;

/**
 * Fresh predictions: kept with the profile (and the language they are in) for the next visit,
 * then shown.
 */
public final class PredictionFetchCallback implements ReportRequestCompleted {
    public final DailyHoroscopeTab activity;

    public PredictionFetchCallback(DailyHoroscopeTab activity) {
        this.activity = activity;
    }

    @Override
    public void taskCompleted(String response) {
        // A null or empty reply leaves the screen and any stored prediction as they were.
        if (response == null || response.isEmpty()) {
            return;
        }
        // A profile with id 0 is not written back, but its reply is still shown.
        if (activity.userProfile != null && activity.userProfile.getId() != 0) {
            activity.userProfile.setDailyHoro(response);
            DatabaseHandler db = new DatabaseHandler(activity);
            db.updateUserDetails(activity.userProfile);
            db.close();
            // The key is "lang" plus the profile id, for example "lang7" for profile 7.
            activity.getSharedPreferences(activity.getString(R.string.pref_daily_horo_file_key), Context.MODE_PRIVATE)
                    .edit().putString("lang" + activity.userProfile.getId(), AppConstants.language).apply();
        }
        // Both flags are cleared before parsing, so parsePredictionJson sees this data as fresh
        // and not cached.
        activity.useCachedData = false;
        activity.fromCache = false;
        activity.parsePredictionJson(response);
    }
}
