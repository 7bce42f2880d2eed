/*
 * Wraps an already inflated ConstraintLayout and finds its app bar and toolbar by id, so callers
 * can reach both views through typed final fields. bind looks up each id in turn. It either
 * returns a complete binding or throws.
 */
package com.alvorio.dailyhoroscope.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alvorio.horoscope.hindi.R;
import com.google.android.material.appbar.AppBarLayout;

public final class AppBarToolbarBinding {
  public final View rootView;

  public final AppBarLayout appBarLayout;

  public final Toolbar toolbar;

  public AppBarToolbarBinding(ConstraintLayout rootView,
      AppBarLayout appBarLayout, Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.toolbar = toolbar;
  }

  public static AppBarToolbarBinding bind(ConstraintLayout rootView) {
    int id;
    // Each lookup stores its id first. A break out of this block therefore leaves the id of the
    // first missing view for the error message below.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = (AppBarLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.appBarLayout);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      return new AppBarToolbarBinding((ConstraintLayout) rootView, appBarLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
