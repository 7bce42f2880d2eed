/*
 * Inflates the orders screen's layout with no parent and gathers its five named views into one
 * object, so the screen reaches them through fields instead of repeated lookups. inflate hands the
 * fresh tree to bind. bind looks up each view in turn and builds the object only after all of them
 * are found. The first view that is absent ends the lookup with a NullPointerException naming its
 * resource. getRoot returns the inflated tree for the caller to display.
 */
package com.alvorio.dailyhoroscope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alvorio.horoscope.hindi.R;

/**
 * View binding for the orders screen (activity_your_orders).
 */
public final class ActivityYourOrdersBinding implements ViewBinding {
  private final View rootView;

  public final CoordinatorLayout container;

  public final LinearLayout contentLayout;

  public final LinearLayout noOrders;

  public final ProgressBar progressBar;

  public final RecyclerView rvSettings;

  private ActivityYourOrdersBinding(View rootView,
      CoordinatorLayout container,
      LinearLayout contentLayout,
      LinearLayout noOrders,
      ProgressBar progressBar,
      RecyclerView rvSettings) {
    this.rootView = rootView;
    this.container = container;
    this.contentLayout = contentLayout;
    this.noOrders = noOrders;
    this.progressBar = progressBar;
    this.rvSettings = rvSettings;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * The parent is null and attachToRoot is false, so the root's XML layout parameters are not
   * resolved against any parent and the tree stays unattached until the caller places getRoot.
   */
  public static ActivityYourOrdersBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_your_orders, null, false));
  }

  /**
   * Private, so inflate is the only way to get an instance, and every public field of the result
   * is non-null.
   */
  private static ActivityYourOrdersBinding bind(View rootView) {
    // The id is recorded before each lookup, so a missing view is reported by its name.
    int id;
    // Each failed lookup breaks out to the code after this block with id still set to the missing
    // view; reaching the return means all five were found.
    missingId: {
      id = R.id.container;
      CoordinatorLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.no_orders;
      LinearLayout noOrders = ViewBindings.findChildViewById(rootView, id);
      if (noOrders == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_settings;
      RecyclerView rvSettings = ViewBindings.findChildViewById(rootView, id);
      if (rvSettings == null) {
        break missingId;
      }

      return new ActivityYourOrdersBinding(rootView, container, contentLayout, noOrders, progressBar, rvSettings);
    }
    // Example: if no_orders is absent, id still holds R.id.no_orders, and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
