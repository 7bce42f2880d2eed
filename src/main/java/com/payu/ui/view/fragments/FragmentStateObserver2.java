/*
 * Its caseId selects one of two unrelated jobs. Case 0 takes a nullable expiry error string for a
 * CardInputCallback: null restores the normal rounded background and hides the error text, while a
 * message turns the expiry box red and shows the message. Any other case gives a list to a
 * BottomSheetFragment's saved-cards adapter and tells the adapter to redraw. The fragment is cast
 * per case, so caseId must match its concrete type.
 */
package com.payu.ui.view.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.payu.ui.PayuDrawables;
import com.payu.ui.model.adapters.ItemListAdapter;

import java.util.ArrayList;

public final class FragmentStateObserver2 implements Observer {
    public final int caseId;
    public final Fragment fragment;

    public FragmentStateObserver2(Fragment fragment, int caseId) {
        this.caseId = caseId;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int caseId = this.caseId;
        Fragment fragment = this.fragment;
        switch (caseId) {
            case 0:
                {
                    String error = (String) obj;
                    // Only null means there is no error. An empty string still takes the error
                    // branch and shows a red box with no text.
                    if (error == null) {
                        CardInputCallback cardFragment = (CardInputCallback) fragment;
                        View inputLayout = cardFragment.rlExpiry;
                        if (inputLayout != null) {
                            inputLayout.setBackgroundResource(PayuDrawables.payu_rounded_corner_image_for_edittext);
                        }
                        View errorView = cardFragment.tvErrorExpiry;
                        if (errorView != null) {
                            errorView.setVisibility(View.GONE);
                        }
                    } else {
                        CardInputCallback cardFragment = (CardInputCallback) fragment;
                        View inputLayout = cardFragment.rlExpiry;
                        if (inputLayout != null) {
                            inputLayout.setBackgroundResource(PayuDrawables.payu_rounded_corner_image_red);
                        }
                        View errorView = cardFragment.tvErrorExpiry;
                        if (errorView != null) {
                            errorView.setVisibility(View.VISIBLE);
                        }
                        TextView errorText = cardFragment.tvErrorExpiry;
                        if (errorText != null) {
                            errorText.setText(error);
                        }
                    }
                    return;
                }
            default:
                {
                    ArrayList list = (ArrayList) obj;
                    BottomSheetFragment bottomSheetFragment = (BottomSheetFragment) fragment;
                    // The list is applied only when the fragment has its activity view model and a
                    // context. Otherwise the update is dropped, and it is not retried here.
                    if (bottomSheetFragment.activityViewModel != null && bottomSheetFragment.getContext() != null) {
                        ItemListAdapter savedCardsAdapter = bottomSheetFragment.savedCardsAdapter;
                        if (savedCardsAdapter != null) {
                            // The adapter holds the emitted list object itself, and
                            // notifyDataSetChanged then redraws every row.
                            savedCardsAdapter.items = list;
                        }
                        if (savedCardsAdapter != null) {
                            savedCardsAdapter.notifyDataSetChanged();
                        }
                    }
                    return;
                }
        }
    }
}
