/*
 * Handles a click on the panchanga's time row by opening a 12-hour time picker that starts at the
 * current time. The picked time goes into the time view, then the progress shows and a time-zone
 * request is made for the chosen place.
 */
package com.alvorio.dailyhoroscope.Activity;

import android.app.TimePickerDialog;
import android.view.View;

import java.util.Calendar;
import java.util.Locale;

/**
 * Picks the panchanga's time and asks for the report again.
 */
public final class TimeLayoutClickListener implements View.OnClickListener {
    public final Panchanga activity;

    public TimeLayoutClickListener(Panchanga activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Calendar now = Calendar.getInstance();
        new TimePickerDialog(activity, (picker, hour, minute) -> {
            // Hour 0 shows as "12:05 AM", 12 as "12:05 PM" and 13 as "01:05 PM"; Locale.ENGLISH
            // keeps Western digits.
            activity.timeView.setText(String.format(Locale.ENGLISH, "%02d:%02d %s",
                    hour % 12 == 0 ? 12 : hour % 12, minute, hour < 12 ? "AM" : "PM"));
            activity.showProgress();
            // The picked location wins; without one, the user's own coordinates are used.
            activity.requestTimeZone(activity.location != null ? activity.location : activity.getUserLatLng());
        }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), false).show();
    }
}
