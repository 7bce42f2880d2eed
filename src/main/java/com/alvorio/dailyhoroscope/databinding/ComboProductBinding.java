/*
 * Binds the combo product card. bind looks up seventeen children of a ConstraintLayout in a fixed
 * order. When all exist, it passes fourteen of them, with the root, to the constructor, which
 * keeps them in public final fields. The headview, pricelayout and txtavailable children must be
 * present for bind to succeed but are not stored. The first child not found ends the search, and
 * its resource name is put into a NullPointerException.
 */
package com.alvorio.dailyhoroscope.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alvorio.horoscope.hindi.R;

public final class ComboProductBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final Button btnViewSample;

  @NonNull
  public final ImageView imgTag;

  @NonNull
  public final LinearLayout ratingLayout;

  /**
   * Nested list inside the card; this binding sets neither its adapter nor its layout manager.
   */
  @NonNull
  public final RecyclerView recyclerViewComboProduct;

  @NonNull
  public final TextView txtActualPrice;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtDiscountPercentage;

  @NonNull
  public final TextView txtIncluded;

  @NonNull
  public final TextView txtLanguages;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtPurchaseCount;

  @NonNull
  public final TextView txtRating;

  @NonNull
  public final TextView txtRatingValue;

  @NonNull
  public final TextView txtReportname;

  /**
   * Stores the given views as they are; the parameter order follows the field order, which the
   * final call in bind relies on.
   */
  public ComboProductBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnViewSample,
      @NonNull ImageView imgTag, @NonNull LinearLayout ratingLayout,
      @NonNull RecyclerView recyclerViewComboProduct, @NonNull TextView txtActualPrice,
      @NonNull TextView txtDescription, @NonNull TextView txtDiscountPercentage,
      @NonNull TextView txtIncluded, @NonNull TextView txtLanguages, @NonNull TextView txtPrice,
      @NonNull TextView txtPurchaseCount, @NonNull TextView txtRating,
      @NonNull TextView txtRatingValue, @NonNull TextView txtReportname) {
    this.rootView = rootView;
    this.btnViewSample = btnViewSample;
    this.imgTag = imgTag;
    this.ratingLayout = ratingLayout;
    this.recyclerViewComboProduct = recyclerViewComboProduct;
    this.txtActualPrice = txtActualPrice;
    this.txtDescription = txtDescription;
    this.txtDiscountPercentage = txtDiscountPercentage;
    this.txtIncluded = txtIncluded;
    this.txtLanguages = txtLanguages;
    this.txtPrice = txtPrice;
    this.txtPurchaseCount = txtPurchaseCount;
    this.txtRating = txtRating;
    this.txtRatingValue = txtRatingValue;
    this.txtReportname = txtReportname;
  }

  @NonNull
  public static ComboProductBinding bind(@NonNull ConstraintLayout rootView) {
    // Every required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // Any break leaves this block early, with id naming the absent child; a normal pass ends in
    // the return and never reaches the throw.
    missingId: {
      id = R.id.btnviewsample;
      Button btnViewSample = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnViewSample == null) {
        break missingId;
      }

      // headview must be present, though the view is discarded after this null check.
      id = R.id.headview;
      LinearLayout headview = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (headview == null) {
        break missingId;
      }

      id = R.id.imgtag;
      ImageView imgTag = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imgTag == null) {
        break missingId;
      }

      // pricelayout, like headview, only decides success; without this check, a layout lacking it
      // would still bind.
      id = R.id.pricelayout;
      LinearLayout pricelayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (pricelayout == null) {
        break missingId;
      }

      id = R.id.ratinglayout;
      LinearLayout ratingLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ratingLayout == null) {
        break missingId;
      }

      // A view found under this id that is not a RecyclerView makes the cast throw
      // ClassCastException rather than the missing-view error.
      id = R.id.recycler_view_combo_product;
      RecyclerView recyclerViewComboProduct = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewComboProduct == null) {
        break missingId;
      }

      id = R.id.txtactualprice;
      TextView txtActualPrice = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txtActualPrice == null) {
        break missingId;
      }

      // txtavailable is the third child that is checked but not stored.
      id = R.id.txtavailable;
      TextView txtAvailable = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txtAvailable == null) {
        break missingId;
      }

      id = R.id.txtdescription;
      TextView txtDescription = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtdiscountpercentage;
      TextView txtDiscountPercentage = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txtDiscountPercentage == null) {
        break missingId;
      }

      id = R.id.txtincluded;
      TextView txtIncluded = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txtIncluded == null) {
        break missingId;
      }

      id = R.id.txtlanguages;
      TextView txtLanguages = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txtLanguages == null) {
        break missingId;
      }

      id = R.id.txtprice;
      TextView txtPrice = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txtpurchasecount;
      TextView txtPurchaseCount = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txtPurchaseCount == null) {
        break missingId;
      }

      id = R.id.txtrating;
      TextView txtRating = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txtRating == null) {
        break missingId;
      }

      id = R.id.txtratingvalue;
      TextView txtRatingValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txtRatingValue == null) {
        break missingId;
      }

      // Last lookup. If several children are missing, only the first in this order is reported;
      // with both imgtag and txtprice absent, for example, the message names imgtag.
      id = R.id.txtreportname;
      TextView txtReportname = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txtReportname == null) {
        break missingId;
      }

      // Many arguments are TextViews, so a reordering here would compile yet swap fields; keep
      // this call in line with the constructor signature.
      return new ComboProductBinding(rootView, btnViewSample, imgTag,
          ratingLayout, recyclerViewComboProduct, txtActualPrice, txtDescription,
          txtDiscountPercentage, txtIncluded, txtLanguages, txtPrice, txtPurchaseCount, txtRating,
          txtRatingValue, txtReportname);
    }
    // getResourceName turns the numeric id into the package:id/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so bind never returns a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
