/*
 * Runs one Google Play in-app purchase and reports the outcome to the app's server. onCreate binds
 * the Play billing service and reads the SKU, request id and report language from the launching
 * intent. When the service connects, owned copies of that SKU are consumed, and the purchase
 * screen is launched with the request id as developer payload. onActivityResult consumes the new
 * purchase and posts it to the server under a request type chosen by SKU; the two book SKUs first
 * ask for a shipping address. Each server reply is shown in a dialog whose dismissal closes the
 * activity, and cancellations are reported as payment failures.
 */
package com.alvorio.dailyhoroscope.Activity;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import com.google.android.material.textfield.TextInputEditText;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.android.vending.billing.IInAppBillingService;
import com.alvorio.dailyhoroscope.components.MessageDialog;
import com.alvorio.dailyhoroscope.helper.ApiConfig;
import com.alvorio.dailyhoroscope.helper.ApiRequest;
import com.alvorio.dailyhoroscope.helper.AppUtils;
import com.alvorio.dailyhoroscope.helper.ReportHelper;
import com.alvorio.dailyhoroscope.helper.ReportRequestCompleted;
import com.alvorio.horoscope.hindi.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This Activity is responsible for handling the billing intents Activity
 * for inApp purchases
 */

public class InAppBilling extends BaseActivity {

    /**
     * Copied from the launching intent's "sku", "reqid" and "rptLang" extras in onCreate; reqId
     * also becomes the developer payload and the "reqid" of every server request.
     */
    String productSku, reqId, reportLanguage;


    /**
     * These two SKUs route to the shipping-address dialog in onActivityResult, the first with
     * product type "PCOL" and the second with "PPOL".
     */
    String futureBookSku = "future_book_horoscope";
    String printedBookSku = "printed_book_horoscope";
    /**
     * Null until onServiceConnected runs and again after a disconnect; every billing call and
     * onDestroy's unbind depend on it.
     */
    IInAppBillingService billingService;

    ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            billingService = null;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Must be assigned before the calls below, all of which go through billingService.
            billingService = IInAppBillingService.Stub.asInterface(service);
            logBillingResponse("subs");
            logBillingResponse("inapp");
            // Consumes an already owned copy of productSku so Play will sell it again; the consume
            // call itself runs on a separate thread.
            checkOwnedPurchase();

