/*
 * Holds typed references to six views of the activity_checkout layout: a banner image, two linear
 * layouts, the payment list, a progress bar and a text view. inflate creates the layout without a
 * parent and hands it to bind. bind looks the views up in a fixed order, then either returns the
 * binding or throws for the first id it cannot find.
 */
package com.alvorio.dailyhoroscope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alvorio.horoscope.hindi.R;

/**
 * View binding for the checkout screen (activity_checkout).
 */
public final class ActivityCheckoutBinding implements ViewBinding {
  private final View rootView;

  /**
   * Every field is non-null once bind returns, since any missing view stops construction.
   */
  public final ImageView bannerView;

  public final LinearLayout layoutPaymentFail;

  public final LinearLayout layoutPaymentPay;

  public final RecyclerView paymentRecyclerView;

  public final ProgressBar progressPayment;

  public final TextView txtPaymentOptions;

  private ActivityCheckoutBinding(View rootView,
      ImageView bannerView,
      LinearLayout layoutPaymentFail,
      LinearLayout layoutPaymentPay,
      RecyclerView paymentRecyclerView,
      ProgressBar progressPayment,
      TextView txtPaymentOptions) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.layoutPaymentFail = layoutPaymentFail;
    this.layoutPaymentPay = layoutPaymentPay;
    this.paymentRecyclerView = paymentRecyclerView;
    this.progressPayment = progressPayment;
    this.txtPaymentOptions = txtPaymentOptions;
  }

  @Override
  public View getRoot() {
    // This is the view passed to bind, not one of the looked-up children.
    return rootView;
  }

  public static ActivityCheckoutBinding inflate(LayoutInflater inflater) {
    // No parent is given, so layout_ attributes on the root are ignored until the caller adds it
    // to a container.
    return bind(inflater.inflate(R.layout.activity_checkout, null, false));
  }

  private static ActivityCheckoutBinding bind(View rootView) {
    // The id is recorded before each lookup, so a missing view is reported by its name.
    int id;
    missingId: {
      // Lookups run in this order, so if both the banner and the progress bar are absent, the
      // error names banner_view.
      id = R.id.banner_view;
      ImageView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.layout_payment_fail;
      LinearLayout layoutPaymentFail = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentFail == null) {
        break missingId;
      }

      id = R.id.layout_payment_pay;
      LinearLayout layoutPaymentPay = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentPay == null) {
        break missingId;
      }

      id = R.id.payment_recycler_view;
      // The type is checked only by the implicit cast here; a view that is not a RecyclerView
      // under this id throws a ClassCastException.
      RecyclerView paymentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (paymentRecyclerView == null) {
        break missingId;
      }

      id = R.id.progress_payment;
      ProgressBar progressPayment = ViewBindings.findChildViewById(rootView, id);
      if (progressPayment == null) {
        break missingId;
      }

      id = R.id.txt_payment_options;
      TextView txtPaymentOptions = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentOptions == null) {
        break missingId;
      }

      return new ActivityCheckoutBinding(rootView, bannerView, layoutPaymentFail, layoutPaymentPay, paymentRecyclerView, progressPayment, txtPaymentOptions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
