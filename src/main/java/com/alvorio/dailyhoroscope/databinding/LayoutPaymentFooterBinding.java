/*
 * Binds the checkout footer's call text under the root it is given and keeps that root as a plain
 * View. If txtCall is absent, bind throws a NullPointerException naming the resource instead of
 * returning a binding with a null field.
 */
package com.alvorio.dailyhoroscope.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alvorio.horoscope.hindi.R;

/**
 * View binding for the checkout footer (layout_payment_footer, included in activity_checkout).
 */
public final class LayoutPaymentFooterBinding implements ViewBinding {
  private final View rootView;

  public final TextView txtCall;

  private LayoutPaymentFooterBinding(View rootView,
      TextView txtCall) {
    this.rootView = rootView;
    this.txtCall = txtCall;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * One lookup only, so any failure names txtCall; the binding holds no other view.
   */
  public static LayoutPaymentFooterBinding bind(View rootView) {
    // The id is recorded before each lookup, so a missing view is reported by its name.
    int id;
    missingId: {
      id = R.id.txtCall;
      TextView txtCall = ViewBindings.findChildViewById(rootView, id);
      if (txtCall == null) {
        break missingId;
      }

      return new LayoutPaymentFooterBinding(rootView, txtCall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
