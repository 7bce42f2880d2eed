/*
 * Colours the positive and negative buttons of a TimePickerDialog2 red. An AlertDialog creates its
 * buttons only when it is shown, so this runs as its OnShowListener.
 */
package com.alvorio.dailyhoroscope.data.customDatePicker;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

import com.alvorio.horoscope.hindi.R;

public final class ButtonColorListener implements DialogInterface.OnShowListener {
    public final Context context;
    public final TimePickerDialog2 owner;

    public ButtonColorListener(TimePickerDialog2 timePickerDialog2, Context context) {
        this.owner = timePickerDialog2;
        this.context = context;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // -1 and -2 are DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE, the two buttons the
        // dialog sets up.
        TimePickerDialog2 dialog = this.owner;
        ((TextView) dialog.getButton(-1)).setTextColor(context.getColor(R.color.red));
        ((TextView) dialog.getButton(-2)).setTextColor(context.getColor(R.color.red));
    }
}
