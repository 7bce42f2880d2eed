/*
 * Button that opens a date or time picker when clicked, starting from its own text parsed with the
 * matching pattern, and writes the picked value back as its text in that pattern. Type 1 means
 * time; any other value, including the default 0, means date.
 */
package com.alvorio.dailyhoroscope.components;

import android.app.DatePickerDialog;
import android.app.FragmentManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * A button that picks a date (type 0, shown as "05 Mar 1990") or a time (type 1, shown as
 * "07:30 PM") and shows it as its text, starting from the value it shows.
 */
public class DPButton extends AppCompatButton implements View.OnClickListener {
    static final String DATE_FORMAT = "dd MMM yyyy";
    static final String TIME_FORMAT = "hh:mm a";
    int type;
    FragmentManager fragmentManager;

    public DPButton(Context context) {
        this(context, null);
    }

    public DPButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void onClick(View view) {
        final Calendar calendar = Calendar.getInstance();
        // English locale, so month names and AM/PM parse and print the same on every device.
        final SimpleDateFormat format = new SimpleDateFormat(type == 1 ? TIME_FORMAT : DATE_FORMAT, Locale.ENGLISH);
        try {
            // Text that does not parse, such as the button's first label, leaves the calendar at
            // the current time.
            calendar.setTime(format.parse(getText().toString()));
        } catch (ParseException e) {
            // nothing picked yet: start from now
        }
        if (type == 1) {
            // false gives the 12-hour picker, matching the "hh:mm a" text.
            new TimePickerDialog(getContext(), (picker, hour, minute) -> {
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                calendar.set(Calendar.MINUTE, minute);
                // Only hour and minute are printed, so the date part of the parsed time does not
                // show.
                setText(format.format(calendar.getTime()));
            }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false).show();
        } else {
            new DatePickerDialog(getContext(), (picker, year, month, day) -> {
                // The picker's month is zero-based like Calendar's, so it is set unchanged.
                calendar.set(year, month, day);
                setText(format.format(calendar.getTime()));
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
        }
    }
}
