/*
 * Binds twelve views of the cart screen under one root. Each is looked up through
 * BindingViews.requireView, so the first absent id stops binding with that id's name. couponEdit
 * is final and set by the constructor. Every other field is a public, mutable field that bind
 * assigns afterwards, one lookup at a time.
 */
package com.alvorio.dailyhoroscope.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import com.alvorio.horoscope.hindi.R;

/**
 * The cart screen's coupon input, its content and summary parts and the retry button (activity_cart).
 */
public final class CartBinding {
  public final EditText couponEdit;

  /**
   * Not final, unlike couponEdit: bind assigns this field and those below after construction, so
   * they stay null on an instance made with the constructor alone.
   */
  public View contentLayout;

  public View placeholderLayout;

  public View summaryLayout;

  public View actionLayout;

  public Button retryButton;

  // The summary's coupon row and its total row.
  public View couponRow;

  public TextView couponAmount;

  public View summaryDivider;

  public View summaryRow;

  // The summary's redeemed points row.
  public View pointsRow;

  public TextView pointsAmount;

  /**
   * Sets only couponEdit; the other fields remain null until bind or a caller assigns them.
   */
  public CartBinding(EditText couponEdit) {
    this.couponEdit = couponEdit;
  }

  public static CartBinding bind(View rootView) {
    // Lookups run top to bottom and the first missing id throws, so later fields are never looked
    // up; each field's declared type fixes the view type expected for its id.
    CartBinding binding = new CartBinding(BindingViews.requireView(rootView, R.id.couponEdit));
    binding.contentLayout = BindingViews.requireView(rootView, R.id.contentLayout);
    binding.placeholderLayout = BindingViews.requireView(rootView, R.id.placeholderLayout);
    binding.summaryLayout = BindingViews.requireView(rootView, R.id.summaryLayout);
    binding.actionLayout = BindingViews.requireView(rootView, R.id.actionLayout);
    binding.retryButton = BindingViews.requireView(rootView, R.id.retryButton);
    binding.couponRow = BindingViews.requireView(rootView, R.id.couponRow);
    binding.couponAmount = BindingViews.requireView(rootView, R.id.couponAmount);
    binding.summaryDivider = BindingViews.requireView(rootView, R.id.summaryDivider);
    binding.summaryRow = BindingViews.requireView(rootView, R.id.summaryRow);
    binding.pointsRow = BindingViews.requireView(rootView, R.id.pointsRow);
    binding.pointsAmount = BindingViews.requireView(rootView, R.id.pointsAmount);
    return binding;
  }
}
