/*
 * Wraps the dialog's one text field, passed in through the constructor rather than looked up here.
 */
package com.alvorio.dailyhoroscope.databinding;

import android.widget.EditText;

/**
 * The input of the cart's payment dialog, handed in by the cart activity.
 */
public final class PaymentDialogBinding {
  public final EditText inputField;

  public PaymentDialogBinding(EditText inputField) {
    this.inputField = inputField;
  }
}
