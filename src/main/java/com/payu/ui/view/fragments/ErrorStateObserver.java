/*
 * Observer for a CardInputCallback, with two behaviours chosen by caseIndex. Case 0 shows a
 * non-empty offer message under the card number field. Any other index validates the mobile number
 * field when it receives true.
 */
package com.payu.ui.view.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.payu.ui.PayuColors;
import com.payu.ui.PayuDrawables;

public final class ErrorStateObserver implements Observer {
    public final int caseIndex;
    public final CardInputCallback owner;

    public ErrorStateObserver(CardInputCallback cardInputCallback, int i) {
        this.caseIndex = i;
        this.owner = cardInputCallback;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.caseIndex) {
            case 0:
                CardInputCallback cardInputCallback = this.owner;
                String str = (String) obj;
                // An empty string does nothing, so an offer text shown earlier stays visible.
                if (str.length() > 0) {
                    View view = cardInputCallback.rlCardNumber;
                    if (view != null) {
                        // The card number row gets the rounded edit-text background whenever an
                        // offer is shown.
                        view.setBackgroundResource(PayuDrawables.payu_rounded_corner_image_for_edittext);
                    }
                    TextView textView = cardInputCallback.tvOfferText;
                    if (textView != null) {
                        textView.setText(str);
                    }
                    TextView textView2 = cardInputCallback.tvOfferText;
                    if (textView2 != null) {
                        textView2.setVisibility(View.VISIBLE);
                    }
                    TextView textView3 = cardInputCallback.tvOfferText;
                    if (textView3 != null) {
                        textView3.setTextColor(ContextCompat.getColor(cardInputCallback.getContext(), PayuColors.payu_color_0065ff));
                        return;
                    }
                    return;
                }
                return;
            default:
                Boolean bool = (Boolean) obj;
                CardInputCallback cardInputCallback2 = this.owner;
                if (bool.booleanValue()) {
                    // false is ignored; only true validates rlMobileNumber.
                    cardInputCallback2.validate(cardInputCallback2.rlMobileNumber);
                    return;
                }
                return;
        }
    }
}
