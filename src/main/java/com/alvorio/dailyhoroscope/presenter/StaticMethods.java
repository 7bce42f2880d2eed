/*
 * Static helpers that the app's screens share. They read and write several named SharedPreferences
 * files, query the local SQLite databases for profiles, purchases, cart rows and cached
 * predictions, and read Firebase Remote Config values with fallbacks. They also send Volley
 * requests to the app controller endpoint, format dates, times and coordinates, and build dialogs,
 * snackbars and toasts. Mutable state lives in static fields here (token, progress dialogs,
 * snackbar) and in CurrentSelectedStaticVariables (selected location, language, product price and
 * name maps), so order matters. timezoneCalculation must fill the Selected* fields before
 * setJsonInput can build a chart JSON, and setProductPrice must run before callGetHash sends a
 * nonzero amount. isForeignUser returns false while "currency_config" is empty and starts the IP
 * or SIM lookup that fills it, so only later calls see the stored country.
 */
package com.alvorio.dailyhoroscope.presenter;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.location.Address;
import android.location.Geocoder;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.alvorio.dailyhoroscope.MyApplication;
import com.alvorio.dailyhoroscope.calculations.model.SettingsItems;
import com.alvorio.dailyhoroscope.data.customDatePicker.SpinnerDatePickerDialog;
import com.alvorio.dailyhoroscope.data.customDatePicker.SpinnerDatePickerDialogBuilder;
import com.alvorio.dailyhoroscope.data.database.DailyHoroscopeDatabase;
import com.alvorio.dailyhoroscope.data.database.PurchaseDatabaseHelper;
import com.alvorio.dailyhoroscope.data.network.VolleyClientHelper;
import com.alvorio.dailyhoroscope.data.network.VolleyDataListener;
import com.alvorio.dailyhoroscope.data.network.WebServiceListener;
import com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods;
import com.alvorio.dailyhoroscope.databinding.WealthWebViewBinding;
import com.alvorio.dailyhoroscope.model.HoroscopePurchaseData;
import com.alvorio.dailyhoroscope.model.UserVarients;
import com.alvorio.dailyhoroscope.phaseII.model.PurchaseModel;
import com.alvorio.dailyhoroscope.phaseII.utils.AppConstants;
import com.alvorio.dailyhoroscope.phaseII.views.activity.CartActivity;
import com.alvorio.dailyhoroscope.phaseII.views.fragment.horoscope.WealthHoroscopeFragment;
import com.alvorio.dailyhoroscope.phaseII.views.fragment.horoscope.CareerHoroscopeFragment;
import com.alvorio.dailyhoroscope.phaseII.views.fragment.horoscope.WebTaskRunnable;
import com.alvorio.dailyhoroscope.phaseII.views.fragment.horoscope.IndepthHoroscopeFragment;
import com.alvorio.dailyhoroscope.view.helper.CustomWebView;
import com.alvorio.dailyhoroscope.view.helper.CustomWebViewCareer;
import com.alvorio.dailyhoroscope.view.helper.FirebaseTracker;
import com.alvorio.dailyhoroscope.view.helper.MoEngageEventTracker;
import com.alvorio.dailyhoroscope.view.prediction.activity.InAppBilling;
import com.alvorio.dailyhoroscope.view.prediction.apicalls.ApiDataProcess;
import com.alvorio.dailyhoroscope.view.prediction.fragment.DailyPredictionFragment;
import com.alvorio.horoscope.hindi.R;
import com.alvorio.module.findastro.utilities.UserProfile;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.api.Places;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static members, so every value stored in its fields is process-wide and shared by
 * every caller, whichever screen or thread set it.
 */
public class StaticMethods {

    /**
     * Firebase Messaging topic that performDefaultSubscriptions joins when the "general"
     * notification status still reads "false".
     */
    private static final String GENERAL_NOTIF = "generalNotifications";
    /**
     * Product keys from here through TODAYOFFER are used as SharedPreferences entries;
     * setInappProducts and setSkuProducts store them as set members and as keys for display names.
     */
    public static final String MUHURTHA = "muhurtha";
    public static final String PANCHANGA = "panchanga";
    public static final String NUMEROLOGY = "numerology";
    public static final String SOOKSHMA_PREDICTION = "sookshma_predictions";
    public static final String MANTHRA = "mantra";
    public static final String SUNSIGN_PREDICTION = "sun_sign_prediction";
    public static final String MOONSIGN_PREDICTION = "moon_sign_prediction";
    public static final String TODAYOFFER = "today_offer";
    /**
     * Name of the SharedPreferences file that saveUserAgent writes its "userAgent" entry into,
     * kept apart from "AppSettings".
     */
    public static final String deviceUADetails = "deviceUADetails";
    private static DailyHoroscopeDatabase db;
    /**
     * Cached Firebase Messaging token. getCurrentToken fills it synchronously from preferences or
     * later from the asynchronous token task, so it can still be "" right after a first call.
     */
    public static String token = "";
    public static final String CHART = "chart";
    public static final String CRJ = "crj";

    /**
     * Topic names; of these, only DAILY_NOTIF_7 is subscribed by the default subscription logic in
     * this class.
     */
    public static final String DAILY_NOTIF_5 = "dailyPredictionNotification5";
    public static final String DAILY_NOTIF_6 = "dailyPredictionNotification6";
    public static final String DAILY_NOTIF_7 = "dailyPredictionNotification7";
    public static final String DAILY_NOTIF_8 = "dailyPredictionNotification8";
    public static final String DAILY_NOTIF_ALL = "dailyPredictionNotificationAll";
    public static final String DAILY_NOTIF_TEST = "dailyPredictionNotificationTest";
    public static final String DEBUG_NOTIFICATION_TOPIC = "debugNotification";

    /**
     * DEFAULT_DATE uses the same dd-MM-yyyy layout that splitDate parses. Passed to
     * splitDate(String, Context), it yields exactly DEFAULT_YEAR, DEFAULT_MONTH and DEFAULT_DAY.
     */
    public static final String DEFAULT_DATE = "01-01-1999";
    public static final int DEFAULT_YEAR = 1999;
    /**
     * Zero-based month, as java.util.Calendar and the date picker expect, so 0 stands for the "01"
     * in DEFAULT_DATE.
     */
    public static final int DEFAULT_MONTH = 0;
    public static final int DEFAULT_DAY = 1;

    /**
     * Ready-made query string starting with '?', so it can only be placed as the first parameter
     * of a URL.
     */
    public static final String VERSION_PARAM = "?v=2.0.9.2-Hin";

    /**
     * Prefix for per-topic subscription flags. performDefaultSubscriptions appends "_" plus the
     * topic name, and setNotificationStatus then appends "_notif", giving a key such as
     * fcm_notif_status_dailyPredictionNotification7_notif.
     */
    public static final String FCMSTATUS = "fcm_notif_status";

    /**
     * One shared dialog, created lazily by showProgress and closed by dismissProgress. Because it
     * is built only while null, it stays bound to the Context of the first showProgress call.
     */
    public static ProgressDialog mProgressDialog;
    /**
     * Most recent indefinite snackbar from noDataError or retry, kept so other code can reach and
     * dismiss it.
     */
    public static Snackbar snackbarStaticView;
    /**
     * Replaced on every showProgressDialogGoogleLink call; only the latest instance is reachable
     * here.
     */
    public static ProgressDialog progressDialogGoogleLink;

    /**
     * Parses a dd-MM-yyyy string and opens the birth-date picker at that date. Passing
     * DEFAULT_DATE "01-01-1999" gives year 1999, month 1 and day 1, and the month becomes 0 before
     * showDate. Null or empty input shows nothing. Fewer than three parts or non-numeric parts
     * throw to the caller.
     */
    public static void splitDate(String dateHoro, Context context) {
        if (dateHoro != null && !dateHoro.equals("")) {
            String[] dateArray = dateHoro.split("-");

            int year = Integer.parseInt(dateArray[2]); // year
            int month = Integer.parseInt(dateArray[1]); // month
            int day = Integer.parseInt(dateArray[0]); // day

            // The picker takes a zero-based month like Calendar does, so the human month 1 to 12
            // is shifted to 0 to 11.
            month = month - 1;
            showDate(year, month, day, context);
        }
    }

    /**
     * Splits dd-MM-yyyy into {day, month, year} strings without parsing, so leading zeros survive:
     * "01-01-1999" gives {"01", "01", "1999"}. getPoruthamInput relies on this order. Null input
     * or fewer than three parts throws.
     */
    public static String[] splitDate(String dateHoro) {
        String[] stringArr = new String[3];
        String[] dateArray = dateHoro.split("-");

        stringArr[0] = dateArray[0]; // day
        stringArr[1] = dateArray[1]; //month
        stringArr[2] = dateArray[2]; // year
        return stringArr;
    }

    /**
     * Returns "" until SetServerUserId has stored an id. getPurchaseHistoryFromServer sends this
     * value as user_id as-is.
     */
    public static String GetServerUserId(Context context) {
        return context.getSharedPreferences("AppSettings", Context.MODE_PRIVATE).getString("serverUserId", "");
    }

    public static void SetEmailId(Context context, String emailId) {
        // apply() writes asynchronously; the in-memory preferences see the new email immediately,
        // so an immediate getEmailId call already returns it.
        SharedPreferences.Editor prefEditor = context.getSharedPreferences("AppSettings", Context.MODE_PRIVATE).edit();
        prefEditor.putString("emailId", emailId);
        prefEditor.apply();
    }

    public static void SetServerUserId(Context context, String userId) {
        // Same asynchronous apply as SetEmailId; GetServerUserId reads the new value at once from
        // the in-memory preference map.
        SharedPreferences.Editor prefEditor = context.getSharedPreferences("AppSettings", Context.MODE_PRIVATE).edit();
        prefEditor.putString("serverUserId", userId);
        prefEditor.apply();
    }

    /**
     * Delegates to reverseGeocodeLocation. The Geocoder lookup there blocks the calling thread,
     * and only the resulting region and place string are posted to the main looper.
     */
    public static void reverseGeocode(Context context, LatLng latLng) {
        reverseGeocodeLocation(context, latLng);
    }

    /**
     * Records one purchase row in the purchase database helper. The row's text fields come partly
     * from the arguments and partly from helpers here: the product display name, a description
     * timestamp and the INR/USD currency.
     */
    public static void addPurchaseDataToDatabase(Context appContext, String userId, String userName, String userDob, String orderId, String paymentMode, String Amount, String status, String purchaseDate, String prodName, String reportLanguage) {
        PurchaseDatabaseHelper purchaseDatabaseHelper = PurchaseDatabaseHelper.getInstance(appContext);
        // The list carries no keys, so the order of these add calls is the only thing tying each
        // value to its meaning for insertOrReplace; reorder them and values shift between fields.
        List<String> purchaseDetails = new ArrayList<>();
        purchaseDetails.add(userId);
        purchaseDetails.add(userName);
        purchaseDetails.add(userDob);
        // Fourth slot is always left empty by this method.
        purchaseDetails.add("");
        purchaseDetails.add(orderId);
        purchaseDetails.add(paymentMode);
        purchaseDetails.add(Amount);
        purchaseDetails.add(status);
        purchaseDetails.add(purchaseDate);
        // getSkuProducts translates the product id into a display name and falls back to the id
        // itself when no name is known, so this slot is never null.
        purchaseDetails.add(StaticMethods.getSkuProducts(appContext,prodName));
        // Timestamp taken now in yyyy-MM-dd HH:mm, independent of the purchaseDate argument passed
        // in.
        purchaseDetails.add(StaticMethods.getDateForDesc());
        purchaseDetails.add(reportLanguage);
        // "USD" when isForeignUser reports a non-Indian country code, otherwise "INR"; the first
        // call on a fresh install yields "INR" because the country is not stored yet.
        purchaseDetails.add(StaticMethods.getCurrency(appContext));
        purchaseDatabaseHelper.insertOrReplace(purchaseDetails);
    }

    /**
     * Maps substrings of a package name to a chart style code; the first matching branch wins.
     * Tamil, Kannada and Telugu packages get "0", Bengali "2", Malayalam "3", and anything else,
     * including the Hindi package that setJsonInput passes, gets "1". A null packageName throws
     * inside the try and leaves the initial "0".
     */
    public static String autoSelectChartStyle(String packageName) {
        String chartStyle = "0";
        try {
            // to auto map region according to package name
            if (packageName.contains("com.alvorio.horoscope.malayalam")) {
                chartStyle = "3";
            } else if (packageName.contains("com.alvorio.horoscope.tamil")) {
                chartStyle = "0";
            } else if (packageName.contains("com.alvorio.horoscope.kannada") || packageName.contains("com.alvorio.horoscope.telugu")) {
                chartStyle = "0";
            } else if (packageName.contains("com.alvorio.horoscope.bengali")) {
                chartStyle = "2";
            } else {
                chartStyle = "1";
            }

        } catch (Exception ex) {
        }
        return chartStyle;
    }

    /**
     * Public wrapper that writes both values into CurrentSelectedStaticVariables, where other
     * screens read the chosen region and place.
     */
    public static void setSelectedRegionAndPlace(String selectedRegion, String SelectedPlace) {
        applySelectedRegionAndPlace(selectedRegion, SelectedPlace);
    }

