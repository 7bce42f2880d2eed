/*
 * An observer for the card fragment whose caseId picks one of two jobs. Case 0 takes a nullable
 * offer message. Null resets the offer text to the default offer string, hides it and gives it the
 * payu_color_0065ff color. A message turns the card-number box red and shows the message in
 * payu_color_de350b. Any other case takes a Boolean, and a true value clears the EMI tenure
 * adapter's selection; false does nothing.
 */
package com.payu.ui.view.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.payu.ui.PayuColors;
import com.payu.ui.PayuDrawables;
import com.payu.ui.StringIds;
import com.payu.ui.model.adapters.EmiTenureAdapter;

public final class OfferObserver implements Observer {
    public final int caseId;
    public final CardInputCallback fragment;

    public OfferObserver(CardInputCallback fragment, int caseId) {
        this.caseId = caseId;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int caseId = this.caseId;
        CardInputCallback fragment = this.fragment;
        switch (caseId) {
            case 0:
                {
                    String text = (String) obj;
                    // The null branch leaves rlCardNumber's background as it is, so a red box left
                    // by an earlier message is not reset here.
                    if (text == null) {
                        TextView tvOfferText = fragment.tvOfferText;
                        if (tvOfferText != null) {
                            tvOfferText.setText(fragment.getResources().getString(StringIds.payu_offer_s));
                        }
                        View offerView = fragment.tvOfferText;
                        if (offerView != null) {
                            offerView.setVisibility(View.GONE);
                        }
                        TextView offerTextView = fragment.tvOfferText;
                        if (offerTextView != null) {
                            // Both color lookups need an attached fragment, because they resolve
                            // the color from getContext.
                            offerTextView.setTextColor(ContextCompat.getColor(fragment.getContext(),
                                    PayuColors.payu_color_0065ff));
                        }
                    } else {
                        View rlCardNumber = fragment.rlCardNumber;
                        if (rlCardNumber != null) {
                            rlCardNumber.setBackgroundResource(PayuDrawables.payu_rounded_corner_image_red);
                        }
                        TextView tvOfferText = fragment.tvOfferText;
                        if (tvOfferText != null) {
                            tvOfferText.setText(text);
                        }
                        View offerView = fragment.tvOfferText;
                        if (offerView != null) {
                            offerView.setVisibility(View.VISIBLE);
                        }
                        TextView offerTextView = fragment.tvOfferText;
                        if (offerTextView != null) {
                            offerTextView.setTextColor(ContextCompat.getColor(fragment.getContext(),
                                    PayuColors.payu_color_de350b));
                        }
                    }
                    return;
                }
            default:
                if ((Boolean) obj) {
                    EmiTenureAdapter emiAdapter = fragment.emiAdapter;
                    if (emiAdapter != null) {
                        // This sets selectedPosition to -1, which is below any list position. No
                        // notify method is called, so the rows redraw only when the adapter is
                        // refreshed some other way.
                        emiAdapter.selectedPosition = -1;
                    }
                }
                return;
        }
    }
}
