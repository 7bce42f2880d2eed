/*
 * Presents the steps for buying a premium item and reports purchase outcomes to the backend. The
 * step strings arrive in the intent, and the buy button gets PremiumBuyClickListener only when
 * sku, reqid and report language are all known. onActivityResult routes a payment result to one of
 * three report methods (success, failure or user cancel), each sending its own ApiRequest with the
 * static sku, reqId and reportLanguage. The same callback handles a Google sign-in result by
 * linking the anonymous account through HandleAnonymousLogin while the shared static sync dialog
 * is shown. showSuccessDialog turns a JSON reply's message into a thank-you dialog over a new
 * layout.
 */
package com.alvorio.dailyhoroscope.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alvorio.dailyhoroscope.components.AccountLinkDialog;
import com.alvorio.dailyhoroscope.components.MessageDialog;
import com.alvorio.dailyhoroscope.helper.ApiConfig;
import com.alvorio.dailyhoroscope.helper.ApiRequest;
import com.alvorio.dailyhoroscope.helper.AppConstants;
import com.alvorio.dailyhoroscope.helper.AppUtils;
import com.alvorio.dailyhoroscope.helper.HandleAnonymousLogin;
import com.alvorio.dailyhoroscope.profile.UserProfile;
import com.alvorio.dailyhoroscope.utilities.ListUtils;
import com.alvorio.horoscope.hindi.R;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.payumoney.core.entity.TransactionResponse;
import com.payumoney.sdkui.ui.utils.PayUmoneyFlowManager;
import com.payumoney.sdkui.ui.utils.ResultModel;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class HowToAvailActivity extends BaseActivity {



    ArrayList<String> howToSteps;
    ListView premiumList;
    StepAdapter stepAdapter;
    Button buyButton;
    /**
     * Static, so sku, reqId and reportLanguage outlive this instance and are read by the report
     * methods and the account link; onCreate overwrites them only when the matching extras are
     * present.
     */
    public static String sku;
    public static String reqId;
    /**
     * Defaults to "eng" and is reset to "eng" when the rptLang extra is null or empty.
     */
    public static String reportLanguage = "eng";
    FirebaseAnalytics analytics;
    /**
     * Static, and replaced with a new dialog in every onCreate.
     */
    public static ProgressDialog progressDialog;
    /**
     * Request code that onActivityResult compares against to recognize the Google sign-in result.
     */
    final int googleSignInRequest = 9001;
    /**
     * Static and assigned by showSyncProgress, so it may still belong to an earlier instance;
     * onActivityResult checks its owner activity before reusing it.
     */
    public static ProgressDialog syncProgressDialog;
    HandleAnonymousLogin anonymousLogin;
    public static View pageView;

    /**
     * The dialog is shown before its texts and listener are set. If the window can no longer host
     * dialogs, show throws BadTokenException, which is printed, and no dialog appears.
     */
    final void showAccountLinkDialog() {
        try {
            AccountLinkDialog accountLinkDialog = new AccountLinkDialog(this, getString(R.string.account_link_title), null);

            accountLinkDialog.show();
            accountLinkDialog.setPositiveText(getString(R.string.btn_text_continue));
            accountLinkDialog.setSubtitle(getString(R.string.link_account_title));
            accountLinkDialog.setCanceledOnTouchOutside(true);
            accountLinkDialog.setAccountLinkListener(new AccountLinkListener(this, accountLinkDialog));
        }
        catch (WindowManager.BadTokenException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Runs only with a network; offline the cancel is not reported. The saved transactionData
     * (empty string if never stored) is wrapped with a fixed message into JSON and sent as
     * "input", with status userCancelled, the USER_CANCEL request type and the static sku, reqId
     * and reportLanguage.
     */
    private void reportUserCancelled() {

        if (AppUtils.isNetworkAvailable(this)) {

            SharedPreferences sharedPreferences = getSharedPreferences("AppSettings", MODE_PRIVATE);
            String data = sharedPreferences.getString("transactionData", "");
            String pg = "payU";
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("message", "user cancelled payment");
                jsonObject.put("purchaseData", data);


                HashMap<String, String> params = new HashMap<>();
                params.put("input", jsonObject.toString());
                params.put("status", "userCancelled");
                params.put("pg", pg);
                params.put("sku", sku);
                params.put("reqid", reqId);
                params.put("rptLang", reportLanguage);
                params.put("rt",  AppUtils.getRequestType("USER_CANCEL"));

                String url = ApiConfig.baseUrl;

                ApiRequest request = new ApiRequest( new UserCancelListener(this));

                request.send(this, url, params);


            } catch (Exception e) {
                e.printStackTrace();

            }
        }

    }

    /**
     * Runs only with a network. Sends the failure as JSON "input" with status CANCELED and the
     * PAY_FAIL request type; appending "" turns a null purchaseData into the text null instead of
     * throwing.
     */
    private void reportPaymentFailed(String purchaseData) {

        if (AppUtils.isNetworkAvailable(this)) {

            String pg = "payU";

            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("message", "payment failed");
                jsonObject.put("purchaseData", purchaseData + "");

                HashMap<String, String> params = new HashMap<>();
                params.put("input", jsonObject.toString());
                params.put("status", "CANCELED");
                params.put("pg", pg);
                params.put("sku", sku);
                params.put("reqid", reqId);
                params.put("rptLang", reportLanguage);
                params.put("rt",  AppUtils.getRequestType("PAY_FAIL"));

                String url = ApiConfig.baseUrl;
                ApiRequest request = new ApiRequest(new PaymentFailListener(this));

                request.send(this, url, params);


            } catch (Exception e) {
                e.printStackTrace();

            }
        }

    }

    /**
     * Handles the payment result and the Google sign-in result in the same pass. The two checks
     * are independent, so the sign-in block is tested after the payment block has already looked
     * at the same call.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        try {
            // Result Code is -1 send from Payumoney activity
            if (requestCode == PayUmoneyFlowManager.REQUEST_CODE_PAYMENT && resultCode == RESULT_OK && data != null) {

                TransactionResponse transactionResponse = data.getParcelableExtra(PayUmoneyFlowManager.INTENT_EXTRA_TRANSACTION_RESPONSE);

                ResultModel resultModel = data.getParcelableExtra("result");
                // A SUCCESSFUL status is reported as a success with the raw payment response, and
                // any other status as a failure with that response. Without a response, an error
                // in the result model is reported as a failure instead.
                if (transactionResponse != null && transactionResponse.getPayuResponse() != null) {

                    if(transactionResponse.getTransactionStatus().equals(TransactionResponse.a_2.SUCCESSFUL)) {

                        String pg = "payU";
                        //Success Transaction
                        reportPaymentSuccess(transactionResponse.getPayuResponse(), transactionResponse.getTransactionStatus().toString(), pg);
                    }else{
                        //Failure Transaction
                        reportPaymentFailed(transactionResponse.getPayuResponse());
                    }
                } else if (resultModel != null && resultModel.getError() != null) {
                    reportPaymentFailed(resultModel.getError().h().toString());
                }
            } else if (resultCode == RESULT_CANCELED || resultCode == RESULT_OK) {

                // Reached by any result that skipped the payment branch but carries
                // RESULT_CANCELED or RESULT_OK, for example RESULT_CANCELED from the payment flow.
                reportUserCancelled();
            }

            if (requestCode == googleSignInRequest) {
                    GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
                    if (result.isSuccess()) {
                        // Google Sign In was successful, link the anonymous account

                        GoogleSignInAccount account = result.getSignInAccount();
                        Bundle bundle = new Bundle();
                        bundle.putString("item_name",  "Anonymous converted to Google Account");
                        analytics.logEvent("anonymous_to_google_converted", bundle);
                        // The shared static dialog may not exist yet, or may be left over from an
                        // earlier sign-in; it is created if missing or stale and re-shown if hidden.
                        if( syncProgressDialog == null || syncProgressDialog.getOwnerActivity() != this ) {
                            showSyncProgress( this );
                            syncProgressDialog.setOwnerActivity( this );
                        }
                        if (!syncProgressDialog.isShowing())
                            syncProgressDialog.show();

                        anonymousLogin.linkWithCredentials(account, this, sku, reqId, AppConstants.languageCode, syncProgressDialog);

                    } else {

                        // Google Sign In failed
                        if (syncProgressDialog != null && syncProgressDialog.isShowing())
                            syncProgressDialog.dismiss();
                        Bundle bundle = new Bundle();
                        bundle.putString("item_name",  "link with google failed");
                        analytics.logEvent("anonymous_login_linking_failed", bundle);

                    }
            }

        }catch (WindowManager.BadTokenException e)
        {
            // A dialog shown on a window that is gone throws BadTokenException; it and any
            // NullPointerException above are printed and the rest of the result is dropped.
            e.printStackTrace();
        }
        catch (NullPointerException e){
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.how_to_avail_activity);
        analytics = FirebaseAnalytics.getInstance(this);

        analytics.setCurrentScreen(this, getString(R.string.how_to_activity_title), null);
        // Reassigns the shared static dialog to one tied to this instance.
        progressDialog = new ProgressDialog( this );


        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.how_to_activity_title));

        }
        toolbar.setNavigationIcon(R.drawable.backarrow);
        toolbar.setNavigationOnClickListener(new HowToAvailNavListener(this));

        anonymousLogin = new HandleAnonymousLogin();
        premiumList = (ListView) findViewById(R.id.listView_premium);
        buyButton = (Button) findViewById(R.id.btn_buy_premium);
        buyButton.setText(getString(R.string.payment_btn_text));
        // Steps come only from the howToDetails extra as a serialized list of strings; without it
        // no adapter is set and the list stays empty.
        if (getIntent().hasExtra("howToDetails")) {
            try {
                howToSteps = (ArrayList) getIntent().getSerializableExtra("howToDetails");
            } catch (Exception e) {
                e.printStackTrace();
            }
            stepAdapter = new StepAdapter(getApplicationContext(), howToSteps);
            premiumList.setAdapter(stepAdapter);
            stepAdapter.notifyDataSetChanged();
            // Sizes the ListView to the full height of its rows after the adapter is attached.
            ListUtils.setListViewHeightBasedOnChildren(premiumList);

        }

        if (getIntent() != null) {
            if (getIntent().hasExtra("sku"))
                sku = getIntent().getStringExtra("sku");
            // reqid is read only when a sku extra is present, and falls back to the sku when
            // missing or empty, e.g. sku X with no reqid gives reqId X.
            if (getIntent().hasExtra("sku")) {
                reqId = getIntent().getStringExtra("reqid");
                if (reqId == null || reqId.equals("")) {
                    reqId = sku;
                }
            }
            if (getIntent().hasExtra("rptLang")) {
                reportLanguage = getIntent().getStringExtra("rptLang");
                if (reportLanguage == null || reportLanguage.equals("")) {
                    reportLanguage = "eng";
                }
            }
            // The buy button gets its listener only when all three values are non-empty; otherwise
            // tapping it does nothing.
            if (sku != null && reqId != null && reportLanguage != null &&
                    !sku.equals("") && !reqId.equals("") && !reportLanguage.equals(""))
                buyButton.setOnClickListener(new PremiumBuyClickListener(this));
        }

    }




    /**
     * ProgressDialog.show creates and displays the dialog at once with the Google-sync wait text.
     * It is not indeterminate, the back key can cancel it, and touches outside it do not.
     */
    static void showSyncProgress(Context context) {
        syncProgressDialog = new ProgressDialog(context);

        syncProgressDialog = ProgressDialog.show(context, null, context.getResources().getString(R.string.please_wait_google_sync), false, true);
        syncProgressDialog.setCancelable(true);
        syncProgressDialog.setCanceledOnTouchOutside(false);
    }



    /**
     * purchaseData must be JSON with a "message" string, which is used as a format pattern with
     * the app name as its one argument, e.g. "Thanks for buying %s" gets the app's name. If the
     * JSON or the key is missing, the JSONException is printed and neither the layout nor any
     * dialog changes.
     */
    void showSuccessDialog(String purchaseData) {

        try {

            JSONObject inAppData = new JSONObject(purchaseData);
            String message = inAppData.getString("message");

            message = String.format(message, AppUtils.getAppName(this));
            //Update the view to show Success message view
            setContentView(R.layout.in_app_billing);
            MessageDialog messageDialog = new MessageDialog(this, message, null);
            messageDialog.show();
            messageDialog.setPositiveText(getString(R.string.ok));
            messageDialog.setHeading(getString(R.string.thank_you));
            // Dismissing the dialog, by button or otherwise, goes to SuccessDismissListener.
            messageDialog.setOnDismissListener(new SuccessDismissListener(this));

        } catch (JSONException e) {
            e.printStackTrace();
        }


    }



    //Inner Adapter Class
    public class StepAdapter extends BaseAdapter {

        private Context context;
        private ArrayList<String> steps;

        /**
         * Holds the given list itself, not a copy, so the list must be non-null for getCount and
         * getItem to work.
         */
        public StepAdapter(Context context, ArrayList<String> steps) {
            this.context = context;
            this.steps = steps;
        }

        public int getCount() {

            return steps.size();
        }

        public String getItem(int position) {

            return steps.get(position);
        }

        public long getItemId(int position) {

            return position;
        }

        /**
         * Reuses convertView and its tagged ViewHolder when one is given, and inflates a row only
         * for new views. The first step is a format pattern filled with the profile's name, e.g.
         * "Hi %s" shows that name; later steps are shown unchanged.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            String step = getItem(position);
            ViewHolder viewHolder;
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.in_app_listview_holder, parent, false);
                viewHolder = new ViewHolder();
                viewHolder.text = (TextView) convertView.findViewById(R.id.text);
                viewHolder.tickImage = (ImageView) convertView.findViewById(R.id.tick_image);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            if (position == 0)
                viewHolder.text.setText(String.format(step, AppUtils.getUserProfile(HowToAvailActivity.this).getName()));
            else
                viewHolder.text.setText(step);

            return convertView;
        }

        /**
         * Caches the row's views so findViewById runs once per inflated row instead of on every
         * bind.
         */
        class ViewHolder {
            TextView text;
            ImageView tickImage;
        }
    }
    /**
     * Runs only with a network; offline nothing is sent. Sends the raw payment response as "input"
     * with status success, the PRODUCT_PURCHASE request type, the profile as JSON and the static
     * sku, reqId and reportLanguage.
     */
    void reportPaymentSuccess(String purchaseData, String payStatus, String pg) {
        if (AppUtils.isNetworkAvailable(this)) {
            HashMap<String, String> params = new HashMap<>();
            params.put("input", purchaseData);
            params.put("status", "success");
            params.put("reqid", reqId);
            params.put("sku", sku);
            params.put("rt", AppUtils.getRequestType("PRODUCT_PURCHASE"));
            UserProfile userProfile = AppUtils.getUserProfile(this);
            params.put("profileData", userProfile.toJson());
            try {

                // The email is added only when a signed-in Firebase user has one; any exception
                // here is printed, and the request still goes out without it.
                FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
                if( firebaseAuth != null ) {
                    if( firebaseAuth.getCurrentUser() != null && firebaseAuth.getCurrentUser().getEmail() != null)
                    {
                        String email = firebaseAuth.getCurrentUser().getEmail();

                        params.put("email", email);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            params.put("pg", "payU");
            params.put("rptLang", reportLanguage);

            String url = ApiConfig.baseUrl;
            // The server's reply to the success report is handled by PaymentSuccessListener.
            ApiRequest request = new ApiRequest(new PaymentSuccessListener(this));

            request.send(this, url, params);

        }
    }

}
