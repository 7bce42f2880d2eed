package com.alvorio.dailyhoroscope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alvorio.horoscope.hindi.R;

/**
 * View binding for the orders screen (activity_your_orders).
 */
public final class ActivityYourOrdersBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout noOrders;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvSettings;

  private ActivityYourOrdersBinding(@NonNull View rootView,
      @NonNull CoordinatorLayout container,
      @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout noOrders,
      @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvSettings) {
    this.rootView = rootView;
    this.container = container;
    this.contentLayout = contentLayout;
    this.noOrders = noOrders;
    this.progressBar = progressBar;
    this.rvSettings = rvSettings;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYourOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_your_orders, null, false));
  }

  @NonNull
  private static ActivityYourOrdersBinding bind(@NonNull View rootView) {
    // The id is recorded before each lookup, so a missing view is reported by its name.
    int id;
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
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
