package com.alvorio.dailyhoroscope.databinding;

import android.widget.CheckBox;

/**
 * The cart screen's WhatsApp consent box, handed in by the cart activity.
 */
public final class CartBinding2 {
  public final CheckBox whatsappCheckBox;

  public CartBinding2(CheckBox whatsappCheckBox) {
    this.whatsappCheckBox = whatsappCheckBox;
  }
}
