package com.alvorio.dailyhoroscope.view.subscription;

import android.app.Activity;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

/**
 * One listener class for two actions, picked by the int. With 0, target must be a View and its
 * hosting Activity is finished. Any other value treats target as an edit text and toggles its
 * password visibility.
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
                // Toggles password visibility of the edit text in target, keeping the cursor
                // position; a negative selection end means there is none to restore.
                EditText editText = (EditText) target;
                if (editText != null) {
                    int selectionEnd = editText.getSelectionEnd();
                    if (editText.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        editText.setTransformationMethod(null);
                    } else {
                        editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        editText.setSelection(selectionEnd);
                    }
                }
        }
    }
}
