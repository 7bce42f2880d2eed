/*
 * Abstract data-binding base that holds a count TextView and a title TextView; ReportCardBinding
 * supplies the views it found for them. The 0 passed to ViewDataBinding means no observable fields
 * are tracked.
 */
package com.alvorio.dailyhoroscope.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ReportBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView titleText;

    static {
      DEFAULT_VALUE = 0;
    }

    public ReportBaseBinding(View _root, TextView countText, TextView titleText,
        Object _bindingComponent) {
      super(_bindingComponent, _root, 0);
      this.countText = countText;
      this.titleText = titleText;
    }
}
