/*
 * Lays out four NumberPickers in a row and keeps the hour of day in currentHour, apart from what
 * the hour spinner shows. updateHourPicker maps currentHour onto the hour and AM/PM spinners for
 * the current mode. onValueChange maps the spinners back into currentHour and then tells the
 * listener. Minutes and seconds live only in their spinners.
 */
package com.alvorio.dailyhoroscope.data.customDatePicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

/**
 * A time picker with hour, minute and second spinners, plus an AM/PM spinner in 12-hour view.
 * Hours are always given and returned as 0-23.
 */
public class TimePicker extends LinearLayout implements NumberPicker.OnValueChangeListener {

    public interface OnTimeChangedListener {
        void onTimeChanged(int hourOfDay, int minute);
    }

    public final NumberPicker hourPicker;
    public final NumberPicker minutePicker;
    public final NumberPicker secondPicker;
    public final NumberPicker amPmPicker;
    public boolean is24HourView = true;
    public int currentHour;
    public OnTimeChangedListener onTimeChangedListener;

    public TimePicker(Context context) {
        this(context, null);
    }

    public TimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        hourPicker = addPicker(context, 0, 23);
        minutePicker = addPicker(context, 0, 59);
        secondPicker = addPicker(context, 0, 59);
        // Its range of 0 to 1 matches the two labels set next, with 0 as AM and 1 as PM.
        amPmPicker = addPicker(context, 0, 1);
        amPmPicker.setDisplayedValues(new String[]{ "AM", "PM" });
        // This runs last because it uses amPmPicker. With currentHour 0 and the 24-hour view, it
        // shows hour 0 and hides AM/PM.
        updateHourPicker();
    }

    private NumberPicker addPicker(Context context, int min, int max) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        // Values show as two digits, so 5 shows as 05; the AM/PM spinner shows its labels instead.
        picker.setFormatter(value -> String.format("%02d", value));
        picker.setOnValueChangedListener(this);
        addView(picker);
        return picker;
    }

    /**
     * Shows the current hour as 0-23, or as 1-12 with AM/PM.
     */
    private void updateHourPicker() {
        if (is24HourView) {
            hourPicker.setMinValue(0);
            hourPicker.setMaxValue(23);
            hourPicker.setValue(currentHour);
        } else {
            hourPicker.setMinValue(1);
            hourPicker.setMaxValue(12);
            // Hour 0 shows as 12 AM, 12 as 12 PM and 13 as 1 PM.
            hourPicker.setValue(currentHour % 12 == 0 ? 12 : currentHour % 12);
            amPmPicker.setValue(currentHour < 12 ? 0 : 1);
        }
        amPmPicker.setVisibility(is24HourView ? GONE : VISIBLE);
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        if (picker == hourPicker || picker == amPmPicker) {
            // In the 12-hour view, 12 AM gives 0, 12 PM gives 12 and 7 PM gives 19 (7 + 12).
            currentHour = is24HourView ? hourPicker.getValue() : hourPicker.getValue() % 12 + amPmPicker.getValue() * 12;
        }
        // Minute and second changes also reach this point; they notify the listener without
        // touching currentHour. The listener never receives seconds.
        if (onTimeChangedListener != null) {
            onTimeChangedListener.onTimeChanged(getCurrentHour(), getCurrentMinute());
        }
    }

    public Integer getCurrentHour() {
        return currentHour;
    }

    public void setCurrentHour(Integer currentHour) {
        // No setter here calls the listener, since NumberPicker.setValue does not report a change.
        this.currentHour = currentHour;
        updateHourPicker();
    }

    public Integer getCurrentMinute() {
        return minutePicker.getValue();
    }

    public void setCurrentMinute(Integer currentMinute) {
        minutePicker.setValue(currentMinute);
    }

    public Integer getCurrentSeconds() {
        return secondPicker.getValue();
    }

    public void setCurrentSecond(Integer currentSecond) {
        secondPicker.setValue(currentSecond);
    }

    public boolean is24HourView() {
        return is24HourView;
    }

    public void setIs24HourView(Boolean is24HourView) {
        // Setting the public field directly would skip this re-layout of the hour spinner.
        this.is24HourView = is24HourView;
        updateHourPicker();
    }

    public void setOnTimeChangedListener(OnTimeChangedListener onTimeChangedListener) {
        this.onTimeChangedListener = onTimeChangedListener;
    }
}
