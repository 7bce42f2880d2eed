/*
 * Observer that serves three LiveData streams, selected by caseIndex. Cases 0 and 1 update the
 * mobile-number and verify error text on a CardInputCallback. Any other index takes a
 * FragmentModel and makes the owning CheckoutActivity replace the fragment in its container,
 * optionally recording a back-stack entry.
 */
package com.payu.ui.view.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.payu.ui.ViewIds;
import com.payu.ui.model.models.FragmentModel;
import com.payu.ui.view.activities.CheckoutActivity;

public final class CheckoutNavObserver implements Observer {
    public final int caseIndex;
    /**
     * Typed as Object rather than Fragment because the last case is owned by an activity.
     */
    public final Object owner;

    public CheckoutNavObserver(Object obj, int i) {
        this.caseIndex = i;
        this.owner = obj;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.caseIndex) {
            case 0:
                String str = (String) obj;
                CardInputCallback cardInputCallback = (CardInputCallback) this.owner;
                // A null message hides the error. Text is written only when non-null, so a hidden
                // label keeps its previous text until the next message.
                if (str == null) {
                    TextView textView = cardInputCallback.tvMobileNumberError;
                    if (textView != null) {
                        textView.setVisibility(View.GONE);
                    }
                } else {
                    TextView textView2 = cardInputCallback.tvMobileNumberError;
                    if (textView2 != null) {
                        textView2.setVisibility(View.VISIBLE);
                    }
                    TextView textView3 = cardInputCallback.tvMobileNumberError;
                    if (textView3 != null) {
                        textView3.setText(str);
                    }
                }
                return;
            case 1:
                CardInputCallback cardInputCallback2 = (CardInputCallback) this.owner;
                TextView textView4 = cardInputCallback2.tvVerifyError;
                if (textView4 != null) {
                    // This case sets only the text and never changes visibility.
                    textView4.setText((String) obj);
                }
                return;
            default:
                FragmentModel fragmentModel = (FragmentModel) obj;
                CheckoutActivity checkoutActivity = (CheckoutActivity) this.owner;
                FragmentManager supportFragmentManager = checkoutActivity.getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                // The tag always goes on the fragment. A back-stack entry also uses the tag
                // as its back-stack name.
                if (fragmentModel.addToBackStack) {
                    transaction.replace(ViewIds.fragment_container, fragmentModel.fragment, fragmentModel.tag);
                    String str2 = fragmentModel.tag;
                    // If the transaction does not allow a back stack, addToBackStack throws an
                    // IllegalStateException instead of committing.
                    transaction.addToBackStack(str2);
                    transaction.commit();
                    return;
                }
                // Without a back-stack entry, pressing back does not return to the replaced
                // fragment.
                transaction.replace(ViewIds.fragment_container, fragmentModel.fragment, fragmentModel.tag);
                // commit is asynchronous and, under the FragmentManager rules, throws
                // IllegalStateException if called after the activity has saved its state.
                transaction.commit();
                return;
        }
    }
}
