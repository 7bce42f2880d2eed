/*
 * Tracks whether the user holds an active Play subscription or coupon purchase and keeps the
 * outcome in shared preferences. checkSubscriptionStatus first re-checks a stored coupon purchase
 * time and product against the plan's duration. It then starts a background task that builds a
 * BillingClient, with this object as purchase listener, and connects it through
 * BillingSetupListener; the query and acknowledgements continue in SubscriptionPurchasesListener.
 * Private helpers compute expiry dates in the yyyy.MM.dd.HH.mm.ss pattern, count renewals under
 * arcount and post purchase details to the payment server with Volley. billingClient is shared
 * with those listeners, so checkIfUserIsSubscribed must run before they touch it.
 */
package com.alvorio.dailyhoroscope.view.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.volley.VolleyError;
import com.alvorio.dailyhoroscope.data.network.VolleyClientHelper;
import com.alvorio.dailyhoroscope.data.network.VolleyDataListener;
import com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods;
import com.alvorio.dailyhoroscope.model.UserVarients;
import com.alvorio.dailyhoroscope.phaseII.utils.AppConstants;
import com.alvorio.dailyhoroscope.phaseII.viewmodel.CouponRedemptionListener;
import com.alvorio.dailyhoroscope.presenter.StaticMethods;
import com.alvorio.dailyhoroscope.view.prediction.apicalls.ApiDataProcess;
import com.google.firebase.auth.FirebaseAuth;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class CouponCodeRedemption implements PurchasesUpdatedListener {

    private Context mContext;
    /**
     * Read from the TRANSACTION-KEY preferences in setUpPredictionAPICalls and used as the prefix
     * of the txnid sent to the server; it is null when that key was never stored.
     */
    String gPayIdentification;
    /**
     * Set only by the two-argument constructor; the coupon status code casts it to
     * CouponRedemptionListener to reach its view model context, so it must be one when those
     * methods run.
     */
    private SubscriptionResponse subscriptionResponse;

    SharedPreferences gPayPreference;

    /**
     * Created in checkIfUserIsSubscribed and read by BillingSetupListener and
     * SubscriptionPurchasesListener; it stays null until then.
     */
    BillingClient billingClient;

    /**
     * Request id sent as reqid, built lazily on the first server post.
     */
    private String reqid;

    public CouponCodeRedemption(SubscriptionResponse subscriptionResponse, Context context) {
        mContext = context;
        this.subscriptionResponse = subscriptionResponse;
    }

    public CouponCodeRedemption(Context context) {
        mContext = context;
    }

    /**
     * Formats an epoch-millisecond string as yyyy.MM.dd.HH.mm.ss in the device time zone; a
     * non-numeric input throws NumberFormatException.
     */
    private String MillisectoDate(String time) {
        String MillisecToDate;
        long when = Long.parseLong(time);
        DateFormat dfm = new SimpleDateFormat("yyyy.MM.dd.HH.mm.ss", Locale.ENGLISH);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(when);
        MillisecToDate = dfm.format(calendar.getTime());
        return MillisecToDate;
    }

    /**
     * Adds noOfDay calendar days to a yyyy.MM.dd.HH.mm.ss string and returns the result in the
     * same pattern, so Jan 31 plus 30 lands on Mar 1 in a leap year and Mar 2 otherwise. If
     * prevDate does not parse, the stack trace is printed and the days are added to the current
     * time instead.
     */
    private String addingExpiry(String prevDate, int noOfDay) {
        String ExpiryDate;
        Date date = null;
        DateFormat sdf = new SimpleDateFormat("yyyy.MM.dd.HH.mm.ss", Locale.ENGLISH);
        Calendar calendar = Calendar.getInstance();
        try {
            date = sdf.parse(prevDate);
            calendar.setTime(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        calendar.add(Calendar.DATE, noOfDay);
        ExpiryDate = sdf.format(calendar.getTime());
        return ExpiryDate;
    }

    /**
     * Compares the stored exp_date with now. If that expiry has passed, a renewal is assumed: the
     * expiry moves one plan period past the old one, arcount goes up and the purchase is posted
     * with ipValue as its raw input. While the expiry is still ahead nothing changes. With no
     * stored exp_date, the expiry is anchored at the purchase time and arcount is cleared. The
     * JSON needs purchaseTime, productId and orderId, or JSONException propagates.
     */
    private void checkIfAutoRenewed(JSONObject jsonObject, String ipValue) throws JSONException {
        String prevExpDate = SharedPreferenceMethods.getFromSharedPreference(mContext, "exp_date");
        String curDate = MillisectoDate(String.valueOf(System.currentTimeMillis()));

        Date dateprevExp = null, dateCur = null;
        DateFormat sdf = new SimpleDateFormat("yyyy.MM.dd.HH.mm.ss", Locale.ENGLISH);

        try {
            dateprevExp = sdf.parse(prevExpDate);
            dateCur = sdf.parse(curDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (!SharedPreferenceMethods.getFromSharedPreference(mContext, "exp_date").isEmpty()) {
            if (dateprevExp.before(dateCur)) {
                autoRenewalUpdate(true, jsonObject.getString("purchaseTime"),jsonObject.getString("productId"));
                getAutoRenewCount();
                setUpPredictionAPICalls(ipValue,jsonObject.getString("orderId"),jsonObject.getString("productId"));
            }

        }else {
            autoRenewalUpdate(false, jsonObject.getString("purchaseTime"),jsonObject.getString("productId"));
            SharedPreferenceMethods.removeIntegerSharedPreference(mContext,"arcount");

        }
    }

    /**
     * Writes a new exp_date one plan period after the stored expiry when alreadyAutorenewed,
     * otherwise one plan period after the purchase time given in epoch milliseconds; for example,
     * dailypredictions_6month adds 182 days.
     */
    private void autoRenewalUpdate(boolean alreadyAutorenewed, String anchorDateString, String productid){
        String prevDate = MillisectoDate(anchorDateString);
        String expiryDate;
        if (alreadyAutorenewed){
            String oldExpiryDate = SharedPreferenceMethods.getFromSharedPreference(mContext, "exp_date");
            expiryDate = addingExpiry(oldExpiryDate, checkPlanDays(productid));

        }else {
            expiryDate = addingExpiry(prevDate, checkPlanDays(productid));

        }
        SharedPreferenceMethods.setToSharedPreference(mContext, "exp_date", expiryDate);
    }

    /**
     * Reads the stored arcount, adds one and writes it back; checkIfAutoRenewed calls this once
     * per detected renewal, before the server post that appends the count to txnid and orderid.
     */
    private void getAutoRenewCount(){
        Integer autoRenewCount;
        if (!SharedPreferenceMethods.getIntFromSharedPreference(mContext,"arcount").toString().isEmpty()){
            autoRenewCount = SharedPreferenceMethods.getIntFromSharedPreference(mContext,"arcount");
            autoRenewCount++;
            SharedPreferenceMethods.setIntToSharedPreference(mContext,"arcount",autoRenewCount);
        }
    }

    /**
     * Maps a product id, ignoring case, to its plan length in days: 182 for the six-month plan,
     * 365 for the yearly plan and 30 for any other id, unknown ones included. A null id throws
     * NullPointerException.
     */
    private int checkPlanDays(String productid){
        int days;
        switch (productid.toLowerCase()){
            case "dailypredictions_6month":
                days = 182;
                break;

            case "dailypredictions_1year":
                days = 365;
                break;

            default:
                days = 30;
                break;
        }
        return days;
    }

    /**
     * Picks a base price string for the same product ids as checkPlanDays (349, 1249, else 299)
     * and returns whatever StaticMethods.getPaymentAmount makes of it for this context.
     */
    private String getPlanPrice(String productid){
        String uin_price;
        switch (productid.toLowerCase()) {
            case "dailypredictions_6month":
                uin_price = "349";
                break;

            case "dailypredictions_1year":
                uin_price = "1249";
                break;

            default:
                uin_price = "299";
                break;
        }
        return StaticMethods.getPaymentAmount(mContext, uin_price);
    }

    /**
     * Returns the signed-in Firebase user's email, or an empty string when there is no user or
     * email or the lookup throws.
     */
    private String getUserEmail() {
        String userEmailId = "";
        try {
            FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
            if (firebaseAuth.getCurrentUser() != null && firebaseAuth.getCurrentUser().getEmail() != null)
                userEmailId = firebaseAuth.getCurrentUser().getEmail();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return userEmailId;
    }

    /**
     * True only when the stored subscriptionSku is the yearly product and its stored
     * subscriptionExpiryDate, in yyyyMMdd, is strictly after today from
     * StaticMethods.getDatePredictionFormat. An expiry one day ahead is valid, but one equal to
     * today is not, and that expired entry is deleted before false is returned. Missing keys,
     * other products and parse failures all give false.
     */
    boolean isSingleProductPurchaseValid() {
        try {
            if (SharedPreferenceMethods.getFromSharedPreference(mContext, "subscriptionExpiryDate").equals("") || SharedPreferenceMethods.getFromSharedPreference(mContext, "subscriptionSku").equals(""))
                return false;
            else {
                String productName = SharedPreferenceMethods.getFromSharedPreference(mContext, "subscriptionSku");
                if (productName.equals("dailypredictions_1year")) {
                    String expiryDate = SharedPreferenceMethods.getFromSharedPreference(mContext, "subscriptionExpiryDate");
                    String currentDate = StaticMethods.getDatePredictionFormat();
                    DateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);
                    Date expDate = simpleDateFormat.parse(expiryDate);
                    Date curDate = simpleDateFormat.parse(currentDate);
                    if (expDate.after(curDate)) {
                        return true;
                    } else {
                        SharedPreferenceMethods.removeSharedPreference(mContext, "subscriptionExpiryDate");
                        SharedPreferenceMethods.removeSharedPreference(mContext, "subscriptionSku");
                        return false;
                    }
                } else
                    return false;
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * Builds a BillingClient with pending purchases enabled and this object as the update
     * listener, stores it in billingClient, then connects; the purchase query starts only from
     * BillingSetupListener once setup finishes.
     */
    public void checkIfUserIsSubscribed(Context context) {
        billingClient = BillingClient.newBuilder(context).enablePendingPurchases().setListener(this).build();
        billingClient.startConnection(new BillingSetupListener(this, context));

    }

    /**
     * Keeps the coupon purchase time and product only while the purchase is auto-renewing and
     * clears them otherwise. It then stores couponPurchaseActive from isCouponValid in the view
     * model's context. Any JSON or cast failure silently skips the remaining writes.
     */
    private void setCouponSubscriptionStatus(JSONObject jsonObject){
        try {
            if (jsonObject.getBoolean("autoRenewing")){
                SharedPreferenceMethods.setToSharedPreference(mContext, "couponPurchaseTime", jsonObject.getString("purchaseTime"));
                SharedPreferenceMethods.setToSharedPreference(mContext,"couponPurchaseProduct",jsonObject.getString("productId"));
            }else {
                SharedPreferenceMethods.removeSharedPreference(mContext, "couponPurchaseTime");
                SharedPreferenceMethods.removeSharedPreference(mContext,"couponPurchaseProduct");
            }

                boolean isActive = isCouponValid(jsonObject.getString("purchaseTime"),jsonObject.getString("productId"));
                SharedPreferenceMethods.setBoolean(((CouponRedemptionListener) subscriptionResponse).viewModel.getContext(), "couponPurchaseActive", isActive);
        } catch (Exception ignored) {
        }
    }

    /**
     * Sets subscriptionActive for an auto-renewing purchase; for a non-renewing one it clears the
     * flag unless a yearly single purchase is still valid.
     */
    private void setSubscriptionStatus(JSONObject jsonObject){
        try {
            if (jsonObject.getBoolean("autoRenewing")) {
                SharedPreferenceMethods.setBoolean(mContext, "subscriptionActive", true);
            } else {
                if (!isSingleProductPurchaseValid()) {
                    SharedPreferenceMethods.removeBoolean(mContext, "subscriptionActive");
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Purchase updates are not acted on here; the subscription state comes only from the query
     * handled in SubscriptionPurchasesListener.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {

    }

    /**
     * Runs checkIfUserIsSubscribed on the AsyncTask background thread with the outer object's
     * context; the returned string has no onPostExecute here to read it.
     */
    public final class SubscriptionCheckTask extends AsyncTask<String, Void, String> {
        @Override
        public String doInBackground(String[] params) {
            checkIfUserIsSubscribed(mContext);
            return "success";
        }

    }

    /**
     * Recomputes couponPurchaseActive from the stored coupon time and product when both are
     * present, then starts the background billing check. Any exception, such as a
     * subscriptionResponse that is not a CouponRedemptionListener, ends the method silently, so
     * the billing check does not start in that case.
     */
    public void checkSubscriptionStatus(){
        try {
            String dateTime = SharedPreferenceMethods.getFromSharedPreference(mContext,"couponPurchaseTime");
            String sku = SharedPreferenceMethods.getFromSharedPreference(mContext,"couponPurchaseProduct");

            if (!dateTime.equals("") && !sku.equals("")){
                boolean isActive = isCouponValid(dateTime,sku);
                SharedPreferenceMethods.setBoolean(((CouponRedemptionListener) subscriptionResponse).viewModel.getContext(), "couponPurchaseActive", isActive);
            }

            SubscriptionCheckTask subscriptionCheckTask = new SubscriptionCheckTask();
            subscriptionCheckTask.execute();
        } catch (Exception ignored) {
        }
    }

    /**
     * Adds days to a date and truncates the result to midnight by formatting and reparsing it as
     * yyyyMMdd, so isCouponValid compares whole days. A purchase at 18:30 with 30 days gives
     * midnight of the 30th day after.
     */
    private Date getExpiryDate(Date today, int days) throws ParseException {

        Calendar c = Calendar.getInstance();
        c.setTime(today);
        c.add(Calendar.DAY_OF_YEAR, days);
        today = c.getTime();
        DateFormat srcDf = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);
        today = srcDf.parse(srcDf.format(today));
        return today;
    }

    /**
     * Tells whether a coupon is still active on the start date from ApiDataProcess.getStartDate.
     * The purchase time in epoch millis is cut to its day, and the sku's duration in days from
     * StaticMethods.getSubscriptionDetails is added. The coupon counts through the whole expiry
     * day, so one bought on day 1 with duration 30 is active through day 31. A missing duration or
     * any parse failure gives false.
     */
    public boolean isCouponValid(String data, String sku) {
        try {
            DateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);

            Date currentDate = simpleDateFormat.parse(ApiDataProcess.getStartDate());

            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(Long.parseLong(data));
            Date parseDate = simpleDateFormat.parse(simpleDateFormat.format(calendar.getTime()));

            JSONObject jsonObject = StaticMethods.getSubscriptionDetails(mContext, sku);

            if (jsonObject.has("duration")) {
                Date exData = getExpiryDate(parseDate, Integer.parseInt(jsonObject.getString("duration")));

                if (currentDate.before(exData) || currentDate.equals(exData)) {
                    return true;
                } else {
                    return false;
                }
            }

        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * Has no methods; the coupon status code expects its implementation to be a
     * CouponRedemptionListener.
     */
    public interface SubscriptionResponse {
    }

    /**
     * Posts one purchase to the payment server: con is the raw purchase JSON, orderIdstr the order
     * id and sId the product id, which decides both price and sku. The fields are saved through
     * savePaymentData before the request and cleared on both success and error. On success
     * is_first_purchase becomes false. Without a network the request is not sent and the saved
     * data stays.
     */
    private void setUpPredictionAPICalls(String con, String orderIdstr, String sId) throws JSONException {

        gPayPreference = mContext.getSharedPreferences("TRANSACTION-KEY", Context.MODE_PRIVATE);
        gPayIdentification = gPayPreference.getString("gPayIdentification", null);

        String https = "https://apps.example/horo/appcontroller.php";
        String orderid = orderIdstr;
        String sId1 = sId;
        String uinPrice = getPlanPrice(sId1);

        // The format is the current millis, a dash, then the server user id; it is kept for later
        // posts from this object.
        if (reqid == null)
            reqid = System.currentTimeMillis() + "-" + StaticMethods.GetServerUserId(mContext);

        HashMap<String, String> apiData = new HashMap<>();

        // This bookkeeping runs only when one of the product lists from StaticMethods contains the
        // string sku.
        if (StaticMethods.getCouponProducts(mContext).contains("sku") || StaticMethods.getSubscriptionProducts(mContext).contains("sku")) {
            // A defaultDay of couponRedemption selects coupon mode: the purchase time and product
            // from con are stored, and AppConstants.userName is sent as the coupon code; otherwise
            // subscriptionActive is set instead.
            if (AppConstants.defaultDay.equals("couponRedemption")) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(con);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                try {
                    SharedPreferenceMethods.setToSharedPreference(mContext, "couponPurchaseTime", jsonObject.getString("purchaseTime"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                try {
                    SharedPreferenceMethods.setToSharedPreference(mContext,"couponPurchaseProduct",jsonObject.getString("productId"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                apiData.put("couponCode", AppConstants.userName);
            } else {
                SharedPreferenceMethods.setBoolean(mContext,"subscriptionActive",true);
            }
        }

        UserVarients userVarients = StaticMethods.getDefaultUser(mContext);
        JSONObject placeObj = null;

        try {
            placeObj = new JSONObject(userVarients.getUserPlaceJson());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // An empty install referrer is sent as NONE, so campaignData is never blank.
        String deepLinkUrl = SharedPreferenceMethods.getFromSharedPreference(mContext, "installReferrerUrl");
        if (deepLinkUrl.equals(""))
            deepLinkUrl = "NONE";

        apiData.put("campaignData", deepLinkUrl);
        apiData.put("email", getUserEmail());
        apiData.put("input", con);
        apiData.put("reqid", reqid);
        apiData.put("pg", "googlePlay");
        apiData.put("currencyValue", uinPrice);
        apiData.put("currency", StaticMethods.getCurrency(mContext));
        apiData.put("conversionRate", Double.toString(StaticMethods.getConversionRate(mContext)));

        // txnid and orderid both carry the current arcount as a dash suffix, so each renewal of
        // the same order posts different ids.
        apiData.put("txnid", gPayIdentification + "-" + SharedPreferenceMethods.getIntFromSharedPreference(mContext,"arcount"));
        apiData.put("userid", StaticMethods.GetServerUserId(mContext));
        apiData.put("name", userVarients.getUserName());
        apiData.put("orderid", orderid + "-" + SharedPreferenceMethods.getIntFromSharedPreference(mContext,"arcount"));
        apiData.put("sku", sId1);
        apiData.put("price", uinPrice);

        apiData.put("autorenewal", "true");

        try {
            // Replaces the profile user name put earlier with the place object's name; if reading
            // that name throws JSONException, the earlier name stays.
            apiData.put("name", placeObj.getString("name"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        apiData.put("profileData", userVarients.getUserPlaceJson());
        apiData.put("mobile_number", SharedPreferenceMethods.getFromSharedPreference(mContext, "phoneNumber"));
        apiData.put("agent_name", SharedPreferenceMethods.getFromSharedPreference(mContext, "agentName"));
        apiData.put("productName", sId1);
        apiData.put("aaid", SharedPreferenceMethods.getFromSharedPreference(mContext, "aaid"));
        apiData.put("campaign_name", SharedPreferenceMethods.getFromSharedPreference(mContext, "campaign_name"));

        String resBody = "INAPP_HISTORY";

        // rt is the MD5 digest, computed by StaticMethods.md5, of the fixed label above.
        String rt = StaticMethods.md5(resBody);

        apiData.put("rt", rt);
        StaticMethods.savePaymentData(mContext, apiData);
        VolleyClientHelper volleyClient = new VolleyClientHelper(new VolleyDataListener() {
            @Override
            public void OnErrorReturned(VolleyError error) {
                StaticMethods.clearPaymentData(mContext);
                Log.d("***apicall",""+error);

            }

            @Override
            public void OnServerDataCompleted(String response) {
                SharedPreferenceMethods.setBoolean(mContext,"is_first_purchase",false);
                StaticMethods.clearPaymentData(mContext);
                StaticMethods.clearCampaginData(mContext);
            }
        });
        if (StaticMethods.isNetworkAvailable(mContext))
            volleyClient.getData(mContext, https, apiData);
    }

}
