/*
 * Runs a Google Play Billing checkout for one product that arrives in the launching intent, then
 * reports the outcome to the app's server and shows the result to the user. onCreate reads the
 * product id, request id and language from the extras. A signed-in, non-anonymous user gets a
 * billing connection, and its setup listener leads to queryProductDetails. Anonymous users get a
 * sign-in dialog instead. Play delivers the result to onPurchasesUpdated, which routes it to
 * handlePurchase, reportUserCancelled or reportCanceledPayment. Each report is saved locally
 * before it is posted, and the response listener clears the saved copy.
 */
package com.alvorio.dailyhoroscope.view.prediction.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.volley.VolleyError;
import com.alvorio.dailyhoroscope.data.components.CongratulationsDialog;
import com.alvorio.dailyhoroscope.data.network.VolleyClientHelper;
import com.alvorio.dailyhoroscope.data.network.VolleyDataListener;
import com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods;
import com.alvorio.dailyhoroscope.model.UserVarients;
import com.alvorio.dailyhoroscope.phaseII.utils.ActionClickListener;
import com.alvorio.dailyhoroscope.phaseII.utils.AppConstants;
import com.alvorio.dailyhoroscope.phaseII.views.activity.PlatformInfoRegistrar;
import com.alvorio.dailyhoroscope.presenter.CurrentSelectedStaticVariables;
import com.alvorio.dailyhoroscope.presenter.MessagingSubscriptionsHandler;
import com.alvorio.dailyhoroscope.presenter.PaymentResponseHelper;
import com.alvorio.dailyhoroscope.presenter.StaticMethods;
import com.alvorio.dailyhoroscope.view.helper.FirebaseTracker;
import com.alvorio.horoscope.hindi.R;
import com.google.common.collect.ImmutableList;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own PurchasesUpdatedListener, so every purchase flow started on
 * billingClient reports back to onPurchasesUpdated on this instance.
 */
public class InAppBilling extends BaseActivity implements PurchasesUpdatedListener {
    /**
     * Created in onCreate only for non-anonymous users with a "sku" extra; stays null otherwise,
     * which onDestroy checks for.
     */
    public BillingClient billingClient;
    /**
     * Product id of the single item being bought; every report and dialog in this class is keyed
     * on it.
     */
    public String sku;
    /**
     * Read from the "TRANSACTION-KEY" preferences and sent as "txnid"; null when that preference
     * was never written.
     */
    public String transactionId;
    public String requestId;
    /**
     * Product name sent as "productName"; it comes from the "service_name" extra or, when that is
     * empty, from the product lookup for sku.
     */
    public String serviceName = "";
    public String userPlaceJson = "";
    public FirebaseAnalytics analytics;
    /**
     * Either "subs" or "inapp", matching the Play product type strings; it decides both the
     * product query type and whether a purchase is acknowledged or consumed.
     */
    public String purchaseType;
    public String reportLanguage;

    public final FirebaseTracker tracker = new FirebaseTracker();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        setContentView (R.layout.in_app_billing);

        analytics = FirebaseAnalytics.getInstance(this);


