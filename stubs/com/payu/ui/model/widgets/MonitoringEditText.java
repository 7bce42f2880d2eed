// Stand-in for PayU CheckoutPro UI's edit text that reports to a monitor listener.
package com.payu.ui.model.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class MonitoringEditText extends AppCompatEditText {
    private OnMonitorListener listener;

    /** Nothing is reported through it yet: the fragments implement it without members. */
    public interface OnMonitorListener {
    }

    public MonitoringEditText(Context context) {
        super(context);
    }

    public MonitoringEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnMonitorListener(OnMonitorListener listener) {
        this.listener = listener;
    }
}
