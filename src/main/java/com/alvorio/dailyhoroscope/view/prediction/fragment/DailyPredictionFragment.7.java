package com.alvorio.dailyhoroscope.view.prediction.fragment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import com.alvorio.dailyhoroscope.data.database.DailyHoroscopeDatabase;
import com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods;
import com.alvorio.dailyhoroscope.model.UserVarients;
import com.alvorio.dailyhoroscope.phaseII.views.activity.DialogClickListener;
import com.alvorio.dailyhoroscope.phaseII.views.activity.PlatformInfoRegistrar;
import com.alvorio.dailyhoroscope.presenter.StaticMethods;
import com.alvorio.dailyhoroscope.view.helper.MoEngageEventTracker;
import com.alvorio.dailyhoroscope.view.helper.PriceApiResponseListener;
import com.alvorio.dailyhoroscope.view.helper.Timer;
import com.alvorio.dailyhoroscope.view.helper.YourTodayListener;
import com.alvorio.dailyhoroscope.view.prediction.apicalls.ApiDataProcess;
import com.alvorio.dailyhoroscope.view.subscription.SubscriptionList;
import com.alvorio.horoscope.hindi.R;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for one user's daily predictions. The static fields are shared by every instance. The
 * pendingType and pendingData pair says what to do once the view is built, and is only acted on
 * when pendingData is non-empty (except the subscription branch).
 */
public class DailyPredictionFragment extends Fragment implements YourTodayListener {
    public static androidx.appcompat.app.f activity;
    public static ProgressDialog progressDialog;
    public static String pendingType = "";
    public static String pendingData = "";
    public static LinearLayout reportStatusLayout;
    public TextView nameText;
    public TextView descriptionText;
    public View dividerA;
    public View dividerB;
    public View dividerC;
    public View dividerD;
    public View dividerE;
    public View dividerF;
    public Button calendarButton;
    public Button consultButton;
    public View locationDivider;
    public TextView headerText;
    public Context context;
    public TextView headerText2;
    public DailyHoroscopeDatabase database;
    public TextView dailyText;
    public UserVarients defaultUser;
    public String languageCode;
    public String selectedDate;
    public SharedPreferences preferences;
    public ProgressDialog loadingDialog;
    public NestedScrollView scrollView;
    public TextView dailyHeaderText;
    public TextView predictionText;
    public TextView colorText;
    public ViewPager pager;
    public TextView colorTwoText;
    public ImageView iconImage;
    public ApiDataProcess apiDataProcess;
    public TextView luckyNumberText;
    public TextView relatedGodText;
    public LinearLayout extraLayout;
    public TextView deityNameText;
    public TextView daySignText;
    public LinearLayout contentLayout;
    public View divider;
    public TextView panchangaText;
    public ImageView dasaImageA;
    public TextView panchangaTomorrowText;
    public TextView dayspecfTomrText;
    public int selectedTab = 0;
    public final Timer timer;
    public String pendingSku;
    public boolean hasLoaded;
    public boolean dataFetching;

    @Override
    public final void onDestroy() {
        super.onDestroy();
        hasLoaded = false;
    }

