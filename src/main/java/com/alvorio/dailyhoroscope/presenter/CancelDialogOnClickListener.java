/*
 * A dialog button listener that cancels the clicked dialog and ignores the button index.
 */
package com.alvorio.dailyhoroscope.presenter;

/** Cancels the dialog. */
public final class CancelDialogOnClickListener implements android.content.DialogInterface.OnClickListener {
    @Override
    public final void onClick(android.content.DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
