/*
 * Binds four views of the phone number sheet under a root that the caller inflated: the WhatsApp
 * checkbox, the phone field, the OK button and the error text. bind checks them in a fixed order
 * and stops at the first absent one, throwing a NullPointerException that names it. Only when all
 * four are present does it construct the binding. The root is kept as given with no cast, so any
 * View root works.
 */
package com.alvorio.dailyhoroscope.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alvorio.horoscope.hindi.R;

/**
 * View binding for the phone number sheet (dialog_phone).
 */
public final class DialogPhoneBinding implements ViewBinding {
  private final View rootView;

  public final CheckBox chkWhatsapp;

  public final EditText editPhone;

  public final Button okBtn;

  public final TextView txtError;

  /**
   * Private, so bind is the only path in, and all four view fields are non-null in every instance.
   */
  private DialogPhoneBinding(View rootView,
      CheckBox chkWhatsapp,
      EditText editPhone,
      Button okBtn,
      TextView txtError) {
    this.rootView = rootView;
    this.chkWhatsapp = chkWhatsapp;
    this.editPhone = editPhone;
    this.okBtn = okBtn;
    this.txtError = txtError;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static DialogPhoneBinding bind(View rootView) {
    // The id is recorded before each lookup, so a missing view is reported by its name.
    int id;
    // Each failed check leaves id on the missing view; for example, a layout that lacks ok_btn
    // passes the first two lookups and reports ok_btn.
    missingId: {
      id = R.id.chk_whatsapp;
      CheckBox chkWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (chkWhatsapp == null) {
        break missingId;
      }

      id = R.id.edit_phone;
      EditText editPhone = ViewBindings.findChildViewById(rootView, id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      Button okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.txt_error;
      TextView txtError = ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      return new DialogPhoneBinding(rootView, chkWhatsapp, editPhone, okBtn, txtError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