    @Override
    public final void onPause() {
        super.onPause();
        com.moengage.inapp.a.a_2.a();
        com.moengage.inapp.a.a();
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            // In-app messages are tied to the "YourTodayFragment" context and bound to the static
            // activity on each resume. activity must already be set, or the calls below throw and
            // the rest of onResume is skipped.
            com.moengage.inapp.a.a_2.a();
            com.moengage.inapp.a.b(new HashSet<>(Collections.singletonList("YourTodayFragment")));
            com.moengage.inapp.a.a_2.a().c(activity);
            com.moengage.inapp.a.d(com.moengage.inapp.a.a_2.a(), activity);

            String reportStatus = SharedPreferenceMethods.getFromSharedPreference(activity, "purchase_report_status");
            int statusCount = SharedPreferenceMethods.getIntFromSharedPreference(activity, "purchase_report_status_count");

            // The status strip stays hidden only when there is no stored status text and the count
            // is zero or less. Any stored text or a positive count shows it.
            if (reportStatus.equals("") && statusCount <= 0) {
                reportStatusLayout.setVisibility(View.GONE);
            } else {
                updateReportStatus(statusCount, reportStatus);
            }

            if (SharedPreferenceMethods.getBoolean(activity, "profileSwitchyourToday")) {
                SharedPreferenceMethods.removeBoolean(activity, "profileSwitchyourToday");
            }

            refreshPurchaseState();
            askForRating();
            setupToolbars(locationDivider);
            setupViews(locationDivider);
            setButtonListeners();

            // The progress dialog is shown again only if a fetch was running before the pause and
            // the fragment had already loaded. It is skipped when either dialog is already on
            // screen or either reference is null.
            if (dataFetching && hasLoaded) {
                if (progressDialog != null && !progressDialog.isShowing() && this.loadingDialog != null && !this.loadingDialog.isShowing()) {
                    showProgressDialog(activity);
                }
            }
            // This is a one-shot flag. It is removed before loading, so predictions are fetched
            // once per flag set, not on every resume.
            if (SharedPreferenceMethods.getBoolean(context, "isApiCallNeeded")) {
                hasLoaded = true;
                SharedPreferenceMethods.removeBoolean(context, "isApiCallNeeded");
                loadPredictions("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This is set even when the block above threw, so progress dialogs are allowed after any
        // resume.
        hasLoaded = true;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The root view is kept for setupToolbars and setupViews, which onResume calls again on
        // every resume.
        locationDivider = view;
        pager = getActivity().findViewById(R.id.viewPager);
        apiDataProcess = new ApiDataProcess(timer);
        SharedPreferenceMethods.setToSharedPreference(activity, "reward_updated_date", StaticMethods.getCurrentPurchaseDate());
        try {
            bindViews(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The bundle is new and empty, so categoryId is always "" here and the "31" branch is
        // never taken.
        Bundle bundle = new Bundle();
        String categoryId = null;

        if (bundle.containsKey("category_id")) {
            categoryId = bundle.getString("category_id");
        } else {
            categoryId = "";
        }

        // pendingType "0" shares the sharableContent field of pendingData. Nothing is shared when
        // the field is missing, empty or not valid JSON.
        if (pendingType.equals("0") && !pendingData.equals("")) {
            String sharableContent = "";
            try {
                JSONObject jsonObject = new JSONObject(pendingData);
                if (jsonObject.has("sharableContent")) {
                    sharableContent = jsonObject.getString("sharableContent");
                }
            } catch (Exception ignored) { }
            String checkShare = "";
            try {
                JSONObject jsonObject = new JSONObject(pendingData);
                if (jsonObject.has("sharableContent")) {
                    checkShare = jsonObject.getString("sharableContent");
                }
            } catch (Exception ignored) { }
            if (!checkShare.equals("")) {
                shareText(sharableContent);
            }
        } else if (pendingType.equals("1") && !pendingData.equals("")) {

            // pendingType "1" opens the second tab and checks purchase access for the sku in
            // pendingData.
            try {
                JSONObject jsonObject = new JSONObject(pendingData);
                if (jsonObject.has("sku")) {
                    selectedTab = 1;
                    checkPurchaseAccess(jsonObject.getString("sku"));
                }
            } catch (Exception ignored) { }
        } else if (categoryId.equals("31")) {
            try {
                String skuValue = "dailypredictions_1month";
                // The default is a one-month plan. pendingType "6" or "12" picks six months or one
                // year.
                if (Objects.equals(pendingType, "6")) {
                    skuValue = "dailypredictions_6month";
                } else if (Objects.equals(pendingType, "12")) {
                    skuValue = "dailypredictions_1year";
                }
                context.startActivity(new Intent(activity, SubscriptionList.class).putExtra("sku", skuValue));
            } catch (Exception ignored) { }
        } else if (pendingType.equals("4") && !pendingData.equals("")) {
            // pendingType "4" scrolls to a section. Position 1 to 7 picks divider, then dividerA
            // to dividerF. Any other number falls back to divider. A non-numeric position throws
            // and is ignored.
            try {
                View dividerX = divider;
                JSONObject jsonObject = new JSONObject(pendingData);
                if (jsonObject.has("position")) {
                    switch (Integer.parseInt(jsonObject.getString("position"))) {
                        case 1:
                            dividerX = divider;
                            break;
                        case 2:
                            dividerX = dividerA;
                            break;
                        case 3:
                            dividerX = dividerB;
                            break;
                        case 4:
                            dividerX = dividerC;
                            break;
                        case 5:
                            dividerX = dividerD;
                            break;
                        case 6:
                            dividerX = dividerE;
                            break;
                        case 7:
                            dividerX = dividerF;
                            break;
                        default:
                            break;
                    }
                    scrollToView(dividerX);
                }
            } catch (Exception ignored) { }
        } else if (pendingType.equals("2") && !pendingData.equals("")) {
            // pendingType "2" stores the given price for the sku, then starts the purchase. Both
            // keys must be present.
            try {
                JSONObject jsonObject = new JSONObject(pendingData);
                if (jsonObject.has("sku") && jsonObject.has("price")) {
                    StaticMethods.setProductPrice(jsonObject.getString("sku"), jsonObject.getString("price"));
                    buyNow(jsonObject.getString("sku"), jsonObject.getString("price"));
                }
            } catch (Exception ignored) { }
        }
    }

    /**
     * Returns a JSON string for the given category. Normally this is an array of two dated
     * entries, one for the requested day and one for the next. When local data is missing or
     * stale, a refetch starts and an error response is returned. Without a user id, the "profile
     * not set" response is returned.
     */
    public final String getPredictionsForType(String selectedCategory) throws Exception {
        switch (selectedCategory) {
            case "sookshma_predictions": {
                String result;
                // A user id of 0 counts as no profile.
                if (defaultUser != null && defaultUser.getUserId() != 0L) {
                    if (database.isSookshmaPranaEmpty()) {
                        fetchPredictionData();
                        result = errorResponseJson();
                    } else if (!SharedPreferenceMethods.getBoolean(context, "isFreeReportUpdated")) {
                        fetchPredictionData();
                        result = errorResponseJson();
                    } else {
                        String[] requestDates = getRequestDates("sookshma_predictions");
                        String requestDate = requestDates[0];
                        DateFormat dayFormat = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);
                        SQLiteDatabase readableDatabase = database.getReadableDatabase();
                        JSONArray predictionArray = new JSONArray();
                        Cursor cursor = readableDatabase.rawQuery("SELECT * FROM userSookshmaPrana", null);
                        boolean isPurchased = false;
                        int position = 0;
                        if (cursor != null && cursor.getCount() > 0) {
                            if (cursor.moveToFirst()) {
                                // Find the period whose start and end enclose the requested date
                                do {
                                    // Period bounds and the requested date all use "yyyy-MM-dd
                                    // HH:mm:ss". The bounds are inclusive: a date equal to the
                                    // start or end matches.
                                    DateFormat fullFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                                    try {
                                        Date startDate = fullFormat.parse(cursor.getString(2));
                                        Date endDate = fullFormat.parse(cursor.getString(3));
                                        Date currentDate = fullFormat.parse(requestDate);
                                        if (!startDate.after(currentDate) && !endDate.before(currentDate)) {
                                            JSONObject predictionObject = new JSONObject();
                                            JSONObject predictionData = new JSONObject(cursor.getString(4));
                                            // The inner prediction gets a compact date. For
                                            // example, "2024-03-05 10:00:00" becomes "20240305".
                                            predictionData.put("date", dayFormat.format(fullFormat.parse(requestDate)));
                                            predictionObject.put("date", requestDate);
                                            predictionObject.put("Prediction", predictionData);
                                            if (SharedPreferenceMethods.getBoolean(DailyHoroscopeDatabase.appContext,
                                                    "couponPurchaseActive")
                                                    || SharedPreferenceMethods.getBoolean(DailyHoroscopeDatabase.appContext,
                                                    "subscriptionActive")) {
                                                isPurchased = true;
                                            }
                                            predictionObject.put("isPurchased", isPurchased);
                                            predictionArray.put(predictionObject);
                                            // The row index of the first match is kept so the
                                            // following row can be read as the next period. If
                                            // nothing matches, it stays 0 and row 1 is used.
                                            position = cursor.getPosition();
                                            break;
                                        }
                                    } catch (Exception e) {
                                        // A row that fails to parse adds an error entry and the
                                        // scan continues. Several bad rows can therefore add
                                        // several error entries.
                                        predictionArray.put(DailyHoroscopeDatabase.errorObject());
                                    }
                                } while (cursor.moveToNext());
                            }
                        } else {
                            predictionArray.put(DailyHoroscopeDatabase.errorObject());
                        }
                        if (cursor != null) {
                            cursor.close();
                        }
                        // An empty array means no period covered the date. One error entry keeps
                        // index 0 readable in the check below.
                        if (predictionArray.length() == 0) {
                            predictionArray.put(DailyHoroscopeDatabase.errorObject());
                        }
                        // The entry after the matched period is the next prediction
                        try {
                            Cursor nextCursor = database.getReadableDatabase().rawQuery("SELECT * FROM userSookshmaPrana", null);
                            if (nextCursor != null && nextCursor.getCount() > 0) {
                                // This assumes the query returns rows in the same order as the
                                // first scan. If the matched row is the last one, an error entry
                                // is added instead.
                                if (nextCursor.moveToPosition(position + 1)) {
                                    JSONObject predictionObject = new JSONObject();
                                    JSONObject predictionData = new JSONObject(nextCursor.getString(4));
                                    // The next entry is dated by its own "Start" value, not by the
                                    // requested date.
                                    predictionData.put("date", predictionData.getString("Start"));
                                    predictionObject.put("date", predictionData.getString("Start"));
                                    predictionObject.put("Prediction", predictionData);
                                    predictionObject.put("isPurchased", isPurchased);
                                    predictionArray.put(predictionObject);
                                } else {
                                    predictionArray.put(DailyHoroscopeDatabase.errorObject());
                                }
                            } else {
                                predictionArray.put(DailyHoroscopeDatabase.errorObject());
                            }
                            if (nextCursor != null) {
                                nextCursor.close();
                            }
                        } catch (Exception e) {
                            // If reading the next row fails, the array is padded to two entries so
                            // that index 1 exists.
                            if (predictionArray.length() == 1) {
                                predictionArray.put(DailyHoroscopeDatabase.errorObject());
                            }
                        }
                        result = predictionArray.toString();
                        JSONArray resultArray = new JSONArray(result);
                        // An error at either index starts a refetch, but the error data is still
                        // returned. getJSONObject(1) throws if fewer than two entries exist.
                        if (resultArray.getJSONObject(0).has("error") || resultArray.getJSONObject(1).has("error")) {
                            fetchPredictionData();
                        }
                    }
                } else {
                    result = profileNotSetJson();
                }
                return result;
            }
            // The "crj" data comes only from preferences. Empty stored data is reported as
            // "profile not set", not as an error.
            case "crj": {
                if (SharedPreferenceMethods.getFromSharedPreference(context, "crjData").equals("")) {
                    return profileNotSetJson();
                }
                JSONArray predictionArray = new JSONArray();
                JSONObject predictionObject = new JSONObject();
                predictionObject.put("date", apiDataProcess.getCurrentDate());
                predictionObject.put("Prediction", new JSONObject(SharedPreferenceMethods.getFromSharedPreference(context, "crjData")));
                predictionArray.put(predictionObject);
                return predictionArray.toString();
            }
            case "today_offer": {
                // The first offer's coupon replaces any stored coupon. The whole offers array is
                // returned. An empty offers array throws.
                JSONArray offers = StaticMethods.getAppRemoteConfig().getJSONArray("today_offers");
                JSONObject offer = offers.getJSONObject(0);
                StaticMethods.setclearProductCoupon(context);
                StaticMethods.setProductCoupon(context, offer.getString("sku"), offer.getString("couponcode"));
                return offers.toString();
            }
            default: {
                String result;
                if (defaultUser != null && defaultUser.getUserId() != 0L) {
                    Cursor countCursor = database.getReadableDatabase()
                            .rawQuery("SELECT count(*) FROM userDailyHoroscope", null);
                    // count(*) always returns one row, so moveToFirst and getInt(0) are safe here.
                    countCursor.moveToFirst();
                    int rowCount = countCursor.getInt(0);
                    if (!countCursor.isClosed()) {
                        countCursor.close();
                    }
                    if (rowCount <= 0) {
                        fetchPredictionData();
                        result = errorResponseJson();
                    } else {
                        result = getDailyHoroscopes(selectedCategory, getRequestDates(selectedCategory));
                    }
                } else {
                    result = profileNotSetJson();
                }
                return result;
            }
        }
    }

    /**
     * Builds one entry per requested date for the category. A date with no row throws away every
     * earlier entry and leaves a single error entry. Later dates can then be appended after it.
     */
    public final String getDailyHoroscopes(String selectedCategory, String[] requestDates) throws JSONException, ParseException {
        // The purchase flag is computed once and applied to every date. It counts per-category
        // access, a purchase for the first date, an active coupon or an active subscription.
        boolean isPurchased = StaticMethods.isPredictionPurchaseActive(DailyHoroscopeDatabase.appContext, selectedCategory)
                || StaticMethods.isPredictionPurchased(DailyHoroscopeDatabase.appContext, selectedCategory, requestDates[0], 1)
                || SharedPreferenceMethods.getBoolean(DailyHoroscopeDatabase.appContext,
                "couponPurchaseActive")
                || SharedPreferenceMethods.getBoolean(DailyHoroscopeDatabase.appContext,
                "subscriptionActive");
        JSONArray predictionArray = new JSONArray();
        SQLiteDatabase writableDatabase = database.getWritableDatabase();
        for (int index = 0; index < requestDates.length; index++) {
            // The date is inserted without quotes, so it is compared as a number. Dates like
            // "20240305" work this way. The category is inserted inside quotes.
            Cursor cursor = writableDatabase.rawQuery("SELECT * FROM userDailyHoroscope WHERE date = "
                    + requestDates[index] + " AND category = '" + selectedCategory + "'", null);
            if (cursor != null && cursor.getCount() != 0) {
                if (cursor.moveToFirst()) {
                    JSONObject predictionObject = new JSONObject();
                    predictionObject.put("date", requestDates[index]);
                    predictionObject.put("Prediction", new JSONObject(cursor.getString(4)));
                    predictionObject.put("isPurchased", isPurchased);
                    predictionArray.put(predictionObject);
                } else {
                    predictionArray = new JSONArray();
                    predictionArray.put(DailyHoroscopeDatabase.errorObject());
                }
            } else {
                predictionArray = new JSONArray();
                predictionArray.put(DailyHoroscopeDatabase.errorObject());
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        String result = predictionArray.toString();
        JSONArray resultArray = new JSONArray(result);
        // getJSONObject(1) needs at least two entries, so requestDates is expected to hold two or
        // more dates.
        if (resultArray.getJSONObject(0).has("error") || resultArray.getJSONObject(1).has("error")) {
            fetchPredictionData();
        }
        return result;
    }

    public final void loadProductPrice() {
        // Tab 0 needs no price lookup. Other tabs fetch a price first and pass it to
        // handleSubscriptionStatus.
        if (selectedTab == 0) {
            handleSubscriptionStatus("");
        } else {
            if (StaticMethods.isNetworkAvailable(context)) {
                PriceApiResponseListener priceApiResponseListener = new PriceApiResponseListener(price -> handleSubscriptionStatus(price));
                String userStatus;
                if (FirebaseAuth.getInstance().getCurrentUser() == null || !FirebaseAuth.getInstance().getCurrentUser().isAnonymous()) {
                    userStatus = "true";
                } else {
                    userStatus = "false";
                }
                // "Flat0" is the coupon sent when no coupon is stored for the language.
                String couponCode = StaticMethods.getProductCoupon(context, languageCode).equals("") ? "Flat0" :
                        StaticMethods.getProductCoupon(context, languageCode);
                priceApiResponseListener.getProductPriceResponse(activity, languageCode, couponCode, "Flat0", userStatus);
            } else {
                // Duration -2 keeps the snackbar on screen until Retry is tapped, which runs this
                // method again.
                Snackbar snackbar = Snackbar.j(pager, getResources()
                        .getString(R.string.snackbar_text), -2);
                snackbar.k("Retry", v -> loadProductPrice());
                snackbar.m();
            }
        }
    }

    @Override
    public final void setMenuVisibility(final boolean visible) {
        super.setMenuVisibility(visible);
        // hasLoaded follows menu visibility, so showProgressWindow only shows a dialog while this
        // page is the visible one.
        hasLoaded = visible;
    }

    @Override
    public final void showError() {
        StaticMethods.showCustomToast(activity, scrollView, context.getString(R.string.network_error));
    }

    @Override
    public final void showInDepthPurchaseDialog(String languageCode, String detailsJson, String featureText) {
        this.languageCode = languageCode;
        Dialog dialog = new Dialog(context);

        Button knowMoreButton = (Button) PlatformInfoRegistrar.setupDialogView(0, dialog.getWindow(), dialog,
                R.layout.dialog_in_depth_horoscope_purchase, R.id.btnknowmore);

        Button cancelButton = dialog.findViewById(R.id.btncancel);
        Button buyNowButton = dialog.findViewById(R.id.btnbuynow);

        TextView titleTextView = dialog.findViewById(R.id.dialog_title);
        TextView productDetailsTextView = dialog.findViewById(R.id.productdetails);
        TextView productFeaturesTextView = dialog.findViewById(R.id.productfeatures);
        ImageView productImageView = dialog.findViewById(R.id.productimage);

        titleTextView.setText(featureText);

        try {
            JSONObject jsonObject = new JSONObject(detailsJson);
            productDetailsTextView.setText(jsonObject.getString("productDetails"));
            productFeaturesTextView.setText(jsonObject.getString("features"));
            // pendingSku is filled from the "price" field of the details JSON, not from an sku
            // field.
            pendingSku = jsonObject.getString("price");
            // The product image loads asynchronously into the dialog. Any JSON or loading error
            // leaves the dialog texts and image unset, but the dialog is still shown.
            coil.ImageLoader imageLoader = coil.Coil.imageLoader(context);
            coil.request.ImageRequest.Builder requestBuilder = new coil.request.ImageRequest.Builder(context);
            requestBuilder.data(jsonObject.getString("image"));
            requestBuilder.target(productImageView);
            imageLoader.enqueue(requestBuilder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }

        knowMoreButton.setOnClickListener(new InDepthKnowMoreClickListener(this, languageCode, dialog));

        cancelButton.setOnClickListener(new DialogClickListener(dialog, 1));

        buyNowButton.setOnClickListener(new InDepthBuyNowClickListener(this, languageCode, dialog));

        dialog.show();
    }

    @Override
    public final void showProgressWindow(Context context) {
        if (hasLoaded) {
            // This first dialog is replaced at once by the one from ProgressDialog.show and is
            // never shown.
            loadingDialog = new ProgressDialog(context);
            loadingDialog = ProgressDialog.show(context, null, context.getResources().getString(R.string.please_wait), false, true);
            loadingDialog.setCancelable(true);
            // The dialog can be dismissed with back but not by tapping outside it.
            loadingDialog.setCanceledOnTouchOutside(false);
        }
    }

    public final void onSubscriptionClick(String packageName, String score, String tab) {
        try {
            // Only clicks from the "subs" tab are tracked. Purchase access is checked for every
            // tab.
            if (tab.equals("subs")) {
                MoEngageEventTracker.setButtonClickActions(context, score,
                        "Your today", "Subscription screen", packageName);
            }
            checkPurchaseAccess(packageName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