    /**
     * Returns the largest power-of-two sample size that keeps both halved sides above the request.
     * options must already hold outWidth and outHeight from a bounds-only decode. Example for a
     * 2000x1500 image and a 400x300 request: halves are 1000x750; 1000/1 and 750/1 exceed the
     * request, so 2; 500 and 375 still exceed it, so 4; 250 does not exceed 400, so the result is
     * 4 and decoding gives 500x375.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        // Stays 1 whenever the image is already no larger than requested in both dimensions.
        int inSampleSize = 1;

        // A single oversized side is enough to enter, but the loop needs both halved sides above
        // the request to grow further.
        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // double the sample size while both halved sides stay larger than requested
            while ((halfHeight / inSampleSize) > reqHeight && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * Starts a Google Play purchase. It shows a wait dialog, sends the product, price, user and
     * profile data to the app controller, and on any reply opens InAppBilling with the sku, report
     * id and language. ProgressDialog.show and startActivity without FLAG_ACTIVITY_NEW_TASK both
     * need an Activity context, so appContext must be one. Any exception before the request, such
     * as no default profile or no signed-in Firebase user, is caught and printed, and no request
     * is sent.
     */
    public static void callGetHash(final Context appContext, final String productName, String selectedReportId, final String reportLanguage, final String defaultDateForDaily, String couponCode, int isypayment, String currencyVal) {
        try {
            final ProgressDialog progressDialog = new ProgressDialog(appContext);
            progressDialog.setMessage(appContext.getResources().getString(R.string.please_wait));
            progressDialog.show();
            UserVarients defaultUservarients = getDefaultUser(appContext);
            // The default profile's place JSON becomes udf4 unless a pair-matching profile
            // replaces it below; getDefaultUser returning null makes this line throw into the
            // outer catch.
            String userJson = defaultUservarients.getUserPlaceJson();
            JSONObject jsonObject = new JSONObject(userJson);
            String name = jsonObject.getString("name");

            final SharedPreferences pictureSharedPreferences = appContext.getSharedPreferences("AppSettings", Context.MODE_PRIVATE);

            // For "SM" and "CU", a stored pair-profile JSON from "poruthamProfiles" or
            // "COUPLESDATA" replaces udf4, while profileUser still comes from the default
            // profile's name.
            if (productName.equals("SM") && !pictureSharedPreferences.getString("poruthamProfiles", "").equals("")) {
                userJson = pictureSharedPreferences.getString("poruthamProfiles", "");
                jsonObject = new JSONObject(getDefaultUser(appContext).getUserPlaceJson());
                name = jsonObject.getString("name");
            } else if (productName.equals("CU") && !pictureSharedPreferences.getString("COUPLESDATA", "").equals("")) {
                userJson = pictureSharedPreferences.getString("COUPLESDATA", "");
                jsonObject = new JSONObject(getDefaultUser(appContext).getUserPlaceJson());
                name = jsonObject.getString("name");
            }

            // Transaction id built from two string resources plus the current epoch milliseconds,
            // so two calls in the same millisecond get the same id.
            String txnId = appContext.getString(R.string.txn_id_google_play) + appContext.getResources().getString(R.string.txn_id_prefix) + System.currentTimeMillis();
            SharedPreferences transAnalytics = appContext.getSharedPreferences("TRANSACTION-KEY", Context.MODE_PRIVATE);
            final SharedPreferences.Editor editor = transAnalytics.edit();
            // Saved before the request goes out, so the id exists in TRANSACTION-KEY even if the
            // server never answers.
            editor.putString("gPayIdentification", txnId);
            editor.apply();

            VolleyDataListener volleyDataListener;
            String getHashData = "https://apps.horoscope-service.example/horo-app/appcontroller.php";
            FirebaseAuth mAuthHash = FirebaseAuth.getInstance();

            String payAmount = "0";
            // Price comes from the in-memory productPricePair filled by setProductPrice. An
            // unknown or empty entry sends "0" for both amount and currencyValue.
            if (StaticMethods.getProductPrice(productName) != null && !StaticMethods.getProductPrice(productName).equals("")) {
                payAmount = StaticMethods.getProductPrice(productName);
            }
            HashMap<String, String> postData1 = new HashMap<>();
            postData1.put("key", "googlePlay");
            postData1.put("amount", payAmount);
            postData1.put("txnid", txnId);
            // FirebaseAuth.getCurrentUser() is null when nobody is signed in; the
            // NullPointerException here lands in the outer catch and the request is not sent.
            postData1.put("email", mAuthHash.getCurrentUser().getEmail());
            postData1.put("productinfo", productName);
            postData1.put("firstname", mAuthHash.getCurrentUser().getDisplayName());
            postData1.put("profileUser",name);
            postData1.put("udf1", productName);
            postData1.put("udf2", selectedReportId);
            postData1.put("udf3", reportLanguage);
            postData1.put("udf4", userJson);
            // Package name is fixed for this build rather than read from the Context.
            postData1.put("udf5", "com.alvorio.horoscope.hindi");
            postData1.put("currencyValue", payAmount);
            postData1.put("currency", currencyVal);
            postData1.put("isSubscriptionFixed", String.valueOf(true));
            postData1.put("mobile_number", SharedPreferenceMethods.getFromSharedPreference(appContext, "phoneNumber"));
            // The "rt" parameter is the lowercase MD5 hex of a request-type name;
            // getPurchaseHistoryFromServer uses the same scheme with its own name.
            postData1.put("rt", md5("get_hash"));


            volleyDataListener = new VolleyDataListener() {

                // Per-callback field; it is rebuilt on every success, so a stale intent never
                // carries over.
                public Intent launchIntent;

                @Override
                public void OnServerDataCompleted(String result) {
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();
                    launchIntent = new Intent(appContext, InAppBilling.class);
                    launchIntent.putExtra("sku", productName);
                    launchIntent.putExtra("reqid", selectedReportId);
                    launchIntent.putExtra("rptLang", reportLanguage);

                    // isypayment 1 marks a subscription purchase; every other value is a one-time
                    // purchase.
                    if (isypayment == 1) {
                        launchIntent.putExtra("purchaseType", "subscription");
                        // For a subscription bought with the "couponRedemption" code, both cached
                        // prices for the product become "0", so later getProductPrice calls for it
                        // return "0".
                        if (couponCode.equals("couponRedemption")) {
                            setProductPrice(productName, "0");
                            setProductRealPrice(productName, "0");
                        }
                    } else {
                        launchIntent.putExtra("purchaseType", "purchase");
                    }
                    MoEngageEventTracker.setPaymentDetailsActions(appContext, productName, "googlePlay", reportLanguage);
                    // sendPaymentDetails later compares AppConstants.defaultDay with "today" to
                    // decide whether to reload daily predictions.
                    AppConstants.defaultDay = defaultDateForDaily;
                    appContext.startActivity(launchIntent);
                }

                @Override
                public void OnErrorReturned(VolleyError volleyError) {
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();

                }
            };
            // VolleyClientHelper sends postData1 to the controller URL and reports back through
            // the listener above.
            new VolleyClientHelper(volleyDataListener).getData(appContext, getHashData, postData1);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Detects a purchase_history table from before the profile_data column. It reads the column
     * names from a SELECT * cursor. When the column is missing, it drops and recreates the table
     * with the full column list, which discards every stored row, and then refetches history from
     * the server with a progress dialog.
     */
    public static void checkProfileInPurchaseTable(Context context) {
        PurchaseDatabaseHelper purchaseDatabaseHelper = PurchaseDatabaseHelper.getInstance(context);
        Cursor cursor = purchaseDatabaseHelper.getReadableDatabase().rawQuery("SELECT * FROM purchase_history", null);
        boolean hasProfileColumn;
        if (cursor.getColumnIndex("profile_data") != -1) {
            hasProfileColumn = true;
        } else {
            // old schema without profile_data: recreate the table
            SQLiteDatabase writableDatabase = purchaseDatabaseHelper.getWritableDatabase();
            // Drop and create run in one transaction, so an error between them leaves the old
            // table in place instead of no table.
            writableDatabase.beginTransaction();
            writableDatabase.execSQL("DROP TABLE IF EXISTS purchase_history");
            writableDatabase.execSQL("CREATE TABLE IF NOT EXISTS purchase_history(id INTEGER PRIMARY KEY AUTOINCREMENT,user_id TEXT,user_name TEXT,user_dob TEXT,report_path TEXT,order_id TEXT,product_type TEXT,purchase_amount TEXT,purchase_status TEXT,purchase_date TEXT,product_name TEXT,date_desc TEXT,reportLanguage TEXT,profile_data TEXT,purchase_currency TEXT)");
            writableDatabase.setTransactionSuccessful();
            writableDatabase.endTransaction();
            hasProfileColumn = false;
        }
        cursor.close();
        if (!hasProfileColumn) {
            GetServerUserId(context);
            // Refetch with the progress dialog; the shown response handler only updates the
            // is_first_purchase flag from the count of returned rows.
            getPurchaseHistoryFromServer(context, true);
        }
    }

    /**
     * Builds the birth-chart input JSON for a profile from the location in CurrentLocation;
     * setJsonInput does the same from CurrentSelectedStaticVariables. It returns "" when any
     * location field is missing or empty, when the profile has no birth date-time, or when a field
     * cannot be parsed.
     */
    public static String composeInputJson(UserVarients userDetails) {
        String currentLatitude = CurrentLocation.Latitude;
        String currentLongitude = CurrentLocation.Longitude;
        String currentTimeZone = CurrentLocation.TimeZone;
        String currentTimeZoneId = CurrentLocation.TimeZoneId;
        String currentRegion = CurrentLocation.Region;

        String jsonData = "";
        // With no region known, the first comma-separated part of the place of birth stands in:
        // "Pune, Maharashtra, India" gives "Pune". An empty place gives "" and the method returns
        // "" below.
        if ((currentRegion == null || currentRegion.equals("")) && userDetails != null) {

            try {
                String minCity = userDetails.getUserPob();
                String[] separatedCity = minCity.split(",");
                currentRegion = separatedCity[0];
            } catch (Exception ex) {
                ex.printStackTrace();
                // Placeholder region used only when reading the place of birth throws, for example
                // when it is null.
                currentRegion = "subcity";
            }

        }
        if (currentLatitude == null || currentLatitude.equals("") || currentLongitude == null || currentLongitude.equals("") || currentTimeZone == null || currentTimeZone.equals("") || currentTimeZoneId == null || currentTimeZoneId.equals("") || currentRegion == null || currentRegion.equals("")) {
            return jsonData;
        }
        // TimeZone.getTimeZone falls back to GMT for an unknown id, so a bad id does not stop the
        // method.
        TimeZone tz = TimeZone.getTimeZone(currentTimeZoneId);
        Calendar mCal = Calendar.getInstance();
        mCal.setTimeZone(tz);
        Calendar dateTime = userDetails.getUserDobDateTime();
        // A profile whose birth date-time cannot be produced ends here with "", even when the
        // location is complete.
        if (dateTime != null) {
            try {
                mCal.set(userDetails.getUserDobDateTime().get(Calendar.YEAR), userDetails.getUserDobDateTime().get(Calendar.MONTH), userDetails.getUserDobDateTime().get(Calendar.DATE), userDetails.getUserDobDateTime().get(Calendar.HOUR_OF_DAY), userDetails.getUserDobDateTime().get(Calendar.MINUTE));
            } catch (Exception e1) {
                e1.printStackTrace();
                return jsonData;
            }
        } else {
            return jsonData;
        }

        try {
            // Time correction is truncated toward zero: "5.5" becomes 5 and "-3.5" becomes -3. A
            // non-numeric value throws and leaves jsonData "".
            int tcorrection = (int) Double.parseDouble(CurrentLocation.TimeCorrection);
            JSONObject jsonInput = new JSONObject();
            jsonInput.put("place_name", CurrentLocation.Place);
            jsonInput.put("timeCorrectionValue", tcorrection);
            jsonInput.put("chartStyle", userDetails.getHoroscopeStyle());
            jsonInput.put("dob", userDetails.getUserDob());
            jsonInput.put("name", userDetails.getUserName());
            jsonInput.put("gender", userDetails.getUserGender());
            jsonInput.put("timeCorrection", tcorrection);
            jsonInput.put("tob", userDetails.getUserTob());
            jsonInput.put("time_zone", currentTimeZone);
            jsonInput.put("version", CurrentSelectedStaticVariables.appVersion);
            // Latitude must have the fixed DD.MMx shape built with padZ. "12.15N" gives degree 12
            // from chars 0-1, minute 15 from chars 3-4, and "N" from char 5 on. Any other shape
            // throws, and because jsonData is assigned only at the end, the result stays "".
            jsonInput.put("latitude_deg", Integer.parseInt(currentLatitude.substring(0, 2)));
            jsonInput.put("latitude_min", Integer.valueOf(currentLatitude.substring(3, 5)));
            jsonInput.put("lat_dir", currentLatitude.substring(5).trim());
            // Longitude has a three-digit degree, DDD.MMx: "077.30E" gives 77, minute 30 and "E".
            jsonInput.put("longitude_deg", Integer.parseInt(currentLongitude.substring(0, 3)));
            jsonInput.put("longitude_min", Integer.parseInt(currentLongitude.substring(4, 6)));
            jsonInput.put("long_dir", currentLongitude.substring(6).trim());
            jsonData = jsonInput.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonData;
    }

    /**
     * Decodes a drawable resource downsampled until a further halving would drop either side below
     * 70 px. Example 600x400: 300/200 pass, so 2; 150/100 pass, so 4; 75/50 fails on height, so 4,
     * decoding roughly 150x100. Any exception returns null.
     */
    public static Bitmap decodeSampledBitmapFromResource(Resources res, int resId, int reqWidth, int reqHeight) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            int inSampleSize = 1;
            options.inJustDecodeBounds = true;
            // With inJustDecodeBounds set, this call only fills outWidth and outHeight and returns
            // no bitmap, so no pixel memory is used for the probe.
            BitmapFactory.decodeResource(res, resId, options);
            // halve while both sides stay at least 70px
            while (options.outWidth / inSampleSize / 2 >= 70 && options.outHeight / inSampleSize / 2 >= 70) {
                inSampleSize *= 2;
            }
            // A fresh Options object, so inJustDecodeBounds is false and this decode produces real
            // pixels.
            BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
            decodeOptions.inSampleSize = inSampleSize;
            return BitmapFactory.decodeResource(res, resId, decodeOptions);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Converts 12-hour text to 24-hour text in English: "07:45 PM" becomes "19:45". Unparseable
     * input comes back unchanged; null makes parse throw to the caller.
     */
    public static String formatTimeHourMinute(String time) {
        SimpleDateFormat outFormatter = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
        SimpleDateFormat inFormatter = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
        try {
            time = outFormatter.format(inFormatter.parse(time));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * Reformats "dd MMM yyyy, hh:mm a" text, the layout getTodaysDate produces, into compact
     * yyyyMMdd, dropping the time. Any failure returns the input unchanged, so callers can get the
     * original layout back.
     */
    public static String formattedDate(String date) {
        try {
            Date parsedDate = new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.ENGLISH).parse(date);
            date = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(parsedDate);
        } catch (Exception e) {
        }
        return date;
    }

    /**
     * Same input layout as formattedDate, rewritten as yyyy-MM-dd HH:mm:ss with the 12-hour time
     * made 24-hour and seconds set to "00"; on failure the input comes back unchanged.
     */
    public static String formattedSookshmaPranaDate(String date) {
        try {
            Date parsedDate = new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.ENGLISH).parse(date);
            date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(parsedDate);
        } catch (Exception e) {
        }
        return date;
    }

    /**
     * Fetches the advertising id off the main thread, because AdvertisingIdClient blocks and
     * refuses to run on it. The result is stored under "aaid".
     */
    public static void getAdsId(final Context context) {
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... params) {
                AdvertisingIdClient.Info adInfo = null;
                try {
                    adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
                } catch (Exception e) {
                }
                String id = null;
                try {
                    // adInfo is still null when the lookup failed; the NullPointerException here
                    // is caught, so id stays null.
                    id = adInfo.getId();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return id;
            }

            @Override
            protected void onPostExecute(String advertId) {
                // onPostExecute runs on the main thread and passes advertId to the preferences
                // helper even when it is null.
                SharedPreferenceMethods.setToSharedPreference(context,"aaid",advertId);
            }
        }.execute();

    }

    /**
     * Parses the "ca_en_config" Remote Config string as JSON. A missing, empty or invalid value
     * returns an empty JSONObject, never null.
     */
    public static JSONObject getAppRemoteConfig() {
        JSONObject remoteConfigJson = new JSONObject();
        try {
            FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
            String remoteConfig = mFirebaseRemoteConfig.getString("ca_en_config");
            remoteConfigJson = new JSONObject(remoteConfig);
        } catch (Exception e) {
        }
        return remoteConfigJson;
    }

    /**
     * Reads versionName for the Context's own package; "" when the package lookup fails.
     */
    public static String getApplicationVersion(final Context context, final PackageManager packageManager) {
        String version = "";
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * Downloads and decodes an image over HTTP on the calling thread. Android throws
     * NetworkOnMainThreadException on the main thread, and that exception is caught here like any
     * other, giving null. The connection is wrapped with Firebase Performance instrumentation so
     * the request is measured.
     */
    public static Bitmap getBitmapFromUrl(String urlString) {
        Bitmap bitmap = null;
        try {
            URL url = new URL(urlString);
            HttpURLConnection connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            connection.setDoInput(true);
            connection.connect();
            InputStream inputStream = connection.getInputStream();
            bitmap = BitmapFactory.decodeStream(inputStream);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Remote Config getString returns "" for a key with no value, so callers must handle an empty
     * base URL.
     */
    public static String getCareerBaseurl() {
        String careerBaseUrl = "";
        try {
            FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
            careerBaseUrl = mFirebaseRemoteConfig.getString("HIN_career_baseurl");
        } catch (Exception e) {
        }
        return careerBaseUrl;
    }

    /**
     * Always the same JSON, {"sku":"CMLT"}; the JSONException branch cannot occur for a plain
     * string put.
     */
    public static String getComboBannerDetails() {
        JSONObject bannerJson = new JSONObject();
        String productName = "CMLT";
        try {
            bannerJson.put("sku", productName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bannerJson.toString();
    }

    /**
     * The set stored by setProducts under "appComboProducts" in the "sharedPreferenceHoroscope"
     * file.
     */
    public static Set<String> getComboProducts(Context context) {
        Set<String> Combos = SharedPreferenceMethods.getStringSetSharedPreference(context, "sharedPreferenceHoroscope", "appComboProducts");
        return Combos;
    }

    /**
     * Second package-to-style table, separate from autoSelectChartStyle and with different values.
     * Malayalam gives "1", Tamil, Kannada and Telugu "2", Bengali "4", and other packages "3". A
     * null packageName keeps the initial "1".
     */
    public static String getCompatabilityChartStyle(String packageName) {
        String chartStyle = "1";
        try {
            // to auto map region according to package name
            if (packageName.contains("com.alvorio.horoscope.malayalam")) {
                chartStyle = "1";
            } else if (packageName.contains("com.alvorio.horoscope.tamil")) {
                chartStyle = "2";
            } else if (packageName.contains("com.alvorio.horoscope.kannada") || packageName.contains("com.alvorio.horoscope.telugu")) {
                chartStyle = "2";
            } else if (packageName.contains("com.alvorio.horoscope.bengali")) {
                chartStyle = "4";
            } else {
                chartStyle = "3";
            }
        } catch (Exception ex) {
        }

        return chartStyle;
    }

    /**
     * Returns the USD rate only for foreign users. The Remote Config text is parsed as a float and
     * widened, so "83.25" arrives with float rounding. getUsdConversionRate returns "" rather than
     * null when unset, and parseFloat("") throws to the caller.
     */
    public static double getConversionRate(Context context) {
        double rate;
        if (isForeignUser(context) && (StaticMethods.getUsdConversionRate() != null)) {
            rate = Float.parseFloat(StaticMethods.getUsdConversionRate());
        } else {
            // Indian users, and users whose country is not stored yet, get a neutral rate of 1.0.
            rate = 1.0;
        }
        return rate;
    }

    /**
     * Looks up the country for the device's first non-loopback IPv6 address and stores the
     * two-letter code in "currency_config". An empty or "null" code, a JSON error or a failed
     * request all fall back to the SIM country. A code other than "IN" also empties the cart.
     */
    public static void getCountry(final Context appContext) {
        HashMap<String, String> ip = new HashMap<>();
        // getLocalIpAddress can return null; isForeignUser only reaches this method when it did
        // not.
        ip.put("ip", getLocalIpAddress());

        WebServiceListener webServiceListener = new WebServiceListener(new WebServiceListener.WebServiceCallback() {
            @Override
            public void onSuccess(String result) {
                Context context = appContext;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getString("geoplugin_countryCode").equals("") || jsonObject.getString("geoplugin_countryCode").equals(null) || jsonObject.getString("geoplugin_countryCode").equals("null"))
                    {
                        getCountryCodeFromSim(context);
                    } else {
                        SharedPreferenceMethods.setToSharedPreference(context, "currency_config", jsonObject.getString("geoplugin_countryCode"));

                        // The cart is cleared for any non-Indian result.
                        if (!jsonObject.getString("geoplugin_countryCode").equals("IN")) {
                            DailyHoroscopeDatabase.getInstance(context).clearCart();
                        }
                        isForeignUser(context);
                    }
                } catch (JSONException e) {
                    getCountryCodeFromSim(context);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Exception exception) {
                getCountryCodeFromSim(appContext);
            }
        }, appContext);
        webServiceListener.getCountryCodeRequest(appContext,ip);
    }

    /**
     * Builds a new Volley queue for each call and sends a GET to the configured IP service;
     * CountryCodeResponseListener and CountryCodeErrorListener handle the reply.
     */
    public static void getCountryCode(Context context) {
        RequestQueue requestQueue = Volley.newRequestQueue(context);
        String url = CurrentSelectedStaticVariables.ip_service_link;
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new CountryCodeResponseListener(), new CountryCodeErrorListener()
        );
        requestQueue.add(stringRequest);
    }

    /**
     * Stores the SIM's country code in "currency_config", or "unKnown" when the SIM reports none.
     * getSimCountryIso returns lower-case codes such as "in", so the India test ignores case and
     * the stored value stays lower-case. isForeignUser also compares without case, while "unKnown"
     * counts as foreign there.
     */
    public static void getCountryCodeFromSim(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        if (tm.getSimCountryIso().equals("") || tm.getSimCountryIso() == null || tm.getSimCountryIso().equals("null") || tm.getSimCountryIso() == null) {
            SharedPreferenceMethods.setToSharedPreference(context, "currency_config", "unKnown");
        } else {
            // SIM country codes are lower case
            if (!tm.getSimCountryIso().equalsIgnoreCase("IN")) {
                DailyHoroscopeDatabase.getInstance(context).clearCart();
            }
            SharedPreferenceMethods.setToSharedPreference(context, "currency_config", tm.getSimCountryIso());
        }
    }

    /**
     * null, not an empty set, until setCouponProducts has run.
     */
    public static Set<String> getCouponProducts(Context context) {
        SharedPreferences appSharedPrefs = context.getSharedPreferences(CurrentSelectedStaticVariables.tagSharedPreferences, Context.MODE_PRIVATE);
        Set<String> result = appSharedPrefs.getStringSet("CouponProducts", null);
        return result;
    }

    /**
     * Depends on isForeignUser, so on a fresh install the first call returns "INR" while the
     * country lookup it triggers is still running.
     */
    public static String getCurrency(Context context) {
        String currency = "INR";
        if (isForeignUser(context))
            currency = "USD";
        return currency;
    }

    /**
     * Same country rule as getCurrency, giving "Rs." or "$".
     */
    public static String getCurrencySymbol(Context context) {
        String currencySymbol = "Rs.";
        if (isForeignUser(context))
            currencySymbol = "$";
        return currencySymbol;
    }

    public static String getCurrentDate() {
        Date date = Calendar.getInstance().getTime();
        // Locale.ENGLISH keeps month abbreviations and digits in ASCII even after setLanguageCode
        // has changed the default locale.
        DateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
        return dateFormat.format(date);
    }

    public static String getCurrentPurchaseDate() {
        Date date = Calendar.getInstance().getTime();
        // yyyy-MM-dd for today, with no time part.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        return dateFormat.format(date);
    }

    public static String getCurrentTime() {
        Date date = Calendar.getInstance().getTime();
        // 12-hour clock with an English AM/PM marker, such as "07:45 PM", the layout
        // timeString24HourFormat and formatTimeHourMinute parse.
        DateFormat dateFormat = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
        return dateFormat.format(date);
    }

    /**
     * Returns the stored token when there is one. Otherwise it starts an asynchronous token
     * request and returns the current static token at once, "" on a first run. When the task
     * succeeds, the token is saved, so later calls find it in preferences.
     */
    public static String getCurrentToken(final Context context) {
        String storedToken = SharedPreferenceMethods.getFromSharedPreference(context, "fcm_token");
        if (!storedToken.equals("")) {
            token = storedToken;
        } else {
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
                @Override
                public void onComplete(Task<String> task) {
                    // A failed task leaves both the static field and the preference unchanged; the
                    // next call asks again.
                    if (!task.isSuccessful()) {
                        return;
                    }
                    token = task.getResult();
                    SharedPreferenceMethods.setToSharedPreference(context,"fcm_token",token);
                }
            });
        }
        return token;
    }

    public static String getDate() {
        Date date = Calendar.getInstance().getTime();
        // dd-MM-yyyy, the layout splitDate parses and the picker's min and max dates use.
        DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        return dateFormat.format(date);
    }

    public static String getDateForDesc() {
        Date date = Calendar.getInstance().getTime();
        // yyyy-MM-dd HH:mm with a 24-hour clock; addPurchaseDataToDatabase stores it as the
        // description date.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH);
        return dateFormat.format(date);
    }

    public static String getDatePredictionFormat() {
        Date date = Calendar.getInstance().getTime();
        // yyyyMMdd, the same layout formattedDate and getSubscriptionExpiryDate produce, so these
        // strings compare in date order.
        DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);
        return dateFormat.format(date);
    }

    /**
     * Copies the default UserVarients into a UserProfile. With no default profile it returns an
     * empty UserProfile, never null, so callers must check its fields rather than the reference.
     */
    public static UserProfile getDefaultProfile(Context context) {
        UserVarients varientsUser = getDefaultUser(context);
        UserProfile defaultUserProfile = new UserProfile();
        if (varientsUser != null) {
            defaultUserProfile.setFirstName(varientsUser.getUserName());
            defaultUserProfile.dateOfBirth = varientsUser.getUserDob();
            defaultUserProfile.timeOfBirth = varientsUser.getUserTob();
            defaultUserProfile.setChartStyle(varientsUser.getHoroscopeStyle());
            defaultUserProfile.userHoroscope = varientsUser.getUserHoroscope();
            defaultUserProfile.userDailyHoroscope = varientsUser.getUserDailyHoroscope();
            defaultUserProfile.setGender(varientsUser.getUserGender());
            defaultUserProfile.setPlaceOfBirth(varientsUser.getUserPob());
            defaultUserProfile.id = varientsUser.getUserId();
            defaultUserProfile.setLastName(varientsUser.getUserLang());
            defaultUserProfile.location = varientsUser.getUserPlaceJson();
            defaultUserProfile.setGender(varientsUser.getUserGender());
        }
        return defaultUserProfile;
    }

    /**
     * Loads the profile whose id is stored as "userId" in "AppSettings", where setAsDefaultProfile
     * writes it. The id defaults to 0 when unset. What getUser returns for an unknown id is up to
     * the database class, and any exception gives null.
     */
    public static UserVarients getDefaultUser(Context context) {
        UserVarients varientsUser = null;
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences("AppSettings", Context.MODE_PRIVATE);
            long currentUserId = sharedPreferences.getLong("userId", 0);
            DailyHoroscopeDatabase dailyHoroscopeDatabase = DailyHoroscopeDatabase.getInstance(context);
            varientsUser = dailyHoroscopeDatabase.getUser(currentUserId);
        } catch (Exception e) {
        }

        return varientsUser;
    }

    /**
     * An anonymous Firebase user always gets "", whatever email was stored earlier.
     */
    public static String getEmailId(Context context) {
        String emailId = "";
        if (FirebaseAuth.getInstance().getCurrentUser() != null && FirebaseAuth.getInstance().getCurrentUser().isAnonymous()) {
            emailId = "";
        } else {
            SharedPreferences pictureSharedPreferences = context.getSharedPreferences("AppSettings", Context.MODE_PRIVATE);
            emailId = pictureSharedPreferences.getString("emailId", "");
        }
        return emailId;
    }

    /**
     * Date fifty years from today in dd-MM-yyyy, used as the picker's maximum in showMuhurthaDate.
     * Today is formatted and parsed back so the calendar holds midnight before adding the years.
     */
    public static String getFiftyDate() {
        Date date = Calendar.getInstance().getTime();
        DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        String formattedDate = dateFormat.format(date);
        SimpleDateFormat DateFor = new SimpleDateFormat("dd-MM-yyyy");
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(DateFor.parse(formattedDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        c.add(Calendar.YEAR, 50);
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        String currentDate = sdf.format(c.getTime());
        return currentDate;

    }

    /**
     * Reads "openCount" from the tagSharedPreferences file, which setSharedPreference writes. This
     * is a different counter from getOpenCount's "OPEN_COUNT" in "AppSettings".
     */
    public static Integer getFromSharedPreference(Context context) {
        SharedPreferences appSharedPrefs = context.getSharedPreferences(CurrentSelectedStaticVariables.tagSharedPreferences, Context.MODE_PRIVATE);
        Integer openCount = appSharedPrefs.getInt("openCount", 0);

        return openCount;
    }

    public static ArrayList<String> getGenderList(Context context) {
        ArrayList<String> genderList = new ArrayList<String>();
        // Index 0 is the prompt text, so a spinner selection at position 0 means no gender was
        // chosen.
        genderList.add(context.getResources().getString(R.string.select_gender));
        genderList.add(context.getResources().getString(R.string.male));
        genderList.add(context.getResources().getString(R.string.female));

        return genderList;
    }

    public static String getGsonInput(ArrayList<HashMap<String, String>> jsonInput) {
        // Gson writes the list as a JSON array, and every '[' and ']' is then removed, including
        // any inside values. One map gives a single object; two maps give {...},{...}, which is no
        // longer a single JSON value.
        String jsonData = new Gson().toJson(jsonInput).replace("[", "").replace("]", "");
        return jsonData;
    }

    /**
     * Adds GST to a price, rounding to at most two decimals with DecimalFormat's half-even mode.
     * Price 100 with 18 percent gives 100 plus 18 = 118.0. The tax is computed on the unrounded
     * price: 99.999 rounds to 100, tax is 17.99982, and the total rounds to 118.0. A null price
     * throws.
     */
    public static Double getGstAddedAmount(Double price) {
        // The symbols passed in decide the decimal separator in the formatted text;
        // Double.parseDouble only accepts '.', so they must use it.
        DecimalFormat decimalFormat = new DecimalFormat("#.##", AppConstants.englishSymbols);
        Double afterGstPrice = Double.parseDouble(decimalFormat.format(price));
        Double gstValue = getGstPercentage();
        // No Remote Config value, or a non-positive one, returns just the rounded price.
        if (gstValue > 0) {
            Double gstPercentage = gstValue;
            Double gst = ((price * gstPercentage) / 100);
            Double totalPrice = afterGstPrice + gst;
            afterGstPrice = Double.parseDouble(decimalFormat.format(totalPrice));
        }

        return afterGstPrice;
    }

    /**
     * Returns only the tax part, rounded to two decimals. 250 at 18 percent gives 45.0, and 99.99
     * gives 17.9982, which becomes 18.0. A zero or missing rate gives 0.0.
     */
    public static Double getGstAmountOfPrice(Double price) {
        Double gstAmount = 0.0;
        String numberAsString = price.toString().replaceAll(",", "");
        double basePrice = Double.parseDouble(numberAsString);
        DecimalFormat decimalFormat = new DecimalFormat("#.##", AppConstants.englishSymbols);
        basePrice = Double.parseDouble(decimalFormat.format(basePrice));
        Double gstValue = getGstPercentage();
        if (gstValue > 0) {
            gstAmount = gstValue;
            gstAmount = (basePrice * gstAmount) / 100;
            gstAmount = Double.parseDouble(decimalFormat.format(gstAmount));
        }

        return gstAmount;
    }

    /**
     * Reads "gst_value_vernacular" as a percentage; the empty default for a missing key fails to
     * parse and yields 0.0, which disables GST everywhere.
     */
    public static Double getGstPercentage() {
        double gstValue = 0.0;
        try {
            FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
            String defaultGstValue = mFirebaseRemoteConfig.getString("gst_value_vernacular");
            gstValue = Double.parseDouble(defaultGstValue);

        } catch (Exception e) {
        }

        return gstValue;
    }

    /**
     * Looks up the product code that setHighlightTags stored for a localized word; "" when the
     * word has no tag.
     */
    public static String getHighlightTags(Context context, String word) {
        String type = "";
        SharedPreferences appSharedPrefs = context.getSharedPreferences(CurrentSelectedStaticVariables.taghighlightPreferences, Context.MODE_PRIVATE);
        String result = appSharedPrefs.getString(word, type);

        return result;

    }

    /**
     * Remote Config getBoolean returns false for a missing key, so the true default survives only
     * when the Remote Config call itself throws.
     */
    public static boolean getHoroscopeCalculationVisibility() {
        boolean showHoroscopeCalculation = true;
        try {
            FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
            showHoroscopeCalculation = mFirebaseRemoteConfig.getBoolean("HIN_horoscope_calculation_visibility");
        } catch (Exception e) {
        }
        return showHoroscopeCalculation;
    }

    /**
     * null until setInappProducts has written the set.
     */
    public static Set<String> getInappProducts(Context context) {
        SharedPreferences appSharedPrefs = context.getSharedPreferences(CurrentSelectedStaticVariables.tagSharedPreferences, Context.MODE_PRIVATE);
        Set<String> result = appSharedPrefs.getStringSet("InappProducts", null);
        return result;
    }

    public static String getIndepthBaseurl() {
        String indepthBaseurl = "";
        try {
            FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
            indepthBaseurl = mFirebaseRemoteConfig.getString("HIN_indepth_baseurl");
        } catch (Exception e) {
        }
        return indepthBaseurl;
    }

    /**
     * Reads "usd_conversion_rate", the rate getPaymentAmount divides by; getUsdConversionRate
     * reads a different key, "usd_conversion_rate_original", for display conversion.
     */
    public static String getInternalUsdConversionRate() {
        String conversionRate = "";
        try {
            FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
            String conversionValue = mFirebaseRemoteConfig.getString("usd_conversion_rate");
            conversionRate = conversionValue;
        } catch (Exception e) {
        }
        return conversionRate;
    }

    /**
     * Refreshes the shared languageSelected field from preferences. A missing value yields
     * "Hindi", which is kept in memory only and not written back.
     */
    public static String getLanguage(Context context) {
        CurrentSelectedStaticVariables.languageSelected = SharedPreferenceMethods.getFromSharedPreference(context, "selectedLanguage");
        if (CurrentSelectedStaticVariables.languageSelected == null || CurrentSelectedStaticVariables.languageSelected.isEmpty()) {
            CurrentSelectedStaticVariables.languageSelected = "Hindi";
            return CurrentSelectedStaticVariables.languageSelected;
        } else {
            return CurrentSelectedStaticVariables.languageSelected;
        }
    }

    /**
     * Same pattern for the language code, with "ENG" as the in-memory fallback when nothing is
     * stored.
     */
    public static String getLanguageCode(Context context) {
        CurrentSelectedStaticVariables.languageCode = SharedPreferenceMethods.getFromSharedPreference(context, "AppLanguage");
        if (CurrentSelectedStaticVariables.languageCode == null || CurrentSelectedStaticVariables.languageCode.isEmpty()) {
            CurrentSelectedStaticVariables.languageCode = "ENG";
            return CurrentSelectedStaticVariables.languageCode;
        } else {
            return CurrentSelectedStaticVariables.languageCode;
        }
    }

    /**
     * Maps a three-letter code to a language name; unknown codes and null give "English". The map
     * is rebuilt as an anonymous HashMap subclass on every call.
     */
    public static String getLanguageFull(String languageCode) {
        String value = "English";
        HashMap<String, String> languageMap = new HashMap<String, String>() {{
            put("ENG", "English");
            put("HIN", "Hindi");
            put("TAM", "Tamil");
            put("TEL", "Telugu");
            put("KAN", "Kannada");
            put("MAL", "Malayalam");
            put("MAR", "Marathi");
            put("ORI", "Oriya");
            put("BEN", "Bengali");
            put("GUJ", "Gujarati");
        }};
        if (languageMap.containsKey(languageCode)) {
            value = languageMap.get(languageCode);
        } else {
            value = "English";
        }
        return value;
    }

    /**
     * Maps a three-letter code to the locale code setLanguageCode installs, such as "HIN" to "hi".
     * "GUJ" has no entry here and falls back to "en", although getLanguageFull knows it.
     */
    public static String getLanguageLocaleCode(String languageCode) {
        String value = "en";
        HashMap<String, String> languageMap = new HashMap<String, String>() {{
            put("ENG", "en");
            put("HIN", "hi");
            put("TAM", "ta");
            put("TEL", "te");
            put("KAN", "ka");
            put("MAL", "ml");
            put("MAR", "mr");
            put("ORI", "or");
            put("BEN", "bn");
        }};
        if (languageMap.containsKey(languageCode)) {
            value = languageMap.get(languageCode);
        } else {
            value = "en";
        }
        return value;
    }

    /**
     * Turns degree and minute strings into signed decimal degrees: "12", "30" and "N" give "12.5".
     * Any direction other than exactly "N", including lower-case "n", makes the value negative.
     * Non-numeric input throws.
     */
    public static String getLatitudeDecimal(String latDegree, String latMinutes, String direction) {
        String latitude = "";
        float latMin = Float.parseFloat(latMinutes);
        latMin = latMin / 60;
        float latDeg = Float.parseFloat(latDegree);
        latDeg = latDeg + latMin;
        if (!direction.equals("N")) {
            latDeg = -latDeg;
        }
        latitude = Float.toString(latDeg);
        return latitude;
    }

    /**
     * Returns the first non-loopback IPv6 address in the order the interfaces enumerate; IPv4
     * addresses are skipped. Link-local results can carry a "%interface" scope suffix. null means
     * none was found or enumeration failed, which isForeignUser treats as a reason to use the SIM
     * instead.
     */
    public static String getLocalIpAddress() {
        String ip = null;
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            while (interfaces.hasMoreElements()) {
                NetworkInterface iface = interfaces.nextElement();
                Enumeration<InetAddress> addresses = iface.getInetAddresses();
                while (addresses.hasMoreElements()) {
                    InetAddress addr = addresses.nextElement();

                    if (!addr.isLoopbackAddress()) {
                        if (addr instanceof Inet6Address) {
                            ip = addr.getHostAddress();
                            return ip;
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ip = null;
        }
        return ip;
    }

    /**
     * Builds the "current_*" location JSON from a time-zone response and a coordinate. The
     * response must hold "dstOffset" in seconds and "timezone". For 12.25 and 77.5: degrees 12 and
     * 77, minutes 0.25*60 = 15 and 0.5*60 = 30, so "12.15N" and "077.30E". A dstOffset of 3600
     * gives correction 1. Any failure, including a null profile, returns "".
     */
    public static String getLocationJson(UserVarients userVarients, String data, LatLng latLng) {
        String selectedDateJson = "";
        try {
            double dstOffset = 0;
            String timezone = "";

            String tcorrection = "";
            String SelectedTimeZone = "";
            String SelectedLatitude = "";
            String SelectedLongitude = "";

            JSONObject jObject = new JSONObject(data);

            // timezone
            dstOffset = jObject
                    .getDouble("dstOffset");
            timezone = jObject.getString("timezone");

            // Math.abs comes before the cast so degrees and minutes are non-negative; the sign is
            // carried only by the N/S and E/W letters.
            int lngD = (int) Math.abs(latLng.longitude);     // longitude degrees
            int laD = (int) Math.abs(latLng.latitude);    // latitude degrees
            int lngM = (int) (Math.abs((Math.abs(latLng.longitude) - lngD)) * 60); // longitude minutes
            int laM = (int) (Math.abs((Math.abs(latLng.latitude) - laD)) * 60); // latitude minutes
            String lngDir, laDir;
            // Latitude 0 counts as North, but longitude 0 counts as West because the test below is
            // strictly greater than zero.
            if (latLng.latitude >= 0) {
                laDir = "N";
            } else {
                laDir = "S";
            }
            if ((latLng.longitude > 0)) {
                lngDir = "E";
            } else {
                lngDir = "W";
            }

            SelectedTimeZone = timezone;

            // padZ fixes the widths at two and three degree digits, which is what lets the
            // substring offsets below land on the right characters.
            SelectedLatitude = padZ(laD, 2) + "." + padZ(laM, 2) + laDir;
            SelectedLongitude = padZ(lngD, 3) + "." + padZ(lngM, 2) + lngDir;

            // Seconds to hours, as a double string such as "1.0"; the cast below truncates
            // fractions.
            tcorrection = String.valueOf((dstOffset / 3600));

            JSONObject jsonInput = new JSONObject();
            jsonInput.put("current_place", userVarients.getUserPob());
            jsonInput.put("currentTimeCorrection", (int) Double.parseDouble(tcorrection));
            jsonInput.put("current_time_zone", SelectedTimeZone);
            jsonInput.put("current_latitude_deg", Integer.parseInt(SelectedLatitude.substring(0, 2)));
            jsonInput.put("current_latitude_min", Integer.valueOf(SelectedLatitude.substring(3, 5)));
            jsonInput.put("current_lat_dir", SelectedLatitude.substring(5).trim());
            jsonInput.put("current_longitude_deg", Integer.parseInt(SelectedLongitude.substring(0, 3)));
            jsonInput.put("current_longitude_min", Integer.parseInt(SelectedLongitude.substring(4, 6)));
            jsonInput.put("current_long_dir", SelectedLongitude.substring(6).trim());

            selectedDateJson = jsonInput.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return selectedDateJson;
    }

    /**
     * Longitude counterpart of getLatitudeDecimal: "77", "30" and "E" give "77.5", and any
     * direction other than exactly "E" makes the value negative.
     */
    public static String getLongitudeDecimal(String lonDegree, String lonMinutes, String direction) {
        String longitude = "";
        float lonMin = Float.parseFloat(lonMinutes);
        lonMin = lonMin / 60;
        float lonDeg = Float.parseFloat(lonDegree);
        lonDeg = lonDeg + lonMin;
        if (!direction.equals("E")) {
            lonDeg = -lonDeg;
        }
        longitude = Float.toString(lonDeg);
        return longitude;
    }

    /**
     * Fixed error payload; the error flag is the string "true", not a JSON boolean.
     */
    public static String getNoProfileError() throws JSONException {
        JSONObject jsonError = new JSONObject();
        jsonError.put("error", "true");
        jsonError.put("message", "Profile not set");
        return jsonError.toString();
    }

    /**
     * Reads the "<types>_notif" entry, which setNotificationStatus writes. It returns the string
     * "false" when the entry is absent, and performDefaultSubscriptions treats that as not
     * subscribed.
     */
    public static String getNotificatioStatus(Context context, String types) {
        String type = types + "_notif";
        String status = "false";
        SharedPreferences appSharedPrefs = context.getSharedPreferences(CurrentSelectedStaticVariables.tagSharedPreferences, Context.MODE_PRIVATE);
        status = appSharedPrefs.getString(type, status);

        return status;
    }

    /**
     * null until saveNotificationAlarmTime has stored an hour.
     */
    public static String getNotificationAlarmTime(Context context) {
        String time = null;
        SharedPreferences appSharedPrefs = context.getSharedPreferences(CurrentSelectedStaticVariables.tagSharedPreferences, Context.MODE_PRIVATE);
        time = appSharedPrefs.getString("notificationTime", time);

        return time;
    }

    /**
     * Parsed as an integer, so a value like "10.5" or an empty value keeps the default of 1.
     */
    public static Integer getOfferPercentageNormalUser() {
        int normalUserPercentage = 1;
        try {
            FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
            String cashbackPercentage = mFirebaseRemoteConfig.getString("cashback_percentage_normal");
            normalUserPercentage = Integer.parseInt(cashbackPercentage);
        } catch (Exception e) {
        }
        return normalUserPercentage;
    }

    /**
     * Parsed as a double, so fractional percentages are allowed here unlike for normal users;
     * missing or invalid values give 1.0.
     */
    public static Double getOfferPercentageSubscribedUser() {
        double subscribedUserPercentage = 1;
        try {
            FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
            String cashbackPercentage = mFirebaseRemoteConfig.getString("cashback_percentage_subscribed");
            subscribedUserPercentage = Double.parseDouble(cashbackPercentage);
        } catch (Exception e) {
        }
        return subscribedUserPercentage;
    }

    /**
     * Uses the application context so the count comes from the app-wide "AppSettings" file
     * regardless of which Activity asks.
     */
    public static int getOpenCount(Activity activity) {
        SharedPreferences appSharedPrefs = activity.getApplicationContext().getSharedPreferences("AppSettings", Context.MODE_PRIVATE);
        int openCount = appSharedPrefs.getInt("OPEN_COUNT", 0);
        return openCount;
    }

    /**
     * For foreign users, divides a rupee amount by the internal USD rate: "830" at rate "83" gives
     * "10.0". Only the exact string "0" skips conversion, so "0.0" is still divided. Results can
     * carry long decimals, and any parse failure returns the amount unconverted.
     */
    public static String getPaymentAmount(Context context, String data) {
        try {
            if (isForeignUser(context) && !data.equals("0")) {
                double paymentAmount = Double.parseDouble(data);
                Double internalRateConversion = Double.parseDouble(getInternalUsdConversionRate());
                paymentAmount = paymentAmount / internalRateConversion;
                data = String.valueOf(paymentAmount);
            }
        } catch (Exception e) {
        }
        return data;
    }

    /**
     * "" when savePaymentData has not stored anything or clearPaymentData has emptied the file.
     */
    public static String getPaymentData(Context context) {
        String paymentData;
        paymentData = context.getSharedPreferences("paymentData", Context.MODE_PRIVATE).getString("paymentData", "");
        return paymentData;
    }

    /**
     * Prefers the payment-option JSON stored in preferences and falls back to the
     * "ca_payment_option" Remote Config value, which is not saved back here. Invalid JSON from
     * either source gives an empty object.
     */
    public static JSONObject getPaymentOption(Context context) {
        JSONObject innerJsonObject = new JSONObject();
        try {
            String paymentJson = SharedPreferenceMethods.getFromSharedPreference(context, "paymentOptionJson");
            if (paymentJson.equals("")) {
                FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
                paymentJson = mFirebaseRemoteConfig.getString("ca_payment_option");
                innerJsonObject = new JSONObject(paymentJson);
            } else
                innerJsonObject = new JSONObject(paymentJson);
        } catch (Exception e) {

        }
        return innerJsonObject;
    }

    /**
     * Merges one partner's birth data into innerObjectb for pair matching. The partner's profile
     * JSON must use the key layout that setJsonInput produces. Gender exactly "Male" fills
     * B-prefixed keys; any other value fills G-prefixed keys. On a clash the new keys win. Any
     * failure returns innerObjectb unchanged as text.
     */
    public static String getPoruthamInput(String mainObject, JSONObject innerObjectb) {
        String poruthamInput = innerObjectb.toString();
        try {
            JSONObject object1 = new JSONObject();
            JSONObject jsonObject = new JSONObject(mainObject);
            // dob
            String[] selectedDate = splitDate(jsonObject.getString("dob"));
            //tob
            String[] selectedTime = splitTime(jsonObject.getString("tob"));
            // timezone
            String[] timeZoneArray = splitTimezone(jsonObject.getString("time_zone"));
            // getString also returns numbers as text, so an int timeCorrectionValue is forwarded
            // as a string like "5".
            String timecorrection = jsonObject.getString("timeCorrectionValue");

            JSONObject innerJsonObject = new JSONObject();
            Object gender = jsonObject.get("gender");
            // The gender field is an Object; equals("Male") matches only that exact,
            // case-sensitive string.
            if (gender.equals("Male")) {
                innerJsonObject.put("BBirthday", selectedDate[0]);
                innerJsonObject.put("BBirthYear", selectedDate[2]);
                innerJsonObject.put("BBirthMonth", selectedDate[1]);
                innerJsonObject.put("BBirthHour", selectedTime[0]);
                innerJsonObject.put("BBirthMinute", selectedTime[1]);
                innerJsonObject.put("BTimeZoneHour", timeZoneArray[0]);
                innerJsonObject.put("BTimeZoneMin", timeZoneArray[1]);
                innerJsonObject.put("BTimeZoneDir", timeZoneArray[2]);
                innerJsonObject.put("BTimeZoneCorrection", timecorrection);
                innerJsonObject.put("BLatDegree", jsonObject.getString("latitude_deg"));
                innerJsonObject.put("BLatMinute", jsonObject.getString("latitude_min"));
                innerJsonObject.put("BLatDirection", jsonObject.getString("lat_dir"));
                innerJsonObject.put("BLongDegree", jsonObject.getString("longitude_deg"));
                innerJsonObject.put("BLongMinute", jsonObject.getString("longitude_min"));
                innerJsonObject.put("BLongDirection", jsonObject.getString("long_dir"));
            } else {
                innerJsonObject.put("GBirthDay", selectedDate[0]);
                innerJsonObject.put("GBirthYear", selectedDate[2]);
                innerJsonObject.put("GBirthMonth", selectedDate[1]);
                innerJsonObject.put("GBirthHour", selectedTime[0]);
                innerJsonObject.put("GBirthMinute", selectedTime[1]);
                innerJsonObject.put("GTimeZoneHour", timeZoneArray[0]);
                innerJsonObject.put("GTimeZoneMin", timeZoneArray[1]);
                innerJsonObject.put("GTimeZoneDir", timeZoneArray[2]);
                innerJsonObject.put("GTimeZoneCorrection", timecorrection);
                innerJsonObject.put("GLatDegree", jsonObject.getString("latitude_deg"));
                innerJsonObject.put("GLatMinute", jsonObject.getString("latitude_min"));
                innerJsonObject.put("GLatDirection", jsonObject.getString("lat_dir"));
                innerJsonObject.put("GLongDegree", jsonObject.getString("longitude_deg"));
                innerJsonObject.put("GLongMinute", jsonObject.getString("longitude_min"));
                innerJsonObject.put("GLongDirection", jsonObject.getString("long_dir"));
            }

            // Only the flat merge from mergeJson ends up in the result; the Object1/Object2
            // wrapper built here is replaced by the assignment that follows.
            object1.put("Object1", innerObjectb);
            object1.put("Object2", innerJsonObject);
            object1 = StaticMethods.mergeJson(innerObjectb, innerJsonObject);
            poruthamInput = object1.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return poruthamInput;
    }

    /**
     * "" when no coupon has been stored for the product or setclearProductCoupon has emptied the
     * file.
     */
    public static String getProductCoupon(Context context, String productId) {
        String type = "";
        SharedPreferences appSharedPrefs = context.getSharedPreferences(CurrentSelectedStaticVariables.tagSharedcoupon, Context.MODE_PRIVATE);
        String result = appSharedPrefs.getString(productId, type);

        return result;
    }

    /**
     * productNamePair must already exist; getSkuProducts checks it for null before calling this.
     */
    public static String getProductName(String product) {
        return CurrentSelectedStaticVariables.productNamePair.get(product);
    }

    /**
     * Creates the price map on first use so lookups never fail on a null map; unknown products
     * give null.
     */
    public static String getProductPrice(String productId) {
        if (CurrentSelectedStaticVariables.productPricePair == null)
            CurrentSelectedStaticVariables.productPricePair = new HashMap<>();

        return CurrentSelectedStaticVariables.productPricePair.get(productId);
    }

    /**
     * The base-price counterpart; setProductRealPrice stores its values without removing commas,
     * unlike setProductPrice.
     */
    public static String getProductRealPrice(String productId) {
        if (CurrentSelectedStaticVariables.productBasePricePair == null)
            CurrentSelectedStaticVariables.productBasePricePair = new HashMap<>();

        return CurrentSelectedStaticVariables.productBasePricePair.get(productId);
    }

    public static Set<String> getProducts(Context context) {
        Set<String> Products = SharedPreferenceMethods.getStringSetSharedPreference(context, "sharedPreferenceHoroscope", "appProducts");
        return Products;
    }

    /**
     * Positional criteria for findPurchases: name, date of birth, product id, report language. A
     * null profile makes this throw, which isPredictionPurchased catches.
     */
    private static List<String> getPurchaseCheckList(String productType, String reportLang, UserVarients defaultUservarients) {
        List<String> purchaseCheckList = new ArrayList<>();
        purchaseCheckList.add(defaultUservarients.getUserName());
        purchaseCheckList.add(defaultUservarients.getUserDob());
        purchaseCheckList.add(productType);
        purchaseCheckList.add(reportLang);

        return purchaseCheckList;
    }

    /**
     * Date string saved by setPurchaseDateTime under the given key; "" means no purchase was
     * recorded.
     */
    public static String getPurchaseDateTime(Context context, String types) {
        String type = "";
        SharedPreferences appSharedPrefs = context.getSharedPreferences(CurrentSelectedStaticVariables.tagSharedPreferences, Context.MODE_PRIVATE);
        type = appSharedPrefs.getString(types, "");

        return type;
    }

    /**
     * Asks the server for this user's purchase history and turns the reply into the
     * "is_first_purchase" flag. An empty JSON array sets it, a non-empty one removes it, and a
     * reply that is not a JSON array leaves it as it was.
     */
    public static void getPurchaseHistoryFromServer(final Context appContext, final boolean showProgress) {
        if (showProgress)
            showProgress(appContext);
        String getUrl = "https://apps.horoscope-service.example/horo-app/appcontroller.php";
        HashMap<String, String> postDatas = new HashMap<>();

        postDatas.put("user_id", GetServerUserId(appContext));
        postDatas.put("rt", md5("PURCHASE_HISTORY"));

        VolleyDataListener volleyDataListener = new VolleyDataListener() {
            @Override
            public void OnServerDataCompleted(String result) {
                try {
                    if (showProgress)
                        dismissProgress();
                    JSONArray resultArray = new JSONArray(result);
                    int arrCount = resultArray.length();
                    if (arrCount == 0)
                        SharedPreferenceMethods.setBoolean(appContext, "is_first_purchase", true);
                    else SharedPreferenceMethods.removeBoolean(appContext, "is_first_purchase");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void OnErrorReturned(VolleyError volleyError) throws Exception {
                if (showProgress)
                    dismissProgress();
            }


        };
        new VolleyClientHelper(volleyDataListener).getData(appContext, getUrl, postDatas);
    }

    public static int getRatingValue(Context context) {
        return SharedPreferenceMethods.getIntFromSharedPreference(context, "rating_value");
    }

    /**
     * Returns {flag, language}. The flag is "0" when horoscopePurchaseTable holds a row for
     * reportId that matches the profile on name, date, time, gender and place; otherwise it is
     * "1". isYg selects the temporary profile instead of the default one. Any database error is
     * swallowed and the array is returned as it stood.
     */
    public static String[] getReportType(Context context, String reportId, String reportLanguage, int purchaseType, boolean isYg) {
        String[] reportType = {"1", StaticMethods.getLanguageCode(context)};
        UserVarients userVarients;
        if (isYg)
            userVarients = getTempUser(context);
        else
            userVarients = getDefaultUser(context);

        if (userVarients != null) {
            reportType[0] = "1";
            HoroscopePurchaseData horoscopePurchaseData = new HoroscopePurchaseData();
            horoscopePurchaseData.setUserName(userVarients.getUserName());
            horoscopePurchaseData.setUserDob(userVarients.getUserDob());
            horoscopePurchaseData.setUserPob(userVarients.getUserPob());
            horoscopePurchaseData.setUserGender(userVarients.getUserGender());
            horoscopePurchaseData.setUserTob(userVarients.getUserTob());
            horoscopePurchaseData.setIsUpdated("N");
            horoscopePurchaseData.setIsDeleted("N");
            horoscopePurchaseData.setReportType("0");
            horoscopePurchaseData.setUserLang(StaticMethods.getLanguageCode(context));
            horoscopePurchaseData.setReportLanguage(reportLanguage);
            horoscopePurchaseData.setReportId(reportId);
            SQLiteDatabase sqLiteDatabase = DailyHoroscopeDatabase.getInstance(context).getWritableDatabase();
            Cursor cursor;
            // Before any match, the language slot holds the requested report language;
            // String.valueOf turns a null into "null".
            reportType[1] = String.valueOf(horoscopePurchaseData.getReportLanguage());
            try {
                // IN with one bound value matches only that exact reportId.
                cursor = sqLiteDatabase.rawQuery("SELECT * FROM horoscopePurchaseTable WHERE reportId IN (?)", new String[]{horoscopePurchaseData.getReportId()});

                if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
                    do {
                        String reportName = "";

                        // Rows with an empty first column are skipped before their fields are
                        // compared.
                        if (cursor.getString(0) != null && !cursor.getString(0).equals("")) {

                            //Assign values for each row
                            reportName = cursor.getString(cursor.getColumnIndex("userName"));
                            String reportDob = cursor.getString(cursor.getColumnIndex("userDob"));
                            String reportTob = cursor.getString(cursor.getColumnIndex("userTob"));
                            String reportGender = cursor.getString(cursor.getColumnIndex("userGender"));
                            String reportPlace = cursor.getString(cursor.getColumnIndex("userPlace"));
                            if (horoscopePurchaseData.getUserName().equals(reportName) && horoscopePurchaseData.getUserDob().equals(reportDob) && horoscopePurchaseData.getUserTob().equals(reportTob) && horoscopePurchaseData.getUserGender().equals(reportGender) && horoscopePurchaseData.getUserPob().equals(reportPlace)) {
                                // On a match, the language slot switches to the app language code,
                                // not the requested report language, and the scan stops.
                                reportType[0] = "0";
                                reportType[1] = horoscopePurchaseData.getUserLang();
                                break;
                            }
                        }
                    } while (cursor.moveToNext());
                }
                if (cursor != null) {
                    cursor.close();
                }

            } catch (Exception ce) {
            }
        }
        return reportType;
    }

    /**
     * Reads the boolean "playrating" that setSavePlaystoreRating writes.
     */
    public static Boolean getSavePlaystoreRating(Context context) {
        return SharedPreferenceMethods.getBoolean(context, "playrating");
    }

    public static String getSaveRating(Context context) {
        return SharedPreferenceMethods.getFromSharedPreference(context, "rating");
    }

    public static SettingsItems getSettingsFromPreferences(Context context) {
        String settingItem = SharedPreferenceMethods.getFromSharedPreference(context, "settingsItem");
        // Gson returns null for an empty or missing JSON string, so callers must handle a null
        // SettingsItems.
        return (SettingsItems) new Gson().fromJson(settingItem, SettingsItems.class);
    }

    public static SettingsItems getSettingsItemPositions(Context context) {
        String itemPostionsGson = SharedPreferenceMethods.getFromSharedPreference(context, "settingsItemPositions");
        return (SettingsItems) new Gson().fromJson(itemPostionsGson, SettingsItems.class);
    }

    /**
     * Resolves a product id to a display name in three steps. First the sku preferences written by
     * setSkuProducts, then the in-memory productNamePair, then a scan of every JSON array in
     * tbl_astrologer's service column for an entry whose "sku" equals the id. In the scan, the
     * last match wins, and an id found nowhere comes back unchanged.
     */
    public static String getSkuProducts(Context context, String productId) {
        String type = "";
        SharedPreferences appSharedPrefs = context.getSharedPreferences(CurrentSelectedStaticVariables.tagskuPreferences, Context.MODE_PRIVATE);
        if (appSharedPrefs.contains(productId))
            type = appSharedPrefs.getString(productId, type);
        else {
            if (CurrentSelectedStaticVariables.productNamePair != null && CurrentSelectedStaticVariables.productNamePair.get(productId) != null)
                type = getProductName(productId);
            else {
                Cursor cursor = null;
                DailyHoroscopeDatabase dailyHoroscopeDatabase = DailyHoroscopeDatabase.getInstance(context);
                SQLiteDatabase db = dailyHoroscopeDatabase.getReadableDatabase();
                // Scans every astrologer row, not just the first, because any row's service array
                // can list the sku.
                cursor = db.rawQuery("SELECT service FROM tbl_astrologer", null);
                if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
                    type = "";
                    do {
                        JSONObject object;
                        JSONArray dataArray;
                        try {
                            String astroDetails = cursor.getString(0);
                            dataArray = new JSONArray(astroDetails);
                            for (int i = 0; i < dataArray.length(); i++) {
                                String objectString = dataArray.getString(i);
                                object = new JSONObject(objectString);
                                String pid = object.getString("sku");
                                if (pid.equals(productId))
                                    type = object.getString("service_name");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } while (cursor.moveToNext());
                }
                if (cursor != null) {
                    cursor.close();
                }
                if (type.equals("")) {
                    return productId;
                }
                return type;

            }
        }


        return type;
    }

    /**
     * Looks up expiryKey in the subscription JSON, taken from preferences or else from Remote
     * Config "ca_coupon_subscription". The whole source string is cached in preferences only when
     * the key is present. A missing key or bad JSON returns an empty object.
     */
    public static JSONObject getSubscriptionDetails(Context context, String expiryKey) {
        JSONObject jsonpValue = new JSONObject();
        try {
            String subscriptionString = SharedPreferenceMethods.getFromSharedPreference(context, "subscriptionData");
            if (subscriptionString.equals("")) {
                FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
                subscriptionString = mFirebaseRemoteConfig.getString("ca_coupon_subscription");
            }
            JSONObject jsonObjects = new JSONObject(subscriptionString);
            if (jsonObjects.has(expiryKey)) {
                jsonpValue = jsonObjects.getJSONObject(expiryKey);
                SharedPreferenceMethods.setToSharedPreference(context, "subscriptionData", subscriptionString);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return jsonpValue;
    }

    /**
     * Today plus one year, as yyyyMMdd.
     */
    public static String getSubscriptionExpiryDate() {
        Calendar c = Calendar.getInstance();
        Date date = c.getTime();

        c.add(Calendar.YEAR, 1);
        date = c.getTime();
        DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);
        String expiryDate = dateFormat.format(date);
        return expiryDate;
    }

    /**
     * null until setSubscriptionProducts has stored the set.
     */
    public static Set<String> getSubscriptionProducts(Context context) {
        SharedPreferences appSharedPrefs = context.getSharedPreferences(CurrentSelectedStaticVariables.tagSharedPreferences, Context.MODE_PRIVATE);
        Set<String> result = appSharedPrefs.getStringSet("SubscriptionProducts", null);
        return result;
    }

    /**
     * Reads the first row of User_Temp_table into a UserVarients. An empty table, or a row whose
     * id cannot be parsed, yields a blank object, never null, so callers such as getReportType
     * always take their profile branch.
     */
    public static UserVarients getTempUser(Context context) {
        DailyHoroscopeDatabase dailyHoroscopeDatabase = DailyHoroscopeDatabase.getInstance(context);
        SQLiteDatabase db = dailyHoroscopeDatabase.getReadableDatabase();
        Cursor cursor = db.query("User_Temp_table", new String[]{"userTempId", "userTempName", "userTempDob", "userTempTob", "userTempGender", "userTempLang", "userTempPlace", "userTempPlaceJson", "userTempDailyHoro", "userTempHoroscope", "userTempHoroscopeStyle"},
                null, null, null, null, null);
        UserVarients tempUser = new UserVarients();
        try {
            if (cursor != null && cursor.getCount() != 0) {
                cursor.moveToFirst();
                // The id is parsed before any field is set, so a bad id leaves every field blank.
                long userId = Long.parseLong(cursor.getString(0));
                String userName = cursor.getString(1);
                String userDob = cursor.getString(2);
                String userTob = cursor.getString(3);
                String userGender = cursor.getString(4);
                String userLang = cursor.getString(5);
                String userPob = cursor.getString(6);
                String userJsonData = cursor.getString(7);
                String userDailyHoroscope = cursor.getString(8);
                String userHoroscope = cursor.getString(9);
                String userHoroscopeStyle = cursor.getString(10);

                tempUser.setUserId(userId);
                tempUser.setUserDob(userDob);
                tempUser.setUserName(userName);
                tempUser.setUserGender(userGender);
                tempUser.setUserHoroscope(userHoroscope);
                tempUser.setUserDailyHoroscope(userDailyHoroscope);
                tempUser.setUserLang(userLang);
                tempUser.setUserTob(userTob);
                tempUser.setUserPob(userPob);
                tempUser.setUserPlaceJson(userJsonData);
                tempUser.setHoroscopeStyle(userHoroscopeStyle);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (cursor != null)
            cursor.close();
        return tempUser;
    }

    /**
     * dd MMM yyyy, hh:mm a, the exact layout formattedDate and formattedSookshmaPranaDate parse.
     */
    public static String getTodaysDate() {
        Date date = Calendar.getInstance().getTime();
        DateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.ENGLISH);
        String dateOfTime = dateFormat.format(date);
        return dateOfTime;
    }

    /**
     * Returns "" rather than null for a missing key, so the null check in getConversionRate never
     * triggers.
     */
    public static String getUsdConversionRate() {
        String conversionRate = "";
        try {
            FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
            conversionRate = mFirebaseRemoteConfig.getString("usd_conversion_rate_original");

        } catch (Exception e) {
        }
        return conversionRate;
    }

    /**
     * Prefers the default profile's name, then the selectedUser kept in
     * CurrentSelectedStaticVariables, else "".
     */
    public static String getUserName(Context context) {
        String userName = "";
        try {
            UserVarients userVarients = getDefaultUser(context);
            if (userVarients != null && userVarients.getUserName() != null) {
                userName = userVarients.getUserName();
            } else if (CurrentSelectedStaticVariables.selectedUser != null && CurrentSelectedStaticVariables.selectedUser.getUserName() != null) {
                userName = CurrentSelectedStaticVariables.selectedUser.getUserName();
            }
        } catch (Exception e) {

        }
        return userName;

    }

    public static String getWealthBaseurl() {

        String wealthBaseurl = "";
        try {
            FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
            wealthBaseurl = mFirebaseRemoteConfig.getString("HIN_wealth_baseurl");
        } catch (Exception e) {
        }
        return wealthBaseurl;

    }

    /**
     * Reports the active WebView provider as one string. When the lookup fails, all three parts
     * stay empty, giving "Version:++Package:++Version code:".
     */
    public static String getWebviewVersion() {
        String versionName = "";
        String packageName = "";
        String versionCode = "";
        try {
            final PackageInfo packageInfo = WebView.getCurrentWebViewPackage();
            packageName = packageInfo.packageName;
            versionName = packageInfo.versionName;
            versionCode = Integer.toString(packageInfo.versionCode);
        } catch (Exception e) {
        }
        return "Version:" + versionName + "++Package:" + packageName + "++Version code:" + versionCode;
    }

    /**
     * Initializes the Places SDK with the "placesKey" from the "ca_hi_config" Remote Config JSON.
     * The isInitialized check lets repeated calls do nothing after the first success. A missing
     * key, bad JSON or any SDK error leaves Places uninitialized without reporting it.
     */
    public static void initializePlacesClient(Context context) {
        JSONObject jsonObjectConfig = new JSONObject();
        String placesKey = "";
        String configString = "";
        try {
            FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
            configString = mFirebaseRemoteConfig.getString("ca_hi_config");
            jsonObjectConfig = new JSONObject(configString);
            if (jsonObjectConfig.has("placesKey")) {
                placesKey = jsonObjectConfig.getString("placesKey");
                if (!Places.isInitialized()) {
                    Places.initialize(context, placesKey, Locale.ENGLISH);
                    Places.createClient(context);
                }
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Whole-word search: "love" is found in "true love" but not in "lovely". subItem goes into the
     * pattern unescaped, so regex characters in it act as syntax, and "a.b" also matches "axb".
     */
    public static boolean isContain(String source, String subItem) {
        String pattern = "\\b" + subItem + "\\b";
        Pattern p = Pattern.compile(pattern);
        Matcher m = p.matcher(source);
        return m.find();
    }

    /**
     * Returns true when the stored country code is anything but "IN", compared without case, so
     * "unKnown" counts as foreign. With nothing stored, it returns false at once and starts a
     * lookup that fills the code for later calls. The lookup is SIM-based when no IPv6 address is
     * found and IP-based otherwise.
     */
    public static boolean isForeignUser(Context context) {
        boolean userCountryFlag = false;

        String cCode = SharedPreferenceMethods.getFromSharedPreference(context, "currency_config");
        if (cCode.equals("")) {
            if (StaticMethods.getLocalIpAddress() == null) {
                getCountryCodeFromSim(context);
            } else getCountry(context);
        } else
            userCountryFlag = !cCode.equalsIgnoreCase("IN");
        return userCountryFlag;
    }

    /**
     * Reads the same key as getGstPercentage; true only for a parsable value above zero.
     */
    public static Boolean isGstRequired() {
        Boolean isGstRequired = false;
        try {
            FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
            String defaultGstValue = mFirebaseRemoteConfig.getString("gst_value_vernacular");
            Double gstValue = Double.parseDouble(defaultGstValue);
            if (gstValue > 0)
                isGstRequired = true;
        } catch (Exception e) {
        }
        return isGstRequired;
    }

    /**
     * Reads the per-language flags written by setupDefaultLanguage; absent keys give false.
     */
    public static boolean isHindiLanguageExist(Context context, String data) {
        SharedPreferences pictureSharedPreferences = context.getSharedPreferences(CurrentSelectedStaticVariables.tagDefaultLanguage, Context.MODE_PRIVATE);
        return pictureSharedPreferences.getBoolean(data, false);
    }

    /**
     * Connected only when an active network exists and reports itself connected; a null active
     * network means offline.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
        boolean isAvailable = false;

        if (activeNetwork != null) {
            if (activeNetwork.isConnected()) {
                isAvailable = true;
            }
        }
        return isAvailable;
    }

    /**
     * Any stored date counts as purchased, whatever its value.
     */
    private static Boolean isNextPredictionPurchased(Context context, String purchaseKey) {
        String getpurchaseDateTime = getPurchaseDateTime(context, purchaseKey);
        return !getpurchaseDateTime.equals("");
    }

    public static Boolean isPredictionPurchaseActive(Context context, String purchaseKey) {
        // The stored purchase date must equal ApiDataProcess.getStartDate() exactly as a string,
        // so a purchase recorded for another start date is not active.
        return isNextPredictionPurchased(context, purchaseKey) && (getPurchaseDateTime(context, purchaseKey).equals(ApiDataProcess.getStartDate()));
    }

    /**
     * Checks the purchase table for this report and language for the default profile. purchaseType
     * 1 accepts any matching row. Other types also need a row whose stored profile JSON matches
     * the profile on dob, name, tob and place_name. No default profile, or any database error,
     * gives false.
     */
    public static Boolean isPredictionPurchased(Context context, String reqId, String reportLang, int purchaseType) {
        boolean isPredictionPurchased = false;
        try {
            UserVarients tempUser = getDefaultUser(context);
            List<String> purchaseCheckList = getPurchaseCheckList(reqId, reportLang, tempUser);
            PurchaseDatabaseHelper purchaseDatabaseHelper = PurchaseDatabaseHelper.getInstance(context);
            ArrayList<PurchaseModel> purchaseModels = new ArrayList<>();
            purchaseModels.addAll(purchaseDatabaseHelper.findPurchases(purchaseCheckList, purchaseType));
            if (!purchaseModels.isEmpty() && purchaseModels.size() > 0) {

                if (!purchaseModels.isEmpty() && purchaseModels.size() > 0) {
                    if (purchaseType == 1)
                        isPredictionPurchased = true;
                    else { // for prediction purchase
                        for (int i = 0; i < purchaseModels.size(); i++) {
                            try {
                                // Rows without stored profile data cannot prove a match and are
                                // skipped.
                                if (purchaseModels.get(i).getUserProfile() != null && !purchaseModels.get(i).getUserProfile().equals("")) {
                                    JSONObject userValues = new JSONObject(purchaseModels.get(i).getUserProfile());
                                    JSONObject defaultUserData = new JSONObject(tempUser.getUserPlaceJson());
                                    if (userValues.getString("dob").equals(defaultUserData.getString("dob")) && userValues.getString("name").equals(defaultUserData.getString("name")) && userValues.getString("tob").equals(defaultUserData.getString("tob")) && userValues.getString("place_name").equals(defaultUserData.getString("place_name"))) {
                                        isPredictionPurchased = true;
                                    }
                                }
                            } catch (Exception e) {
                            }
                        }

                    }
                } else
                    isPredictionPurchased = false;

            } else
                isPredictionPurchased = false;
        } catch (Exception e) {
            isPredictionPurchased = false;
        }
        return isPredictionPurchased;
    }

    /**
     * Requires non-empty time, date, place and name; gender is not checked.
     */
    public static Boolean isProfileValid(UserVarients user) {
        return user != null && user.getUserTob() != null && !user.getUserTob().equals("") && user.getUserDob() != null && !user.getUserDob().equals("") && user.getUserPob() != null && !user.getUserPob().equals("") && user.getUserName() != null && !user.getUserName().equals("");
    }

    /**
     * Remote Config getBoolean gives false for a missing key, so true survives only when the
     * Remote Config call throws.
     */
    public static Boolean isRatingShown() {
        boolean showRating = true;
        try {
            FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
            showRating = mFirebaseRemoteConfig.getBoolean("is_rating_shown");
        } catch (Exception e) {
        }
        return showRating;
    }

    public static Boolean isSignedUser() {
        // Anonymous Firebase sessions count as not signed in.
        return FirebaseAuth.getInstance().getCurrentUser() != null && !FirebaseAuth.getInstance().getCurrentUser().isAnonymous();
    }

    /**
     * True when the cart holds at least one "CMLT" row.
     */
    public static boolean isSingleProductInCart(Context context) {
        boolean isInside = false;
        DailyHoroscopeDatabase dailyHoroscopeDatabase = DailyHoroscopeDatabase.getInstance(context);
        SQLiteDatabase db = dailyHoroscopeDatabase.getReadableDatabase();
        String productSku = "CMLT";
        Cursor cursor = db.query("cartDataTable", new String[]{"id", "productSku", "amount"},
                "productSku=?", new String[]{productSku}, null, null,
                null);
        if (cursor == null || cursor.getCount() == 0) {
            isInside = false;
        } else isInside = true;
        if (cursor != null)
            cursor.close();
        return isInside;
    }

    public static boolean isValidName(String nameString) {
        Pattern mPatternnoalfabet = Pattern.compile(".*[a-zA-Z]+.*");
        Matcher mMatchernoALphabet = mPatternnoalfabet.matcher(nameString);
        // Letters, digits and spaces only, with at least one letter: "A1" passes, while "123", ""
        // and accented names fail. A null name throws.
        return nameString.length() != 0 && nameString.matches("^[A-Za-z0-9 ]+$") && mMatchernoALphabet.matches();

    }

    public static boolean isValidPhone(String phone) {
        // Seven to nineteen ASCII digits and nothing else, so a leading "+" or spaces fail.
        return phone != null && phone.matches("[0-9]{7,19}");
    }

    public static boolean isValidPlaceSearchString(String reverseGeo) {

        // Letters, digits and spaces with at least one letter; commas fail, so "City, State" is
        // rejected.
        return reverseGeo != null && !reverseGeo.isEmpty() && reverseGeo.matches("[a-zA-Z0-9 ]*[a-zA-Z]+[a-zA-Z0-9 ]*]*");
    }

    private static void applySelectedRegionAndPlace(String selectedRegion, String SelectedPlace) {
        CurrentSelectedStaticVariables.SelectedRegion = selectedRegion;
        CurrentSelectedStaticVariables.SelectedPlace = SelectedPlace;
    }

    /**
     * Looks up one address for the coordinate and builds "locality, admin area, country". A
     * missing part appears as the text "null". The admin area and the place string are posted to
     * the main thread in a CacheDispatchRunnable. Only IOException is caught; other Geocoder
     * errors reach the caller.
     */
    private static void reverseGeocodeLocation(final Context context, LatLng latLng) {
        try {
            Geocoder geocoder = new Geocoder(context, Locale.getDefault());
            final String formattedAddress;
            if (Geocoder.isPresent()) {
                List<Address> list = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1);
                if (list.size() > 0) {
                    String cityName = list.get(0).getLocality();//city names
                    String adminArea = list.get(0).getAdminArea(); // state name

                    String countryName = list.get(0).getCountryName();

                    formattedAddress = cityName + ", " + adminArea + ", " + countryName;
                    final String selectedRegion = adminArea;
                    final String placeString = formattedAddress;
                    Handler uiHandler = new Handler(Looper.getMainLooper());
                    uiHandler.post(new CacheDispatchRunnable(0, selectedRegion, placeString));
                }

            }
        } catch (IOException e1) {
            e1.printStackTrace();

        }
    }

    /**
     * Lowercase hexadecimal MD5 of the string's bytes in Android's default charset, which is
     * UTF-8. Every byte becomes two digits, high nibble first, so byte 0x0a becomes "0a" and the
     * result is always 32 characters. If MD5 were unavailable, it would return "".
     */
    public static String md5(String in) {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
            digest.update(in.getBytes());
            byte[] a = digest.digest();
            int len = a.length;
            StringBuilder sb = new StringBuilder(len << 1);
            for (byte b : a) {
                sb.append(Character.forDigit((b & 0xf0) >> 4, 16));
                sb.append(Character.forDigit(b & 0x0f, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Shallow merge: keys of obj1 first, then obj2's, so obj2 wins on duplicates, and nested
     * values are the same instances, not copies. A null argument makes keys() throw, and the empty
     * object created first is returned.
     */
    public static JSONObject mergeJson(JSONObject obj1, JSONObject obj2) {
        JSONObject merged = null;
        try {
            merged = new JSONObject();
            JSONObject[] objs = new JSONObject[]{obj1, obj2};
            Iterator it = objs[0].keys();
            Iterator it1 = objs[1].keys();


            while (it.hasNext()) {
                String key = (String) it.next();
                merged.put(key, objs[0].get(key));
            }

            while (it1.hasNext()) {
                String key = (String) it1.next();
                merged.put(key, objs[1].get(key));
            }


        } catch (Exception e) {

        }
        return merged;
    }

    /**
     * Safe to call when no dialog exists or it is already hidden; a dismiss failure is only
     * logged.
     */
    private static void dismissProgress(){
        try{
            if(mProgressDialog!=null && mProgressDialog.isShowing()){
                mProgressDialog.dismiss();
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }

    }
    /**
     * Shows an indefinite "no prediction" snackbar whose OK action does nothing except close it.
     * The instance is kept in snackbarStaticView with a lifecycle callback attached.
     */
    public static void noDataError(Context context, final View view) {
        Snackbar snackBar = Snackbar.make(view, context.getResources().getString(R.string.no_prediction_text), Snackbar.LENGTH_INDEFINITE);


        snackBar.setAction(context.getResources().getString(R.string.ok), new NoOpViewClickListener());

        snackbarStaticView = snackBar;
        snackbarStaticView.addCallback(new SnackbarLifecycleCallback());

        snackbarStaticView.setActionTextColor(ContextCompat.getColor(context, R.color.darkred));
        snackbarStaticView.show();
    }

    public static void openUrlBrowser(Context context, Uri weblink) {
        // No check that any app can open the link, so ActivityNotFoundException reaches the
        // caller.
        context.startActivity(new Intent(Intent.ACTION_VIEW, weblink));
    }

    /**
     * Zero-pads to noZ digits by building a format such as "%02d": padZ(7, 2) gives "07" and
     * padZ(73, 3) gives "073". Longer values are not cut, so padZ(123, 2) gives "123".
     * Locale.ENGLISH keeps the digits ASCII after the default locale changes.
     */
    private static String padZ(int value, int noZ) {
        StringBuilder sb = new StringBuilder("%0");
        sb.append(noZ);
        sb.append('d');
        return String.format(Locale.ENGLISH, sb.toString(), value);
    }

    /**
     * Joins the DAILY_NOTIF_7 and GENERAL_NOTIF topics unless their status entries already hold
     * something other than "false". A failed subscription leaves the status at "false", so the
     * next call tries again.
     */
    private static void performDefaultSubscriptions(final Context appContext) {
        String status;
        status = getNotificatioStatus(appContext, "default");
        if (status.equals("false")) {
            FirebaseMessaging.getInstance().subscribeToTopic(DAILY_NOTIF_7).addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(Task<Void> task) {
                    if (task.isSuccessful()) {
                        Log.i("Firebase", "Subscribed to " + StaticMethods.DAILY_NOTIF_7);
                        setNotificationStatus(appContext, FCMSTATUS + "_" + StaticMethods.DAILY_NOTIF_7, "true");
                        // Stores the topic name as the "default" status, so later reads no longer
                        // see "false" and skip the subscription.
                        setNotificationStatus(appContext, "default", StaticMethods.DAILY_NOTIF_7);

                    }
                }
            });
        }
        status = getNotificatioStatus(appContext, "general");
        if (status.equals("false")) {
            FirebaseMessaging.getInstance().subscribeToTopic(GENERAL_NOTIF).addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(Task<Void> task) {
                    if (task.isSuccessful()) {
                        Log.i("Firebase", "Subscribed to " + GENERAL_NOTIF);
                        setNotificationStatus(appContext, "general", GENERAL_NOTIF);

                    }
                }
            });
        }
    }

    /**
     * Fills CurrentSelectedStaticVariables.countryCode from the stored "userCountryCode", else
     * from the SIM. When the SIM reports none, it starts the IP lookup in getCountryCode, whose
     * listeners handle the reply, and stores nothing now. A null countryCode skips the whole
     * fallback.
     */
    public static void pickCountryCode(Context self) {
        SharedPreferences prefs = self.getSharedPreferences("AppSettings", Context.MODE_PRIVATE);
        if (prefs.contains("userCountryCode"))
            CurrentSelectedStaticVariables.countryCode = prefs.getString("userCountryCode", "");
        if (CurrentSelectedStaticVariables.countryCode != null && CurrentSelectedStaticVariables.countryCode.equals("")) {
            TelephonyManager telephonyManager = (TelephonyManager) self.getSystemService(Context.TELEPHONY_SERVICE);
            CurrentSelectedStaticVariables.countryCode = telephonyManager.getSimCountryIso();
            // Only the request is sent here; the code is still "" right afterwards, so the save
            // below is skipped this time.
            if (CurrentSelectedStaticVariables.countryCode.equals(""))
                getCountryCode(self);
            if (!CurrentSelectedStaticVariables.countryCode.equals("")) {
                SharedPreferences countryCodeStatus = self.getSharedPreferences("AppSettings", Context.MODE_PRIVATE);
                SharedPreferences.Editor prefsEditor = countryCodeStatus.edit();
                prefsEditor.putString("userCountryCode", CurrentSelectedStaticVariables.countryCode);
                prefsEditor.apply();

            }
        }

    }

    /**
     * Asks a user who gave a high rating to rate the app on Google Play. A message longer than one
     * character swaps in the short wording and hides the header. "Later" records a declined
     * rating. "OK" records the rating, opens the app's store page and logs events. rateValue must
     * look like "5.0": removing ".0" gives "5" for parseInt, while "4.5" would throw.
     */
    public static void rateUsPlayStore(final Activity hostActivity, String optionalMessage, String rateValue) {
        final BottomSheetDialog dialog = new BottomSheetDialog(hostActivity);
        dialog.setContentView(R.layout.rating_playstore);
        TextView textView = dialog.findViewById(R.id.caption);
        TextView titleTextView = dialog.findViewById(R.id.header);
        AppCompatButton neutralButton = dialog.findViewById(R.id.may_be_later_btn);
        AppCompatButton positiveButton = dialog.findViewById(R.id.ok_btn);
        if (optionalMessage.length() > 1) {
            titleTextView.setVisibility(View.GONE);
            textView.setText(hostActivity.getString(R.string.rate_us_on_google_play));
            positiveButton.setText(hostActivity.getString(R.string.ok));
            neutralButton.setText(hostActivity.getString(R.string.later));
        }

        neutralButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSavePlaystoreRating(hostActivity, false, "0");
                dialog.dismiss();
            }
        });
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StaticMethods.setSavePlaystoreRating(hostActivity, true, rateValue);
                StaticMethods.setSaveRating(hostActivity, "true", Integer.parseInt(rateValue.replace(".0", "")));
                // Store page for this build's own package name, so every language build opens its
                // own listing.
                hostActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google" + ".com/store/apps/details?id=" + hostActivity.getPackageName())));
                dialog.dismiss();
                MoEngageEventTracker.setPlayStoreRatingActions(hostActivity, "success");
                float appRating = Float.parseFloat(rateValue);
                MoEngageEventTracker.setRatingActions(hostActivity, appRating, "Inapp rating success");
            }
        });
        dialog.show();
    }

    /**
     * Forgets cached prediction dates and, unless freeTarot is true, the stored reports JSON. It
     * resets the API call dates so the next screen fetches fresh data. A background task then
     * empties the cached daily and sookshma tables.
     */
    public static void removeDatesSaved(Context appContext, Boolean freeTarot) {
        SharedPreferenceMethods.removeSharedPreference(appContext, "startDate");
        SharedPreferenceMethods.removeSharedPreference(appContext, "crjData");
        SharedPreferenceMethods.removeSharedPreference(appContext, "sookshmaPranaDate");
        if (!freeTarot)
            SharedPreferenceMethods.removeSharedPreference(appContext, "reportsJsonData");
        CurrentSelectedStaticVariables.apiCallDate = "";
        CurrentSelectedStaticVariables.crjCallDate = "";
        StaticMethods.ClearStaleDataTask clearStaleDataTask = new StaticMethods.ClearStaleDataTask(appContext);
        // The task's constructor already took the database handle; the Context passed to execute
        // is not what it uses.
        clearStaleDataTask.execute(appContext);
    }

    /**
     * Shows an indefinite offline snackbar only when no connected network exists; when online it
     * does nothing.
     */
    public static void retry(Context context, View view) {
        boolean internetStatusNotAvailable = !isNetworkAvailable(context);
        if (internetStatusNotAvailable) {
            Snackbar snackBar = Snackbar.make(view, context.getResources().getString(R.string.snackbar_text), Snackbar.LENGTH_INDEFINITE);


            snackBar.setAction(context.getResources().getString(R.string.ok), new NoOpClickListener());

            snackbarStaticView = snackBar;
            snackbarStaticView.addCallback(new SnackbarCallback());

            snackbarStaticView.setActionTextColor(ContextCompat.getColor(context, R.color.darkred));
            snackbarStaticView.show();

        }
    }

    /**
     * Value is whatever string the caller passes; getNotificationAlarmTime returns it unchanged.
     */
    public static void saveNotificationAlarmTime(Context context, String hourOfTheDay) {
        SharedPreferences appSharedPrefs = context.getSharedPreferences(CurrentSelectedStaticVariables.tagSharedPreferences, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = appSharedPrefs.edit();
        editor.putString("notificationTime", hourOfTheDay);
        editor.apply();
    }

    /**
     * Whole map stored as one JSON string in the "paymentData" file; sendPaymentData's callbacks
     * clear the file afterwards.
     */
    public static void savePaymentData(Context context, HashMap<String, String> param) {
        String paymentData = new Gson().toJson(param);
        context.getSharedPreferences("paymentData", Context.MODE_PRIVATE).edit().putString("paymentData", paymentData).apply();
    }

    /**
     * Serialized with Gson; getSettingsItemPositions reads it back with the same class.
     */
    public static void saveSettingsItemPositions(Context context, SettingsItems settingsItems) {
        String settingPositions = new Gson().toJson(settingsItems);
        SharedPreferenceMethods.setToSharedPreference(context, "settingsItemPositions", settingPositions);
    }

    /**
     * Counterpart of getSettingsFromPreferences; both use the "settingsItem" key.
     */
    public static void saveSettingsToPreferences(Context context, SettingsItems settingsItems) {
        String settingItem = new Gson().toJson(settingsItems);
        SharedPreferenceMethods.setToSharedPreference(context, "settingsItem", settingItem);

    }

    public static void saveUserAgent(Context context, String userAgent) {
        // Kept in its own deviceUADetails file so clearing other files leaves it untouched.
        SharedPreferences pictureSharedPreferences = context.getSharedPreferences(deviceUADetails, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pictureSharedPreferences.edit();
        editor.putString("userAgent", userAgent);
        editor.apply();
    }

    /**
     * On "success", records the purchased report locally using the profile JSON the purchase was
     * for. Then, whatever the result, it forwards the result to the screen for the report id. LI
     * goes to the in-depth fragment, CP to the career fragment and WL to the wealth fragment, each
     * posted through its WebView so it runs on the UI thread. A missing fragment or binding throws
     * and is only logged.
     */
    public static void sendHoroscopePurchaseDetails(String result, String selectedReportId, String reportLanguage, Context context, String purchaseUserData) {
        try {
            if (result.equals("success")) {
                // The profile JSON must contain name, dob, place_name, gender and tob, or the
                // record is skipped through the catch.
                JSONObject jsonObject = new JSONObject(purchaseUserData);
                HoroscopePurchaseData horoscopePurchaseData = new HoroscopePurchaseData();
                horoscopePurchaseData.setUserName(jsonObject.getString("name"));
                horoscopePurchaseData.setUserDob(jsonObject.getString("dob"));
                horoscopePurchaseData.setUserPob(jsonObject.getString("place_name"));
                horoscopePurchaseData.setUserGender(jsonObject.getString("gender"));
                horoscopePurchaseData.setUserTob(jsonObject.getString("tob"));
                horoscopePurchaseData.setIsUpdated("N");
                horoscopePurchaseData.setIsDeleted("N");
                horoscopePurchaseData.setReportType("0");
                horoscopePurchaseData.setUserLang(StaticMethods.getLanguageCode(context));
                horoscopePurchaseData.setReportLanguage(reportLanguage);
                horoscopePurchaseData.setReportId(selectedReportId);
                DailyHoroscopeDatabase.getInstance(context).insertHoroscopePurchase(horoscopePurchaseData);
            }
            if (selectedReportId.equals("LI")) {
                WeakReference<IndepthHoroscopeFragment> indepthHoroscopeFragmentWeakReference = IndepthHoroscopeFragment.instanceRef;
                IndepthHoroscopeFragment indepthHoroscopeFragment = IndepthHoroscopeFragment.getInstance("");
                // Posting on the WebView queues the callback on the UI thread, because this method
                // can be reached from billing callbacks.
                CustomWebView customWebView = (CustomWebView) indepthHoroscopeFragment.binding.webView;
                customWebView.post(new WebTaskRunnable(indepthHoroscopeFragment, result, reportLanguage));

            } else if (selectedReportId.equals("CP")) {
                CareerHoroscopeFragment careerHoroscopeFragment = CareerHoroscopeFragment.Companion.getInstance();
                CustomWebViewCareer customWebView = (CustomWebViewCareer) careerHoroscopeFragment.binding.webView;
                customWebView.post(() -> careerHoroscopeFragment.onPurchaseResult(result, reportLanguage));
            } else if (selectedReportId.equals("WL")) {
                WeakReference<WealthHoroscopeFragment> wealthHoroscopeFragmentWeakReference = WealthHoroscopeFragment.instanceRef;
                WealthHoroscopeFragment wealthHoroscopeFragment = WealthHoroscopeFragment.InstanceHolder.getInstance();
                WealthWebViewBinding binding = wealthHoroscopeFragment.binding;
                binding.webView.post(new com.alvorio.dailyhoroscope.phaseII.views.fragment.horoscope.ProfileResponseRunnable(wealthHoroscopeFragment, result, reportLanguage));

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Sends the stored payment parameters to the controller. Success clears both the campaign data
     * and the stored payment data. An error clears only the payment data, so campaign details
     * survive for another attempt.
     */
    public static void sendPaymentData(final Context appContext, HashMap<String, String> param) {
        String postUrl = "https://apps.horoscope-service.example/horo-app/appcontroller.php";

        VolleyDataListener volleyDataListener = new VolleyDataListener() {
            @Override
            public void OnServerDataCompleted(String result) {
                clearCampaginData(appContext);
                clearPaymentData(appContext);
            }

            @Override
            public void OnErrorReturned(VolleyError volleyError) {
                clearPaymentData(appContext);
            }

        };
        VolleyClientHelper volleyClientHelper = new VolleyClientHelper(volleyDataListener);
        volleyClientHelper.getData(appContext, postUrl, param);
    }

    /**
     * Reloads today's predictions after a payment only when callGetHash set
     * AppConstants.defaultDay to "today"; failures are ignored.
     */
    public static void sendPaymentDetails(String result, String selectedReportId) {
        try {
            if (AppConstants.defaultDay.equals("today")) {
                DailyPredictionFragment dailyPredictionFragment = DailyPredictionFragment.setSourceParams("", "");
                dailyPredictionFragment.loadPredictions("");
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Copies a profile's fields into "AppSettings" as the default; "userId" is the key
     * getDefaultUser reads. A null Context returns at once. A null user still calls apply with no
     * changes, and a null place JSON leaves the previous "userJson" in place.
     */
    public static void setAsDefaultProfile(Context appCtx, UserVarients user) {
        if (appCtx == null) {
            return;
        }
        try {
            SharedPreferences pref = appCtx.getSharedPreferences("AppSettings", Context.MODE_PRIVATE);
            if (pref == null) {
                return;
            }
            SharedPreferences.Editor editor = pref.edit();
            if (editor == null) {
                return;
            }
            if (user != null) {
                editor.putLong("userId", user.getUserId());
                editor.putString("userName", user.getUserName());
                editor.putString("userGender", user.getUserGender());
                editor.putString("userPob", user.getUserPob());
                editor.putString("userDob", user.getUserDob());
                editor.putString("userLang", user.getUserLang());
                editor.putString("userTob", user.getUserTob());
                if (user.getUserPlaceJson() != null) {
                    editor.putString("userJson", user.getUserPlaceJson());
                }
            }
            editor.apply();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads "country_code" from the IP-service reply into the shared field; a reply without it
     * only logs the JSONException.
     */
    static void setCountryCode(String ips) {
        try {
            JSONObject jsonObject = new JSONObject(ips);
            CurrentSelectedStaticVariables.countryCode = jsonObject.getString("country_code");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes a fixed set of coupon product ids, replacing any set stored before.
     */
    public static void setCouponProducts(Context appContext) {
        SharedPreferences appSharedPrefs = appContext.getSharedPreferences(CurrentSelectedStaticVariables.tagSharedPreferences, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = appSharedPrefs.edit();

        Set<String> CouponProductList = new HashSet<String>();
        CouponProductList.add("zopper_10days");
        CouponProductList.add("zopper_20days");
        CouponProductList.add("zopper_30days");
        CouponProductList.add("zopper_15days");

        editor.putStringSet("CouponProducts", CouponProductList);
        editor.apply();
    }

    /**
     * "notset" stands in for a missing entry, so only an absent key counts as first run; stored
     * "true" or "false" values stay as they are. The default topic subscriptions are then
     * attempted on every call.
     */
    public static void setDefaultSettings(Context context) {
        String[] preKeys = new String[]{SOOKSHMA_PREDICTION};
        String id = preKeys[0] + "_notif";
        String status = "notset";
        SharedPreferences appSharedPrefs = context.getSharedPreferences(CurrentSelectedStaticVariables.tagSharedPreferences, Context.MODE_PRIVATE);
        String result = appSharedPrefs.getString(id, status);
        if (result.equals(status)) {
            setNotificationStatus(context, id, "true");
        }
        performDefaultSubscriptions(context);
    }

    /**
     * Maps localized highlight words to product codes in the highlight preferences. The keys are
     * resource strings in the current language, so if two resources translate to the same text,
     * the later put wins. The editor never clears the file, so keys written in another language
     * stay.
     */
    public static void setHighlightTags(Context context) {
        SharedPreferences appSharedPrefs = context.getSharedPreferences(CurrentSelectedStaticVariables.taghighlightPreferences, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = appSharedPrefs.edit();

        HashMap<String, String> sheet = new HashMap<String, String>();

        //life prediction
        sheet.put(context.getResources().getString(R.string.horoscope_hgt), "LI");
        sheet.put(context.getResources().getString(R.string.kundli), "LI");
        sheet.put(context.getResources().getString(R.string.future), "LI");
        sheet.put(context.getResources().getString(R.string.life), "LI");
        sheet.put(context.getResources().getString(R.string.favourable), "LI");
        sheet.put(context.getResources().getString(R.string.dasa), "LI");
        sheet.put(context.getResources().getString(R.string.prediction_hgt), "LI");
        sheet.put(context.getResources().getString(R.string.prediction_link), "LI");
        sheet.put(context.getResources().getString(R.string.dosha), "LI");
        sheet.put(context.getResources().getString(R.string.parihara), "LI");
        sheet.put(context.getResources().getString(R.string.house), "LI");
        sheet.put(context.getResources().getString(R.string.construction), "LI");
        sheet.put(context.getResources().getString(R.string.direction), "LI");

        //Couple matching
        sheet.put(context.getResources().getString(R.string.match), "SM");
        sheet.put(context.getResources().getString(R.string.compatible), "SM");
        sheet.put(context.getResources().getString(R.string.love), "SM");
        sheet.put(context.getResources().getString(R.string.loved), "SM");
        sheet.put(context.getResources().getString(R.string.relation), "SM");
        sheet.put(context.getResources().getString(R.string.relationship), "SM");


        // Career prediction
        sheet.put(context.getResources().getString(R.string.career_hgt), "CP");
        sheet.put(context.getResources().getString(R.string.business_hgt), "CP");
        sheet.put(context.getResources().getString(R.string.job), "CP");
        sheet.put(context.getResources().getString(R.string.salary), "CP");
        sheet.put(context.getResources().getString(R.string.employment), "CP");
        sheet.put(context.getResources().getString(R.string.work), "CP");
        sheet.put(context.getResources().getString(R.string.income), "CP");
        sheet.put(context.getResources().getString(R.string.professionals), "CP");
        sheet.put(context.getResources().getString(R.string.professional), "CP");
        sheet.put(context.getResources().getString(R.string.profession), "CP");
        sheet.put(context.getResources().getString(R.string.profession), "CP");

        // Wealth prediction
        sheet.put(context.getResources().getString(R.string.wealth), "WL");
        sheet.put(context.getResources().getString(R.string.money), "WL");
        sheet.put(context.getResources().getString(R.string.fortune), "WL");
        sheet.put(context.getResources().getString(R.string.growth), "WL");
        sheet.put(context.getResources().getString(R.string.rich), "WL");
        sheet.put(context.getResources().getString(R.string.profit), "WL");
        sheet.put(context.getResources().getString(R.string.invest), "WL");
        sheet.put(context.getResources().getString(R.string.investors), "WL");
        sheet.put(context.getResources().getString(R.string.enterprise), "WL");
        sheet.put(context.getResources().getString(R.string.enterprising), "WL");
        sheet.put(context.getResources().getString(R.string.finance), "WL");
        sheet.put(context.getResources().getString(R.string.finances), "WL");
        sheet.put(context.getResources().getString(R.string.financial), "WL");

        //Shani Transit
        sheet.put(context.getResources().getString(R.string.saturn), "ST");
        sheet.put(context.getResources().getString(R.string.shani), "ST");

        //Guru peyarchi
        sheet.put(context.getResources().getString(R.string.jupiter), "JT");
        sheet.put(context.getResources().getString(R.string.guru), "JT");

        //Rahu kethu peyarchi
        sheet.put(context.getResources().getString(R.string.rahu), "RK");
        sheet.put(context.getResources().getString(R.string.raahu), "RK");
        sheet.put(context.getResources().getString(R.string.rahu_link), "RK");
        sheet.put(context.getResources().getString(R.string.raahu_link), "RK");
        sheet.put(context.getResources().getString(R.string.ketu), "RK");

        //numerology
        sheet.put(context.getResources().getString(R.string.numerology_hgt), "DT");
        sheet.put(context.getResources().getString(R.string.numerology_link), "DT");
        sheet.put(context.getResources().getString(R.string.luck), "DT");
        sheet.put(context.getResources().getString(R.string.lucky), "DT");

        // muhurtha
        sheet.put(context.getResources().getString(R.string.muhurta), "MP");
        sheet.put(context.getResources().getString(R.string.muhurtha_hgt), "MP");

        //Monthly report
        sheet.put(context.getResources().getString(R.string.month_hgt), "MP");
        sheet.put(context.getResources().getString(R.string.monthly), "MP");

        //Marriage
        sheet.put(context.getResources().getString(R.string.spouse), "MR");
        sheet.put(context.getResources().getString(R.string.husband), "MR");
        sheet.put(context.getResources().getString(R.string.wife), "MR");
        sheet.put(context.getResources().getString(R.string.marriage_hgt), "MR");
        sheet.put(context.getResources().getString(R.string.married), "MR");
        sheet.put(context.getResources().getString(R.string.marry), "MR");

        // One apply for the whole map, so readers never see a half-written set of tags.
        for (String key : sheet.keySet()) {
            editor.putString(key, sheet.get(key));
        }

        editor.apply();
    }

    /**
     * Publishes the same word list as AppConstants.selectedItems, in this order, then writes the
     * word-to-product tags so the highlighted words can be mapped to products.
     */
    public static void setHighlightText(Context appContext) {
        ArrayList<String> stemmedWord = new ArrayList<>();

        stemmedWord.add(appContext.getResources().getString(R.string.horoscope_hgt));
        stemmedWord.add(appContext.getResources().getString(R.string.kundli));
        stemmedWord.add(appContext.getResources().getString(R.string.future));
        stemmedWord.add(appContext.getResources().getString(R.string.life));
        stemmedWord.add(appContext.getResources().getString(R.string.favourable));
        stemmedWord.add(appContext.getResources().getString(R.string.dasa));
        stemmedWord.add(appContext.getResources().getString(R.string.prediction_hgt));
        stemmedWord.add(appContext.getResources().getString(R.string.dosha));
        stemmedWord.add(appContext.getResources().getString(R.string.parihara));
        stemmedWord.add(appContext.getResources().getString(R.string.house));
        stemmedWord.add(appContext.getResources().getString(R.string.construction));
        stemmedWord.add(appContext.getResources().getString(R.string.direction));
        stemmedWord.add(appContext.getResources().getString(R.string.match));
        stemmedWord.add(appContext.getResources().getString(R.string.compatible));
        stemmedWord.add(appContext.getResources().getString(R.string.love));
        stemmedWord.add(appContext.getResources().getString(R.string.loved));
        stemmedWord.add(appContext.getResources().getString(R.string.relation));
        stemmedWord.add(appContext.getResources().getString(R.string.relationship));
        stemmedWord.add(appContext.getResources().getString(R.string.career_hgt));
        stemmedWord.add(appContext.getResources().getString(R.string.business_hgt));
        stemmedWord.add(appContext.getResources().getString(R.string.job));
        stemmedWord.add(appContext.getResources().getString(R.string.salary));
        stemmedWord.add(appContext.getResources().getString(R.string.employment));
        stemmedWord.add(appContext.getResources().getString(R.string.work));
        stemmedWord.add(appContext.getResources().getString(R.string.income));
        stemmedWord.add(appContext.getResources().getString(R.string.professionals));
        stemmedWord.add(appContext.getResources().getString(R.string.professional));
        stemmedWord.add(appContext.getResources().getString(R.string.profession));
        stemmedWord.add(appContext.getResources().getString(R.string.wealth));
        stemmedWord.add(appContext.getResources().getString(R.string.money));
        stemmedWord.add(appContext.getResources().getString(R.string.fortune));
        stemmedWord.add(appContext.getResources().getString(R.string.growth));
        stemmedWord.add(appContext.getResources().getString(R.string.rich));
        stemmedWord.add(appContext.getResources().getString(R.string.profit));
        stemmedWord.add(appContext.getResources().getString(R.string.invest));
        stemmedWord.add(appContext.getResources().getString(R.string.investors));
        stemmedWord.add(appContext.getResources().getString(R.string.enterprise));
        stemmedWord.add(appContext.getResources().getString(R.string.enterprising));
        stemmedWord.add(appContext.getResources().getString(R.string.finance));
        stemmedWord.add(appContext.getResources().getString(R.string.finances));
        stemmedWord.add(appContext.getResources().getString(R.string.financial));
        stemmedWord.add(appContext.getResources().getString(R.string.saturn));
        stemmedWord.add(appContext.getResources().getString(R.string.shani));
        stemmedWord.add(appContext.getResources().getString(R.string.jupiter));
        stemmedWord.add(appContext.getResources().getString(R.string.guru));
        stemmedWord.add(appContext.getResources().getString(R.string.rahu));
        stemmedWord.add(appContext.getResources().getString(R.string.ketu));
        stemmedWord.add(appContext.getResources().getString(R.string.numerology_hgt));
        stemmedWord.add(appContext.getResources().getString(R.string.luck));
        stemmedWord.add(appContext.getResources().getString(R.string.lucky));
        stemmedWord.add(appContext.getResources().getString(R.string.muhurta));
        stemmedWord.add(appContext.getResources().getString(R.string.month_hgt));
        stemmedWord.add(appContext.getResources().getString(R.string.monthly));
        stemmedWord.add(appContext.getResources().getString(R.string.spouse));
        stemmedWord.add(appContext.getResources().getString(R.string.husband));
        stemmedWord.add(appContext.getResources().getString(R.string.wife));
        stemmedWord.add(appContext.getResources().getString(R.string.marriage_hgt));
        stemmedWord.add(appContext.getResources().getString(R.string.raahu));
        stemmedWord.add(appContext.getResources().getString(R.string.muhurtha_hgt));
        stemmedWord.add(appContext.getResources().getString(R.string.numerology_link));
        stemmedWord.add(appContext.getResources().getString(R.string.prediction_link));
        stemmedWord.add(appContext.getResources().getString(R.string.raahu_link));
        stemmedWord.add(appContext.getResources().getString(R.string.rahu_link));
        stemmedWord.add(appContext.getResources().getString(R.string.married));
        stemmedWord.add(appContext.getResources().getString(R.string.marry));

        AppConstants.selectedItems = stemmedWord;

        setHighlightTags(appContext);
    }

    /**
     * Fixed set of in-app product keys, replacing the stored set on each call.
     */
    public static void setInappProducts(Context appContext) {
        SharedPreferences appSharedPrefs = appContext.getSharedPreferences(CurrentSelectedStaticVariables.tagSharedPreferences, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = appSharedPrefs.edit();

        Set<String> InappProductList = new HashSet<String>();
        InappProductList.add(SOOKSHMA_PREDICTION);
        InappProductList.add("sun_sign_prediction");
        InappProductList.add("moon_sign_prediction");
        InappProductList.add(NUMEROLOGY);
        InappProductList.add(MANTHRA);
        InappProductList.add(MUHURTHA);
        InappProductList.add(PANCHANGA);

        editor.putStringSet("InappProducts", InappProductList);
        editor.apply();
    }

    /**
     * Builds the birth-chart input JSON from the location in CurrentSelectedStaticVariables, which
     * timezoneCalculation fills. It returns "" when any field is missing, the profile has no birth
     * date-time, or parsing fails. The chart style always comes from autoSelectChartStyle for the
     * fixed Hindi package, which gives "1".
     */
    public static String setJsonInput(UserVarients userDetails2) {
        String SelectedLatitude = CurrentSelectedStaticVariables.SelectedLatitude;
        String SelectedLongitude = CurrentSelectedStaticVariables.SelectedLongitude;
        String SelectedTimeZone = CurrentSelectedStaticVariables.SelectedTimeZone;
        String SelectedTimeZoneId = CurrentSelectedStaticVariables.SelectedTimeZoneId;
        String SelectedRegion = CurrentSelectedStaticVariables.SelectedRegion;

        String jsonData = "";
        // Same region fallback as composeInputJson: the first comma-separated part of the place of
        // birth, or "subcity" when reading it throws.
        if ((SelectedRegion == null || SelectedRegion.equals("")) && userDetails2 != null) {

            try {
                String minCity = userDetails2.getUserPob();
                String[] separatedCity = minCity.split(",");
                SelectedRegion = separatedCity[0];
            } catch (Exception ex) {
                ex.printStackTrace();
                SelectedRegion = "subcity";
            }

        }
        if (SelectedLatitude == null || SelectedLatitude.equals("") || SelectedLongitude == null || SelectedLongitude.equals("") || SelectedTimeZone == null || SelectedTimeZone.equals("") || SelectedTimeZoneId == null || SelectedTimeZoneId.equals("") || SelectedRegion == null || SelectedRegion.equals("")) {
            return jsonData;
        }
        TimeZone tz = TimeZone.getTimeZone(SelectedTimeZoneId);
        Calendar mCal = Calendar.getInstance();
        mCal.setTimeZone(tz);
        Calendar dateTime = userDetails2.getUserDobDateTime();
        if (dateTime != null) {
            try {
                mCal.set(userDetails2.getUserDobDateTime().get(Calendar.YEAR), userDetails2.getUserDobDateTime().get(Calendar.MONTH), userDetails2.getUserDobDateTime().get(Calendar.DATE), userDetails2.getUserDobDateTime().get(Calendar.HOUR_OF_DAY), userDetails2.getUserDobDateTime().get(Calendar.MINUTE));
            } catch (Exception e1) {
                e1.printStackTrace();
                return jsonData;
            }
        } else {
            return jsonData;
        }

        // A correction such as "5.5" is truncated to 5 below. The "NaN" that timezoneCalculation
        // writes when dstOffset is missing casts to 0. A null value throws and the method returns
        // "".
        String tcorrection = CurrentSelectedStaticVariables.SelectedTimeCorrection;

        try {
            JSONObject jsonInput = new JSONObject();
            String packageName = "com.alvorio.horoscope.hindi";
            String chartStyle = autoSelectChartStyle(packageName);

            jsonInput.put("place_name", userDetails2.getUserPob());
            jsonInput.put("timeCorrectionValue", (int) Double.parseDouble(tcorrection));

            jsonInput.put("chartStyle", chartStyle);
            jsonInput.put("dob", userDetails2.getUserDob());
            jsonInput.put("name", userDetails2.getUserName());
            jsonInput.put("gender", userDetails2.getUserGender());
            jsonInput.put("timeCorrection", (int) Double.parseDouble(tcorrection));
            jsonInput.put("tob", userDetails2.getUserTob());
            jsonInput.put("time_zone", SelectedTimeZone);
            jsonInput.put("version", CurrentSelectedStaticVariables.appVersion);
            // Offsets assume the padZ layouts DD.MMx and DDD.MMx that timezoneCalculation writes,
            // such as "12.15N" and "077.30E".
            jsonInput.put("latitude_deg", Integer.parseInt(SelectedLatitude.substring(0, 2)));
            jsonInput.put("latitude_min", Integer.valueOf(SelectedLatitude.substring(3, 5)));
            jsonInput.put("lat_dir", SelectedLatitude.substring(5).trim());
            jsonInput.put("longitude_deg", Integer.parseInt(SelectedLongitude.substring(0, 3)));
            jsonInput.put("longitude_min", Integer.parseInt(SelectedLongitude.substring(4, 6)));
            jsonInput.put("long_dir", SelectedLongitude.substring(6).trim());
            jsonData = jsonInput.toString();
            return jsonData;
        } catch (Exception e) {
            e.printStackTrace();

        }
        return jsonData;
    }

    /**
     * Stores the full language name in memory and in preferences, where getLanguage reads it.
     */
    public static void setLanguage(String data, Context context) {
        CurrentSelectedStaticVariables.languageSelected = data; // full name
        SharedPreferenceMethods.setToSharedPreference(context, "selectedLanguage", data);
    }

    /**
     * Installs the matching Locale as the process default, so "HIN" makes "hi" the default for
     * later formatting. That is why the date helpers here pass Locale.ENGLISH explicitly. Unknown
     * codes fall back to "en".
     */
    public static void setLanguageCode(String data, Context context) {
        CurrentSelectedStaticVariables.languageCode = data; // code name
        String code = StaticMethods.getLanguageLocaleCode(data);
        CurrentSelectedStaticVariables.locale = new Locale(code);
        Locale.setDefault(CurrentSelectedStaticVariables.locale);

        SharedPreferences pictureSharedPreferences = context.getSharedPreferences("sharedPreferenceHoroscope", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pictureSharedPreferences.edit();
        editor.putString("AppLanguage", CurrentSelectedStaticVariables.languageCode);
        editor.apply();
    }

    /**
     * Appends "_notif" to type, so callers pass the bare name, as getNotificatioStatus expects.
     */
    public static void setNotificationStatus(Context context, String type, String status) {
        String key = type + "_notif";
        SharedPreferences appSharedPrefs = context.getSharedPreferences(CurrentSelectedStaticVariables.tagSharedPreferences, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = appSharedPrefs.edit();
        editor.putString(key, status);
        editor.apply();
    }

    public static void setProductCoupon(Context appContext, String product, String coupon) {
        SharedPreferences appSharedPrefs = appContext.getSharedPreferences(CurrentSelectedStaticVariables.tagSharedcoupon, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = appSharedPrefs.edit();
        editor.putString(product, coupon);
        editor.apply();
    }

    public static void setProductName(String productId, String productName) {
        if (CurrentSelectedStaticVariables.productNamePair == null)
            CurrentSelectedStaticVariables.productNamePair = new HashMap<>();

        CurrentSelectedStaticVariables.productNamePair.put(productId, productName);
    }

    /**
     * Commas are removed so the stored price parses later: "1,299" becomes "1299".
     */
    public static void setProductPrice(String productId, String productPrice) {
        if (CurrentSelectedStaticVariables.productPricePair == null)
            CurrentSelectedStaticVariables.productPricePair = new HashMap<>();

        CurrentSelectedStaticVariables.productPricePair.put(productId, productPrice.replace(",", ""));
    }

    public static void setProductRealPrice(String productId, String productRealPrice) {
        if (CurrentSelectedStaticVariables.productBasePricePair == null)
            CurrentSelectedStaticVariables.productBasePricePair = new HashMap<>();

        CurrentSelectedStaticVariables.productBasePricePair.put(productId, productRealPrice);
    }

    /**
     * Reads the "appProducts" Remote Config JSON. Its "product" and "combo" entries are strings
     * that hold JSON arrays. They are stored as two string sets. A parse failure still stores
     * whatever was collected, so a bad config overwrites earlier sets with empty or partial ones.
     */
    public static void setProducts(Context context) {
        try {
            JSONObject productsJsonObject = new JSONObject();
            Set<String> Products = new HashSet<String>();
            Set<String> ProductCombos = new HashSet<String>();
            String productString;
            try {
                FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
                productString = mFirebaseRemoteConfig.getString("appProducts");
                productsJsonObject = new JSONObject(productString);
                // getString followed by new JSONArray accepts the array both as a nested array and
                // as a quoted string.
                JSONArray productJsonArray = new JSONArray(productsJsonObject.getString("product"));
                for (int i = 0; i < productJsonArray.length(); i++) {
                    Products.add(productJsonArray.getString(i));
                }
                JSONArray comboArray = new JSONArray(productsJsonObject.getString("combo"));
                for (int i = 0; i < comboArray.length(); i++) {
                    ProductCombos.add(comboArray.getString(i));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            SharedPreferenceMethods.setHashsetSharedPreference(context, "sharedPreferenceHoroscope", Products, "appProducts");
            SharedPreferenceMethods.setHashsetSharedPreference(context, "sharedPreferenceHoroscope", ProductCombos, "appComboProducts");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void setPurchaseDateTime(Context context, String types, String date) {
        SharedPreferences appSharedPrefs = context.getSharedPreferences(CurrentSelectedStaticVariables.tagSharedPreferences, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = appSharedPrefs.edit();
        editor.putString(types, date);
        editor.apply();
    }

    /**
     * Saves whether the user agreed to rate on Google Play and logs a click event. The metadata
     * order is category, action, type, label (the choice), then the rating value.
     */
    private static void setSavePlaystoreRating(Context context, boolean choice, String ratingValue) {
        FirebaseTracker tracker = new FirebaseTracker();
        SharedPreferenceMethods.setBoolean(context, "playrating", choice);
        final String eventCategory = "google_play_rating";
        final String eventAction = "tab_home";
        final String eventType = "rating";
        String eventLabel = String.valueOf(choice);
        String metaRating = ratingValue;
        String[] metadata = {eventCategory, eventAction, eventType, eventLabel, metaRating};
        tracker.track(context, FirebaseTracker.MCA_CLICK, metadata);
    }

    /**
     * A "false" rating always stores 0 as the value, whatever ratedOn says; showRatingDialog reads
     * both to choose its caption.
     */
    public static void setSaveRating(Context context, String rating, int ratedOn) {
        try {
            SharedPreferenceMethods.setToSharedPreference(context, "rating", rating);
            if (rating.equals("false")) {
                SharedPreferenceMethods.setIntToSharedPreference(context, "rating_value", 0);
            } else {
                SharedPreferenceMethods.setIntToSharedPreference(context, "rating_value", ratedOn);
            }

        } catch (Exception e) {
        }
    }

    public static void setSharedPreference(Context context, int openCount) {
        SharedPreferences appSharedPrefs = context.getSharedPreferences(CurrentSelectedStaticVariables.tagSharedPreferences, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = appSharedPrefs.edit();
        editor.putInt("openCount", openCount);
        editor.apply();
    }

    /**
     * Writes display names for every product id into the sku preferences that getSkuProducts reads
     * first. "IF" reuses the LI name and "GF" the GM name. YG and CMYD names take the Remote
     * Config "year_info" value through String.format, or the fallback year literal when it is
     * blank or the read fails.
     */
    public static void setSkuProducts(Context appContext) {
        SharedPreferences appSharedPrefs = appContext.getSharedPreferences(CurrentSelectedStaticVariables.tagskuPreferences, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = appSharedPrefs.edit();
        HashMap<String, String> sheet = new HashMap<String, String>();
        sheet.put("LI", appContext.getResources().getString(R.string.LI));
        sheet.put("IF", appContext.getResources().getString(R.string.LI));
        sheet.put("CP", appContext.getResources().getString(R.string.CP));
        sheet.put("WL", appContext.getResources().getString(R.string.WL));
        sheet.put("AT", appContext.getResources().getString(R.string.AT));
        sheet.put("ED", appContext.getResources().getString(R.string.ED));
        sheet.put("DT", appContext.getResources().getString(R.string.DT));
        String yearReport = appContext.getResources().getString(R.string.YG);
        String year_info;
        try {
            FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
            year_info = mFirebaseRemoteConfig.getString("year_info");
            // Blank covers both a missing key, which Remote Config returns as "", and
            // whitespace-only values.
            if (StringsKt.isBlank(year_info)) year_info = "2025";
        } catch (Exception e) {
            year_info = "2025";
        }
        sheet.put("YG", String.format(yearReport, year_info));
        sheet.put("ST", appContext.getResources().getString(R.string.ST));
        sheet.put("JT", appContext.getResources().getString(R.string.JT));
        sheet.put("RK", appContext.getResources().getString(R.string.RK));
        sheet.put("MR", appContext.getResources().getString(R.string.MR));
        sheet.put("MP", appContext.getResources().getString(R.string.MP));
        sheet.put("GM", appContext.getResources().getString(R.string.GM));
        sheet.put("GF", appContext.getResources().getString(R.string.GM));
        sheet.put("PCOL", appContext.getResources().getString(R.string.PCOL));
        sheet.put("PPOL", appContext.getResources().getString(R.string.PPOL));
        sheet.put("SM", appContext.getResources().getString(R.string.SM));
        sheet.put("CU", appContext.getResources().getString(R.string.CU));
        sheet.put("BP", appContext.getResources().getString(R.string.BP));
        sheet.put("CCMB", appContext.getResources().getString(R.string.CCMB));
        sheet.put("CWCN", appContext.getResources().getString(R.string.CWCN));
        sheet.put("CWBC", appContext.getResources().getString(R.string.CWBC));
        sheet.put("CMSD", appContext.getResources().getString(R.string.CMSD));
        sheet.put("CMDW", appContext.getResources().getString(R.string.CMDW));
        sheet.put("CWMD", appContext.getResources().getString(R.string.CWMD));
        sheet.put("CMWD", appContext.getResources().getString(R.string.CMWD));
        sheet.put("CYCG", appContext.getResources().getString(R.string.CYCG));

        sheet.put("CMIJ", appContext.getResources().getString(R.string.CMIJ));

        sheet.put("CMBW", appContext.getResources().getString(R.string.CMBW));
        sheet.put("CMCB", appContext.getResources().getString(R.string.CMCB));

        sheet.put("CMPP", appContext.getResources().getString(R.string.CMPP));
        sheet.put("CYCM", appContext.getResources().getString(R.string.CYCM));
        sheet.put("CCYM", appContext.getResources().getString(R.string.CCYM));
        sheet.put("CMGC", appContext.getResources().getString(R.string.CMGC));

        String yearCombo = appContext.getResources().getString(R.string.CMYD);
        String comboYear = "2025";
        try {
            FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
            String remoteYear = mFirebaseRemoteConfig.getString("year_info");
            if (!StringsKt.isBlank(remoteYear)) comboYear = remoteYear;
        } catch (Exception e) {
        }
        sheet.put("CMYD", String.format(yearCombo, comboYear));

        sheet.put("CCYG", appContext.getResources().getString(R.string.CCYG));
        sheet.put("CCYS", appContext.getResources().getString(R.string.CCYS));
        sheet.put("CJSR", appContext.getResources().getString(R.string.CJSR));
        sheet.put("CCRJ", appContext.getResources().getString(R.string.CCRJ));
        sheet.put("CIJC", appContext.getResources().getString(R.string.CIJC));
        sheet.put("CMLT", appContext.getResources().getString(R.string.CMLT));
        sheet.put("CCSJ", appContext.getResources().getString(R.string.CCSJ));
        sheet.put(StaticMethods.SOOKSHMA_PREDICTION, appContext.getResources().getString(R.string.sookshma_predictions));
        sheet.put(StaticMethods.SUNSIGN_PREDICTION, appContext.getResources().getString(R.string.sun_sign_prediction));
        sheet.put(StaticMethods.MOONSIGN_PREDICTION, appContext.getResources().getString(R.string.moon_sign_prediction));
        sheet.put(StaticMethods.NUMEROLOGY, appContext.getResources().getString(R.string.numerology_prediction));
        sheet.put(StaticMethods.MANTHRA, appContext.getResources().getString(R.string.mantra));
        sheet.put(StaticMethods.PANCHANGA, appContext.getResources().getString(R.string.panchanga_prdiction));

        // Plain English names for the three subscription ids stored by setSubscriptionProducts,
        // not taken from resources.
        sheet.put("dailypredictions_1month", "Daily predictions - 1 Month");
        sheet.put("dailypredictions_6month", "Daily predictions - 6 Month");
        sheet.put("dailypredictions_1year", "Daily predictions - 1 Year");

        // One editor and one apply for the whole table, so readers never see only some names.
        for (String key : sheet.keySet()) {
            editor.putString(key, sheet.get(key));
        }

        editor.apply();
    }

    public static void setSubscriptionProducts(Context appContext) {
        SharedPreferences appSharedPrefs = appContext.getSharedPreferences(CurrentSelectedStaticVariables.tagSharedPreferences, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = appSharedPrefs.edit();

        Set<String> SubscriptionProductList = new HashSet<String>();
        SubscriptionProductList.add("dailypredictions_1month");
        SubscriptionProductList.add("dailypredictions_6month");
        SubscriptionProductList.add("dailypredictions_1year");

        editor.putStringSet("SubscriptionProducts", SubscriptionProductList);
        editor.apply();
    }

    /**
     * Empties the coupon file completely; getProductCoupon then returns "" for every product.
     */
    public static void setclearProductCoupon(Context appContext) {
        SharedPreferences appSharedPrefs = appContext.getSharedPreferences(CurrentSelectedStaticVariables.tagSharedcoupon, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = appSharedPrefs.edit();
        editor.clear();
        editor.apply();
    }

    /**
     * Writes one boolean per language key into the default-language file. Keys missing from sheet
     * keep their old values. commit() writes synchronously on the calling thread, unlike the
     * apply() calls elsewhere.
     */
    public static void setupDefaultLanguage(Context self, HashMap<String, Boolean> sheet) {
        SharedPreferences appSharedPrefs = self.getSharedPreferences(CurrentSelectedStaticVariables.tagDefaultLanguage, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = appSharedPrefs.edit();

        SharedPreferences appPrefs = self.getSharedPreferences(CurrentSelectedStaticVariables.tagDefaultLanguage, Context.MODE_PRIVATE);

        for (String key : sheet.keySet()) {
            if (appPrefs.contains(key)) {
                editor.remove(key);
            }
            editor.putBoolean(key, sheet.get(key));
        }
        editor.commit();
    }

    /**
     * Returns the builder without showing it; the caller adds anything else and calls show().
     */
    public static AlertDialog.Builder showAlertDialog(Context context, String message, DialogInterface.OnClickListener positiveClickListener) {
        AlertDialog.Builder alertDialoge = new AlertDialog.Builder(context);
        alertDialoge.setMessage(message);
        alertDialoge.setPositiveButton("OK", positiveClickListener);
        return alertDialoge;
    }

    /**
     * Shows a custom toast centred over the given view. Offsets are measured from the screen
     * centre: with the root 1920 px tall its centre is 960. A view centred at 1500 in a 200 px
     * tall parent gives 1500 - 960 - 200 = 340. A view that is not visible on screen gets offset 0
     * both ways. Toast errors are swallowed.
     */
    public static void showCustomToast(Activity activity, View view, String toastText) {
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        View customView = layoutInflater.inflate(R.layout.custom_toast, (ViewGroup) activity.findViewById(R.id.custom_toast_container));

        TextView text = (TextView) customView.findViewById(R.id.tv_content);
        text.setText(toastText);

        Rect rect = new Rect();

        // The parent's height, not the view's own, is what moves the toast above the button.
        int buttonHeight = (((View) view.getParent()).getHeight());
        int toastVerticalOffset = 0;
        int toastHorizontalOffset = 0;
        if (view.getGlobalVisibleRect(rect)) {
            // Determine widget absolute position.
            View decor = (view.getRootView());
            int decorCenterX = (decor.getRight() / 2);
            int decorCenterY = (decor.getBottom() / 2);
            int buttonCenterX = (rect.right - rect.left) / 2 + rect.left;
            int buttonCenterY = (rect.bottom - rect.top) / 2 + rect.top;
            if (buttonCenterY <= decorCenterY) {
                toastVerticalOffset = -(decorCenterY - buttonCenterY) - buttonHeight;
            } else {
                toastVerticalOffset = buttonCenterY - decorCenterY - buttonHeight;
            }
            if (buttonCenterX < decorCenterX) {
                toastHorizontalOffset = -(decorCenterX - buttonCenterX);
            }
            if (buttonCenterX >= decorCenterX) {
                toastHorizontalOffset = buttonCenterX - decorCenterX;
            }

        }
        try {
            Toast toast = new Toast(activity);

            toast.setGravity(Gravity.CENTER, toastHorizontalOffset, toastVerticalOffset);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(customView);
            toast.show();
        } catch (Exception ex) {

        }
    }

    /**
     * Opens the spinner date picker with today as the latest date. context must implement
     * SpinnerDatePickerDialog.DatePickerListener, or the cast throws ClassCastException. month is
     * zero-based.
     */
    public static void showDate(int year, int month, int day, Context context) {

        final SpinnerDatePickerDialogBuilder builder = new SpinnerDatePickerDialogBuilder().context(context).callback((SpinnerDatePickerDialog.DatePickerListener) context).spinnerTheme(R.style.DatePickerSpinner).defaultDate(year, month, day).maxDate(getDate());
        builder.build().show();
    }

    /**
     * Same picker limited to today through fifty years ahead, with the same listener requirement
     * on context.
     */
    public static void showMuhurthaDate(int year, int month, int day, Context context) {

        final SpinnerDatePickerDialogBuilder builder = new SpinnerDatePickerDialogBuilder().context(context).callback((SpinnerDatePickerDialog.DatePickerListener) context).spinnerTheme(R.style.DatePickerSpinner).defaultDate(year, month, day).maxDate(getFiftyDate()).minDate(getDate());
        builder.build().show();
    }

    /**
     * Creates the shared dialog once and shows it only after MyApplication.initialized is set; any
     * failure, such as a finished Activity, is swallowed.
     */
    public static void showProgress(Context context) {
        try {

            if (mProgressDialog == null) {
                mProgressDialog = new ProgressDialog(context);
                mProgressDialog.setCanceledOnTouchOutside(false);
                mProgressDialog.setCancelable(true);
                mProgressDialog.setMessage(context.getString(R.string.syncing_data));
            }
            if (MyApplication.initialized && mProgressDialog!=null && !mProgressDialog.isShowing())
                mProgressDialog.show();
        }
        catch (Exception ex){

        }

    }

    /**
     * The instance returned by ProgressDialog.show, already on screen, is the one kept; it can be
     * cancelled with Back but not by touching outside.
     */
    public static void showProgressDialogGoogleLink(Context context) {

        progressDialogGoogleLink = new ProgressDialog(context);
        progressDialogGoogleLink = ProgressDialog.show(context, null, context.getResources().getString(R.string.please_wait_google_sync), false, true);
        progressDialogGoogleLink.setCancelable(true);
        progressDialogGoogleLink.setCanceledOnTouchOutside(false);

    }

    /**
     * Asks for a star rating. The caption changes when no rating was saved before or the saved
     * value is below 4. Zero stars shakes the bar. Five stars saves the rating and moves on to the
     * Google Play prompt. One to four stars saves it and thanks the user. "Later" saves "false"
     * with 0.
     */
    public static void showRatingDialog(final Activity hostActivity) {
        final BottomSheetDialog dialog = new BottomSheetDialog(hostActivity);
        dialog.setContentView(R.layout.rating_dialog);
        AppCompatButton neutralButton = dialog.findViewById(R.id.may_be_later_btn);
        AppCompatButton positiveButton = dialog.findViewById(R.id.ok_btn);
        TextView textView = dialog.findViewById(R.id.caption);
        if (getSaveRating(hostActivity).equals("false") || getRatingValue(hostActivity) < 4) {
            textView.setText(hostActivity.getString(R.string.how_accurate_predictions));
        }
        final RatingBar ratingBar = dialog.findViewById(R.id.ratingBar);
        neutralButton.setVisibility(View.INVISIBLE);
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getRating returns a float, so these comparisons are exact star counts from the
                // bar.
                if (ratingBar.getRating() == 0) {
                    ratingBar.startAnimation(AnimationUtils.loadAnimation(hostActivity, R.anim.shake));
                } else if (ratingBar.getRating() == 5) {
                    StaticMethods.setSaveRating(hostActivity, "true", (int) ratingBar.getRating());
                    // Float.toString(5f) yields "5.0", the layout rateUsPlayStore strips to "5".
                    StaticMethods.rateUsPlayStore(hostActivity, "", Float.toString(ratingBar.getRating()));
                    dialog.dismiss();
                } else {
                    StaticMethods.setSaveRating(hostActivity, "true", (int) ratingBar.getRating());
                    Toast.makeText(hostActivity, hostActivity.getString(R.string.thankyou_feedback), Toast.LENGTH_LONG).show();
                    dialog.dismiss();
                }
            }
        });

        neutralButton.setVisibility(View.VISIBLE);

        neutralButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StaticMethods.setSaveRating(hostActivity, "false", 0);
                dialog.dismiss();
            }
        });

        try {
            dialog.show();

        } catch (Exception ex) {
            ex.printStackTrace();

        }

    }

    /**
     * Indefinite snackbar saying no more products can be added. Its Ok action opens the cart,
     * optionally finishes the current Activity, and applies the custom transition.
     */
    public static void showSnackBar(AppCompatActivity activity, View coordinatorLayout, Boolean shouldEnd) {
        Snackbar snackbar = Snackbar.make(coordinatorLayout, activity.getResources().getString(R.string.no_more_product_allowed), Snackbar.LENGTH_INDEFINITE);

        snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.darkred));

        // Trigger once the user has tapped on the button
        snackbar.setAction("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(activity, CartActivity.class));
                if (shouldEnd)
                    activity.finish();
                activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
            }
        });
        TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
        // Up to four lines, so the longer translated text is not cut to the default height.
        textView.setMaxLines(4);
        snackbar.show();
    }

    /**
     * Explains the gallery permission and offers to open the app's settings page. On API 30 and
     * above, a failure to open the package page falls back to the settings intent without a
     * package Uri. Older versions open the package page directly.
     */
    public static void showStoragePermissionDailog(Context context, int storagePermissionType) {
        final Context hostContext = context;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);


        builder.setTitle(R.string.enable_permission).setMessage(R.string.permission_explanation_gallery)
                .setPositiveButton(R.string.settings, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            try {
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", hostContext.getPackageName(), null);
                                intent.setData(uri);
                                hostContext.startActivity(intent);
                            } catch (Exception e) {
                                Intent intent1 = new Intent();
                                intent1.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                hostContext.startActivity(intent1);
                            }
                        } else {
                            Intent intent1 = new Intent();
                            intent1.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", hostContext.getPackageName(), null);
                            intent1.setData(uri);
                            hostContext.startActivity(intent1);
                        }
                    }
                })
                .setNegativeButton(R.string.cancel, new CancelDialogClickListener())
                .show();

    }

    /**
     * Same flow as showStoragePermissionDailog with the general permission explanation text.
     */
    public static void showStoragePermissionRationale(Context context, int storagePermisionType) {
        final Context hostContext = context;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);


        builder.setTitle(R.string.enable_permission).setMessage(R.string.permission_explanation)
                .setPositiveButton(R.string.settings, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            try {
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", hostContext.getPackageName(), null);
                                intent.setData(uri);
                                hostContext.startActivity(intent);
                            } catch (Exception e) {
                                Intent intent1 = new Intent();
                                intent1.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                hostContext.startActivity(intent1);
                            }
                        } else {
                            Intent intent1 = new Intent();
                            intent1.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", hostContext.getPackageName(), null);
                            intent1.setData(uri);
                            hostContext.startActivity(intent1);
                        }
                    }
                })
                .setNegativeButton(R.string.cancel, new CancelDialogOnClickListener())
                .show();

    }

    public static void showToast(Context context, String data, int length) {
        Toast.makeText(context, data, length).show();
    }

    /**
     * Splits "HH:mm" or "hh:mm a" text into hour and minute: "07:45 PM" gives {"07", "45"}. The
     * hour keeps the input's own clock, so a 12-hour input gives a 12-hour hour. Input without ':'
     * throws.
     */
    public static String[] splitTime(String timeHoro) {
        String[] stringArr = new String[2];
        String[] timeArray = timeHoro.split(":");
        stringArr[0] = timeArray[0];
        stringArr[1] = timeArray[1].replaceAll("[^0-9]", "").trim();
        return stringArr;
    }

    /**
     * Splits a time-zone value such as "5.30E" into hours, minutes and direction, giving {"5",
     * "30", "E"}. The minute part is the digits before the first non-digit, and the direction is
     * the next run of characters after them. A value without '.' or without a trailing direction
     * throws.
     */
    private static String[] splitTimezone(String timeZone) {
        String[] stringArr = new String[3];

        String[] timeZoneArr = String.valueOf(timeZone).split("\\.");
        stringArr[0] = timeZoneArr[0];
        // minutes digits, then the direction letters after them
        stringArr[1] = timeZoneArr[1].split("\\D+")[0];
        stringArr[2] = timeZoneArr[1].split("(?<=\\D)(?=\\d)|(?<=\\d)(?=\\D)")[1];

        return stringArr;
    }

    /**
     * Converts 24-hour text with seconds to 12-hour English: "19:45:00" gives "07:45 PM". Null or
     * empty input gives "", and unparseable input comes back unchanged.
     */
    public static String timeString12HourFormat(String timeToFormat) {

        if (timeToFormat != null && !timeToFormat.equals("")) {

            final String inFormat = "HH:mm:ss";
            final String outFormat = "hh:mm a";
            SimpleDateFormat inFormatter = new SimpleDateFormat(inFormat, Locale.ENGLISH);
            SimpleDateFormat outFormatter = new SimpleDateFormat(outFormat, Locale.ENGLISH);

            try {
                timeToFormat = outFormatter.format(inFormatter.parse(timeToFormat));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else timeToFormat = "";

        return timeToFormat;
    }

    /**
     * Reverse of timeString12HourFormat: "07:45 PM" gives "19:45:00". Unparseable input comes back
     * unchanged, and null makes parse throw to the caller.
     */
    public static String timeString24HourFormat(String timeToFormat) {

        final String inFormat = "hh:mm a";
        final String outFormat = "HH:mm:ss";
        SimpleDateFormat inFormatter = new SimpleDateFormat(inFormat, Locale.ENGLISH);
        SimpleDateFormat outFormatter = new SimpleDateFormat(outFormat, Locale.ENGLISH);

        try {
            timeToFormat = outFormatter.format(inFormatter.parse(timeToFormat));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return timeToFormat;
    }

    /**
     * Fills the shared selected location from a time-zone response and a coordinate, so
     * setJsonInput can build the chart input. It stores time correction, zone, zone id and padded
     * latitude and longitude, then starts a background DispatchRunnable with the coordinate.
     * optDouble gives NaN for a missing dstOffset, stored as "NaN"; optString gives "" for the
     * other missing fields.
     */
    public static void timezoneCalculation(String data, LatLng latLng1, Context applicationContext) {
        try {
            String timeZoneId = "";
            double dstOffset = 0;
            String timezone = "";

            JSONObject jObject = new JSONObject(data);

            // timezone
            dstOffset = jObject
                    .optDouble("dstOffset");
            timeZoneId = jObject
                    .optString("timeZoneId");
            timezone = jObject.optString("timezone");

            int lngD = (int) Math.abs(latLng1.longitude);     // longitude degrees
            int laD = (int) Math.abs(latLng1.latitude);    // latitude degrees
            int lngM = (int) ((Math.abs(latLng1.longitude) - lngD) * 60); // longitude minutes
            int laM = (int) ((Math.abs(latLng1.latitude) - laD) * 60); // latitude minutes
            String lngDir, laDir;
            if (latLng1.latitude >= 0) {
                laDir = "N";
            } else {
                laDir = "S";
            }
            if ((latLng1.longitude > 0)) {
                lngDir = "E";
            } else {
                lngDir = "W";
            }

            // dstOffset is in seconds, so 3600 is stored as "1.0" hours.
            CurrentSelectedStaticVariables.SelectedTimeCorrection = String.valueOf((dstOffset / 3600));
            CurrentSelectedStaticVariables.SelectedTimeZone = timezone;
            CurrentSelectedStaticVariables.SelectedTimeZoneId = timeZoneId;
            // Same padded layouts as getLocationJson: 12.25 and 77.5 become "012"? no, latitude
            // "12.15N" and longitude "077.30E".
            CurrentSelectedStaticVariables.SelectedLongitude = padZ(lngD, 3) + "." + padZ(lngM, 2) + lngDir;
            CurrentSelectedStaticVariables.SelectedLatitude = padZ(laD, 2) + "." + padZ(laM, 2) + laDir;

            new Thread(new DispatchRunnable(0, applicationContext, latLng1)).start();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Joins with "','" between items but adds no outer quotes: {"a", "b", "c"} gives a','b','c. An
     * empty array gives "".
     */
    public static String toArrayRep(String[] s) {
        StringBuilder sb = new StringBuilder();

        boolean first = false;
        for (String tag : s) {
            if (first)
                sb.append("','");
            else
                first = true;

            sb.append(tag);
        }
        return sb.toString();
    }

    /**
     * Rewrites the gender in a stored place JSON and saves the JSON to User_table for the given
     * id. Every field is read with getString and written back, so numbers such as latitude_deg 12
     * are stored as strings like "12". Only the userPlaceJson column is updated. A missing key
     * aborts through the JSONException catch without touching the database.
     */
    public static void updateGenderField(String userPlaceJson, String targetGender, DailyHoroscopeDatabase dailyHoroscopeDatabase, long localUseriD) {
        try {
            String place_Name;
            String timeZoneCorrection;
            String chartStyle;
            String dob;
            String name;
            String timeCorrection;
            String tob;
            String timezoneName;
            String version;
            String latiDegree;
            String latiMin;
            String latDir;
            String longDegree;
            String longMin;
            String longDir;

            JSONObject jsonObject = new JSONObject(userPlaceJson);
            place_Name = jsonObject.getString("place_name");
            timeZoneCorrection = jsonObject.getString("timeCorrectionValue");
            chartStyle = jsonObject.getString("chartStyle");
            dob = jsonObject.getString("dob");
            name = jsonObject.getString("name");
            timeCorrection = jsonObject.getString("timeCorrection");
            tob = jsonObject.getString("tob");
            timezoneName = jsonObject.getString("time_zone");
            version = jsonObject.getString("version");
            latiDegree = jsonObject.getString("latitude_deg");
            latiMin = jsonObject.getString("latitude_min");
            latDir = jsonObject.getString("lat_dir");
            longDegree = jsonObject.getString("longitude_deg");
            longMin = jsonObject.getString("longitude_min");
            longDir = jsonObject.getString("long_dir");


            jsonObject.put("place_name", place_Name);
            jsonObject.put("timeCorrectionValue", timeZoneCorrection);
            jsonObject.put("chartStyle", chartStyle);
            jsonObject.put("dob", dob);
            jsonObject.put("name", name);
            jsonObject.put("gender", targetGender);
            jsonObject.put("timeCorrection", timeCorrection);
            jsonObject.put("tob", tob);
            jsonObject.put("time_zone", timezoneName);
            jsonObject.put("version", version);
            jsonObject.put("latitude_deg", latiDegree);
            jsonObject.put("latitude_min", latiMin);
            jsonObject.put("lat_dir", latDir);
            jsonObject.put("longitude_deg", longDegree);
            jsonObject.put("longitude_min", longMin);
            jsonObject.put("long_dir", longDir);

            UserVarients userVarients = new UserVarients();
            userVarients.setUserPlaceJson(jsonObject.toString());
            SQLiteDatabase db = dailyHoroscopeDatabase.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("userPlaceJson", userVarients.getUserPlaceJson());
            // update row
            db.update("User_table", contentValues, "userId = ?",
                    new String[]{String.valueOf(localUseriD)});

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Animates weights over 400 ms after a 100 ms delay: vieww grows from 1 to 2 while otherView
     * shrinks from 2 to 1. Both views must sit in a LinearLayout, since their LayoutParams are
     * cast to LinearLayout.LayoutParams. requestLayout on each frame applies the new weight.
     */
    public static void viewWeightAnimationHelper(final View otherView, final View vieww) {
        ValueAnimator valueAnimatorGrow = ValueAnimator.ofFloat(1f, 2f);
        valueAnimatorGrow.setDuration(400);
        valueAnimatorGrow.setStartDelay(100);
        valueAnimatorGrow.setInterpolator(new LinearInterpolator());
        valueAnimatorGrow.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ((LinearLayout.LayoutParams) vieww.getLayoutParams()).weight = (float) animation.getAnimatedValue();
                vieww.requestLayout();
            }
        });
        valueAnimatorGrow.start();

        ValueAnimator valueAnimatorShrink = ValueAnimator.ofFloat(2f, 1f);
        valueAnimatorShrink.setDuration(400);
        valueAnimatorShrink.setStartDelay(100);
        valueAnimatorShrink.setInterpolator(new LinearInterpolator());
        valueAnimatorShrink.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ((LinearLayout.LayoutParams) otherView.getLayoutParams()).weight = (float) animation.getAnimatedValue();
                otherView.requestLayout();
            }
        });
        valueAnimatorShrink.start();
    }

    /**
     * Chooses one of twelve zodiac drawables from a two-digit month string and a day cutoff. Month
     * "03" with day 25 gives zodiac1, and "12" with day 21 gives zodiac9. A month without the
     * leading zero, such as "3", matches no branch and leaves the image unchanged.
     */
    public static void zodiac_sign(int day, String month, ImageView Chart_Zodiac, Context context) {
        if (month.equals("12")) {
            if (day < 22) {
                Chart_Zodiac.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.zodiac9));

            } else {
                Chart_Zodiac.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.zodiac10));

            }
        } else if (month.equals("01")) {
            if (day < 20) {
                Chart_Zodiac.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.zodiac10));

            } else {
                Chart_Zodiac.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.zodiac11));

            }
        } else if (month.equals("02")) {
            if (day < 19) {
                Chart_Zodiac.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.zodiac11));

            } else {
                Chart_Zodiac.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.zodiac12));

            }
        } else if (month.equals("03")) {
            if (day < 21) {
                Chart_Zodiac.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.zodiac12));

            } else {
                Chart_Zodiac.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.zodiac1));

            }
        } else if (month.equals("04")) {
            if (day < 20) {
                Chart_Zodiac.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.zodiac1));
            } else {
                Chart_Zodiac.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.zodiac2));

            }
        } else if (month.equals("05")) {
            if (day < 21) {
                Chart_Zodiac.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.zodiac2));

            } else {
                Chart_Zodiac.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.zodiac3));

            }
        } else if (month.equals("06")) {
            if (day < 21) {
                Chart_Zodiac.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.zodiac3));

            } else {
                Chart_Zodiac.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.zodiac4));

            }
        } else if (month.equals("07")) {
            if (day < 23) {
                Chart_Zodiac.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.zodiac4));

            } else {
                Chart_Zodiac.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.zodiac5));

            }
        } else if (month.equals("08")) {
            if (day < 23) {
                Chart_Zodiac.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.zodiac5));
            } else {
                Chart_Zodiac.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.zodiac6));
            }
        } else if (month.equals("09")) {
            if (day < 23) {
                Chart_Zodiac.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.zodiac6));
            } else {
                Chart_Zodiac.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.zodiac7));
            }
        } else if (month.equals("10")) {
            if (day < 23) {
                Chart_Zodiac.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.zodiac7));
            } else {
                Chart_Zodiac.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.zodiac8));
            }
        } else if (month.equals("11")) {
            if (day < 22) {
                Chart_Zodiac.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.zodiac8));
            } else {
                Chart_Zodiac.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.zodiac9));
            }
        }

    }

    /**
     * Removes both campaign keys; sendPaymentData calls this only after a successful send.
     */
    public static void clearCampaginData(Context appContext) {
        SharedPreferenceMethods.removeSharedPreference(appContext, "campaign_name");
        SharedPreferenceMethods.removeSharedPreference(appContext, "campaign_received_time");
    }

    /**
     * poruthamType is the key to remove, such as the "poruthamProfiles" or "COUPLESDATA" entries
     * callGetHash reads.
     */
    public static void clearMarriageMatchProfiles(Context applicationContext, String poruthamType) {
        SharedPreferences appSharedPrefs = applicationContext.getSharedPreferences("AppSettings", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = appSharedPrefs.edit();
        editor.remove(poruthamType);
        editor.apply();
    }

    public static void clearPaymentData(Context context) {
        // Clears the entire "paymentData" file, not only the single key.
        context.getSharedPreferences("paymentData", Context.MODE_PRIVATE).edit().clear().apply();
    }

    /**
     * Background task that empties the cached userDailyHoroscope and userSookshmaPrana tables.
     * Each table is first checked in sqlite_master, so a database without it raises no error. Each
     * delete runs in its own transaction.
     */
    public static final class ClearStaleDataTask extends AsyncTask<Context, Void, String> {
        public final DailyHoroscopeDatabase database;

        public ClearStaleDataTask(Context context) {
            DailyHoroscopeDatabase dailyDb = DailyHoroscopeDatabase.getInstance(context);
            database = dailyDb;
        }

        @Override
        protected String doInBackground(Context... params) {
            boolean runQuery = false;
            Cursor query = null;
            try {
                // Existence check before the delete, because deleting from a missing table would
                // throw.
                query = database.getReadableDatabase().rawQuery("select DISTINCT tbl_name from sqlite_master where tbl_name = 'userDailyHoroscope'", null);
                if (query != null && query.getCount() > 0) {
                    runQuery = true;
                }
            } finally {
                if (query != null) {
                    query.close();
                }
            }
            if (runQuery) {
                SQLiteDatabase db = database.getWritableDatabase();
                db.beginTransaction();
                db.delete("userDailyHoroscope", null, null);
                db.setTransactionSuccessful();
                db.endTransaction();
            }
            // A fresh readable handle for the second existence check, taken after the first
            // delete's transaction has ended.
            SQLiteDatabase db_1 = database.getReadableDatabase();
            if (null == db_1 || !db_1.isOpen()) {
                db_1 = database.getReadableDatabase();
            }
            if (!db_1.isReadOnly()) {
                db_1 = database.getReadableDatabase();
            }
            boolean hashCount_1 = false;
            String queryCount_1 = "select DISTINCT tbl_name from sqlite_master where tbl_name = 'userSookshmaPrana'";
            try {
                query = db_1.rawQuery(queryCount_1, null);
                if (query != null && query.getCount() > 0) {
                    hashCount_1 = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (query != null) {
                    query.close();
                }
            }
            if (hashCount_1) {
                SQLiteDatabase db = database.getWritableDatabase();
                db.beginTransaction();
                db.delete("userSookshmaPrana", null, null);
                db.setTransactionSuccessful();
                db.endTransaction();
            }
            // Always "success"; onPostExecute ignores the value.
            return "success";
        }

        @Override
        protected void onPostExecute(String result) {

        }
    }

    /**
     * Keeps the reward points that come with the cart's payment response, as the login and reward
     * responses do, so the reward screen reads the current count. A response that isn't JSON, or
     * has no "redeempoints", leaves the stored points as they are.
     */
    public static void savePaymentCartResponse(Context context, String paymentCartResponse) {
        try {
            JSONObject responseObject = new JSONObject(paymentCartResponse);
            if (responseObject.has("redeempoints")) {
                // get(...).toString() stores numbers as text, so a points value of 120 is saved as
                // "120".
                SharedPreferenceMethods.setToSharedPreference(context, "reward_points", responseObject.get("redeempoints").toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
