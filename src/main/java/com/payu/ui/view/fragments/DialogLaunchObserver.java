/*
 * Route 0 shows a non-empty verification error in the CardInputCallback fragment's rlVerifyError
 * and tvVerifyError. Any other id builds a PayuBottomSheet from a layout id and stores it in the
 * fragment's bottomSheetDialog. It then shows the sheet through the activity's support
 * FragmentManager and registers the fragment as the sheet's listener.
 */
package com.payu.ui.view.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.payu.ui.model.widgets.BottomSheetDialog;
import com.payu.ui.model.widgets.PayuBottomSheet;

public final class DialogLaunchObserver implements Observer {
    // Picks which of the two observer behaviours runs
    public final int classId;
    public final CardInputCallback fragment;

    public DialogLaunchObserver(CardInputCallback fragment, int classId) {
        this.classId = classId;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        CardInputCallback cardFragment = this.fragment;
        switch (classId) {
            case 0:
                {
                    String message = (String) value;
                    // Null or empty messages leave the error views as they are.
                    if (message != null && message.length() > 0) {
                        View errorLayout = cardFragment.rlVerifyError;
                        if (errorLayout != null) {
                            errorLayout.setVisibility(View.VISIBLE);
                        }
                        TextView errorText = cardFragment.tvVerifyError;
                        if (errorText != null) {
                            errorText.setText(message);
                        }
                    }
                    return;
                }
            default:
                {
                    // The value is unboxed to int, so this route needs a non-null Integer.
                    int layoutId = (Integer) value;
                    // The sheet is shown only when the activity exists and is neither finishing
                    // nor destroyed. This avoids committing a fragment transaction to an activity
                    // that is going away.
                    if (cardFragment.getActivity() != null && !cardFragment.getActivity().isFinishing()
                            && !cardFragment.getActivity().isDestroyed()) {
                        PayuBottomSheet newBottomSheet = new PayuBottomSheet();
                        Bundle bundle = new Bundle();
                        // The layout id reaches the sheet through its arguments Bundle under the
                        // key "layoutId".
                        bundle.putInt("layoutId", layoutId);
                        newBottomSheet.setArguments(bundle);
                        // The sheet is stored on the fragment before it is shown, so the tag
                        // lookup and the listener assignment below both read this new sheet.
                        cardFragment.bottomSheetDialog = newBottomSheet;
                        FragmentManager supportFragmentManager = cardFragment.getActivity().getSupportFragmentManager();
                        Fragment shownSheet = cardFragment.bottomSheetDialog;
                        newBottomSheet.show(supportFragmentManager, shownSheet != null ? shownSheet.getTag() : null);
                        BottomSheetDialog bottomSheet = cardFragment.bottomSheetDialog;
                        if (bottomSheet != null) {
                            // The card fragment receives the sheet's callbacks through listener.
                            bottomSheet.listener = cardFragment;
                        }
                    }
                    return;
                }
        }
    }
}
