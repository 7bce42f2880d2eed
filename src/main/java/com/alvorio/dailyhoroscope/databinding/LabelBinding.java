/*
 * Holds a label row: the LinearLayout root and its one TextView, stored as given with no lookup or
 * validation.
 */
package com.alvorio.dailyhoroscope.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class LabelBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView txtLabel;

    public LabelBinding(@NonNull LinearLayout rootLayout, @NonNull TextView txtLabel) {
        this.rootLayout = rootLayout;
        this.txtLabel = txtLabel;
    }

}
