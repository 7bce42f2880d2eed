/*
 * Binds the shared toolbar and its back view. The toolbar is required, and its absence throws a
 * NullPointerException naming it. The back view is optional: it is looked up without a check and
 * left null when absent. getBack searches the tree again on every call, independent of the back
 * field.
 */
package com.alvorio.dailyhoroscope.databinding;

import android.view.View;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alvorio.horoscope.hindi.R;

/**
 * View binding for the shared toolbar (layout_toolbar, included in activity_checkout).
 */
public final class LayoutToolbarBinding implements ViewBinding {
  private final View rootView;

  public final Toolbar toolbar;

  /** Back button inside the toolbar; null where the toolbar has none. */
  public View back;

  private LayoutToolbarBinding(View rootView,
      Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static LayoutToolbarBinding bind(View rootView) {
    // The id is recorded before each lookup, so a missing view is reported by its name.
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      LayoutToolbarBinding binding = new LayoutToolbarBinding(rootView, toolbar);
      // No null check here, unlike for the toolbar, so a toolbar layout without a back view still
      // binds with back left null.
      binding.back = ViewBindings.findChildViewById(rootView, R.id.back);
      return binding;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The toolbar's back arrow (R.id.back). */
  public View getBack() {
    // Searches on every call instead of reading the back field, so it reflects the current tree;
    // like the field, it yields null when no view has that id.
    return rootView.findViewById(R.id.back);
  }
}
