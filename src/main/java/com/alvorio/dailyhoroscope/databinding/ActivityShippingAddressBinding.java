/*
 * Holds typed references to the twelve views of the shipping address form: a title, two buttons,
 * seven text input fields, a progress bar and a toolbar. Only bind is offered, so the caller
 * inflates the root view or already holds it. bind finds each view under the root in turn, then
 * either builds the binding or throws, naming the first missing id.
 */
package com.alvorio.dailyhoroscope.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alvorio.horoscope.hindi.R;
import com.google.android.material.textfield.TextInputEditText;

/**
 * View binding for the shipping address form (activity_shipping_address).
 */
public final class ActivityShippingAddressBinding implements ViewBinding {
  /**
   * This is the root given to bind; getRoot returns it unchanged.
   */
  private final View rootView;

  public final TextView addressTitleTxt;

  public final Button btnProceed;

  public final Button btnpayment;

  /**
   * All twelve fields are final and non-null after bind. Holding the binding keeps the whole view
   * tree reachable through rootView.
   */
  public final TextInputEditText etAddress;

  public final TextInputEditText etCompanyName;

  public final TextInputEditText etDistrict;

  public final TextInputEditText etMobile;

  public final TextInputEditText etName;

  public final TextInputEditText etPincode;

  public final TextInputEditText etState;

  public final ProgressBar paymentprogress;

  public final Toolbar toolbar;

  /**
   * The constructor is private, so bindings come only from bind, which ensures every argument is
   * non-null.
   */
  private ActivityShippingAddressBinding(View rootView,
      TextView addressTitleTxt,
      Button btnProceed,
      Button btnpayment,
      TextInputEditText etAddress,
      TextInputEditText etCompanyName,
      TextInputEditText etDistrict,
      TextInputEditText etMobile,
      TextInputEditText etName,
      TextInputEditText etPincode,
      TextInputEditText etState,
      ProgressBar paymentprogress,
      Toolbar toolbar) {
    this.rootView = rootView;
    this.addressTitleTxt = addressTitleTxt;
    this.btnProceed = btnProceed;
    this.btnpayment = btnpayment;
    this.etAddress = etAddress;
    this.etCompanyName = etCompanyName;
    this.etDistrict = etDistrict;
    this.etMobile = etMobile;
    this.etName = etName;
    this.etPincode = etPincode;
    this.etState = etState;
    this.paymentprogress = paymentprogress;
    this.toolbar = toolbar;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Unlike the bindings that offer inflate, this method is public, so it can wrap any view that
   * holds these ids, such as one already set as content.
   */
  public static ActivityShippingAddressBinding bind(View rootView) {
    // The id is recorded before each lookup, so a missing view is reported by its name.
    int id;
    missingId: {
      // Order matters only for the error: the first missing id in this sequence is the one named.
      id = R.id.address_title_txt;
      TextView addressTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (addressTitleTxt == null) {
        break missingId;
      }

      // btnProceed and btnpayment are separate ids. Exchanging them in the layout would still
      // bind, since both are Buttons.
      id = R.id.btnProceed;
      Button btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.btnpayment;
      Button btnpayment = ViewBindings.findChildViewById(rootView, id);
      if (btnpayment == null) {
        break missingId;
      }

      id = R.id.et_address;
      // The view is found anywhere below the root, not just among its direct children.
      TextInputEditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_company_name;
      TextInputEditText etCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyName == null) {
        break missingId;
      }

      id = R.id.et_district;
      TextInputEditText etDistrict = ViewBindings.findChildViewById(rootView, id);
      if (etDistrict == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      TextInputEditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.et_name;
      TextInputEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_pincode;
      TextInputEditText etPincode = ViewBindings.findChildViewById(rootView, id);
      if (etPincode == null) {
        break missingId;
      }

      id = R.id.et_state;
      TextInputEditText etState = ViewBindings.findChildViewById(rootView, id);
      if (etState == null) {
        break missingId;
      }

      id = R.id.paymentprogress;
      ProgressBar paymentprogress = ViewBindings.findChildViewById(rootView, id);
      if (paymentprogress == null) {
        break missingId;
      }

      // The field is the AndroidX Toolbar, so a platform android.widget.Toolbar under this id
      // would fail the implicit cast with a ClassCastException.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityShippingAddressBinding(rootView, addressTitleTxt, btnProceed, btnpayment, etAddress, etCompanyName, etDistrict, etMobile, etName, etPincode, etState, paymentprogress, toolbar);
    }
    // Turns the id into package:type/name form for the message, such as package:id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
