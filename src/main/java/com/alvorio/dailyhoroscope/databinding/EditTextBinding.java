/*
 * Pairs a single input EditText with the ConstraintLayout that contains it; the root is kept as a
 * plain View, so layout-specific use needs a cast.
 */
package com.alvorio.dailyhoroscope.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class EditTextBinding {
    @NonNull
    public final EditText edtInput;
    @NonNull
    public final View rootView;

    public EditTextBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edtInput) {
        this.rootView = rootView;
        this.edtInput = edtInput;
    }

}
