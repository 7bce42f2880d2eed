/*
 * Observer for a CardInputCallback, with two behaviours chosen by caseIndex. Case 0 shows or
 * dismisses the shared DialogHolder progress dialog from a Boolean, using the same steps as
 * ColorProgressObserver but with this fragment's context. Any other index writes a String into the
 * verify error label.
 */
package com.payu.ui.view.fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.payu.ui.PayuStrings;
import com.payu.ui.model.utils.DialogHolder;

public final class ProgressOrTextObserver implements Observer {
    public final int caseIndex;
    public final CardInputCallback owner;

    public ProgressOrTextObserver(CardInputCallback cardInputCallback, int i) {
        this.caseIndex = i;
        this.owner = cardInputCallback;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.caseIndex) {
            case 0:
                Boolean bool = (Boolean) obj;
                CardInputCallback cardInputCallback = this.owner;
                if (bool.booleanValue()) {
                    Context context = cardInputCallback.getContext();
                    // A detached fragment has no context, so a show request is dropped in that
                    // case.
                    if (context != null) {
                        Dialog dialog = DialogHolder.dialog;
                        if (dialog == null) {
                            ProgressDialog progressDialog = new ProgressDialog(context);
                            DialogHolder.dialog = progressDialog;
                            progressDialog.setMessage(context.getString(PayuStrings.payu_please_wait));
                            DialogHolder.dialog.setCancelable(false);
                            DialogHolder.dialog.show();
                            return;
                        }
                        dialog.show();
                        return;
                    }
                    return;
                }
                Dialog dialog2 = DialogHolder.dialog;
                // Dismissal works on the shared dialog, so a dialog shown through
                // ColorProgressObserver is closed here too.
                if (dialog2 != null && dialog2.isShowing()) {
                    DialogHolder.dialog.dismiss();
                    DialogHolder.dialog = null;
                    return;
                }
                return;
            default:
                String str = (String) obj;
                CardInputCallback cardInputCallback2 = this.owner;
                TextView textView = cardInputCallback2.tvVerifyError;
                if (textView != null) {
                    // Only the text is set; the label's visibility is left as it is.
                    textView.setText(str);
                }
                return;
        }
    }
}
