/*
 * Holds an input field, a button, a list and a progress bar under a ConstraintLayout. bind looks
 * each one up by id under a given root.
 */
package com.alvorio.dailyhoroscope.databinding;

import com.alvorio.horoscope.hindi.R;

import android.view.View;

import android.widget.Button;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

public final class InputRecyclerBinding {
  public final ConstraintLayout rootLayout;

  public final Button button;

  public final RecyclerView recyclerView;

  public final ProgressBar progressBar;

  public final TextInputEditText inputField;

  /**
   * Unlike several sibling bindings, this one keeps the root view, as rootLayout.
   */
  public InputRecyclerBinding(ConstraintLayout rootView, Button button, RecyclerView recyclerView,
      ProgressBar progressBar, TextInputEditText inputField) {
    this.rootLayout = rootView;
    this.button = button;
    this.recyclerView = recyclerView;
    this.progressBar = progressBar;
    this.inputField = inputField;
  }

  /** Binds the input, button, list and progress bar under rootLayout. */
  public static InputRecyclerBinding bind(View rootView) {
    // rootLayout is found by the id rootLayout under rootView rather than cast from rootView. The
    // lookups follow the constructor's parameter order.
    return new InputRecyclerBinding(BindingViews.requireView(rootView, R.id.rootLayout),
        BindingViews.requireView(rootView, R.id.button),
        BindingViews.requireView(rootView, R.id.recyclerView),
        BindingViews.requireView(rootView, R.id.progress_bar),
        BindingViews.requireView(rootView, R.id.inputField));
  }
}
