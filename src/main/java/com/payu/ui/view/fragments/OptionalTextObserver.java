/*
 * Shows the CardInputCallback fragment's llEmiFooter with the emitted text in tvFooterEmiName.
 * When the text is null or empty, it hides the footer instead.
 */
package com.payu.ui.view.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

public final class OptionalTextObserver implements Observer {
    public final CardInputCallback cardFragment;

    public OptionalTextObserver(CardInputCallback cardFragment) {
        this.cardFragment = cardFragment;
    }

    @Override
    public final void onChanged(Object value) {
        String message = (String) value;
        // Null and an empty string are handled the same way, so emitting either one hides the
        // footer.
        boolean isEmpty = message == null || message.length() == 0;
        CardInputCallback cardFragment = this.cardFragment;
        if (isEmpty) {
            View messageLayout = cardFragment.llEmiFooter;
            if (messageLayout != null) {
                messageLayout.setVisibility(View.GONE);
            }
        } else {
            View messageLayout = cardFragment.llEmiFooter;
            if (messageLayout != null) {
                messageLayout.setVisibility(View.VISIBLE);
            }
            TextView messageText = cardFragment.tvFooterEmiName;
            if (messageText != null) {
                messageText.setText(message);
            }
        }
    }
}
