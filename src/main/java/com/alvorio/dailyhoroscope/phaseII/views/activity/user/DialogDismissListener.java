/*
 * Dismisses the dialog whichever button is pressed; the switch has only a default branch, so the
 * button index is never used.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity.user;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (i) {
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}