            try {
                // reqId is encoded as UTF-8 and then Base64 with NO_WRAP, so the payload has no
                // line breaks; Play returns it as developerPayload in the purchase data.
                String purchaseIntentPayload = Base64.encodeToString(reqId.getBytes("UTF-8"), Base64.NO_WRAP);
                // Uses billing API version 3 and type "inapp"; the returned bundle carries
                // RESPONSE_CODE and, on success, the BUY_INTENT pending intent.
                Bundle buyIntentBundle = billingService.getBuyIntent(3, getPackageName(),
                        productSku, "inapp", purchaseIntentPayload);
                // Zero is the billing API's OK code; any other code launches nothing, and the
                // activity stays open without setting a result.
                if (buyIntentBundle.getInt("RESPONSE_CODE") == 0) {
                    PendingIntent pendingIntent = buyIntentBundle.getParcelable("BUY_INTENT");
                    // Request code 1001 is the one onActivityResult checks for; the empty Intent
                    // and the zero flags add nothing to the sender's own intent.
                    startIntentSenderForResult(pendingIntent.getIntentSender(), 1001, new Intent(), 0, 0, 0);
                }

            } catch (android.content.IntentSender.SendIntentException | RemoteException | UnsupportedEncodingException exception) {
                // Failures are only printed, so the purchase screen simply never appears.
                exception.printStackTrace();
            }
        }
    };
    private FirebaseAnalytics analytics;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.in_app_billing);
        analytics = FirebaseAnalytics.getInstance(this);
        Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");

        // The Play Store package must be named explicitly because the BIND action alone is an
        // implicit intent.
        serviceIntent.setPackage("com.android.vending");
        // bindService returns at once, and onServiceConnected arrives later on the main thread
        // after onCreate finishes, so the extras read below are already set when the purchase
        // starts.
        bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
        // The activity must be started with extras; getExtras returns null when there are none,
        // and the next line would then throw.
        Bundle bundle = getIntent().getExtras();
        productSku = bundle.getString("sku");
        reqId = bundle.getString("reqid");
        reportLanguage = bundle.getString("rptLang");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinds only while connected; once onServiceDisconnected has cleared billingService, the
        // connection is left as it is.
        if (billingService != null) {
            unbindService(serviceConnection);
            finish();
        }
    }

    /**
     * Reads the first page of owned in-app items and consumes each one whose SKU equals
     * productSku. The item, data and signature lists are read by the same index, so they must
     * match in length and order. Each consume runs on a new thread to keep the remote call off the
     * main thread, using the token parsed for that item.
     */
    void checkOwnedPurchase() {
        try {
            Bundle ownedItems = billingService.getPurchases(3, getPackageName(), "inapp", null);
            int response = ownedItems.getInt("RESPONSE_CODE");
            if (response == 0) {
                ArrayList<String> ownedSkus = ownedItems.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
                ArrayList<String> purchaseDataList = ownedItems.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                ArrayList<String> signatureList = ownedItems.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
                String continuationToken = ownedItems.getString("INAPP_CONTINUATION_TOKEN");
                for (int i = 0; i < purchaseDataList.size(); ++i) {
                    String purchaseData = purchaseDataList.get(i);
                    String signature = signatureList.get(i);
                    String sku = ownedSkus.get(i);
                    // Owned items with any other SKU are left untouched.
                    if (sku.equals(productSku)) {
                        JSONObject object = new JSONObject(purchaseData);
                        String token = object.getString("purchaseToken");
                        Thread thread = new Thread() {
                            @Override
                            public void run() {
                                try {
                                    logBillingResponse("inapp");
                                    logBillingResponse("subs");
                                    int r = billingService.consumePurchase(3, getPackageName(), token);


                                } catch (RemoteException e) {
                                    e.printStackTrace();
                                }
                            }
                        };
                        thread.start();

                    }
                }
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    void logBillingResponse(String type) {
        try {
            int response = billingService.consumePurchase(3, getPackageName(), type);
            String responseLog = "response>>>" + response;

        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Consumes every owned in-app item whatever its SKU, starting from the page named by
     * continuationToken (null means the first page). The remote calls run on the caller's thread,
     * and each further page adds one level of recursion.
     */
    void consumePurchases(String continuationToken) {
        try {
            Bundle ownedItems = billingService.getPurchases(3, getPackageName(), "inapp", continuationToken);

            int response = ownedItems.getInt("RESPONSE_CODE");
            if (response == 0) {

                ArrayList<String> purchaseDataList = ownedItems.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                String cToken = ownedItems.getString("INAPP_CONTINUATION_TOKEN");

                for (int i = 0; i < purchaseDataList.size(); ++i) {
                    String purchaseData = purchaseDataList.get(i);

                    // A malformed entry is skipped, and the loop goes on with the next item.
                    try {
                        JSONObject object = new JSONObject(purchaseData);
                        String token = object.getString("purchaseToken");
                        int r = billingService.consumePurchase(3, getPackageName(), token);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // the purchase list is paged; keep going while a continuation token is returned
                if (cToken != null) {
                    consumePurchases(cToken);
                }

            }

        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1001 is the request code of the purchase flow started on service connection
        if (requestCode == 1001 && data != null) {
            int responseCode = data.getIntExtra("RESPONSE_CODE", 0);

            String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
            String dataSignature = data.getStringExtra("INAPP_DATA_SIGNATURE");
            try {
                // Only RESULT_OK counts as a purchase; any other result, including the user
                // backing out, goes to reportCancelled.
                if (resultCode == Activity.RESULT_OK) {
                    // Passes RESULT_OK back to the activity that started this one.
                    setResult(resultCode);
                    // productId, developerPayload and purchaseToken must all be present, or the
                    // JSONException skips everything below, including the consume and the server
                    // report.
                    JSONObject jo = new JSONObject(purchaseData);
                    String sku = jo.getString("productId");
                    String payload = jo.getString("developerPayload");
                    String token = jo.getString("purchaseToken");
                    String purcInfo = "productId>>" + sku + ">>devprpayload>>" + payload + ">>purcTokn>" + token;
                    ReportHelper reportHelper = new ReportHelper();
                    // Consuming on a background thread lets the same SKU be bought again; it runs
                    // in parallel with the server report below.
                    Thread thread = new Thread() {
                        @Override
                        public void run() {
                            try {
                                int re = billingService.consumePurchase(3, getPackageName(), token);
                            } catch (RemoteException e) {
                                e.printStackTrace();
                            }
                        }
                    };
                    thread.start();
                    // The SKU from the purchase data, not productSku, picks the report. For
                    // example, "daily_horoscope_report" stores reqId per profile and posts
                    // BUY_DAILY, the two book SKUs first collect an address, and any unlisted SKU
                    // falls to reportProductPurchase.
                    if (sku.equals("horoscope_matching_report")) {
                        reportHelper.trackPurchase(this, "horoscope_matching_report");
                        reportMatchingPurchase(purchaseData, "success");
                    } else if (sku.equals("in_depth_horoscope_report.749")) {
                        reportHelper.trackPurchase(this, "in_depth_horoscope_report.749");
                        reportHoroscopePurchase(purchaseData, "success");
                    } else if (sku.equals("daily_horoscope_report")) {
                        reportHelper.trackPurchase(this, "daily_horoscope_report");
                        reportDailyHoroscopePurchase(purchaseData, "success");
                    } else if (sku.equals(futureBookSku)) {
                        showAddressDialog(purchaseData, "success", "PCOL", getResources().getString(R.string.pcol_alert_title));
                    } else if (sku.equals(printedBookSku)) {
                        showAddressDialog(purchaseData, "success", "PPOL", getResources().getString(R.string.ppol_alert_title));
                    } else {
                        reportProductPurchase(purchaseData, "success");
                    }
                    // The analytics event is logged right after dispatch, before any server reply
                    // arrives.
                    Bundle params = new Bundle();
                    params.putString("purchase_type", sku);
                    analytics.logEvent("google_play_payment", params);
                } else {
                    // purchaseData may be null here when the user backed out; reportCancelled
                    // records it as text.
                    reportCancelled(purchaseData);
                    Bundle params = new Bundle();
                    params.putString("purchase_type", productSku);
                    analytics.logEvent("back_from_payment", params);
                    // Closes without waiting for the server; reportCancelled's callback also calls
                    // finish when the reply comes.
                    finish();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows a form for a shipping address. Once every required field is filled, it serializes the
     * address and passes it to reportBookPurchase with the purchase JSON, the status and the
     * product type code received as addressData ("PCOL" or "PPOL"). The dialog stays open until
     * the proceed button succeeds.
     */
    private void showAddressDialog(final String input, final String status, final String addressData, String alertTxt) {
        final com.alvorio.dailyhoroscope.profile.UserProfile userProfile = AppUtils.getUserProfile(getApplicationContext());
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Shipping address");
        builder.setMessage(alertTxt);
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_purchase_address, null);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        // Both settings stop the dialog from closing without an address, so a successful proceed
        // is the only way out.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // Dialog buttons exist only after show(), which is why styling the positive button comes
        // after it; the button is stretched to full width and recoloured.
        Button btnPositive = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) btnPositive.getLayoutParams();
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        btnPositive.setBackgroundColor(getResources().getColor(R.color.colorAccent));
        btnPositive.setTextColor(getResources().getColor(R.color.white));

        btnPositive.setLayoutParams(layoutParams);
        final TextInputEditText name = (TextInputEditText) view.findViewById(R.id.etName);
        final TextInputEditText cName = (TextInputEditText) view.findViewById(R.id.etCompanyName);
        final TextInputEditText address = (TextInputEditText) view.findViewById(R.id.etAddress);
        final TextInputEditText state = (TextInputEditText) view.findViewById(R.id.etState);
        final TextInputEditText district = (TextInputEditText) view.findViewById(R.id.etDistrict);
        final TextInputEditText pincode = (TextInputEditText) view.findViewById(R.id.etPincode);
        final TextInputEditText mobile = (TextInputEditText) view.findViewById(R.id.etMobile);
        final Button proceed = (AppCompatButton) view.findViewById(R.id.btnProceed);

        // Only the name is prefilled, from the saved profile.
        name.setText(userProfile.getName());
        proceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each field is checked on its own so every empty field is flagged at once. With
                // the name filled and the mobile blank, the name's error is cleared and the mobile
                // shows "Empty field". The company name is never checked and may stay empty.
                String filteredName = name.getText().toString().trim();
                String filteredMobile = mobile.getText().toString().trim();
                String filteredDistrict = district.getText().toString().trim();
                String filteredPincode = pincode.getText().toString().trim();
                String filteredState = state.getText().toString().trim();

                if ((filteredName.isEmpty() || filteredName.length() == 0)) {
                    name.setError("Empty field");
                } else {
                    name.setError(null);
                }
                if ((filteredMobile.isEmpty() || filteredMobile.length() == 0)) {
                    mobile.setError("Empty field");
                } else {
                    mobile.setError(null);
                }
                if ((address.getText().toString().trim().isEmpty() || address.getText().toString().trim().length() == 0)) {
                    address.setError("Empty field");
                } else {
                    address.setError(null);
                }
                if ((filteredDistrict.isEmpty() || filteredDistrict.length() == 0)) {
                    district.setError("Empty field");
                } else {
                    district.setError(null);
                }
                if ((filteredPincode.isEmpty() || filteredPincode.length() == 0)) {
                    pincode.setError("Empty field");
                } else {
                    pincode.setError(null);
                }
                if ((filteredState.isEmpty() || filteredState.length() == 0)) {
                    state.setError("Empty field");
                } else {
                    state.setError(null);
                }

                // Submitting needs all six required fields non-blank after trimming, but the map
                // below stores the untrimmed text.
                if (!filteredName.isEmpty() && !filteredMobile.isEmpty() && !address.getText().toString().trim().isEmpty() && !filteredDistrict.isEmpty() && !filteredPincode.isEmpty() && !filteredState.isEmpty()) {
                    dialog.dismiss();
                    HashMap<String, Object> addressMap = new HashMap<>();
                    addressMap.put("name", name.getText().toString());
                    addressMap.put("mobile", mobile.getText().toString());
                    addressMap.put("cName", cName.getText().toString());
                    addressMap.put("address", address.getText().toString());
                    addressMap.put("state", state.getText().toString());
                    addressMap.put("district", district.getText().toString());
                    addressMap.put("pincode", pincode.getText().toString());
                    // The map goes through convertMapToHashMapList and listToString before
                    // reaching the server as "address_data"; addressData here is the product type
                    // code.
                    reportBookPurchase(input, status, listToString(com.alvorio.dailyhoroscope.helper.AppUtils.convertMapToHashMapList(addressMap)), addressData);
                }
            }
        });

        // Resize mode shrinks the form above the soft keyboard so the lower fields stay reachable.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    // serializes the list and strips the surrounding JSON array brackets
    private String listToString(ArrayList<HashMap<String, String>> arrayList) {
        // A list holding one map serializes to [{"name":"A"}] and is returned as {"name":"A"}.
        // Every '[' or ']' is removed, including any typed into a field, and two maps would leave
        // {...},{...}.
        Gson gsonBuilder = new Gson();
        String json = gsonBuilder.toJson(arrayList);
        json = json.replace("[", "");
        json = json.replace("]", "");
        return json;
    }

    /**
     * Parses the server reply, shows its "message" field, and closes the activity when the dialog
     * is dismissed or cancelled. A reply that is not JSON or lacks "message" shows nothing and
     * leaves the activity open.
     */
    void showPurchaseMessage(String response) {
        try {
            JSONObject jsonResponse = new JSONObject(response);
            String message = jsonResponse.getString("message");
            MessageDialog messageDialog = new MessageDialog(this, message, null);
            messageDialog.show();
            messageDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    finish();
                }
            });
            messageDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    finish();
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Works like showPurchaseMessage, but the message is a format string filled with
     * AppUtils.getMessageArgument, and the dialog gets the OK button text and the thank-you title.
     * Closing depends on the dismiss listener alone.
     */
    void showSuccessDialog(String response) {
        try {
            JSONObject jsonResponse = new JSONObject(response);
            String message = String.format(jsonResponse.getString("message"), AppUtils.getMessageArgument(this));
            MessageDialog messageDialog = new MessageDialog(this, message, null);
            messageDialog.show();
            messageDialog.setButtonText(getString(R.string.ok));
            messageDialog.setTitleText(getString(R.string.thank_you));
            messageDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    finish();
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts a book purchase under request type BUY_BOOK, with the serialized address, the PCOL or
     * PPOL product type, the SKU, the language and the saved profile data. The reply goes to
     * showSuccessDialog.
     */
    void reportBookPurchase(String input, String status, String addressData, String productType) {
        HashMap<String, String> inputArr = new HashMap<String, String>();
        inputArr.put("input", input);
        inputArr.put("status", status);
        inputArr.put("reqid", reqId);
        inputArr.put("rt", com.alvorio.dailyhoroscope.helper.AppUtils.getRequestType("BUY_BOOK"));
        inputArr.put("sku", productSku);
        inputArr.put("pg", "googlePlay");
        inputArr.put("rptLang", reportLanguage);
        inputArr.put("address_data", addressData);
        inputArr.put("product_type", productType);
        inputArr.put("profileData", com.alvorio.dailyhoroscope.helper.AppUtils.getUserProfile(this).getProfileData());


        ReportRequestCompleted reportRequestCompleted = new ReportRequestCompleted() {
            @Override
            public void taskCompleted(String response) {
                showSuccessDialog(response);

            }
        };

        ApiRequest apiRequest = new ApiRequest(reportRequestCompleted);
        apiRequest.sendRequest(this, ApiConfig.API_URL, inputArr);

    }

    /**
     * Before posting BUY_DAILY, saves reqId in the daily horoscope preferences keyed by the
     * current profile id, so each profile keeps only its latest request id.
     */
    void reportDailyHoroscopePurchase(String input, String status) {
        final com.alvorio.dailyhoroscope.profile.UserProfile userProfile = com.alvorio.dailyhoroscope.helper.AppUtils.getUserProfile(this);
        SharedPreferences prefs = getSharedPreferences(getString(R.string.pref_daily_horo_file_key), Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEdit = prefs.edit();
        prefsEdit.putString(String.valueOf(userProfile.getProfileId()), reqId);
        // commit writes synchronously, so the entry is stored before the request is sent.
        prefsEdit.commit();

        HashMap<String, String> inputArr = new HashMap<String, String>();
        inputArr.put("input", input);
        inputArr.put("status", status);
        inputArr.put("reqid", reqId);
        inputArr.put("pg", "googlePlay");
        inputArr.put("rt", AppUtils.getRequestType("BUY_DAILY"));


        ReportRequestCompleted reportRequestCompleted = new ReportRequestCompleted() {
            @Override
            public void taskCompleted(String response) {
                showPurchaseMessage(response);

            }
        };

        ApiRequest apiRequest = new ApiRequest(reportRequestCompleted);
        apiRequest.sendRequest(this, ApiConfig.API_URL, inputArr);

    }

    /**
     * Fallback report for any SKU not matched in onActivityResult. It posts PRODUCT_PURCHASE with
     * the profile data, SKU and language, plus the signed-in user's email when one is available.
     */
    void reportProductPurchase(String input, String status) {
        HashMap<String, String> inputArr = new HashMap<String, String>();
        inputArr.put("profileData", com.alvorio.dailyhoroscope.helper.AppUtils.getUserProfile(this).getProfileData());

        // The email is added only when there is a current user with a non-null email; any auth
        // exception is printed, and the request still goes out without it.
        try {
            FirebaseAuth mAuth = FirebaseAuth.getInstance();
            if (mAuth != null) {
                FirebaseUser user = mAuth.getCurrentUser();
                if (user != null) {
                    String email = user.getEmail();
                    if (email != null) {
                        inputArr.put("email", email);
                    }
                }
            }
        } catch (Exception auth) {
            auth.printStackTrace();
        }
        inputArr.put("pg", "googlePlay");
        inputArr.put("input", input);
        inputArr.put("status", status);
        inputArr.put("reqid", reqId);
        inputArr.put("rptLang", reportLanguage);
        inputArr.put("sku", productSku);
        inputArr.put("rt", com.alvorio.dailyhoroscope.helper.AppUtils.getRequestType("PRODUCT_PURCHASE"));

        ReportRequestCompleted reportRequestCompleted = new ReportRequestCompleted() {
            @Override
            public void taskCompleted(String response) {
                showPurchaseMessage(response);

            }
        };

        ApiRequest apiRequest = new ApiRequest(reportRequestCompleted);
        apiRequest.sendRequest(this, ApiConfig.API_URL, inputArr);

    }

    /**
     * Posts BUY_HORO with the report language; it differs from reportMatchingPurchase only in the
     * request type.
     */
    void reportHoroscopePurchase(String input, String status) {
        HashMap<String, String> inputArr = new HashMap<String, String>();
        inputArr.put("input", input);
        inputArr.put("status", status);
        inputArr.put("reqid", reqId);
        inputArr.put("pg", "googlePlay");
        inputArr.put("rt", com.alvorio.dailyhoroscope.helper.AppUtils.getRequestType("BUY_HORO"));
        inputArr.put("rptLang", reportLanguage);


        ReportRequestCompleted reportRequestCompleted = new ReportRequestCompleted() {
            @Override
            public void taskCompleted(String response) {
                showPurchaseMessage(response);

            }
        };

        ApiRequest apiRequest = new ApiRequest(reportRequestCompleted);
        apiRequest.sendRequest(this, ApiConfig.API_URL, inputArr);

    }

    /**
     * Posts BUY_MATCH; as with the other report methods, the reply is shown by
     * showPurchaseMessage, which closes the activity on dismissal.
     */
    void reportMatchingPurchase(String input, String status) {
        HashMap<String, String> inputArr = new HashMap<String, String>();
        inputArr.put("input", input);
        inputArr.put("status", status);
        inputArr.put("reqid", reqId);
        inputArr.put("pg", "googlePlay");
        inputArr.put("rt", com.alvorio.dailyhoroscope.helper.AppUtils.getRequestType("BUY_MATCH"));
        inputArr.put("rptLang", reportLanguage);

        ReportRequestCompleted reportRequestCompleted = new ReportRequestCompleted() {
            @Override
            public void taskCompleted(String response) {
                showPurchaseMessage(response);

            }
        };

        ApiRequest apiRequest = new ApiRequest(reportRequestCompleted);
        apiRequest.sendRequest(this, ApiConfig.API_URL, inputArr);

    }

    /**
     * Reports a cancelled or rejected payment as PAY_FAIL with status CANCELED. The input is a
     * JSON object holding a fixed message and the raw purchase data.
     */
    private void reportCancelled(String data) {

        try {
            JSONObject info = new JSONObject();
            info.put("message", "User either cancelled the payment or payment has been rejected by the gateway");
            // Concatenating with an empty string turns a null data into the text "null" instead of
            // dropping the key.
            info.put("purchaseData", "" + data);
            HashMap<String, String> inputArr = new HashMap<String, String>();
            inputArr.put("input", info.toString());
            inputArr.put("status", "CANCELED");
            inputArr.put("reqid", reqId);
            // rptLang is sent only when non-empty, whereas the success reports always include it.
            if (reportLanguage != null && !reportLanguage.equals(""))
                inputArr.put("rptLang", reportLanguage);
            inputArr.put("sku", productSku);
            inputArr.put("rt", com.alvorio.dailyhoroscope.helper.AppUtils.getRequestType("PAY_FAIL"));
            ApiRequest apiRequest = new ApiRequest(new ReportRequestCompleted() {
                @Override
                public void taskCompleted(String response) {
                    // Runs when the server replies; onActivityResult has already called finish by
                    // then.
                    finish();
                }
            });
            apiRequest.sendRequest(this, ApiConfig.API_URL, inputArr);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
