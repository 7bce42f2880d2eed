/*
 * Binds the phone and WhatsApp settings views of a root that is already inflated; there is no
 * inflate method, so the caller passes the root of the included layout. bind looks up five views
 * in a fixed order and either returns the binding or throws, naming the first id it did not find.
 */
package com.alvorio.dailyhoroscope.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alvorio.horoscope.hindi.R;

/**
 * View binding for the WhatsApp and phone settings (settings, included in activity_settings).
 */
public final class SettingsBinding implements ViewBinding {
  private final View rootView;

  public final EditText phoneEdit;

  public final SwitchCompat phoneSwitch;

  public final Button saveButton;

  public final CardView whatsappCard;

  public final CheckBox whatsappCheckBox;

  /**
   * Private, so only bind creates a binding, and only with all five views present.
   */
  private SettingsBinding(View rootView,
      EditText phoneEdit,
      SwitchCompat phoneSwitch,
      Button saveButton,
      CardView whatsappCard,
      CheckBox whatsappCheckBox) {
    this.rootView = rootView;
    this.phoneEdit = phoneEdit;
    this.phoneSwitch = phoneSwitch;
    this.saveButton = saveButton;
    this.whatsappCard = whatsappCard;
    this.whatsappCheckBox = whatsappCheckBox;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static SettingsBinding bind(View rootView) {
    // The id is recorded before each lookup, so a missing view is reported by its name.
    int id;
    missingId: {
      // The lookup order decides the message: when both phone_edit and save_button are missing,
      // only phone_edit is reported.
      id = R.id.phone_edit;
      EditText phoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.phone_switch;
      SwitchCompat phoneSwitch = ViewBindings.findChildViewById(rootView, id);
      if (phoneSwitch == null) {
        break missingId;
      }

      id = R.id.save_button;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.whatsapp_card;
      CardView whatsappCard = ViewBindings.findChildViewById(rootView, id);
      if (whatsappCard == null) {
        break missingId;
      }

      id = R.id.whatsapp_check_box;
      CheckBox whatsappCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (whatsappCheckBox == null) {
        break missingId;
      }

      // Reached only when none of the five lookups broke out of the block.
      return new SettingsBinding(rootView, phoneEdit, phoneSwitch, saveButton, whatsappCard, whatsappCheckBox);
    }
    // getResourceName gives the id's full name, package:type/entry, which the exception carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
