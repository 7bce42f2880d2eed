/*
 * Binds the report list tab's eight views under a root that the fragment inflated: the action
 * button, the empty, error and progress layouts, the loading spinner, the premium text, the list
 * and the swipe-refresh container. bind looks each one up in a fixed order and builds the binding
 * only when all are found, throwing a NullPointerException that names the first absent one.
 * ViewBindings.findChildViewById searches below the root and skips the root itself. So even the
 * swipe-refresh container must sit inside the root rather than be it. The root itself is kept as a
 * plain View with no cast.
 */
package com.alvorio.dailyhoroscope.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alvorio.horoscope.hindi.R;

/**
 * View binding for the report list tab (fragment_reportlist).
 */
public final class FragmentReportListBinding implements ViewBinding {
  private final View rootView;

  public final Button actionButton;

  public final LinearLayout emptyView;

  public final LinearLayout errorLayout;

  public final ProgressBar loadingView;

  public final TextView premiumdes;

  public final LinearLayout progressLayout;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Private, so every instance has all eight views non-null, in the order bind passes them.
   */
  private FragmentReportListBinding(View rootView,
      Button actionButton,
      LinearLayout emptyView,
      LinearLayout errorLayout,
      ProgressBar loadingView,
      TextView premiumdes,
      LinearLayout progressLayout,
      RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.emptyView = emptyView;
    this.errorLayout = errorLayout;
    this.loadingView = loadingView;
    this.premiumdes = premiumdes;
    this.progressLayout = progressLayout;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static FragmentReportListBinding bind(View rootView) {
    // The id is recorded before each lookup, so a missing view is reported by its name.
    int id;
    // The lookup order decides which id is reported when several are missing: a layout lacking
    // both error_layout and recycler_view reports error_layout, because that check comes first.
    missingId: {
      id = R.id.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.error_layout;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.premiumdes;
      TextView premiumdes = ViewBindings.findChildViewById(rootView, id);
      if (premiumdes == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // emptyView, errorLayout and progressLayout are all LinearLayouts, so argument position
      // alone keeps them apart; swapping two would still compile and bind the wrong view.
      return new FragmentReportListBinding(rootView, actionButton, emptyView, errorLayout, loadingView, premiumdes, progressLayout, recyclerView, swipeRefreshLayout);
    }
    // Reached only through a break, with id still set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
