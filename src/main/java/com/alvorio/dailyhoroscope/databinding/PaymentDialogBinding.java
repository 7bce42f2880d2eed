package com.alvorio.dailyhoroscope.databinding;

import android.widget.EditText;
import androidx.annotation.NonNull;

/**
 * The input of the cart's payment dialog, handed in by the cart activity.
 */
public final class PaymentDialogBinding {
  @NonNull
  public final EditText inputField;

  public PaymentDialogBinding(@NonNull EditText inputField) {
    this.inputField = inputField;
  }
}
