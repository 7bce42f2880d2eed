/*
 * Shows a list of report or app languages for the product named by the "sku" intent extra and
 * drives the purchase flow from it. onCreate picks the list from the sku or from a "languages"
 * extra, falls back to the app languages when that list is null or empty, and wires the adapter
 * and the buy button. For the two report skus it starts a subscription check behind the shared
 * wait dialog. PayU results arrive in onActivityResult and become success, failure, cancellation
 * or shipping-address steps, each posting a form map to ApiConfig.baseUrl through ApiRequest.
 * Google sign-in results link the anonymous user, and the static dialogs and analytics instance
 * are shared with the static helpers.
 */
package com.alvorio.dailyhoroscope.Activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import com.google.android.material.textfield.TextInputEditText;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvorio.dailyhoroscope.adapter.LanguageAdapter;
import com.alvorio.dailyhoroscope.components.AccountLinkDialog;
import com.alvorio.dailyhoroscope.components.MessageDialog;
import com.alvorio.dailyhoroscope.helper.ApiConfig;
import com.alvorio.dailyhoroscope.helper.ApiRequest;
import com.alvorio.dailyhoroscope.helper.AppConstants;
import com.alvorio.dailyhoroscope.helper.AppUtils;
import com.alvorio.dailyhoroscope.helper.HandleAnonymousLogin;
import com.alvorio.dailyhoroscope.helper.PurchaseDialog;
import com.alvorio.dailyhoroscope.helper.ReportHelper;
import com.alvorio.dailyhoroscope.view.prediction.activity.InAppBilling;
import com.alvorio.dailyhoroscope.model.UserProfile;
import com.alvorio.horoscope.hindi.R;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.Gson;
import com.payumoney.core.entity.TransactionResponse;
import com.payumoney.sdkui.ui.utils.PayUmoneyFlowManager;
import com.payumoney.sdkui.ui.utils.ResultModel;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class LanguageList extends BaseActivity {

    /**
     * Static, so it holds the caption view of the most recently created instance and can be
     * reached through getCaptionView without an activity reference.
     */
    private static TextView captionView;
    RecyclerView recyclerView;
    Button buyButton;
    /**
     * Product id from the intent; it selects the language array, the buy button visibility, the
     * request type and the analytics event names.
     */
    String sku;
    public LanguageAdapter adapter;
    /**
     * Static and replaced on every onCreate, either with a new list or with the list passed in the
     * "languages" extra.
     */
    public static ArrayList<String> languageList;
    /**
     * Static dialogs created by showProgress and showGoogleSyncProgress; each call replaces the
     * previous dialog, so the fields always point at the newest one.
     */
    public static ProgressDialog waitDialog, googleSyncDialog;
    /**
     * Falls back to the sku in onCreate when the intent carries no "reqid".
     */
    String reqId;
    /**
     * Static because handlePurchaseClick logs through it; it is assigned in onCreate, so that
     * helper needs an instance to have been created first.
     */
    static FirebaseAnalytics analytics;
    /**
     * Request code checked in onActivityResult to pick out Google sign-in results.
     */
    final int RC_SIGN_IN = 9001;
    FirebaseAuth auth;
    RecyclerView.LayoutManager layoutManager;
    /**
     * Parsed from the server count; any value above zero switches the buy button text to
     * "continue".
     */
    int languageCount = 0;
    /**
     * Empty when the signed-in user has no email; it stays null when there is no current user,
     * because that NullPointerException is caught in onCreate.
     */
    String userEmail;
    HandleAnonymousLogin anonymousLogin;
    boolean isHowToEnabled = false;
    Button howToButton;
    /**
     * Successful payments for these two skus go to the shipping-address dialog instead of
     * sendPaymentSuccess.
     */
    String futureBookSku = "future_book_horoscope";
    String printedBookSku = "printed_book_horoscope";

    public static TextView getCaptionView() {
        return captionView;
    }

    /**
     * The heading, button text and listener are set after show(); a BadTokenException, raised when
     * the activity window is no longer valid, is printed instead of crashing.
     */
    final void showLinkAccountDialog() {
        try{
            AccountLinkDialog dialog = new AccountLinkDialog(this,getString(R.string.account_link_title),null);
            dialog.show();
            dialog.setButtonText(getString(R.string.btn_text_continue));

            dialog.setHeading(getString(R.string.link_account_title));

            dialog.setCanceledOnTouchOutside(true);
            dialog.setClickListener(new LinkAccountListener2(this,dialog));
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends nothing when offline; the stored "transactionData" preference, or an empty string if
     * none is stored, goes inside the JSON "input" field.
     */
    private void sendCancelledPayment() {
        if (AppUtils.isNetworkConnected(this)) {
            JSONObject extraData;
            SharedPreferences prefs = getSharedPreferences("AppSettings", MODE_PRIVATE);
            String transactionData = prefs.getString("transactionData", "");
            try {
                extraData = new JSONObject();
                extraData.put("message", "user cancelled payment");
                extraData.put("purchaseData", transactionData);

                HashMap<String, String> postBody = new HashMap<>();
                postBody.put("input", extraData.toString());
                postBody.put("status", "userCancelled");
                postBody.put("pg", "payU");
                postBody.put("sku", sku);
                postBody.put("reqid", reqId);
                postBody.put("rptLang", adapter.getReportLanguage());
                postBody.put("rt", AppUtils.getRequestType("USER_CANCEL"));
                String url = ApiConfig.baseUrl;
                // The same request shape as the failure and success reports, differing in status,
                // message and request type.
                new ApiRequest(new CancelPaymentCallback(this)).execute(this,url, postBody);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The count is trimmed before parsing, so " 2\n" gives 2 and the button reads "continue"; a
     * non-numeric value is printed and languageCount keeps its previous value.
     */
    final void onLanguageCountLoaded(String count) {
        try {
            languageCount = Integer.parseInt(count.trim());

            if (languageCount > 0) {
                buyButton.setText(getString(R.string.btn_text_continue));
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // The button is re-enabled only here and only while the wait dialog is still showing;
        // otherwise it keeps its current state.
        if (waitDialog != null && waitDialog.isShowing()) {
            buyButton.setEnabled(true);
            waitDialog.dismiss();
        }
    }

    void dismissProgress() {
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }



    /**
     * Handles PayU payment results first and Google sign-in results second; both are inside one
     * try block that prints BadTokenException and NullPointerException.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // Only a PayU request finishing with RESULT_OK and carrying data is treated as a
            // payment outcome.
            if (requestCode == PayUmoneyFlowManager.REQUEST_CODE_PAYMENT && resultCode == RESULT_OK && data != null) {
                TransactionResponse transactionResponse = data.getParcelableExtra(PayUmoneyFlowManager.INTENT_EXTRA_TRANSACTION_RESPONSE);

                ResultModel resultModel = data.getParcelableExtra("result");

               if (transactionResponse != null && transactionResponse.getPayuResponse() != null) {
                   // Every successful payment logs "payU_payment" with the sku, whichever of the
                   // three routes below it takes.
                   if (transactionResponse.getTransactionStatus().equals(TransactionResponse.TransactionStatus.SUCCESSFUL)) {
                       if (sku.equals(futureBookSku)) {
                           // The product type code and alert title differ per book sku; the
                           // address dialog later carries them into the book purchase report.
                           showAddressDialog(transactionResponse.getPayuResponse(), transactionResponse.getTransactionStatus().toString(),
                                   "PCOL", "payU", getResources().getString(R.string.pcol_alert_title));
                       } else if (sku.equals(printedBookSku)) {
                           showAddressDialog(transactionResponse.getPayuResponse(), transactionResponse.getTransactionStatus().toString(),
                                   "PPOL", "payU", getResources().getString(R.string.ppol_alert_title));
                       } else {
                           sendPaymentSuccess(transactionResponse.getPayuResponse(), transactionResponse.getTransactionStatus().toString(), "payU");
                       }
                       Bundle params = new Bundle();
                       params.putString("purchase_type", sku);

                       analytics.logEvent("payU_payment", params);
                   } else {
                       sendPaymentFailed(transactionResponse.getPayuResponse());
                   }
               } else if (resultModel != null && resultModel.getError() != null) {
                   sendPaymentFailed(resultModel.getError().h().toString());
               } else {
                   sendPaymentFailed(transactionResponse.getPayuResponse());
               }
            } else if (resultCode == RESULT_CANCELED || resultCode == RESULT_OK) {
                sendCancelledPayment();
            }

            if (requestCode == RC_SIGN_IN) {
                // A successful sign-in converts the anonymous account; the analytics event is
                // logged before linking starts.
                GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
                if (result.isSuccess()) {
                    GoogleSignInAccount acct = result.getSignInAccount();

                    Bundle params = new Bundle();
                    params.putString(FirebaseAnalytics.Param.ITEM_NAME, "Anonymous converted to Google Account");
                    analytics.logEvent("anonymous_to_google_converted", params);

                    // The static dialog may belong to an earlier LanguageList instance, so it is
                    // recreated and bound to this one.
                    if(googleSyncDialog == null || googleSyncDialog.getOwnerActivity() != LanguageList.this){
                        LanguageList.showGoogleSyncProgress(this);
                        googleSyncDialog.setOwnerActivity(LanguageList.this);
                    }

                    // A freshly created sync dialog is already showing; this branch runs only when
                    // an owned one was dismissed, and then the wait dialog stands in while the buy
                    // button is disabled.
                    if(!googleSyncDialog.isShowing()){
                        buyButton.setEnabled(false);

                        if(waitDialog != null && !waitDialog.isShowing()){
                            waitDialog.show();
                        }
                    }

                    // The sync dialog is handed over so the linking code can dismiss it when it
                    // finishes.
                    anonymousLogin.linkWithCredentials(acct, this, sku, reqId,adapter.getReportLanguage(),googleSyncDialog);
                } else {
                    // On a failed sign-in, only the sync dialog is dismissed and the failure is
                    // logged; the buy button and wait dialog are left untouched.
                    if(googleSyncDialog != null && googleSyncDialog.isShowing()){
                        googleSyncDialog.dismiss();
                    }

                    Bundle params = new Bundle();
                    params.putString(FirebaseAnalytics.Param.ITEM_NAME, "link with google failed");
                    analytics.logEvent("anonymous_login_linking_failed", params);
                }
            }
        }catch (WindowManager.BadTokenException e){
            e.printStackTrace();

        }catch (NullPointerException e){
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Dismisses the shared wait dialog so it does not outlive the closing activity.
        this.dismissProgress();
        Bundle fireParams = new Bundle();
        fireParams.putString("checkout_step", "language_selection_back");

        // event names are built from the sku, shortened and cut at the first dot
        if (sku != null && !sku.equals("app_language_selection")) {
            fireParams.putString(FirebaseAnalytics.Param.ITEM_NAME, this.sku);
            String companyName = this.sku.replace(" ","_");
            // Example: "in_depth_horoscope_report.749" has no spaces, is cut to its first 26
            // characters, "in_depth_horoscope_report.", then split at the dot, logging
            // "back_language_in_depth_horoscope_report"; the 14-character prefix plus at most 26
            // characters stays within Firebase's 40-character event-name limit.
            companyName = companyName.substring(0, Math.min(companyName.length(), 26));
            companyName = companyName.split("\\.")[0];
            analytics.logEvent("back_language_" + companyName, fireParams);
        } else if (sku != null && sku.equals("app_language_selection")){
            fireParams.putString(FirebaseAnalytics.Param.ITEM_NAME, sku);
            String companyName = this.sku.replace(" ","_");
            // "app_language_selection" is 22 characters, so the 35-character cut leaves it whole
            // and the event becomes "back_app_language_selection", again at most 40 characters.
            companyName = companyName.substring(0, Math.min(companyName.length(), 35));
            companyName = companyName.split("\\.")[0];
            analytics.logEvent("back_" + companyName, fireParams);
        }
        else {
            // Reached only when the sku is null.
            analytics.logEvent("back_language_list", fireParams);
        }
        overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
    }

    /**
     * Order matters here: the caption view and sku must be read before the sku branches use them,
     * and buyButton is looked up only after checkSubscription has already run.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_language_list);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.select_app_language));
        }
        toolbar.setNavigationIcon(R.drawable.backarrow);
        toolbar.setNavigationOnClickListener(new NavigationClickListener(this));

        howToButton =  findViewById(R.id.how_to_avail_button);
        howToButton.setOnClickListener(new HowToClickListener(this));

        analytics = FirebaseAnalytics.getInstance(this);

        auth = FirebaseAuth.getInstance();

        try {
            // getCurrentUser() returns null when nobody is signed in; the resulting
            // NullPointerException is caught and leaves userEmail null.
            userEmail = auth.getCurrentUser().getEmail();

            if (userEmail == null) {
                userEmail = "";
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        captionView = findViewById(R.id.language_list_caption);
        sku = getIntent().getStringExtra("sku");
        reqId = getIntent().getStringExtra("reqid");

        if (getIntent().hasExtra("isHowToEnabled")) {
            isHowToEnabled = getIntent().getBooleanExtra("isHowToEnabled", false);
        }
        // The how-to button replaces the caption, and its text comes from the "howToButtonText"
        // extra.
        if (isHowToEnabled) {
            howToButton.setVisibility(View.VISIBLE);
            captionView.setVisibility(View.GONE);
            howToButton.setText(getIntent().getStringExtra("howToButtonText"));
        }

        if (reqId == null) {
            reqId = sku;
        }

        // Only the paid horoscope and matching reports check for an existing subscription; this
        // shows the wait dialog before the layout setup below.
        if (sku != null && (sku.equals("in_depth_horoscope_report.749") || sku.equals("horoscope_matching_report"))) {
            checkSubscription(this, sku);
        }

        languageList = new ArrayList<>();

        String[] l ={""};
        // Paid skus get a caption formatted with the user's name and email; the sample skus and
        // app language selection hide the caption.
        if ("in_depth_horoscope_report.749".equals(sku)) {
            l = getResources().getStringArray(R.array.languagesforHoro);
            captionView.setText(String.format(getString(R.string.language_horo_indication_text), AppUtils.getUserName(this), userEmail));

        } else if ("horo_sample_report".equals(sku)) {
            captionView.setVisibility(View.GONE);
            l = getResources().getStringArray(R.array.languagesforHoro);

        } else if ("horoscope_matching_report".equals(sku)) {
            l = getResources().getStringArray(R.array.languagesForMatch);
            captionView.setText(String.format(getString(R.string.language_match_indication_text), AppUtils.getUserName(this), userEmail));

        } else if ("match_sample_report".equals(sku)) {
            captionView.setVisibility(View.GONE);
            l = getResources().getStringArray(R.array.languagesForMatch);

        } else if ("app_language_selection".equals(sku)) {
            captionView.setVisibility(View.GONE);
            l = getResources().getStringArray(R.array.appLanguages);
        }

        for (int i = 0; i < l.length; i++) {
            languageList.add(l[i]);
        }

        // A list passed in the intent replaces the sku-based list entirely; a failed cast is
        // printed and the earlier list is kept.
        if (getIntent().hasExtra("languages")) {
            try {
                languageList = (ArrayList<String>) getIntent().getSerializableExtra("languages");
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // With a caption extra, a missing Firebase user is sent to Horoscope and a profile with id
        // 0 to UserAddNew; otherwise the caption is formatted with the user's email.
        if (getIntent().hasExtra("caption")) {
            FirebaseAuth auth = FirebaseAuth.getInstance();

            if (auth.getCurrentUser() == null) {
                Intent it = new Intent(getApplicationContext(), Horoscope.class);
                startActivity(it);
                // finish() does not return from onCreate, so the setup below still runs before the
                // activity closes.
                finish();
            } else if (AppUtils.getUserProfile(this).getId() == 0) {
                startActivity(new Intent(this, UserAddNew.class).putExtra("from", "start"));
                finish();
            } else {
                captionView.setText(
                        String.format(getIntent().getStringExtra("caption"), auth.getCurrentUser().getEmail())
                );
            }

        }


        // fall back to the app languages when no list was given
        if (languageList == null || languageList.isEmpty()) {
            // Reached when the "languages" extra was null or empty; the caption is hidden because
            // it describes a report list.
            languageList = new ArrayList<>();

            l = getResources().getStringArray(R.array.appLanguages);
            for (int i = 0; i < l.length; i++) {
                languageList.add(l[i]);
            }
            captionView.setVisibility(View.GONE);
        }
        recyclerView = findViewById(R.id.languageList);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        anonymousLogin = new HandleAnonymousLogin();
        adapter = new LanguageAdapter(this, languageList, sku);
        buyButton = findViewById(R.id.btn_buy_premium);
        // Sample-report skus only let the user pick a language, so the buy button is hidden.
        if ("horo_sample_report".equals(sku) || "match_sample_report".equals(sku) || "product_sample_report".equals(sku)) {
            buyButton.setVisibility(View.GONE);
        } else {
            buyButton.setVisibility(View.VISIBLE);
        }
        buyButton.setOnClickListener(new BuyClickListener(this));

        recyclerView.setAdapter(adapter);
        adapter.refresh();

        // The default payment text; onLanguageCountLoaded can replace it with "continue" once a
        // count above zero arrives.
        buyButton.setText(R.string.payment_btn_text);

        // This must follow the visibility set above, which makes the button visible for app
        // language selection.
        if ("app_language_selection".equals(sku)) {
            buyButton.setVisibility(View.GONE);
        }



    }

    /**
     * Reports a PayU failure with status "CANCELED"; the empty-string prefix turns a null message
     * into "null", and exceptions are swallowed without a trace.
     */
    private void sendPaymentFailed(String message) {
        if (AppUtils.isNetworkConnected(this)) {
            JSONObject extraData;

            try {
                extraData = new JSONObject();
                extraData.put("message", "payment failed");
                extraData.put("purchaseData", "" + message);
                HashMap<String, String> postBody = new HashMap<String, String>();
                postBody.put("input", extraData.toString());
                postBody.put("status", "CANCELED");
                postBody.put("pg", "payU");
                postBody.put("sku", sku);
                postBody.put("reqid", reqId);
                postBody.put("rptLang", adapter.getReportLanguage());
                postBody.put("rt", AppUtils.getRequestType("PAY_FAIL"));
                String url = ApiConfig.baseUrl;
                new ApiRequest(new PaymentFailedCallback(this)).execute(this,url, postBody);
            } catch (Exception e) {

            }
        }
    }
    /**
     * ProgressDialog.show creates and displays the dialog, which back can cancel but a touch
     * outside cannot.
     */
    static void showGoogleSyncProgress(Context activity){
        googleSyncDialog = new ProgressDialog(activity);
        googleSyncDialog = ProgressDialog.show(activity, null, activity.getResources().getString(R.string.please_wait_google_sync), false, true);
        googleSyncDialog.setCancelable(true);
        googleSyncDialog.setCanceledOnTouchOutside(false);
    }


    /**
     * The message must be JSON whose "message" value is a format string taking the display name;
     * malformed JSON is printed and no dialog appears.
     */
    void showPurchaseSuccess(String msg){
        try {
            JSONObject obj = new JSONObject(msg);

            String message = String.format(obj.getString("message"), AppUtils.getUserDisplayName(this));

            // The content view is swapped before the thank-you dialog is shown;
            // ThankYouDismissListener handles what follows once it closes.
            setContentView(R.layout.in_app_billing);
            final MessageDialog thankyou = new MessageDialog(this, message, null);
            thankyou.show();
            thankyou.setButtonText(getString(R.string.ok));
            thankyou.setHeading(getString(R.string.thank_you));
            thankyou.setOnDismissListener(new ThankYouDismissListener(this));

        }catch (JSONException e){
            e.printStackTrace();
        }
    }
    /**
     * Shows the shared wait dialog; back can cancel it, which leaves the buy button disabled until
     * onLanguageCountLoaded or another caller re-enables it.
     */
    static void showProgress(Context activity){
        waitDialog = new ProgressDialog(activity);
        waitDialog = ProgressDialog.show(activity, null, activity.getResources().getString(R.string.please_wait), false, true);
        waitDialog.setCancelable(true);
        waitDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * The dialog cannot be cancelled, so the only way out is the submit button, whose listener
     * receives the fields, the payment data and the product type.
     */
    private void showAddressDialog(final String purchaseData, final String paymentData,
                                   final String productType, final String paymentGataway, String message) {
        UserProfile profile = AppUtils.getUserProfile(getApplicationContext());

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Shipping address");
        builder.setMessage(message);
        LayoutInflater inflater = getLayoutInflater();
        View singleAddress = inflater.inflate(R.layout.dialog_purchase_address, null);
        builder.setView(singleAddress);
        AlertDialog alertDialog = builder.create();
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
        // AlertDialog buttons exist only after show(), so the positive button is restyled to full
        // width here.
        final Button btnPositive = alertDialog.getButton(Dialog.BUTTON_POSITIVE);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) btnPositive.getLayoutParams();
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        btnPositive.setBackgroundColor(getResources().getColor(R.color.colorAccent));
        btnPositive.setTextColor(getResources().getColor(R.color.white));
        btnPositive.setLayoutParams(layoutParams);

        final TextInputEditText nameEdit = singleAddress.findViewById(R.id.etName);
        final TextInputEditText companyNameEdit = singleAddress.findViewById(R.id.etCompanyName);
        final TextInputEditText addressEdit = singleAddress.findViewById(R.id.etAddress);
        final TextInputEditText stateEdit = singleAddress.findViewById(R.id.etState);
        final TextInputEditText districtEdit = singleAddress.findViewById(R.id.etDistrict);
        final TextInputEditText pincodeEdit = singleAddress.findViewById(R.id.etPincode);
        final TextInputEditText mobileEdit = singleAddress.findViewById(R.id.etMobile);
        final Button submitButton = (AppCompatButton) singleAddress.findViewById(R.id.btnProceed);

        // Only the name is prefilled, taken from the stored user profile.
        nameEdit.setText(profile.getName());

        submitButton.setOnClickListener(new AddressSubmitListener(this,nameEdit,addressEdit,districtEdit,stateEdit,pincodeEdit,mobileEdit,companyNameEdit,alertDialog,purchaseData,paymentData,productType,paymentGataway));
        // Resizes the window for the soft keyboard so the lower address fields stay reachable.
        alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * The context must be an AppCompatActivity when the country code is "in", because
     * PurchaseDialog takes one; purchase_button_click is logged on every path.
     */
    public static void handlePurchaseClick(Context context, String sku, String reqId, String rptLanguage, ProgressDialog waitDialog){

        if(waitDialog != null && waitDialog.isShowing()){
            try{
                waitDialog.dismiss();
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        if (AppConstants.countryCode.equalsIgnoreCase("in")) {
            if(AppUtils.isNetworkConnected(context)){
                FirebaseAuth auth1 = FirebaseAuth.getInstance();
                try {
                    // reload() refreshes the Firebase user before the dialog opens; a null current
                    // user throws here and is only printed.
                    auth1.getCurrentUser().reload();
                }
                catch(Exception e) {
                    e.printStackTrace();
                }
                PurchaseDialog purchaseDialog = new PurchaseDialog((AppCompatActivity)context, sku, reqId,rptLanguage);
                purchaseDialog.show();
            }else{
               // Offline Indian users get the premium-required message instead of the payment
               // dialog.
               BaseActivity.showPremiumRequired();
            }
        }else if(sku != null && reqId != null){
            Intent in = new Intent(context, InAppBilling.class);
            in.putExtra("sku", sku);
            in.putExtra("reqid", reqId);
            in.putExtra("rptLang",rptLanguage);
            context.startActivity(in);
        }

        Bundle fireParams = new Bundle();
        fireParams.putString("click_type", "purchase_click");
        analytics.logEvent("purchase_button_click", fireParams);

    }
    /**
     * Serialises the list with Gson, then strips every square bracket; one map gives {"a":"b"},
     * two give {...},{...}, and brackets inside values are removed as well.
     */
    private String toJsonString(ArrayList<HashMap<String,String>> skus){
        String json = new Gson().toJson(skus);
        json = json.replace("[","");
        json = json.replace("]","");
        return json;
    }

    /**
     * The purchase JSON goes in "input" and the payment status in "status"; the gateway sent is
     * always "payU", and the stored profile JSON is attached for shipping.
     */
    void sendBookPurchase(final String purchaseData, final String paymentData, final String addressData, final String productType, final String paymentGataway) {

        if (AppUtils.isNetworkConnected(this)) {
            HashMap<String, String> postBody = new HashMap<String, String>();
            postBody.put("input", purchaseData);
            postBody.put("status", paymentData);
            postBody.put("reqid", reqId);
            postBody.put("sku", sku);
            postBody.put("rt", AppUtils.getRequestType("BUY_BOOK"));
            postBody.put("rptLang",adapter.getReportLanguage());

            postBody.put("address_data",addressData);
            postBody.put("product_type", productType);
            postBody.put("pg", "payU");
            postBody.put("profileData",AppUtils.getUserProfile(this).getProfileJson());

            String url = ApiConfig.baseUrl;
            new ApiRequest(new BookPurchaseCallback(this)).execute(this, url, postBody);
        }
    }
    /**
     * The request type follows the sku: the two reports also record the purchase through
     * ReportHelper, while any other sku is a product purchase and sends the profile JSON.
     */
    void sendPaymentSuccess(String purchaseData, String paymentData, String gateway) {
        if (AppUtils.isNetworkConnected(this)) {
            final HashMap<String, String> postBody = new HashMap<String, String>();
            ReportHelper helper = new ReportHelper();
            postBody.put("input", purchaseData);
            postBody.put("status", "success");
            postBody.put("reqid", reqId);
            postBody.put("sku", sku);
            if (sku.equals("in_depth_horoscope_report.749")) {
                postBody.put("rt", AppUtils.getRequestType("BUY_HORO"));
                helper.reportPurchase(this, "in_depth_horoscope_report.749");
            } else if (sku.equals("horoscope_matching_report")) {
                postBody.put("rt", AppUtils.getRequestType("BUY_MATCH"));
                helper.reportPurchase(this, "horoscope_matching_report");
            }else{
                postBody.put("rt", AppUtils.getRequestType("PRODUCT_PURCHASE"));
                postBody.put("profileData", AppUtils.getUserProfile(this).getProfileJson());
            }
            try {
                FirebaseAuth auth = FirebaseAuth.getInstance();

                // The email is added only when a signed-in user has one; any exception here is
                // printed and the request still goes out.
                if (auth != null && auth.getCurrentUser() != null && auth.getCurrentUser().getEmail() != null) {
                    postBody.put("email", auth.getCurrentUser().getEmail());
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            postBody.put("pg", "payU");
            postBody.put("rptLang",adapter.getReportLanguage());

            String url = ApiConfig.baseUrl;
            new ApiRequest(new PaymentSuccessCallback(this)).execute(this,url, postBody);
        }
    }


    /**
     * The wait dialog is owned by this activity, while the request itself runs with the given
     * context.
     */
    public void checkSubscription(final Context context, final String sku) {
        // When called from onCreate, buyButton has not yet been looked up, so this guard skips
        // disabling it.
        if (buyButton != null) {
            buyButton.setEnabled(false);
        }
        LanguageList.showProgress(this);

        final HashMap<String, String> postBody = new HashMap<String, String>();
        postBody.put("sku", sku);
        postBody.put("rt", AppUtils.getRequestType("CHECK_SUBSCRIPTION_STATUS"));
        String url = ApiConfig.baseUrl;
        new ApiRequest(new SubscriptionCheckCallback(this)).execute(context,url,postBody);

    }

}
