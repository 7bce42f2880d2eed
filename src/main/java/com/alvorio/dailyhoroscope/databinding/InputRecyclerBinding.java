package com.alvorio.dailyhoroscope.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.alvorio.horoscope.hindi.R;
import com.google.android.material.textfield.TextInputEditText;

/**
 * View holder for an input field, a button, a list and a progress bar. The root view is kept as
 * rootLayout.
 */
public final class InputRecyclerBinding {
  public final ConstraintLayout rootLayout;

  public final Button button;

  public final RecyclerView recyclerView;

  public final ProgressBar progressBar;

  public final TextInputEditText inputField;

  public InputRecyclerBinding(ConstraintLayout rootView, Button button, RecyclerView recyclerView,
      ProgressBar progressBar, TextInputEditText inputField) {
    this.rootLayout = rootView;
    this.button = button;
    this.recyclerView = recyclerView;
    this.progressBar = progressBar;
    this.inputField = inputField;
  }

  @NonNull
  public static InputRecyclerBinding bind(@NonNull View rootView) {
    // The id is recorded before each lookup, so a missing view is reported by its name.
    int id;
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.list_progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.input_field;
      TextInputEditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }
      return new InputRecyclerBinding((ConstraintLayout) rootView, button, recyclerView, progressBar, inputField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
