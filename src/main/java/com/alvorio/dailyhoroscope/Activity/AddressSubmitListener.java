/*
 * Validates a shipping address dialog and submits it. All required fields are read and marked
 * before any check, and the address becomes a JSON object. The purchase and payment data given at
 * construction then go to LanguageList.sendBookPurchase together with it.
 */
package com.alvorio.dailyhoroscope.Activity;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The shipping address form of a paid book: every field but the company is required; once all
 * are given the form closes and the purchase goes to the server with the address.
 */
public final class AddressSubmitListener implements View.OnClickListener {
    public final LanguageList activity;
    public final EditText nameEdit, addressEdit, districtEdit, stateEdit, pincodeEdit, mobileEdit, companyNameEdit;
    public final Dialog dialog;
    public final String purchaseData, paymentData, productType, paymentGateway;

    public AddressSubmitListener(LanguageList activity, EditText nameEdit, EditText addressEdit, EditText districtEdit,
                                 EditText stateEdit, EditText pincodeEdit, EditText mobileEdit, EditText companyNameEdit,
                                 Dialog dialog, String purchaseData, String paymentData, String productType, String paymentGateway) {
        this.activity = activity;
        this.nameEdit = nameEdit;
        this.addressEdit = addressEdit;
        this.districtEdit = districtEdit;
        this.stateEdit = stateEdit;
        this.pincodeEdit = pincodeEdit;
        this.mobileEdit = mobileEdit;
        this.companyNameEdit = companyNameEdit;
        this.dialog = dialog;
        this.purchaseData = purchaseData;
        this.paymentData = paymentData;
        this.productType = productType;
        this.paymentGateway = paymentGateway;
    }

    /**
     * The field's text; an empty field is marked with its own hint.
     */
    static String required(EditText field) {
        String text = field.getText().toString().trim();
        if (text.isEmpty()) {
            // The hint serves as the error text so the message names the field; a field without a
            // hint gets "*". The trimmed text is returned either way, so an empty string tells the
            // caller the field failed.
            field.setError(field.getHint() == null ? "*" : field.getHint());
        }
        return text;
    }

    @Override
    public void onClick(View view) {
        // Every field is read before the check, so one click marks each empty field rather than
        // only the first.
        String name = required(nameEdit);
        String address = required(addressEdit);
        String district = required(districtEdit);
        String state = required(stateEdit);
        String pincode = required(pincodeEdit);
        String mobile = required(mobileEdit);
        if (name.isEmpty() || address.isEmpty() || district.isEmpty() || state.isEmpty() || pincode.isEmpty() || mobile.isEmpty()) {
            return;
        }
        try {
            JSONObject json = new JSONObject();
            json.put("name", name);
            // The company is optional and may be sent as an empty string.
            json.put("company", companyNameEdit.getText().toString().trim());
            json.put("address", address);
            json.put("district", district);
            json.put("state", state);
            json.put("pincode", pincode);
            json.put("mobile", mobile);
            // Dismissed only after every put succeeded; if building the JSON fails, the dialog
            // stays open and nothing is sent.
            dialog.dismiss();
            // The address travels as a JSON string with the keys name, company, address, district,
            // state, pincode and mobile.
            activity.sendBookPurchase(purchaseData, paymentData, json.toString(), productType, paymentGateway);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
