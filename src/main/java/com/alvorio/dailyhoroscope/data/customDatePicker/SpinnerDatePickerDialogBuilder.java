/*
 * Gathers the constructor arguments of SpinnerDatePickerDialog through chained setters and passes
 * them unchanged in build(). Each build() makes a new dialog from the current fields, so one
 * builder can produce several dialogs.
 */
package com.alvorio.dailyhoroscope.data.customDatePicker;

import android.content.Context;

/**
 * Collects the settings of a SpinnerDatePickerDialog; dates are "dd-MM-yyyy" text.
 */
public class SpinnerDatePickerDialogBuilder {
    public Context context;
    public SpinnerDatePickerDialog.DatePickerListener callback;
    /**
     * Fields left unset keep Java defaults: 0 for the theme and the date parts, and null for the
     * context, the callback and the bounds. Null bounds mean no limit.
     */
    public int spinnerTheme;
    public int year;
    public int monthOfYear;
    public int dayOfMonth;
    public String minDate;
    public String maxDate;

    public SpinnerDatePickerDialogBuilder context(Context context) {
        this.context = context;
        return this;
    }

    public SpinnerDatePickerDialogBuilder callback(SpinnerDatePickerDialog.DatePickerListener callback) {
        this.callback = callback;
        return this;
    }

    public SpinnerDatePickerDialogBuilder spinnerTheme(int spinnerTheme) {
        this.spinnerTheme = spinnerTheme;
        return this;
    }

    /**
     * monthOfYear is zero-based here too, since it is handed to the dialog untouched.
     */
    public SpinnerDatePickerDialogBuilder defaultDate(int year, int monthOfYear, int dayOfMonth) {
        this.year = year;
        this.monthOfYear = monthOfYear;
        this.dayOfMonth = dayOfMonth;
        return this;
    }

    public SpinnerDatePickerDialogBuilder minDate(String minDate) {
        this.minDate = minDate;
        return this;
    }

    public SpinnerDatePickerDialogBuilder maxDate(String maxDate) {
        this.maxDate = maxDate;
        return this;
    }

    public SpinnerDatePickerDialog build() {
        return new SpinnerDatePickerDialog(context, spinnerTheme, callback, year, monthOfYear, dayOfMonth, minDate, maxDate);
    }
}
