/*
 * Writes the time chosen in a TimePickerDialog into the edit-user form's time field as a 12-hour
 * string.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity.user;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.alvorio.dailyhoroscope.databinding.UserAddEditBinding;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

public final class UserEditTimePickerListener implements TimePickerDialog.OnTimeSetListener {
    public final UserEditActivity activity;

    public UserEditTimePickerListener(UserEditActivity userEditActivity) {
        this.activity = userEditActivity;
    }

    @Override // android.app.TimePickerDialog.OnTimeSetListener
    public final void onTimeSet(TimePicker timePicker, int i, int i2) {
        Calendar instance = Calendar.getInstance();
        // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH, so today's date is combined
        // with the picked 24-hour hour and minute.
        Calendar gregorianCalendar = new GregorianCalendar(instance.get(1), instance.get(2), instance.get(5), i, i2);
        // Picking 14 and 5 gives "02:05 PM". Locale.ENGLISH keeps the AM/PM marker in English
        // whatever the device language.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
        UserAddEditBinding formBinding = this.activity.binding;
        formBinding.txtTime.setText(simpleDateFormat.format(gregorianCalendar.getTime()));
    }
}
