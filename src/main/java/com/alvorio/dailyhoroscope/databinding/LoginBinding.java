/*
 * Gathers the login screen's views from an inflated root: bind looks each one up by id through
 * BindingViews.requireView, builds the binding and then fills the two mutable fields. The final
 * fields come only from the constructor, so a binding built directly leaves placeInput and
 * placeProgress null.
 */
package com.alvorio.dailyhoroscope.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import com.alvorio.horoscope.hindi.R;

/**
 * The login screen's name row, progress overlay, scroll view and place input (login).
 */
public final class LoginBinding {
  public final LinearLayout layoutName;

  public final ConstraintLayout layoutProgress;

  public final ProgressBar loadingView;

  public final NestedScrollView nestedScroll;

  public final NestedScrollView scrollView;

  public final AutoCompleteTextView txtPlace;

  /** The place input and the spinner shown while places are searched. */
  public AutoCompleteTextView placeInput;

  public ProgressBar placeProgress;

  public LoginBinding(LinearLayout layoutName,
      ConstraintLayout layoutProgress,
      ProgressBar loadingView,
      NestedScrollView nestedScroll,
      NestedScrollView scrollView,
      AutoCompleteTextView txtPlace) {
    this.layoutName = layoutName;
    this.layoutProgress = layoutProgress;
    this.loadingView = loadingView;
    this.nestedScroll = nestedScroll;
    this.scrollView = scrollView;
    this.txtPlace = txtPlace;
  }

  public static LoginBinding bind(View rootView) {
    // Looked up once and passed for both nestedScroll and scrollView, so after bind the two fields
    // always hold the same view.
    NestedScrollView nestedScroll = BindingViews.requireView(rootView, R.id.nestedScroll);
    LoginBinding binding = new LoginBinding(BindingViews.requireView(rootView, R.id.layoutName),
        BindingViews.requireView(rootView, R.id.layoutProgress),
        BindingViews.requireView(rootView, R.id.loadingView),
        nestedScroll, nestedScroll,
        BindingViews.requireView(rootView, R.id.txtPlace));
    // placeInput is the same view as txtPlace, not a second input.
    binding.placeInput = binding.txtPlace;
    // Set after construction because the constructor has no parameter for it.
    binding.placeProgress = BindingViews.requireView(rootView, R.id.placeProgress);
    return binding;
  }
}
