package com.alvorio.dailyhoroscope.view.subscription;

import android.app.Activity;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.w;

/**
 * One listener class for two actions, picked by the int. With 0, target must be a View and its
 * hosting Activity is finished. Any other value treats target as w and toggles password
 * visibility.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ActionClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                ((Activity) ((View) target).getContext()).finish();
                break;
            default:
                // Toggles password visibility while keeping the cursor position
                w inputLayout = (w) target;
                TextView editText = inputLayout.f;
                if (editText != null) {
                    // The cursor position is read before the transformation method is swapped and
                    // restored afterwards. A negative value means there is no selection, and
                    // restoring is skipped.
                    int selectionEnd = editText.getSelectionEnd();
                    TextView currentEditText = inputLayout.f;
                    if ((currentEditText != null && currentEditText.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        inputLayout.f.setTransformationMethod(null);
                    } else {
                        inputLayout.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }

                    if (selectionEnd >= 0) {
                        inputLayout.f.setSelection(selectionEnd);
                    }

                    inputLayout.q();
                }
        }
    }
}