        Bundle extras = getIntent ().getExtras ();
        // The preferences object is local and only read here, so the transaction id is fixed for
        // the life of this activity.
        SharedPreferences Timestamp = getSharedPreferences ("TRANSACTION-KEY", MODE_PRIVATE);
        transactionId = Timestamp.getString ("gPayIdentification", null);
        UserVarients userVarients = StaticMethods.getTempUser(this);
        userPlaceJson = userVarients.getUserPlaceJson ();
        // Without a "sku" extra nothing else is set up, so no billing flow can start and only the
        // layout is shown.
        if (extras != null && extras.containsKey ("sku")) {
            sku = extras.getString ("sku");
            requestId = extras.getString ("reqid");
            reportLanguage = extras.getString ("rptLang");
            // Any purchaseType extra other than exactly "subscription", including a missing one,
            // falls back to a one-time "inapp" product.
            if(extras.containsKey("purchaseType") && Objects.equals(extras.getString("purchaseType"), "subscription")) {
                purchaseType = "subs";
            }else {
                purchaseType = "inapp";
            }
            String residing_city = extras.getString("residing_city");
            String residing_country = extras.getString("residing_country");
            String occupation = extras.getString("occupation");
            String mobile_number = extras.getString("mobile_number");
            String asked_query = extras.getString("query");
            String astrologer_name = extras.getString("astrologer_name");
            String service_type = extras.getString("service_type");
            String consultation_type = extras.getString("consultation_type");
            String activity = extras.getString("activity");
            // An empty or missing service_name falls back to the name looked up for sku, so
            // serviceName is never left at its initial empty value when this branch runs.
            if (extras.getString ("service_name") != null && !extras.getString ("service_name").equals ("")) {
                serviceName = extras.getString ("service_name");
            } else {
                serviceName = StaticMethods.getSkuProducts (InAppBilling.this, sku);
            }
            // Anonymous users are sent to a sign-in dialog and no billing client is built, so a
            // purchase needs a linked account.
            if (FirebaseAuth.getInstance ().getCurrentUser () != null && FirebaseAuth.getInstance ().getCurrentUser ().isAnonymous ()) {
                Dialog alertDialog = new Dialog (InAppBilling.this);
                final Button googleSign = (Button) PlatformInfoRegistrar.setupDialogView(0, alertDialog.getWindow (), alertDialog, com.alvorio.horoscope.hindi.R.layout.google_link_dialog, com.alvorio.horoscope.hindi.R.id.btnsignin);
                googleSign.setTransformationMethod(null);
                final Dialog finalAlertDialog = alertDialog;
                googleSign.setOnClickListener(new com.alvorio.dailyhoroscope.phaseII.utils.ActionClickListener(0, this, finalAlertDialog));
                alertDialog.show ();

            } else {
                //Initialize the connection to android Billing client
                InAppBilling.this.billingClient = BillingClient.newBuilder(InAppBilling.this).setListener(InAppBilling.this).enablePendingPurchases().build();
                // The connection is asynchronous. Product details are queried only after the setup
                // listener, which holds this activity, is called back.
                InAppBilling.this.billingClient.startConnection(new BillingSetupListener(this));
            }
        }
    }

    /**
     * Builds a one-product query from sku and purchaseType and hands the results to
     * InAppProductDetailsListener. It needs billingClient to be built and connected, so it must
     * not run in the anonymous path.
     */
    public static void queryProductDetails(InAppBilling inAppBilling) {
        QueryProductDetailsParams.Product.Builder productBuilder = QueryProductDetailsParams.Product.newBuilder();
        productBuilder.setProductId(inAppBilling.sku);
        productBuilder.setProductType(inAppBilling.purchaseType);
        ImmutableList<QueryProductDetailsParams.Product> productList = ImmutableList.of(productBuilder.build());

        QueryProductDetailsParams.Builder paramsBuilder = QueryProductDetailsParams.newBuilder();
        paramsBuilder.setProductList(productList);
        QueryProductDetailsParams productDetailsParams = paramsBuilder.build();
        inAppBilling.billingClient.queryProductDetailsAsync(productDetailsParams, new InAppProductDetailsListener(inAppBilling));
    }


    /**
     * Returns the signed-in user's email, or "" when there is no user or no email. Any exception
     * is printed and also yields "", so callers can put the value into request maps without a null
     * check.
     */
    public static String getCurrentUserEmail()
    {
        String emailID = "";
        try {
            if(FirebaseAuth.getInstance()!= null && FirebaseAuth.getInstance().getCurrentUser() != null && FirebaseAuth.getInstance().getCurrentUser().getEmail()!=null) {
                emailID = FirebaseAuth.getInstance().getCurrentUser().getEmail();
            }
        }catch(Exception e)
        {
            e.printStackTrace();
        }
        return emailID;
    }



    /**
     * Reports a gateway failure with status CANCELED. errorMessage is stored as "purchaseData"
     * inside the JSON "input" field. It is "" when Play returned an error, and the raw purchase
     * JSON when recording a purchase failed.
     */
    public final void reportCanceledPayment(String errorMessage) {
        JSONObject purchaseDetails = new JSONObject();
        try {
            purchaseDetails.put ("message", "User either cancelled the payment or payment has been rejected by the gateway");
            purchaseDetails.put ("purchaseData", "" + errorMessage);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HashMap<String, String> inputMap = new HashMap<> ();
        inputMap.put ("email", getCurrentUserEmail ());
        inputMap.put ("input", purchaseDetails.toString ());
        inputMap.put ("status", "CANCELED");
        inputMap.put ("txnid", transactionId);
        inputMap.put ("reqid", requestId);
        inputMap.put ("pg", "googlePlay");
        inputMap.put ("sku", sku);
        inputMap.put ("price", StaticMethods.getProductPrice(sku));
        // The explicit report language wins when non-empty; otherwise the app-wide current
        // language code is sent.
        if(reportLanguage!=null && !reportLanguage.equals(""))
            inputMap.put("rptLang", reportLanguage);
        else
            inputMap.put("rptLang", CurrentSelectedStaticVariables.languageCode);
        inputMap.put ("sku", sku);
        // "rt" carries the MD5 of a fixed tag, and each report path sends a different tag
        // ("PAY_FAIL", "USER_CANCEL", "INAPP_HISTORY", "PRODUCT_PURCHASE").
        inputMap.put("rt", StaticMethods.md5("PAY_FAIL"));
        inputMap.put ("profileData", StaticMethods.getTempUser(this).getUserPlaceJson());
        // Both success and error clear the saved payment data, so the local copy is dropped once
        // the server has answered either way.
        VolleyClientHelper volleyClientHelper = new VolleyClientHelper (new VolleyDataListener () {
            @Override
            public void OnServerDataCompleted(String response) {
                StaticMethods.clearPaymentData(InAppBilling.this);
            }

            @Override
            public void OnErrorReturned(VolleyError error) {
                StaticMethods.clearPaymentData(InAppBilling.this);
            }
        });
        // Saved before the network check, so when the device is offline the report stays stored
        // and no request is made.
        StaticMethods.savePaymentData (InAppBilling.this, inputMap);
        if (StaticMethods.isNetworkAvailable (InAppBilling.this)) {
            volleyClientHelper.getData (InAppBilling.this, "https://apps.astro-service.example/horo/appcontroller.php", inputMap);
        }
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // The branches follow the Play response code: 0 is success, 1 is reported as a user
        // cancellation, 7 as an already-owned item, and every other code as a failure.
        int responseCode = billingResult.getResponseCode();
        // A success code with a null purchase list falls through every branch, so the activity
        // stays open with no report.
        if (responseCode == 0 && purchases != null) {
            for (Purchase purchase : purchases) {
                if (purchases.size() > 0) {
                    // The purchase date and sku are written to shared static state so that other
                    // screens can see the latest purchase.
                    CurrentSelectedStaticVariables.purchaseDate = StaticMethods.getCurrentDate();
                    CurrentSelectedStaticVariables.productSku = sku;
                    String result = purchases.get(0).getOriginalJson();
                    setResult(billingResult.getResponseCode());
                    // Subscriptions are only acknowledged (acknowledge=false), while one-time
                    // products are consumed (acknowledge=true) so they can be bought again. Both
                    // paths report to the server because send is true.
                    if(purchaseType.equals("subs"))
                        handlePurchase(purchase, result, false, true);
                    else
                        handlePurchase(purchase, result, true, true);
                }
            }
        } else if (responseCode == 1) {
            // The cancel path sends a payment response and a server report, then closes the
            // activity with the same exit animation as the back button.
            sendPaymentResponse("userCancelled", "", "user cancelled");
            Toast.makeText(getApplicationContext(), "Skipping payment..", Toast.LENGTH_SHORT).show();
            reportUserCancelled();
            // The extra payment-details call is made only when AppConstants.defaultDay is exactly
            // "today".
            if (AppConstants.defaultDay != null && !AppConstants.defaultDay.equals("") && AppConstants.defaultDay.equals("today")) {
                StaticMethods.sendPaymentDetails("cancelled", sku);
            }
            overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
            finish();
        } else if (responseCode == 7) {
            sendPaymentResponse("userCancelled", "", "item already owned");
            Toast.makeText(getApplicationContext(), "You already own this item..", Toast.LENGTH_SHORT).show();
            reportUserCancelled();
            if (AppConstants.defaultDay != null && !AppConstants.defaultDay.equals("") && AppConstants.defaultDay.equals("today")) {
                StaticMethods.sendPaymentDetails("cancelled", sku);
            }
            overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
            finish();
        } else {
            // Any unrecognised code, such as a network or service error, is reported as "failed"
            // and also logged as a "back_from_payment" analytics event before the activity closes.
            sendPaymentResponse("failed", "", "failed");
            Toast.makeText(getApplicationContext(), getString(R.string.network_error), Toast.LENGTH_SHORT).show();
            reportCanceledPayment("");
            Bundle bundle = new Bundle();
            bundle.putString("purchase_type", sku);
            analytics.logEvent("back_from_payment", bundle);
            if (AppConstants.defaultDay != null && !AppConstants.defaultDay.equals("") && AppConstants.defaultDay.equals("today")) {
                StaticMethods.sendPaymentDetails("failed", sku);
            }
            overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
            finish();
        }
    }

    /**
     * Same save-then-post pattern as reportCanceledPayment, but with status "userCancelled". Here
     * rptLang is sent as is, with no fallback to the current language code, so it can be null.
     */
    public final void reportUserCancelled() {

        JSONObject purchaseDetails = new JSONObject();
        try {
            purchaseDetails.put ("message", "user cancelled payment");
            purchaseDetails.put ("purchaseData", "");
        } catch (Exception e) {
            e.printStackTrace();
        }

        HashMap<String, String> inputMap = new HashMap<> ();
        inputMap.put ("email", getCurrentUserEmail ());
        inputMap.put ("input", purchaseDetails.toString ());
        inputMap.put ("status", "userCancelled");
        inputMap.put ("txnid", transactionId);
        inputMap.put ("pg", "googlePlay");
        inputMap.put ("sku", sku);
        inputMap.put ("price", StaticMethods.getProductPrice(sku));
        inputMap.put ("reqid", requestId);
        inputMap.put ("rptLang", reportLanguage);
        inputMap.put("rt", StaticMethods.md5("USER_CANCEL"));
        inputMap.put ("profileData", StaticMethods.getTempUser(this).getUserPlaceJson());
        VolleyClientHelper volleyClientHelper = new VolleyClientHelper (new VolleyDataListener () {
            @Override
            public void OnServerDataCompleted(String response) {
                StaticMethods.clearPaymentData(InAppBilling.this);
            }

            @Override
            public void OnErrorReturned(VolleyError error) {
                StaticMethods.clearPaymentData(InAppBilling.this);
            }
        });
        StaticMethods.savePaymentData (InAppBilling.this, inputMap);
        if (StaticMethods.isNetworkAvailable (InAppBilling.this)) {
            volleyClientHelper.getData (InAppBilling.this, "https://apps.astro-service.example/horo/appcontroller.php", inputMap);
        }
    }

    /**
     * acknowledge=true consumes the purchase and acknowledge=false acknowledges it if Play has not
     * already done so. send controls whether the success response, dialog and server report
     * follow. Nothing at all happens for a PENDING purchase.
     */
    public final void handlePurchase(Purchase purchase, String result, boolean acknowledge,boolean send) {
        // After a successful consume, an "app_purchases" analytics event is logged with the price
        // in ITEM_ID and the sku in ITEM_NAME.
        ConsumeResponseListener listener = (billingResult, consumedToken) -> {
            if (billingResult.getResponseCode() == 0) {
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, StaticMethods.getProductPrice (InAppBilling.this.sku));
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, InAppBilling.this.sku);
                bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Google Play");
                InAppBilling.this.analytics.logEvent("app_purchases", bundle);
            }
        };
        // After a successful acknowledgement, the same fields are logged under the
        // "app_subscription" event instead.
        AcknowledgePurchaseResponseListener acknowledgeListener = billingResult -> {
            if (billingResult.getResponseCode() == 0) {
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, StaticMethods.getProductPrice (InAppBilling.this.sku));
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, InAppBilling.this.sku);
                bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Google Play");
                InAppBilling.this.analytics.logEvent("app_subscription", bundle);
            }
        };
        // A purchase state of 4 marks a pending purchase
        if (purchase.getPurchaseState() != Purchase.PurchaseState.PENDING) {
            if (acknowledge) {
                String purchaseToken = purchase.getPurchaseToken();
                // A missing token throws IllegalArgumentException out of handlePurchase before any
                // report is sent.
                if (purchaseToken == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                ConsumeParams params = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build();
                billingClient.consumeAsync(params, listener);
            } else if (!purchase.isAcknowledged()) {
                String purchaseToken = purchase.getPurchaseToken();
                if (purchaseToken == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                AcknowledgePurchaseParams acknowledgeParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build();
                billingClient.acknowledgePurchase(acknowledgeParams, acknowledgeListener);
            }
            // The server report is sent right after the consume or acknowledge call is queued,
            // without waiting for its callback.
            if(send) {
                String orderId= purchase.getOrderId();

                // An empty order id is turned into null so the payment response receives null
                // rather than "".
                if(TextUtils.isEmpty(orderId))
                {
                    orderId = null;
                }
                sendPaymentResponse ("success", orderId, result);
                Set<String> inappSet = StaticMethods.getInappProducts (InAppBilling.this);
                Set<String> couponSet = StaticMethods.getCouponProducts (InAppBilling.this);
                Set<String> subsSet = StaticMethods.getSubscriptionProducts (InAppBilling.this);
                // Products listed in the in-app, subscription or coupon sets follow the
                // history-report path below. Any other sku is treated as a report purchase and
                // goes through recordSuccessfulPurchase.
                if (inappSet.contains (sku) || subsSet.contains (sku) || couponSet.contains (sku)) {
                    try {
                        String orderId2 = purchase.getOrderId();
                        if(TextUtils.isEmpty(orderId))
                            orderId2 = null;

                        String message = String.format (getResources ().getString (R.string.payment_success_inapp), StaticMethods.getSkuProducts (InAppBilling.this, sku), orderId2);
                        String title = getString (R.string.succeesful_payment);
                        HashMap<String, String> inputMap = new HashMap<> ();

                        // For coupon or subscription products the title changes. Coupon redemption
                        // stores the purchase time and product id taken from the purchase JSON;
                        // otherwise the local "subscriptionActive" flag is set.
                        if (StaticMethods.getCouponProducts (InAppBilling.this).contains (sku) || StaticMethods.getSubscriptionProducts (InAppBilling.this).contains (sku)) {
                            title = getString (R.string.successful_subscription);
                            if (AppConstants.defaultDay.equals ("couponRedemption")) {
                                JSONObject jsonObject = new JSONObject (result);
                                SharedPreferenceMethods.setToSharedPreference (InAppBilling.this, "couponPurchaseTime",  jsonObject.getString ("purchaseTime"));
                                SharedPreferenceMethods.setToSharedPreference (InAppBilling.this, "couponPurchaseProduct",  jsonObject.getString ("productId"));
                                inputMap.put ("couponCode",  AppConstants.userName);
                            } else {
                                SharedPreferenceMethods.setBoolean (InAppBilling.this, "subscriptionActive", true);
                            }
                        }

                        // The dialog opens before the server request, so the user sees success
                        // even when the report is only saved locally.
                        showPaymentSuccessDialog (orderId, title);

                        UserVarients userVarients = StaticMethods.getTempUser(this);
                        JSONObject jsonObject = new JSONObject(userVarients.getUserPlaceJson ());

                        //Send the log to subscription server
                        String firebaseUrl = SharedPreferenceMethods.getFromSharedPreference(this, "installReferrerUrl");
                        // An empty install referrer is sent as "NONE" so the server always
                        // receives a campaignData value.
                        inputMap.put("campaignData", (firebaseUrl.equals("") ? "NONE" : firebaseUrl));

                        inputMap.put ("email", getCurrentUserEmail ());
                        inputMap.put ("input", result);
                        inputMap.put ("reqid", requestId);
                        inputMap.put ("pg", "googlePlay");
                        inputMap.put ("txnid" , transactionId);
                        inputMap.put ("userid", StaticMethods.GetServerUserId(InAppBilling.this));
                        inputMap.put ("name", userVarients.getUserName ());
                        inputMap.put ("orderid", orderId2);
                        inputMap.put ("sku", sku);
                        inputMap.put ("price", StaticMethods.getProductPrice(sku));
                        inputMap.put ("name", jsonObject.getString ("name"));
                        inputMap.put ("profileData", userVarients.getUserPlaceJson ());
                        inputMap.put("productName", serviceName);
                        inputMap.put("isSubscriptionFixed", String.valueOf(true));
                        inputMap.put("currencyValue", StaticMethods.getProductPrice(sku));
                        inputMap.put("currency", SharedPreferenceMethods.getFromSharedPreference(InAppBilling.this, "userCountryCurrency"));
                        inputMap.put("aaid", SharedPreferenceMethods.getFromSharedPreference(InAppBilling.this, "aaid"));
                        inputMap.put("mobile_number", SharedPreferenceMethods.getFromSharedPreference(InAppBilling.this, "phoneNumber"));
                        inputMap.put("campaign_name", SharedPreferenceMethods.getFromSharedPreference(InAppBilling.this, "campaign_name"));
                        inputMap.put("rt", StaticMethods.md5("INAPP_HISTORY"));
                        // The map is persisted before sending. PaymentAndCampaignClearListener
                        // receives this activity for whatever cleanup follows the response.
                        StaticMethods.savePaymentData (InAppBilling.this, inputMap);
                        VolleyClientHelper volleyClientHelper = new VolleyClientHelper (new PaymentAndCampaignClearListener (InAppBilling.this));

                        if (StaticMethods.isNetworkAvailable (InAppBilling.this)) {
                            volleyClientHelper.getData (InAppBilling.this, "https://apps.astro-service.example/horo/appcontroller.php", inputMap);
                        }


                    } catch (Exception e) {
                        e.printStackTrace ();
                        Toast.makeText (getApplicationContext (), getString (R.string.network_error), Toast.LENGTH_SHORT).show ();
                        Bundle bundle = new Bundle ();
                        bundle.putString ("purchase_type", sku);
                        analytics.logEvent ("back_from_payment", bundle);
                        finish ();

                    }
                } else {
                    try {
                        String orderId2 = purchase.getOrderId();
                        if(TextUtils.isEmpty(orderId))
                            orderId2 = null;
                        // A failure in recordSuccessfulPurchase is reported to the server as a
                        // canceled payment that carries the full purchase JSON, and then the
                        // activity closes.
                        recordSuccessfulPurchase (result, orderId2);
                    } catch (Exception e) {
                        Toast.makeText (getApplicationContext (), getString (R.string.network_error), Toast.LENGTH_SHORT).show ();
                        reportCanceledPayment (result);
                        Bundle bundle = new Bundle ();
                        bundle.putString ("purchase_type", sku);
                        analytics.logEvent ("back_from_payment", bundle);
                        finish ();

                    }
                }
            }
        }
    }

    /**
     * Forwards the status to PaymentResponseHelper together with the sku, its price and
     * serviceName. It always passes an empty JSONArray and an empty list, and the error text as
     * the last argument.
     */
    public final void sendPaymentResponse(String status, String orderId, String error) {
        PaymentResponseHelper mPaymentResponseHelper = new PaymentResponseHelper ();
        mPaymentResponseHelper.processPaymentResponse ("googlePlay", sku, StaticMethods.getProductPrice (sku), InAppBilling.this, orderId, status, serviceName, new JSONArray(), new ArrayList<>(), error);

    }

    /**
     * Builds and posts the "success" report for non-catalogue products. It throws JSONException
     * when the coupon purchase JSON or the stored profile JSON cannot be parsed, and the caller
     * turns that into a canceled report.
     */
    public final void recordSuccessfulPurchase(String purchaseData, String orderId) throws JSONException {
        String message = String.format (getResources ().getString (R.string.payment_success), sku, getCurrentUserEmail ());
        String title = getString (R.string.succeesful_payment);
        HashMap<String, String> inputMap = new HashMap<> ();
        // For coupon redemption the title switches to the subscription text, and the purchase time
        // and product id are stored before the dialog is built.
        if (AppConstants.defaultDay.equals ("couponRedemption")) {
            JSONObject jsonObject = new JSONObject (purchaseData);
            title = getString (R.string.successful_subscription);
            SharedPreferenceMethods.setToSharedPreference (InAppBilling.this, "couponPurchaseTime",  jsonObject.getString ("purchaseTime"));
            SharedPreferenceMethods.setToSharedPreference (InAppBilling.this, "couponPurchaseProduct",  jsonObject.getString ("productId"));
            inputMap.put ("couponCode",  AppConstants.userName);
        }
        showPaymentSuccessDialog (orderId, title);
        UserVarients userVarients = StaticMethods.getTempUser(this);
        JSONObject jsonObject = new JSONObject(userVarients.getUserPlaceJson ());
        MessagingSubscriptionsHandler messagingSubscriptionsHandler = new MessagingSubscriptionsHandler ();
        try {
            //Send the log to subscription server
            String firebaseUrl = SharedPreferenceMethods.getFromSharedPreference(this, "installReferrerUrl");
            inputMap.put("campaignData", (firebaseUrl.equals("") ? "NONE" : firebaseUrl));

            inputMap.put ("email", getCurrentUserEmail ());
            inputMap.put ("input", purchaseData);
            inputMap.put ("status", "success");
            inputMap.put ("reqid", requestId);
            inputMap.put ("pg", "googlePlay");
            inputMap.put ("txnid", transactionId);
            inputMap.put ("sku", sku);
            inputMap.put ("price", StaticMethods.getProductPrice(sku));
            // Reads the "name" field from the stored profile JSON; any failure in this block is
            // caught below, and the request still goes out with the fields added so far.
            inputMap.put ("name", jsonObject.getString ("name"));
            inputMap.put ("profileData", userVarients.getUserPlaceJson ());
            inputMap.put ("rptLang", reportLanguage);
            inputMap.put ("orderid", orderId);
            inputMap.put ("productName", serviceName);
            inputMap.put("aaid", SharedPreferenceMethods.getFromSharedPreference(this, "aaid"));
            // For "SM" and "CU" purchases, saved match profiles are attached as "poruthamData" and
            // then cleared, so they are sent with only one purchase. An empty stored value adds
            // nothing.
            if(sku.equals("SM") && !SharedPreferenceMethods.getFromSharedPreference(InAppBilling.this, "poruthamProfiles").equals(""))
            {
                inputMap.put("poruthamData", SharedPreferenceMethods.getFromSharedPreference(InAppBilling.this, "poruthamProfiles"));
                StaticMethods.clearMarriageMatchProfiles(InAppBilling.this, "poruthamProfiles");
            }else if(sku.equals("CU") && !SharedPreferenceMethods.getFromSharedPreference(InAppBilling.this, "COUPLESDATA").equals(""))
            {
                inputMap.put("poruthamData", SharedPreferenceMethods.getFromSharedPreference(InAppBilling.this, "COUPLESDATA"));
                StaticMethods.clearMarriageMatchProfiles(InAppBilling.this, "COUPLESDATA");
            }
            inputMap.put("rt", StaticMethods.md5("PRODUCT_PURCHASE"));
        } catch (Exception e) {
            e.printStackTrace ();
        }
        // PaymentClearListener handles the server response for this path, the same way the
        // anonymous listeners above clear saved data.
        VolleyClientHelper clientHelper = new VolleyClientHelper (new PaymentClearListener (InAppBilling.this));
        StaticMethods.savePaymentData (InAppBilling.this, inputMap);
        if (StaticMethods.isNetworkAvailable (InAppBilling.this)) {
            clientHelper.getData (InAppBilling.this, "https://apps.astro-service.example/horo/appcontroller.php", inputMap);
        }
    }

    /**
     * message becomes the dialog title, and the body text is chosen by path. Coupon redemption
     * uses the coupon text. Catalogue products use the in-app text, or a separate text for
     * "muhurtha". Report products use a text that also includes the user's email.
     */
    public final void showPaymentSuccessDialog(String orderId, String message) {
        String initialMessage;
        Set<String> inappSet = StaticMethods.getInappProducts (InAppBilling.this);
        Set<String> subsSet = StaticMethods.getSubscriptionProducts (InAppBilling.this);
        if (AppConstants.defaultDay.equals ("couponRedemption")) {
            // If formatting the coupon message throws, the dialog still opens with an empty body.
            try {
                initialMessage = String.format (getResources ().getString (R.string.coupon_purchase_success_msg), StaticMethods.getSkuProducts (InAppBilling.this, sku), orderId);
            } catch (Exception e) {
                e.printStackTrace();
                initialMessage = "";
            }
        } else {
            String productName;
            if (inappSet.contains (sku) || subsSet.contains (sku)) {
                if (sku.equals ("muhurtha")) {
                    productName = StaticMethods.getSkuProducts (InAppBilling.this, sku);
                    initialMessage = String.format (getResources ().getString (R.string.payment_success_muhurtha), productName, orderId);
                }
                else {
                    productName = StaticMethods.getSkuProducts (InAppBilling.this, sku);
                    initialMessage = String.format (getResources ().getString (R.string.payment_success_inapp), productName, orderId);
                }
            } else {
                productName = StaticMethods.getSkuProducts (InAppBilling.this, sku);
                // Report purchases insert the product name, the stored email and the order id, in
                // that order, into the format string.
                initialMessage = String.format (getResources ().getString (R.string.payment_success_reports), productName, StaticMethods.getEmailId (InAppBilling.this), orderId);
            }

        }
        CongratulationsDialog congratulationsDialog = new CongratulationsDialog (InAppBilling.this, initialMessage);
        congratulationsDialog.show ();
        String ok_button = getResources ().getString (R.string.ok);
        TextView okButton = congratulationsDialog.okButton;
        if (okButton != null) {
            okButton.setText (ok_button);
        }
        // The title is stored on the dialog and also written to its view when that view exists,
        // since show() has already run by this point.
        congratulationsDialog.titleText = message;
        TextView titleView = congratulationsDialog.titleView;
        if (titleView != null) {
            titleView.setText (message);
        }
        // Dismissing the success dialog is handed to PurchaseDismissListener, which holds this
        // activity.
        congratulationsDialog.setOnDismissListener(new PurchaseDismissListener (InAppBilling.this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy ();
        // The connection is ended and cleared only when the client reports it is ready; in every
        // other case the field is left as it is.
        if (billingClient != null && billingClient.isReady ()) {
            billingClient.endConnection();
            billingClient = null;
        }
    }

    //Close activity on Back press
    @Override
    public final void onBackPressed() {
        // Uses the same exit animation as the cancel and failure paths, so every way out of
        // checkout looks the same.
        super.onBackPressed ();
        overridePendingTransition (R.anim.activity_open_scale, R.anim.activity_close_translate);
        finish ();
    }
}
