/*
 * Once the AboutActivity's debug-info dialog is shown, rewires its positive button to copy the
 * given text view's contents to the clipboard under the label "debug_info" and show a long toast.
 */
package com.alvorio.dailyhoroscope.view.prediction.activity;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public final class CopyDebugInfoShowListener implements DialogInterface.OnShowListener {
    public final AboutActivity activity;
    public final AlertDialog dialog;
    public final TextView infoView;

    public CopyDebugInfoShowListener(AboutActivity aboutActivity, AlertDialog alertDialog, TextView textView) {
        this.activity = aboutActivity;
        this.dialog = alertDialog;
        this.infoView = textView;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // getButton(-1) is the positive button, which exists only after the dialog is shown;
        // replacing its view click listener bypasses the dialog's own button handling, so tapping
        // it copies without closing the dialog.
        dialog.getButton(-1).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                Context context = activity;
                TextView debugInfoView = infoView;
                int i = AboutActivity.resetCount;
                ((ClipboardManager) context.getSystemService("clipboard"))
                        .setPrimaryClip(ClipData.newPlainText("debug_info", debugInfoView.getText()));
                Toast.makeText(context, "Copied to clipboard", Toast.LENGTH_LONG).show();
            }
        });
    }
}
