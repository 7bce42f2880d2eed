/*
 * Observer for a fragment, with its behaviour chosen by caseIndex. Case 0 colours a
 * CardInputCallback's card number label from an Integer colour resource id. Any other index shows
 * or dismisses the progress dialog kept in DialogHolder for a BottomSheetFragment, based on a
 * Boolean.
 */
package com.payu.ui.view.fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.payu.ui.PayuStrings;
import com.payu.ui.model.utils.DialogHolder;

public final class ColorProgressObserver implements Observer {
    public final int caseIndex;
    public final Fragment owner;

    public ColorProgressObserver(Fragment fragment, int i) {
        this.caseIndex = i;
        this.owner = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.caseIndex) {
            case 0:
                Integer num = (Integer) obj;
                CardInputCallback cardInputCallback = (CardInputCallback) this.owner;
                TextView textView = cardInputCallback.tvCardNumberLabel;
                if (textView != null) {
                    // num is a resource id, resolved to a colour value through the fragment's
                    // context.
                    textView.setTextColor(ContextCompat.getColor(cardInputCallback.getContext(), num.intValue()));
                    return;
                }
                return;
            default:
                Boolean bool = (Boolean) obj;
                BottomSheetFragment bottomSheetFragment = (BottomSheetFragment) this.owner;
                if (bool.booleanValue()) {
                    Context context = bottomSheetFragment.getContext();
                    if (context != null) {
                        // DialogHolder.dialog is static and shared with ProgressOrTextObserver, so
                        // an existing dialog is reused rather than stacked.
                        Dialog dialog = DialogHolder.dialog;
                        if (dialog == null) {
                            ProgressDialog progressDialog = new ProgressDialog(context);
                            DialogHolder.dialog = progressDialog;
                            progressDialog.setMessage(context.getString(PayuStrings.payu_please_wait));
                            // Not cancelable, so back presses and outside taps cannot dismiss it;
                            // only a false value clears it.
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
                // A dialog that exists but is not showing is kept, and the next true value reuses
                // it.
                if (dialog2 != null && dialog2.isShowing()) {
                    DialogHolder.dialog.dismiss();
                    // Clearing the holder makes the next show build a new dialog with the context
                    // current at that time.
                    DialogHolder.dialog = null;
                    return;
                }
                return;
        }
    }
}
