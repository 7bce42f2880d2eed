/*
 * Shows a yes/no alert dialog and reports the user's choice to a listener supplied at
 * construction. Each call to showConfirm builds a new dialog from the given context, so one
 * instance can be reused. The listener gets onConfirm or onCancel only after the dialog has been
 * dismissed.
 */
package com.alvorio.dailyhoroscope.view.helper;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.alvorio.horoscope.hindi.R;

public final class ConfirmationDialog {
    public final ConfirmationDialogListener listener;

    public interface ConfirmationDialogListener {
        void onCancel();

        void onConfirm();
    }

    public ConfirmationDialog(ConfirmationDialogListener confirmationDialogListener) {
        this.listener = confirmationDialogListener;
    }

    public final void showConfirm(Context context, String message) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
        builder.setMessage(message);
        builder.setPositiveButton(context.getString(R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                // Dismissing before notifying means listener code never runs while this dialog is
                // still open.
                dialogInterface.dismiss();
                ConfirmationDialog.this.listener.onConfirm();
            }
        });
        builder.setNegativeButton(context.getString(R.string.no), new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                ConfirmationDialog.this.listener.onCancel();
            }
        });
        Dialog dialog = builder.create();
        // A touch outside won't close the dialog, but the back key can still cancel it, and that
        // path calls neither listener method.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
}
