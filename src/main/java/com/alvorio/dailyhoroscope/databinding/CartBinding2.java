package com.alvorio.dailyhoroscope.databinding;

import android.widget.CheckBox;
import androidx.annotation.NonNull;

/**
 * The cart screen's WhatsApp consent box, handed in by the cart activity.
 */
public final class CartBinding2 {
  @NonNull
  public final CheckBox whatsappCheckBox;

  public CartBinding2(@NonNull CheckBox whatsappCheckBox) {
    this.whatsappCheckBox = whatsappCheckBox;
  }
}
