package com.alvorio.dailyhoroscope.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.alvorio.horoscope.hindi.R;

import android.widget.CheckBox;

/**
 * The cart screen's WhatsApp consent box, handed in by the cart activity.
 */
public final class CartBinding2 {
  public final CheckBox whatsappCheckBox;

  public CartBinding2(CheckBox whatsappCheckBox) {
    this.whatsappCheckBox = whatsappCheckBox;
  }

  @NonNull
  public static CartBinding2 bind(@NonNull View rootView) {
    // The id is recorded before each lookup, so a missing view is reported by its name.
    int id;
    missingId: {
      id = R.id.whatsapp_check_box;
      CheckBox whatsappCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (whatsappCheckBox == null) {
        break missingId;
      }
      return new CartBinding2(whatsappCheckBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
