/*
 * Route 0 fills HostFragment's otherOptionsList with a new ListAdapter over an emitted list. When
 * that list is null, it hides unlockLayout and finishes the activity instead. Any other id shows
 * or hides OptionsFragment's upiLayout from a Boolean. When showing it, that route fills upiTitle
 * and upiSubtitle with strings and then hides the subtitle.
 */
package com.payu.ui.view.fragments;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.payu.ui.PayuStrings;
import com.payu.ui.model.adapters.ListAdapter;

import java.util.ArrayList;

public final class UpiListObserver implements Observer {
    // Picks which of the two observer behaviours runs
    public final int classId;
    public final Fragment fragment;

    public UpiListObserver(Fragment fragment, int classId) {
        this.classId = classId;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        switch (classId) {
            case 0:
                {
                    ArrayList list = (ArrayList) value;
                    // A null list closes the host screen. An empty but non-null list still takes
                    // the else branch and gets an adapter with no rows.
                    if (list == null) {
                        HostFragment hostFragment = (HostFragment) fragment;
                        View loadingView = hostFragment.unlockLayout;
                        if (loadingView != null) {
                            loadingView.setVisibility(View.GONE);
                        }
                        // The activity is finished only when it exists and is not already
                        // finishing or destroyed. requireActivity is called only after getActivity
                        // has returned non-null.
                        if (hostFragment.getActivity() != null && !hostFragment.requireActivity().isFinishing()
                                && !hostFragment.requireActivity().isDestroyed()) {
                            Activity activity = hostFragment.getActivity();
                            if (activity != null) {
                                activity.finish();
                            }
                        }
                    } else {
                        HostFragment hostFragment = (HostFragment) fragment;
                        View contentLayout = hostFragment.checkoutOptionsLayout;
                        if (contentLayout != null) {
                            contentLayout.setVisibility(View.VISIBLE);
                        }
                        RecyclerView recyclerView = hostFragment.otherOptionsList;
                        if (recyclerView != null) {
                            // A new adapter is created for each emission and holds the host
                            // fragment and the list, so every new list replaces the whole content.
                            recyclerView.setAdapter(new ListAdapter(hostFragment, list));
                        }
                    }
                    return;
                }
            default:
                if ((Boolean) value) {
                    OptionsFragment optionsFragment = (OptionsFragment) fragment;
                    View upiLayout = optionsFragment.upiLayout;
                    if (upiLayout != null) {
                        upiLayout.setVisibility(View.VISIBLE);
                    }
                    TextView upiTitle = optionsFragment.upiTitle;
                    if (upiTitle != null) {
                        Context context = optionsFragment.getContext();
                        // With no Context, the title is set to null text rather than being
                        // skipped.
                        upiTitle.setText(context != null ? context.getString(PayuStrings.payu_pay_by_upi_id) : null);
                    }
                    TextView upiSubtitle = optionsFragment.upiSubtitle;
                    if (upiSubtitle != null) {
                        Context context = optionsFragment.getContext();
                        upiSubtitle.setText(context != null ? context.getString(PayuStrings.payu_or_phone_number) : null);
                    }
                    // The subtitle is filled and then hidden in the same call, so it keeps its
                    // text while it stays GONE.
                    View subtitleView = optionsFragment.upiSubtitle;
                    if (subtitleView != null) {
                        subtitleView.setVisibility(View.GONE);
                    }
                } else {
                    // On false, only the outer layout is hidden, and the title and subtitle keep
                    // whatever they held.
                    View upiLayout = ((OptionsFragment) fragment).upiLayout;
                    if (upiLayout != null) {
                        upiLayout.setVisibility(View.GONE);
                    }
                }
                return;
        }
    }
}
