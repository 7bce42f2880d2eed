/*
 * Binds the payment summary: the selected-option card with its image, title and description, the
 * list of payment options and the total amount. bind works over any root passed in, and inflate
 * feeds it a fresh tree. The root is cast to ConstraintLayout and fills both rootView and
 * layoutOptions. Lookups run in a fixed order, and the first absent view throws a
 * NullPointerException naming it. A root that is not a ConstraintLayout fails with
 * ClassCastException only after every lookup has passed.
 */
package com.alvorio.dailyhoroscope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alvorio.horoscope.hindi.R;

/**
 * View binding for the payment summary (layout_payment_details): bound over the checkout
 * screen, which includes it, and inflated alone for the retry dialog; layoutOptions is the root view itself.
 */
public final class LayoutPaymentDetailsBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout so getRoot returns the layout type; it comes from the cast in bind.
   */
  private final ConstraintLayout rootView;

  public final CardView cardSelectedOption;

  public final ImageView imgOption;

  public final ConstraintLayout layoutOptions;

  public final RecyclerView recyclerPaymentOptions;

  public final TextView txtOptionDescription;

  public final TextView txtOptionTitle;

  public final TextView txtTotalAmount;

  private LayoutPaymentDetailsBinding(ConstraintLayout rootView,
      CardView cardSelectedOption,
      ImageView imgOption,
      ConstraintLayout layoutOptions,
      RecyclerView recyclerPaymentOptions,
      TextView txtOptionDescription,
      TextView txtOptionTitle,
      TextView txtTotalAmount) {
    this.rootView = rootView;
    this.cardSelectedOption = cardSelectedOption;
    this.imgOption = imgOption;
    this.layoutOptions = layoutOptions;
    this.recyclerPaymentOptions = recyclerPaymentOptions;
    this.txtOptionDescription = txtOptionDescription;
    this.txtOptionTitle = txtOptionTitle;
    this.txtTotalAmount = txtTotalAmount;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Null parent and attachToRoot false give a standalone tree that the caller places wherever it
   * shows the summary.
   */
  public static LayoutPaymentDetailsBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.layout_payment_details, null, false));
  }

  /**
   * Public, so callers can bind over a root they already hold; that root must be the summary's own
   * top view, since it is cast and reused as layoutOptions.
   */
  public static LayoutPaymentDetailsBinding bind(View rootView) {
    // The id is recorded before each lookup, so a missing view is reported by its name.
    int id;
    // Example: a root missing both img_option and txt_total_amount reports img_option, whose
    // lookup runs earlier.
    missingId: {
      id = R.id.card_selected_option;
      CardView cardSelectedOption = ViewBindings.findChildViewById(rootView, id);
      if (cardSelectedOption == null) {
        break missingId;
      }

      id = R.id.img_option;
      ImageView imgOption = ViewBindings.findChildViewById(rootView, id);
      if (imgOption == null) {
        break missingId;
      }

      id = R.id.recycler_payment_options;
      RecyclerView recyclerPaymentOptions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPaymentOptions == null) {
        break missingId;
      }

      id = R.id.txt_option_description;
      TextView txtOptionDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtOptionDescription == null) {
        break missingId;
      }

      id = R.id.txt_option_title;
      TextView txtOptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtOptionTitle == null) {
        break missingId;
      }

      id = R.id.txt_total_amount;
      TextView txtTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalAmount == null) {
        break missingId;
      }

      // The cast happens here, after all lookups have succeeded, so a missing view is reported
      // before a wrong root type would be.
      return new LayoutPaymentDetailsBinding((ConstraintLayout) rootView, cardSelectedOption, imgOption, (ConstraintLayout) rootView, recyclerPaymentOptions, txtOptionDescription, txtOptionTitle, txtTotalAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
