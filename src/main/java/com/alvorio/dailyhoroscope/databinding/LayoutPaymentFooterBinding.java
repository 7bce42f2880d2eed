package com.alvorio.dailyhoroscope.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alvorio.horoscope.hindi.R;

/**
 * View binding for the checkout footer (layout_payment_footer, included in activity_checkout).
 */
public final class LayoutPaymentFooterBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView txtCall;

  private LayoutPaymentFooterBinding(@NonNull View rootView,
      @NonNull TextView txtCall) {
    this.rootView = rootView;
    this.txtCall = txtCall;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPaymentFooterBinding bind(@NonNull View rootView) {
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
