/*
 * Wraps a TimePicker that shows hours, minutes and seconds in an AlertDialog with OK and Cancel.
 * OK passes the hour and minute to a TimeSetListener. The constructor, each time change and each
 * state restore call formatTimeAsync, which queues a TimeFormatTask on one executor shared by all
 * instances. The picker's hour, minute, seconds and 24-hour flag are saved to the instance-state
 * Bundle and restored from it.
 */
package com.alvorio.dailyhoroscope.data.customDatePicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;

import com.alvorio.horoscope.hindi.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TimePickerDialog2 extends AlertDialog implements DialogInterface.OnClickListener, TimePicker.OnTimeChangedListener {
    /**
     * Static and single-threaded, so format tasks from every dialog run one at a time, in the
     * order they were submitted.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final TimePicker picker;
    public final TimeSetListener listener;


    public interface TimeSetListener {
        void onTimeSet(int hours, int minutes);
    }

    /**
     * seconds only sets the picker's starting value; it is never passed to the listener.
     */
    public TimePickerDialog2(Context context, TimeSetListener timeSetListener, int hours, int minutes, int seconds) {
        super(context, 0);
        requestWindowFeature(1);
        this.listener = timeSetListener;
        DateFormat.getTimeFormat(context);
        Calendar.getInstance();
        formatTimeAsync(hours, minutes);
        this.setButton(BUTTON_POSITIVE, context.getText(R.string.ok), this);
        // A null listener still closes the dialog, because AlertDialog buttons dismiss by default.
        this.setButton(BUTTON_NEGATIVE, context.getText(R.string.cancel),(OnClickListener) null);
        setOnShowListener(new ButtonColorListener(this,context));

        LayoutInflater mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootViewForLayout = mLayoutInflater.inflate(R.layout.time_picker_dialog, null);
        setView(rootViewForLayout);
        this.picker = rootViewForLayout.findViewById(R.id.timePicker);
        picker.setCurrentHour(hours);
        picker.setCurrentMinute(minutes);
        picker.setCurrentSecond(seconds);
        // The dialog always starts in 12-hour view; onRestoreInstanceState can change that.
        picker.setIs24HourView(false);
        picker.setOnTimeChangedListener(this);
    }

    @Override
    public final void onTimeChanged(int hourOfDay, int minute) {
        formatTimeAsync(hourOfDay, minute);
    }

    /**
     * Seconds are reset to 0 whatever they were before.
     */
    public final void setPickerTime(int hour, int minute) {
        picker.setCurrentHour(hour);
        picker.setCurrentMinute(minute);
        picker.setCurrentSecond(0);
    }

    public final void formatTimeAsync(int hourOfDay, int minute) {
        // A new holder per call means no formatter is shared between queued tasks.
        ThreadLocal<SimpleDateFormat> formatHolder = new ThreadLocal<>();
        Calendar now = Calendar.getInstance();
        // The date comes from the moment of the call and the seconds are 0; for example, hour 7
        // and minute 30 give today at 07:30:00.
        GregorianCalendar calendar = new GregorianCalendar(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DATE), hourOfDay, minute);

        TimeFormatTask timeFormatTask = new TimeFormatTask(this, formatHolder, calendar);
        executor.execute(timeFormatTask);
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Without a listener a click does nothing here, but the button still closes the dialog.
        if (listener != null) {
            picker.clearFocus();
            int hour = picker.getCurrentHour();
            int minute = picker.getCurrentMinute();
            picker.getCurrentSeconds().intValue();
            listener.onTimeSet(hour, minute);
        }
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // getInt returns 0 for a missing key, so an empty Bundle restores 00:00:00.
        int hour = savedInstanceState.getInt("hour");
        int minute = savedInstanceState.getInt("minute");
        int seconds = savedInstanceState.getInt("seconds");
        picker.setCurrentHour(hour);
        picker.setCurrentMinute(minute);
        picker.setCurrentSecond(seconds);
        // Reads the flag under the same key that onSaveInstanceState writes it to.
        picker.setIs24HourView(savedInstanceState.getBoolean(""));
        picker.setOnTimeChangedListener(this);
        // Queues a new format task so the restored time is formatted again.
        formatTimeAsync(hour,minute);
    }

    @Override
    public final Bundle onSaveInstanceState() {
        // Picker values are added to the Bundle from the superclass so its dialog state is kept.
        Bundle state = super.onSaveInstanceState();
        state.putInt("hour", picker.getCurrentHour());
        state.putInt("minute", picker.getCurrentMinute());
        state.putInt("seconds", picker.getCurrentSeconds());
        state.putBoolean("", picker.is24HourView());
        return state;
    }

}
