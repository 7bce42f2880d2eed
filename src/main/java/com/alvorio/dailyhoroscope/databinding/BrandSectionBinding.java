/*
 * Binds the brand section layout. bind searches a ConstraintLayout for each required child by id
 * and, once all are found, passes them to the constructor, which stores them in public final
 * fields for callers to read. The search stops at the first missing child, and the failure is
 * reported by resource name, so bind returns a binding only when every required view is present.
 * The img_brand_layout and reviewlayout children are required by bind but are not kept in any
 * field.
 */
package com.alvorio.dailyhoroscope.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alvorio.horoscope.hindi.R;

public final class BrandSectionBinding {
  @NonNull
  public final View rootView;

  /**
   * Typed HorizontalScrollView, as is featuredListView; the child with the brand_recycler_view id
   * must be of that class or the cast in bind fails.
   */
  @NonNull
  public final HorizontalScrollView brandRecyclerView;

  @NonNull
  public final HorizontalScrollView featuredListView;

  @NonNull
  public final LinearLayout imgBrandRow1;

  @NonNull
  public final LinearLayout imgBrandRow2;

  @NonNull
  public final LinearLayout imgFeaturedUrl;

  @NonNull
  public final RecyclerView reviewRecyclerView;

  @NonNull
  public final RecyclerView testmonialRecyclerView;

  @NonNull
  public final TextView txtAddreview;

  @NonNull
  public final TextView txtAlsofeatureheading;

  @NonNull
  public final TextView txtBranddescription;

  @NonNull
  public final TextView txtBrandheading;

  @NonNull
  public final TextView txtReviewheading;

  @NonNull
  public final TextView txtTestmonialheading;

  /**
   * Takes views that are already found and does no null or type check, so any caller other than
   * bind must supply the right children itself.
   */
  public BrandSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorizontalScrollView brandRecyclerView,
      @NonNull HorizontalScrollView featuredListView, @NonNull LinearLayout imgBrandRow1,
      @NonNull LinearLayout imgBrandRow2, @NonNull LinearLayout imgFeaturedUrl,
      @NonNull RecyclerView reviewRecyclerView, @NonNull RecyclerView testmonialRecyclerView,
      @NonNull TextView txtAddreview, @NonNull TextView txtAlsofeatureheading,
      @NonNull TextView txtBranddescription, @NonNull TextView txtBrandheading,
      @NonNull TextView txtReviewheading, @NonNull TextView txtTestmonialheading) {
    this.rootView = rootView;
    this.brandRecyclerView = brandRecyclerView;
    this.featuredListView = featuredListView;
    this.imgBrandRow1 = imgBrandRow1;
    this.imgBrandRow2 = imgBrandRow2;
    this.imgFeaturedUrl = imgFeaturedUrl;
    this.reviewRecyclerView = reviewRecyclerView;
    this.testmonialRecyclerView = testmonialRecyclerView;
    this.txtAddreview = txtAddreview;
    this.txtAlsofeatureheading = txtAlsofeatureheading;
    this.txtBranddescription = txtBranddescription;
    this.txtBrandheading = txtBrandheading;
    this.txtReviewheading = txtReviewheading;
    this.txtTestmonialheading = txtTestmonialheading;
  }

  @NonNull
  public static BrandSectionBinding bind(@NonNull ConstraintLayout rootView) {
    // Every required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // Labeled block: each break skips the return and falls through to the error code, with id
    // still set to the child that was not found.
    missingId: {
      // id is assigned before the lookup, so that when the lookup returns null the error below
      // names this child and not the previous one.
      id = R.id.brand_recycler_view;
      // findChildViewById searches below rootView; a view of another class under this id makes the
      // cast throw ClassCastException instead of the missing-view error.
      HorizontalScrollView brandRecyclerView = (HorizontalScrollView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (brandRecyclerView == null) {
        break missingId;
      }

      id = R.id.featured_list_view;
      HorizontalScrollView featuredListView = (HorizontalScrollView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (featuredListView == null) {
        break missingId;
      }

      // Checked for presence only; the found layout is not passed to the constructor.
      id = R.id.img_brand_layout;
      LinearLayout imgBrandLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imgBrandLayout == null) {
        break missingId;
      }

      id = R.id.img_brand_row1;
      LinearLayout imgBrandRow1 = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imgBrandRow1 == null) {
        break missingId;
      }

      id = R.id.img_brand_row2;
      LinearLayout imgBrandRow2 = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imgBrandRow2 == null) {
        break missingId;
      }

      id = R.id.img_featured_url;
      LinearLayout imgFeaturedUrl = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imgFeaturedUrl == null) {
        break missingId;
      }

      id = R.id.review_recycler_view;
      RecyclerView reviewRecyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (reviewRecyclerView == null) {
        break missingId;
      }

      // Like img_brand_layout, reviewlayout must exist but is dropped after the check.
      id = R.id.reviewlayout;
      LinearLayout reviewlayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (reviewlayout == null) {
        break missingId;
      }

      id = R.id.testmonial_recycler_view;
      RecyclerView testmonialRecyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (testmonialRecyclerView == null) {
        break missingId;
      }

      id = R.id.txtaddreview;
      TextView txtAddreview = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txtAddreview == null) {
        break missingId;
      }

      id = R.id.txtalsofeatureheading;
      TextView txtAlsofeatureheading = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txtAlsofeatureheading == null) {
        break missingId;
      }

      id = R.id.txtbranddescription;
      TextView txtBranddescription = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txtBranddescription == null) {
        break missingId;
      }

      id = R.id.txtbrandheading;
      TextView txtBrandheading = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txtBrandheading == null) {
        break missingId;
      }

      id = R.id.txtreviewheading;
      TextView txtReviewheading = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txtReviewheading == null) {
        break missingId;
      }

      id = R.id.txttestmonialheading;
      TextView txtTestmonialheading = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txtTestmonialheading == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed. The argument order must match the
      // constructor's parameter order, since several arguments share a type and a swap would still
      // compile.
      return new BrandSectionBinding(rootView, brandRecyclerView,
          featuredListView, imgBrandRow1, imgBrandRow2, imgFeaturedUrl, reviewRecyclerView,
          testmonialRecyclerView, txtAddreview, txtAlsofeatureheading, txtBranddescription,
          txtBrandheading, txtReviewheading, txtTestmonialheading);
    }
    // getResourceName gives the full package:id/entry form; for example, a missing
    // featured_list_view yields a message ending in :id/featured_list_view.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown instead of returning null, so callers never get a partly bound
    // section.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
