/*
 * Runs on each global layout pass of a BottomSheetFragment to size its saved-cards container. It
 * takes a height from DialogHolder according to whether the add-card section is hidden, falls back
 * to the transparent layout's measured height when no height is stored, and passes the result to
 * the ContainerViewModel. It then registers an ActivityCallbackObserver on the view model's result
 * LiveData, with the fragment as the lifecycle owner. Nothing happens while the fragment has no
 * context.
 */
package com.payu.ui.view.fragments;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.lifecycle.LiveData;

import com.payu.ui.model.utils.DialogHolder;
import com.payu.ui.view.activities.ActivityCallbackObserver;
import com.payu.ui.viewmodel.ContainerViewModel;

public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final BottomSheetFragment fragment;

    public LayoutListener(BottomSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onGlobalLayout() {
        BottomSheetFragment fragment = this.fragment;
        if (fragment.getContext() != null) {
            fragment.globalLayoutListener = this;
            // A stored height wins; otherwise the measured height of the layout is used
            if (fragment.shouldHideAddCard) {
                // Only a value above 0 counts as stored. For example, 0 falls back to the measured
                // height, say 640 px, and nothing is set if the layout is missing.
                int height = DialogHolder.addCardHiddenHeight;
                if (height > 0) {
                    ContainerViewModel viewModel = fragment.savedCardsViewModel;
                    if (viewModel != null) {
                        viewModel.setHeight(height);
                    }
                } else {
                    ContainerViewModel viewModel = fragment.savedCardsViewModel;
                    if (viewModel != null) {
                        View transparentLayout = fragment.transparentLayout;
                        if (transparentLayout != null) {
                            // getMeasuredHeight returns 0 if the layout has not been measured yet.
                            viewModel.setHeight(transparentLayout.getMeasuredHeight());
                        }
                    }
                }
            } else {
                // This follows the same rule as the hidden case but uses the add-card-shown
                // height, so the two states can store different heights.
                int height = DialogHolder.addCardShownHeight;
                if (height > 0) {
                    ContainerViewModel viewModel = fragment.savedCardsViewModel;
                    if (viewModel != null) {
                        viewModel.setHeight(height);
                    }
                } else {
                    ContainerViewModel viewModel = fragment.savedCardsViewModel;
                    if (viewModel != null) {
                        View transparentLayout = fragment.transparentLayout;
                        if (transparentLayout != null) {
                            viewModel.setHeight(transparentLayout.getMeasuredHeight());
                        }
                    }
                }
            }

            ContainerViewModel viewModel = fragment.savedCardsViewModel;
            if (viewModel != null) {
                LiveData resultLiveData = viewModel.resultLiveData;
                if (resultLiveData != null) {
                    // Because the fragment is the lifecycle owner, LiveData drops the observer
                    // when the fragment is destroyed. A new ActivityCallbackObserver with caseId 2
                    // is created on each pass that reaches this line.
                    resultLiveData.observe(fragment, new ActivityCallbackObserver(fragment, 2));
                }
            }
        }
    }
}
