/*
 * Each task is created by TimePickerDialog2.formatTimeAsync with a calendar for today at the
 * chosen hour and minute, and runs on that class's shared single-thread executor.
 */
package com.alvorio.dailyhoroscope.data.customDatePicker;

import android.os.Handler;
import android.os.Looper;

import androidx.credentials.playservices.controllers.CreatePublicKeyCredential.j;

import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.Locale;

// Formats the picked time off the main thread and hands the result back on the main thread
public final class TimeFormatTask implements Runnable {
    /**
     * Each formatTimeAsync call creates a new holder, so set followed by get in run returns the
     * formatter made in that same run.
     */
    public final ThreadLocal formatHolder;
    public final TimePickerDialog2 owner;
    public final GregorianCalendar calendar;

    public TimeFormatTask(TimePickerDialog2 owner, ThreadLocal formatHolder, GregorianCalendar calendar) {
        this.owner = owner;
        this.formatHolder = formatHolder;
        this.calendar = calendar;
    }

    @Override
    public final void run() {
        TimePickerDialog2 dialog = this.owner;
        // A new SimpleDateFormat is made per run because instances are not thread-safe to share.
        formatHolder.set(new SimpleDateFormat("", Locale.ENGLISH));
        String suffix = ((SimpleDateFormat) formatHolder.get()).format(calendar.getTime());
        // A Handler on the main looper runs the posted Runnable on the UI thread after this task
        // returns.
        new Handler(Looper.getMainLooper()).post(new j(1, dialog,suffix));

    }
}
