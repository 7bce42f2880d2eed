/*
 * Shows a spinner-only DatePicker inside an AlertDialog, optionally bounded by a minimum and a
 * maximum date given as text. The constructor applies the bounds before the initial date. The
 * dialog itself listens to the OK button and forwards the picker's year, month and day to the
 * callback.
 */
package com.alvorio.dailyhoroscope.data.customDatePicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ContextThemeWrapper;
import android.widget.DatePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * A date dialog with day, month and year spinners; OK hands the picked date to the listener.
 * Months are zero-based, as in Calendar.
 */
public class SpinnerDatePickerDialog extends AlertDialog implements DialogInterface.OnClickListener {

    public interface DatePickerListener {
        void onDateSet(int year, int monthOfYear, int dayOfMonth);
    }

    public final DatePicker picker;
    public final DatePickerListener callback;

    /**
     * minDate and maxDate are "dd-MM-yyyy" text, or null for no limit.
     */
    public SpinnerDatePickerDialog(Context context, int spinnerTheme, DatePickerListener callback, int year, int monthOfYear, int dayOfMonth, String minDate, String maxDate) {
        super(context);
        this.callback = callback;
        // The spinner theme reaches the picker only through this wrapped context.
        picker = new DatePicker(new ContextThemeWrapper(context, spinnerTheme), null, 0, android.R.style.Widget_DatePicker);
        picker.setCalendarViewShown(false);
        picker.setSpinnersShown(true);
        if (minDate != null) {
            picker.setMinDate(parseDate(minDate));
        }
        if (maxDate != null) {
            picker.setMaxDate(parseDate(maxDate));
        }
        // This is set after the bounds, so a starting date outside them is pulled into range by
        // the picker.
        picker.updateDate(year, monthOfYear, dayOfMonth);
        setView(picker);
        setButton(BUTTON_POSITIVE, context.getText(android.R.string.ok), this);
        setButton(BUTTON_NEGATIVE, context.getText(android.R.string.cancel), (OnClickListener) null);
    }

    private static long parseDate(String date) {
        try {
            // The text is parsed leniently in the default time zone, giving local midnight. A day
            // past the month's end, such as 31 in a 30-day month, rolls into the next month
            // instead of failing.
            return new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).parse(date).getTime();
        } catch (ParseException e) {
            throw new IllegalArgumentException(date, e);
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (callback != null) {
            // Clearing focus first commits any value still being typed into a spinner before it is
            // read.
            picker.clearFocus();
            callback.onDateSet(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
        }
    }
}
