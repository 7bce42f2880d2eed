/*
 * Opens a date picker seeded from activity.dateView's text through parseDate. On a pick it writes
 * the new date back into that view, shows the wait indicator and starts a new report request
 * through requestTimeZone.
 */
package com.alvorio.dailyhoroscope.Activity;

import android.app.DatePickerDialog;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Picks the panchanga's date, starting from the one shown, and asks for the report again.
 */
public final class DateLayoutClickListener implements View.OnClickListener {
    public final Panchanga activity;

    public DateLayoutClickListener(Panchanga activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(activity.parseDate(activity.dateView.getText().toString()));
        new DatePickerDialog(activity, (picker, year, month, day) -> {
            Calendar picked = Calendar.getInstance();
            picked.set(year, month, day);
            Date date = picked.getTime();
            // The date is written in "dd-MMM-yy" form, and the next click reads it back through
            // parseDate. Locale.ENGLISH keeps the month names the same whatever the device
            // language.
            activity.dateView.setText(new SimpleDateFormat("dd-MMM-yy", Locale.ENGLISH).format(date));
            activity.showProgress();
            // The place of the last report is reused; with none yet, the user's own coordinates
            // are used.
            activity.requestTimeZone(activity.location != null ? activity.location : activity.getUserLatLng());
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
