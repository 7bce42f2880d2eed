/*
 * Holds a button, a check box and a text view that the caller passes in. The ConstraintLayout root
 * is accepted by the constructor but not stored.
 */
package com.alvorio.dailyhoroscope.databinding;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ButtonCheckBoxTextBinding {
  public final AppCompatButton button;

  public final AppCompatCheckBox checkBox;

  public final AppCompatTextView textView;

  /**
   * rootView is not kept, and this class has no bind method, so the caller finds the views itself.
   */
  public ButtonCheckBoxTextBinding(ConstraintLayout rootView, AppCompatButton button,
      AppCompatCheckBox checkBox, AppCompatTextView textView) {
    this.button = button;
    this.checkBox = checkBox;
    this.textView = textView;
  }
}
