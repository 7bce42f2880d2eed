/*
 * Abstract data-binding base for a card that shows a payment option's image and title. It holds
 * the three views and the bound PaymentOptionResponse. Subclasses implement setPaymentOption to
 * store the option and schedule a rebind.
 */
package com.alvorio.dailyhoroscope.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.alvorio.dailyhoroscope.phaseII.model.PaymentOptionResponse;

public abstract class CompactPaymentOptionBinding extends ViewDataBinding {
  public final ImageView imageView;

  public final CardView cardView;

  public final TextView titleView;

  public PaymentOptionResponse mPaymentOption;

  public CompactPaymentOptionBinding(Object _bindingComponent, View _root,
      ImageView imageView, CardView cardView, TextView titleView) {
    // The 0 declares no observable local fields, which matches onFieldChange in the Impl always
    // returning false.
    super(_bindingComponent, _root, 0);
    this.imageView = imageView;
    this.cardView = cardView;
    this.titleView = titleView;
  }

  public abstract void setPaymentOption(PaymentOptionResponse paymentOption);
}
