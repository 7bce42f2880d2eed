/*
 * Binds the submit button, the description and the title of the purchase dialog under a root that
 * the caller inflated. bind checks them in the order btnSubmit, txtdes, txttitle. The first one
 * absent throws a NullPointerException naming its resource, and the root is kept as a plain View.
 */
package com.alvorio.dailyhoroscope.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alvorio.horoscope.hindi.R;

/**
 * View binding for the purchase notice dialog (dialog_success_purchase).
 */
public final class DialogSuccessPurchaseBinding implements ViewBinding {
  private final View rootView;

  public final Button btnSubmit;

  public final TextView txtdes;

  public final TextView txttitle;

  /**
   * Private, so every instance comes from bind with all three views found.
   */
  private DialogSuccessPurchaseBinding(View rootView,
      Button btnSubmit,
      TextView txtdes,
      TextView txttitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.txtdes = txtdes;
    this.txttitle = txttitle;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static DialogSuccessPurchaseBinding bind(View rootView) {
    // The id is recorded before each lookup, so a missing view is reported by its name.
    int id;
    // All or nothing: if txtdes is missing, the btnSubmit already found is discarded, the message
    // names txtdes and no binding is returned.
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.txtdes;
      TextView txtdes = ViewBindings.findChildViewById(rootView, id);
      if (txtdes == null) {
        break missingId;
      }

      id = R.id.txttitle;
      TextView txttitle = ViewBindings.findChildViewById(rootView, id);
      if (txttitle == null) {
        break missingId;
      }

      return new DialogSuccessPurchaseBinding(rootView, btnSubmit, txtdes, txttitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
