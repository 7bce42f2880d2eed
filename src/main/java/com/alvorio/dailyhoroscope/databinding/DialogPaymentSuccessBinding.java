/*
 * Inflates the payment success dialog with no parent. bind then collects the OK button and the two
 * message texts. The inflated root is cast to LinearLayout and passed twice, so rootView and
 * layoutRoot are the same object. A missing view throws a NullPointerException naming it. A root
 * that is not a LinearLayout fails with ClassCastException at the cast.
 */
package com.alvorio.dailyhoroscope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alvorio.horoscope.hindi.R;

/**
 * View binding for the payment success dialog (dialog_payment_success); layoutRoot is the
 * root view itself.
 */
public final class DialogPaymentSuccessBinding implements ViewBinding {
  /**
   * Typed as LinearLayout so getRoot can return the layout type; bind fills it by casting the
   * inflated root.
   */
  private final LinearLayout rootView;

  public final Button btnOk;

  public final LinearLayout layoutRoot;

  public final TextView txtMessage;

  public final TextView txtReport;

  private DialogPaymentSuccessBinding(LinearLayout rootView,
      Button btnOk,
      LinearLayout layoutRoot,
      TextView txtMessage,
      TextView txtReport) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.layoutRoot = layoutRoot;
    this.txtMessage = txtMessage;
    this.txtReport = txtReport;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Null parent and attachToRoot false: the tree stays detached until whoever shows the dialog
   * places getRoot.
   */
  public static DialogPaymentSuccessBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.dialog_payment_success, null, false));
  }

  /**
   * Private, so every instance wraps a tree that inflate just created.
   */
  private static DialogPaymentSuccessBinding bind(View rootView) {
    // The id is recorded before each lookup, so a missing view is reported by its name.
    int id;
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.txt_message;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txt_report;
      TextView txtReport = ViewBindings.findChildViewById(rootView, id);
      if (txtReport == null) {
        break missingId;
      }

      // layoutRoot is never looked up; the cast root fills both the first and third arguments, so
      // changing the type of one means changing both.
      return new DialogPaymentSuccessBinding((LinearLayout) rootView, btnOk, (LinearLayout) rootView, txtMessage, txtReport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
