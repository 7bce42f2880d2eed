package com.alvorio.dailyhoroscope.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alvorio.horoscope.hindi.R;

/**
 * View binding for the WhatsApp and phone settings (settings, included in activity_settings).
 */
public final class SettingsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final SwitchCompat phoneSwitch;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final CardView whatsappCard;

  @NonNull
  public final CheckBox whatsappCheckBox;

  private SettingsBinding(@NonNull View rootView,
      @NonNull EditText phoneEdit,
      @NonNull SwitchCompat phoneSwitch,
      @NonNull Button saveButton,
      @NonNull CardView whatsappCard,
      @NonNull CheckBox whatsappCheckBox) {
    this.rootView = rootView;
    this.phoneEdit = phoneEdit;
    this.phoneSwitch = phoneSwitch;
    this.saveButton = saveButton;
    this.whatsappCard = whatsappCard;
    this.whatsappCheckBox = whatsappCheckBox;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    // The id is recorded before each lookup, so a missing view is reported by its name.
    int id;
    missingId: {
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

      return new SettingsBinding(rootView, phoneEdit, phoneSwitch, saveButton, whatsappCard, whatsappCheckBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
