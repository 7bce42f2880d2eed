/*
 * Binds the cart's WhatsApp consent box separately from CartBinding, failing through requireView
 * with the resource name when the root has no such id.
 */
package com.alvorio.dailyhoroscope.databinding;

import com.alvorio.horoscope.hindi.R;

import android.view.View;

import android.widget.CheckBox;

/**
 * The cart screen's WhatsApp consent box, handed in by the cart activity.
 */
public final class CartBinding2 {
  public final CheckBox whatsappCheckBox;

  public CartBinding2(CheckBox whatsappCheckBox) {
    this.whatsappCheckBox = whatsappCheckBox;
  }

  public static CartBinding2 bind(View rootView) {
    return new CartBinding2(BindingViews.requireView(rootView, R.id.whatsappCheckBox));
  }
}
