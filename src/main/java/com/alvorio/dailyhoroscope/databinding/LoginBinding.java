package com.alvorio.dailyhoroscope.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.alvorio.horoscope.hindi.R;

/**
 * Views of the login screen, handed in by the login activity.
 */
public final class LoginBinding {
  public final LinearLayout layoutName;

  public final ConstraintLayout layoutProgress;

  public final ProgressBar loadingView;

  public final NestedScrollView nestedScroll;

  public final NestedScrollView scrollView;

  public final AutoCompleteTextView txtPlace;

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

  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    // The id is recorded before each lookup, so a missing view is reported by its name.
    int id;
    missingId: {
      id = R.id.layoutName;
      LinearLayout layoutName = ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
        break missingId;
      }
      id = R.id.layoutProgress;
      ConstraintLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }
      id = R.id.loadingView;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      id = R.id.nestedScroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }
      id = R.id.txtPlace;
      AutoCompleteTextView txtPlace = ViewBindings.findChildViewById(rootView, id);
      if (txtPlace == null) {
        break missingId;
      }
      return new LoginBinding(layoutName, layoutProgress, loadingView, nestedScroll, scrollView, txtPlace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
