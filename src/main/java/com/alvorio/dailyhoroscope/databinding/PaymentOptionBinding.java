/*
 * Abstract data-binding base for a payment option item: an image, a card and three text views,
 * plus the bound PaymentOptionResponse. inflate returns whichever concrete binder data binding
 * creates for adapter_payment_item. Subclasses implement setPaymentOption.
 */
package com.alvorio.dailyhoroscope.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.alvorio.dailyhoroscope.phaseII.model.PaymentOptionResponse;

public abstract class PaymentOptionBinding extends ViewDataBinding {
  public final ImageView imageView;

  public final CardView cardView;

  public final TextView titleView;

  public final TextView descriptionView;

  public final TextView nameView;

  public PaymentOptionResponse mPaymentOption;

  public PaymentOptionBinding(Object _bindingComponent, View _root,
      ImageView imageView, CardView cardView, TextView titleView, TextView descriptionView,
      TextView nameView) {
    // The 0 declares no observable local fields, so option changes reach the views only through
    // setPaymentOption.
    super(_bindingComponent, _root, 0);
    this.imageView = imageView;
    this.cardView = cardView;
    this.titleView = titleView;
    this.descriptionView = descriptionView;
    this.nameView = nameView;
  }

  public abstract void setPaymentOption(PaymentOptionResponse paymentOption);

  /**
   * Inflates adapter_payment_item; the binder that the mapper picks for the layout is returned.
   */
  public static PaymentOptionBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent,
      boolean attachToParent) {
    // The binder's type is inferred from the return type, so the layout must be a data-binding
    // layout that produces this type.
    return androidx.databinding.DataBindingUtil.inflate(inflater,
        com.alvorio.horoscope.hindi.R.layout.adapter_payment_item, parent, attachToParent);
  }

  /**
   * Returns null until an option has been set.
   */
  public PaymentOptionResponse getPaymentOption() {
    return mPaymentOption;
  }
}
