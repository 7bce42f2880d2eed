/*
 * Shared lookup for the bindings that are filled field by field. It stops at the first absent view
 * and names its resource instead of returning null.
 */
package com.alvorio.dailyhoroscope.databinding;

import android.view.View;
import androidx.viewbinding.ViewBindings;

/** Looks up a binding's views by id, as the generated bindings do. */
final class BindingViews {
  private BindingViews() {
  }

  /** The view with the given id under root; a missing one fails at once, naming the resource. */
  static <T extends View> T requireView(View root, int id) {
    // T is inferred from the caller's assignment, so a view of another type surfaces as a
    // ClassCastException at that assignment rather than here.
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null && root.getId() == id) {
      view = (T) root;
    }
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(root.getResources().getResourceName(id)));
    }
    return view;
  }
}
