/*
 * Presenter for the daily prediction screen. It turns codes and JSON from the backend into display
 * text, fetches product features for a purchase dialog, and routes an incoming bundle from a
 * notification or deep link to a pager page or a new activity. The formatting helpers only read
 * localized resources through mContext and keep no state. getProductFeatures posts a request and,
 * once it succeeds, reshapes the response with parseProductFeaturesOutput before passing it to the
 * view. setUpCategories stores the deep-link action and data in fields that its branches read,
 * including a confirmation callback that may run later.
 */
package com.alvorio.dailyhoroscope.view.helper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.alvorio.dailyhoroscope.data.database.DailyHoroscopeDatabase;
import com.alvorio.dailyhoroscope.data.network.WebServiceListener;
import com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods;
import com.alvorio.dailyhoroscope.phaseII.utils.AppConstants;
import com.alvorio.dailyhoroscope.phaseII.views.activity.CartActivity;
import com.alvorio.dailyhoroscope.phaseII.views.activity.ChangeLanguageActivity;
import com.alvorio.dailyhoroscope.phaseII.views.activity.ComboProductDetails;
import com.alvorio.dailyhoroscope.phaseII.views.activity.LauncherActivity;
import com.alvorio.dailyhoroscope.phaseII.views.activity.ProductDetails;
import com.alvorio.dailyhoroscope.phaseII.views.activity.RewardPointActivity;
import com.alvorio.dailyhoroscope.phaseII.views.activity.YourOrdersActivity;
import com.alvorio.dailyhoroscope.phaseII.views.fragment.ParentReportFragment;
import com.alvorio.dailyhoroscope.phaseII.views.fragment.horoscope.CareerHoroscopeFragment;
import com.alvorio.dailyhoroscope.phaseII.views.fragment.horoscope.IndepthHoroscopeFragment;
import com.alvorio.dailyhoroscope.phaseII.views.fragment.horoscope.WealthHoroscopeFragment;
import com.alvorio.dailyhoroscope.presenter.StaticMethods;
import com.alvorio.dailyhoroscope.view.consultancy.activity.AstrologerDetails;
import com.alvorio.dailyhoroscope.view.consultancy.activity.StartConsultation;
import com.alvorio.dailyhoroscope.view.prediction.activity.DownloadSampleActivity;
import com.alvorio.dailyhoroscope.view.prediction.fragment.ConsultancyFragment;
import com.alvorio.dailyhoroscope.view.prediction.fragment.CouplesMatchingFragment;
import com.alvorio.dailyhoroscope.view.prediction.fragment.DailyPredictionFragment;
import com.alvorio.dailyhoroscope.view.prediction.useractivity.UserListAll;
import com.alvorio.dailyhoroscope.view.subscription.SubscriptionList;
import com.alvorio.horoscope.hindi.R;
import com.google.android.material.snackbar.Snackbar;

import java.util.HashMap;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the fragment, activity and context handed in once at construction; every method depends on
 * them being non-null.
 */
public class YourTodayPresenter {

    /**
     * Receives every UI result: progress dismissal, error display and the purchase dialog.
     */
    private DailyPredictionFragment mView;
    private AppCompatActivity mActivity;
    private Context mContext;
    /**
     * Reused for each notification analytics event sent by setUpCategories.
     */
    FirebaseTracker firebaseTracker = new FirebaseTracker();

    /**
     * Shared by the launching branches of setUpCategories, and also assigned later by the cart
     * confirmation callback when the user confirms.
     */
    Intent launchIntent;

    /**
     * Stays "" until a bundle supplies the key. Values persist across calls on the same presenter,
     * so a later bundle without the key reuses the previous value.
     */
    String deepLinkAction = "";
    String deepLinkData = "";
    /**
     * Set only when the bundle has "category_id"; selects the routing branch.
     */
    String categoryId;

    public YourTodayPresenter(DailyPredictionFragment mView, AppCompatActivity mActivity, Context mContext) {
        this.mView = mView;
        this.mActivity = mActivity;
        this.mContext = mContext;
    }

    /**
     * Builds a compact JSON summary with productDetails, features, price and image. Features joins
     * each bullet point with a trailing newline, so ["A","B"] gives "A\nB\n". Display price is
     * price minus all three discounts: 999 - (100 + 50 + 49) = 800, stored as the string "800".
     * All four price fields must be integer strings; a parseInt failure is not caught by this
     * catch and propagates.
     */
    private String parseProductFeaturesOutput(String response) {
        JSONObject object = new JSONObject();
        try {

            StringBuilder features = new StringBuilder();

            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.has("bulletPoints")) {
                JSONArray bulletPoints = jsonObject.getJSONArray("bulletPoints");
                for (int i = 0; i < bulletPoints.length(); i++) {
                    features.append(bulletPoints.getString(i) + "\n");
                }
            }
            // imagePath arrives as a JSON string, so it is parsed a second time to read its
            // "square" entry.
            JSONObject imagePath = new JSONObject(jsonObject.getString("imagePath"));
            int price = Integer.parseInt(jsonObject.getString("price"));
            int discount = Integer.parseInt(jsonObject.getString("discount"));
            int appDiscount = Integer.parseInt(jsonObject.getString("appDiscount"));
            int couponDiscount = Integer.parseInt(jsonObject.getString("couponDiscount"));
            String displayPrice = String.valueOf(price - (discount + appDiscount + couponDiscount));
            // Every put comes after all parsing, so a parse failure returns "{}". A missing
            // productDetails or square key returns only the keys put before it.
            object.put("productDetails",jsonObject.getString("productDetails"));
            object.put("features",features);
            object.put("price",displayPrice);
            object.put("image",imagePath.get("square"));
        } catch (JSONException e) {
            e.printStackTrace();
            // On failure the view is told to dismiss progress and show an error, and the partial
            // object is still returned to the caller.
            mView.dismissProgressWindow(mActivity);
            mView.showError();
        }

        return  object.toString();
    }

    /**
     * Checks planet names with contains and then exact numeric codes "1" to "9", testing each
     * planet in turn so the first match wins. "Sun-Moon" maps to the Moon string because Moon is
     * tested first. "01" and unknown input both return "", and a null argument throws
     * NullPointerException.
     */
    public String getDasa(String dasa) {

        return (dasa.contains("Moon") || dasa.equals("1")) ? mContext.getString(R.string.moon_dasa) :
                (dasa.contains("Sun") || dasa.equals("2")) ? mContext.getString(R.string.sun_dasa) :
                        (dasa.contains("Mercury") || dasa.equals("3")) ? mContext.getString(R.string.mercury_dasa) :
                                (dasa.contains("Venus") || dasa.equals("4")) ? mContext.getString(R.string.venus_dasa) :
                                        (dasa.contains("Mars") || dasa.equals("5")) ? mContext.getString(R.string.mars_dasa) :
                                                (dasa.contains("Jupiter") || dasa.equals("6")) ? mContext.getString(R.string.jupiter_dasa) :
                                                        (dasa.contains("Saturn") || dasa.equals("7")) ? mContext.getString(R.string.saturn_dasa) :
                                                                (dasa.contains("Rahu") || dasa.equals("8")) ? mContext.getString(R.string.rahu_dasa) :
                                                                        (dasa.contains("Ketu") || dasa.equals("9")) ? mContext.getString(R.string.ketu_dasa) : "";


    }

    /**
     * Splits on "-" and uses part 1 as the month and parts 0 and 2 around it. For parts p0, "08",
     * p2 the result is the localized August name followed by " p0, p2". The month must be
     * two-digit zero-padded. "8" matches no case and leaves the month empty, so the result starts
     * with a space. Fewer than three parts throws ArrayIndexOutOfBoundsException.
     */
    public String getDasaMonth(String date) {

        String monthInWords = "";
        String[] dateArr = date.split("-");
        String month = dateArr[1];

        switch (month) {
            case "01":
                monthInWords = mContext.getString(R.string.january_month);
                break;

            case "02":
                monthInWords = mContext.getString(R.string.february_month);
                break;

            case "03":
                monthInWords = mContext.getString(R.string.march_month);
                break;

            case "04":
                monthInWords = mContext.getString(R.string.april_month);
                break;

            case "05":
                monthInWords = mContext.getString(R.string.may_month);
                break;

            case "06":
                monthInWords = mContext.getString(R.string.june_month);
                break;

            case "07":
                monthInWords = mContext.getString(R.string.july_month);
                break;

            case "08":
                monthInWords = mContext.getString(R.string.august_month);
                break;

            case "09":
                monthInWords = mContext.getString(R.string.september_month);
                break;

            case "10":
                monthInWords = mContext.getString(R.string.october_month);
                break;

            case "11":
                monthInWords = mContext.getString(R.string.november_month);
                break;

            case "12":
                monthInWords = mContext.getString(R.string.december_month);
                break;

        }

        return monthInWords + " " + dateArr[0] + ", " + dateArr[2];
    }

    /**
     * Parses a 1-based sign number and indexes twelve localized names, so "1" gives meesha and
     * "12" gives meena. Leading zeros work because parseInt("05") is 5. "0" or "13" throws
     * ArrayIndexOutOfBoundsException, and non-numeric input throws NumberFormatException.
     */
    public String getMoonSign(String sign) {

        int position = Integer.parseInt(sign);
        // The array is rebuilt from resources on every call, so it follows the context's current
        // locale.
        String zodiacList[] = {mContext.getString(R.string.meesha), mContext.getString(R.string.vrishabha), mContext.getString(R.string.mithuna),
                mContext.getString(R.string.karkata), mContext.getString(R.string.simha), mContext.getString(R.string.kanya), mContext.getString(R.string.tula),
                mContext.getString(R.string.vrishchika), mContext.getString(R.string.dhanu), mContext.getString(R.string.makara), mContext.getString(R.string.kumbha), mContext.getString(R.string.meena)};

        return zodiacList[position - 1];
    }

    /**
     * Posts the request for one sku; the answer arrives asynchronously through the callback. Both
     * callback paths dismiss progress first. On success the response is parsed twice, once here
     * for "title" and once inside parseProductFeaturesOutput.
     */
    public void getProductFeatures(final String sku) {

        HashMap<String, String> hashmap = new HashMap<>();
        // The "rt" value is the md5 of the request name from StaticMethods, sent together with the
        // sku.
        hashmap.put("rt", StaticMethods.md5("PREMIUM_PRODUCT_FEATURES"));
        hashmap.put("sku", sku);
        new WebServiceListener(new WebServiceListener.WebServiceCallback() {
            @Override
            public void onSuccess(String response) {
                mView.dismissProgressWindow(mActivity);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // If this parse fails, the helper has already shown the error. The dialog is
                    // still attempted with its partial summary, as long as "title" is present.
                    String miniSummary = parseProductFeaturesOutput(response);
                    // A missing "title" throws here; the catch only logs it, so no dialog appears.
                    mView.showInDepthPurchaseDialog(sku, miniSummary,jsonObject.getString("title"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Exception e) {
                mView.dismissProgressWindow(mActivity);
                mView.showError();
            }
        }, mActivity)
                .setPostRequest(mActivity, hashmap);
    }

    /**
     * Reads the sku of the first entry in the remote-config "today_offers" array. A missing key,
     * an empty array or a missing sku throws JSONException, which is caught, so "" is returned.
     */
    public String getTodaysOfferSku() {
        String sku = "";
        try {
            JSONArray todayOfferArr = StaticMethods.getAppRemoteConfig().getJSONArray("today_offers");
            JSONObject object = todayOfferArr.getJSONObject(0);
            sku = object.getString("sku");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return sku;
    }

    /**
     * Matches only two-digit zero-padded codes "01" to "12". Unlike getZodiacSign, "1" matches
     * nothing. Unmatched input returns 0.
     */
    public int getZodiacImage(String zodiac) {
        int zodiacImage = 0;
        switch (zodiac) {
            case "01":
                zodiacImage = R.drawable.zodiac1;
                break;
            case "02":
                zodiacImage = R.drawable.zodiac2;
                break;
            case "03":
                zodiacImage = R.drawable.zodiac3;
                break;
            case "04":
                zodiacImage = R.drawable.zodiac4;
                break;
            case "05":
                zodiacImage = R.drawable.zodiac5;
                break;
            case "06":
                zodiacImage = R.drawable.zodiac6;
                break;
            case "07":
                zodiacImage = R.drawable.zodiac7;
                break;
            case "08":
                zodiacImage = R.drawable.zodiac8;
                break;
            case "09":
                zodiacImage = R.drawable.zodiac9;
                break;
            case "10":
                zodiacImage = R.drawable.zodiac10;
                break;
            case "11":
                zodiacImage = R.drawable.zodiac11;
                break;
            case "12":
                zodiacImage = R.drawable.zodiac12;
                break;

        }

        return zodiacImage;

    }

    /**
     * Same 1-based indexing as getMoonSign, with Western sign names: "1" gives aries and "12"
     * gives pisces. Out-of-range or non-numeric input throws just as it does there.
     */
    public String getZodiacSign(String zodiacSign) {
        int position = Integer.parseInt(zodiacSign);
        String zodiacList[] = {mContext.getString(R.string.aries), mContext.getString(R.string.taurus), mContext.getString(R.string.gemini),
                mContext.getString(R.string.cancer), mContext.getString(R.string.leo), mContext.getString(R.string.virgo), mContext.getString(R.string.libra),
                mContext.getString(R.string.scorpio), mContext.getString(R.string.saggitarius), mContext.getString(R.string.capricorn),
                mContext.getString(R.string.aquarius), mContext.getString(R.string.pisces)};

        return zodiacList[position - 1];
    }

    /**
     * Routing runs only when the bundle carries "category_id". A null or empty id does nothing.
     * Without the key, the profile-switch flags in SharedPreferences decide the page instead.
     * Pager targets are the page indexes held in the AppConstants fields named in each case. The
     * static fragment setters always run before setCurrentItem, so their values are already stored
     * when the page changes.
     */
    public void setUpCategories(Bundle bundle, ViewPager viewPager) {
        if (bundle != null && bundle.containsKey("category_id")) {
            categoryId = bundle.getString("category_id");

            if (bundle.containsKey("deepLinkAction")) {
                // If the bundle maps this key to null, the field becomes null; the later null
                // checks cover that case.
                deepLinkAction = bundle.getString("deepLinkAction");
            }
            if (bundle.containsKey("deepLinkData")) {
                deepLinkData = bundle.getString("deepLinkData");
            }
            if (categoryId != null && !categoryId.equals("")) {
                int position;
                // Route the notification / deep link category to its tab or screen
                switch (categoryId) {

                    // Records two notification events, "click" then "consumed", both from source
                    // "fcm" with label "promotion". It then opens horoscope list type 0 at the
                    // requested position.
                    case "0":
                        String[] params = new String[4];
                        params[0] = "fcm";
                        params[1] = "click";
                        params[2] = "";
                        params[3] = "promotion";
                        firebaseTracker.track(mContext, FirebaseTracker.MCA_NOTIFICATION, params);

                        params = new String[4];
                        params[0] = "fcm";
                        params[1] = "consumed";
                        params[2] = "";
                        params[3] = "promotion";
                        firebaseTracker.track(mContext, FirebaseTracker.MCA_NOTIFICATION, params);

                        position = 0;
                        // When non-empty, list_position must be a decimal integer string,
                        // otherwise parseInt throws. For example "3" opens item 3, and an absent
                        // or empty value opens item 0.
                        if (bundle.containsKey("list_position") && (!bundle.getString("list_position").equals("")))
                            position = Integer.parseInt(Objects.requireNonNull(bundle.getString("list_position")));

                        ParentReportFragment.HoroscopeListHelper.openHoroscopeList(0, position, deepLinkAction, deepLinkData);
                        viewPager.setCurrentItem(AppConstants.gridColumns);
                        break;

                    case "1":
                        // Source params are set only for a non-empty action; otherwise the
                        // fragment keeps whatever was set earlier.
                        if (deepLinkAction != null && !deepLinkAction.equals(""))
                            DailyPredictionFragment.setSourceParams(deepLinkAction, deepLinkData);
                        viewPager.setCurrentItem(AppConstants.selectedTab);
                        break;

                    case "2":
                        // Launch pattern shared by cases 2, 8, 9, 10, 11, 15, 16, 24 and 32. It
                        // builds an intent for the target activity, forwards both deep-link extras
                        // unchanged and starts it.
                        launchIntent = new Intent(mContext, YourOrdersActivity.class);
                        launchIntent.putExtra("deepLinkAction", deepLinkAction);
                        launchIntent.putExtra("deepLinkData", deepLinkData);
                        mContext.startActivity(launchIntent);
                        break;

                    // Same routing as case "1", followed by the "click" and "consumed" events with
                    // source "app" and label "daily_notification".
                    case "4":
                        if (deepLinkAction != null && !deepLinkAction.equals(""))
                            DailyPredictionFragment.setSourceParams(deepLinkAction, deepLinkData);
                        viewPager.setCurrentItem(AppConstants.selectedTab);

                        String[] paramsDaily = new String[4];
                        paramsDaily[0] = "app";
                        paramsDaily[1] = "click";
                        paramsDaily[2] = "";
                        paramsDaily[3] = "daily_notification";
                        firebaseTracker.track(mContext, FirebaseTracker.MCA_NOTIFICATION, paramsDaily);

                        paramsDaily = new String[4];
                        paramsDaily[0] = "app";
                        paramsDaily[1] = "consumed";
                        paramsDaily[2] = "";
                        paramsDaily[3] = "daily_notification";
                        firebaseTracker.track(mContext, FirebaseTracker.MCA_NOTIFICATION, paramsDaily);
                        break;

                    case "7":
                        // Tab 0 is selected on the consultancy fragment before the pager switches
                        // to it.
                        ConsultancyFragment.setCurrentTab(0);
                        viewPager.setCurrentItem(AppConstants.visibleItems);
                        break;

                    case "8":
                        launchIntent = new Intent(mContext, ChangeLanguageActivity.class);
                        launchIntent.putExtra("deepLinkAction", deepLinkAction);
                        launchIntent.putExtra("deepLinkData", deepLinkData);
                        mContext.startActivity(launchIntent);
                        break;

                    case "9":
                        launchIntent = new Intent(mContext, UserListAll.class);
                        launchIntent.putExtra("deepLinkAction", deepLinkAction);
                        launchIntent.putExtra("deepLinkData", deepLinkData);
                        mContext.startActivity(launchIntent);
                        break;

                    case "10":
                        launchIntent = new Intent(mContext, AstrologerDetails.class);
                        launchIntent.putExtra("deepLinkAction", deepLinkAction);
                        launchIntent.putExtra("deepLinkData", deepLinkData);
                        mContext.startActivity(launchIntent);
                        break;

                    case "11":
                        launchIntent = new Intent(mContext, StartConsultation.class);
                        launchIntent.putExtra("deepLinkAction", deepLinkAction);
                        launchIntent.putExtra("deepLinkData", deepLinkData);
                        mContext.startActivity(launchIntent);
                        break;

                    case "14":
                    // Reset to null so the check below can tell whether an intent was built.
                    launchIntent = null;
                    if (deepLinkData != null) {
                        try {
                            // deepLinkData must be a JSON object. Invalid JSON is swallowed by the
                            // outer catch and nothing launches.
                            JSONObject object = new JSONObject(deepLinkData);
                            // For {"isCombo":true,"sku":"abc"} the combo screen opens with "abc"
                            // as both screen_name and sku. If sku is missing, getString throws
                            // after the intent is assigned, so the combo screen still opens
                            // without the sku extras.
                            if (object.has("isCombo") && object.getBoolean("isCombo")) {
                                launchIntent = new Intent(mContext, ComboProductDetails.class);
                                launchIntent.putExtra("source", "free_report_buy");
                                launchIntent.putExtra("screen_name", object.getString("sku"));
                                launchIntent.putExtra("sku", object.getString("sku"));
                            } else {
                                // For a non-combo payload a missing sku falls back to "", so
                                // {"sku":"abc"} and {} both open ProductDetails, the latter with
                                // an empty sku.
                                String sku = "";
                                try {
                                    if (object.has("sku"))
                                        sku = object.getString("sku");
                                } catch (Exception e) {
                                }
                                launchIntent = new Intent(mContext, ProductDetails.class);
                                launchIntent.putExtra("source", "free_report_buy");
                                launchIntent.putExtra("sku", sku);
                                launchIntent.putExtra("screen_name", sku);
                            }
                        } catch (Exception e) {
                        }
                    }
                    // The deep-link extras are added to the intent built by the branch above, and
                    // nothing is launched when no intent was built.
                    if (launchIntent != null) {
                        launchIntent.putExtra("deepLinkAction", deepLinkAction);
                        launchIntent.putExtra("deepLinkData", deepLinkData);
                        mContext.startActivity(launchIntent);
                    }
                    break;

                    case "15":
                        launchIntent = new Intent(mContext, DownloadSampleActivity.class);
                        launchIntent.putExtra("deepLinkAction", deepLinkAction);
                        launchIntent.putExtra("deepLinkData", deepLinkData);
                        mContext.startActivity(launchIntent);
                        break;

                    case "16":
                    case "24":
                        launchIntent = new Intent(mContext, CartActivity.class);
                        launchIntent.putExtra("deepLinkAction", deepLinkAction);
                        launchIntent.putExtra("deepLinkData", deepLinkData);
                        mContext.startActivity(launchIntent);
                        break;

                    case "17":
                        // The raw deepLinkData string is handed over as the specific horoscope,
                        // with no parsing here.
                        IndepthHoroscopeFragment.Companion.setSpecificHorosope(deepLinkData);

                        viewPager.setCurrentItem(AppConstants.startPosition);
                        break;

                    case "18":
                        // A pending couples report is recorded only for a non-empty action.
                        if (deepLinkAction != null && !deepLinkAction.equals(""))
                            CouplesMatchingFragment.setPendingReport(deepLinkAction, deepLinkData);
                        viewPager.setCurrentItem(AppConstants.tabCount);
                        break;

                    case "19":
                        // The Career fragment's Companion.getInstance() runs before the pager
                        // moves; the profile-switch path below uses the same pair.
                        CareerHoroscopeFragment.Companion.getInstance();
                        viewPager.setCurrentItem(AppConstants.retryCount);
                        break;

                    case "20":
                        WealthHoroscopeFragment.Companion.getInstance();
                        viewPager.setCurrentItem(AppConstants.maxItems);
                        break;

                    case "21":
                        // Same as case "0" but opens list type 1 and sends no analytics events.
                        position = 0;
                        if (bundle.containsKey("list_position") && (!bundle.getString("list_position").equals("")))
                            position = Integer.parseInt(Objects.requireNonNull(bundle.getString("list_position")));

                        ParentReportFragment.HoroscopeListHelper.openHoroscopeList(1, position, deepLinkAction, deepLinkData);
                        viewPager.setCurrentItem(AppConstants.gridColumns);
                        break;

                    case "22":
                        // Same as case "21" but opens list type 2.
                        position = 0;
                        if (bundle.containsKey("list_position") && (!bundle.getString("list_position").equals("")))
                            position = Integer.parseInt(Objects.requireNonNull(bundle.getString("list_position")));

                        ParentReportFragment.HoroscopeListHelper.openHoroscopeList(2, position, deepLinkAction, deepLinkData);
                        viewPager.setCurrentItem(AppConstants.gridColumns);
                        break;

                    case "23":
                        if (deepLinkAction != null && !deepLinkAction.equals("")) {

                        }
                        break;

                    case "25":
                        // The cart opens only if it holds items; an empty cart shows a long
                        // Snackbar anchored to the pager instead.
                        if (!DailyHoroscopeDatabase.getInstance(mContext).isCartEmpty()) {
                            // A stored notification coupon must be confirmed before the cart
                            // opens. Confirming deletes the stored coupon first, and cancelling
                            // leaves both the coupon and the screen unchanged.
                            if (!SharedPreferenceMethods.getFromSharedPreference(mContext, "notification_coupon").equals("")) {
                                new ConfirmationDialog(new ConfirmationDialog.ConfirmationDialogListener() {
                                    @Override
                                    public void onConfirm() {
                                        // Runs when the user confirms, not during this call. It
                                        // reads the deepLinkAction and deepLinkData fields as they
                                        // are at that moment, so a later setUpCategories call on
                                        // this presenter changes what is forwarded.
                                        SharedPreferenceMethods.removeSharedPreference(mContext, "notification_coupon");
                                        launchIntent = new Intent(mContext, CartActivity.class);
                                        launchIntent.putExtra("deepLinkAction", deepLinkAction);
                                        launchIntent.putExtra("deepLinkData", deepLinkData);
                                        mContext.startActivity(launchIntent);
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                }).showConfirm(mContext, String.format(mContext.getString(R.string.replace_coupon), SharedPreferenceMethods.getFromSharedPreference(mContext, "notification_coupon")));
                            } else {
                                launchIntent = new Intent(mContext, CartActivity.class);
                                launchIntent.putExtra("deepLinkAction", deepLinkAction);
                                launchIntent.putExtra("deepLinkData", deepLinkData);
                                mContext.startActivity(launchIntent);
                            }
                        } else {
                            Snackbar.make(viewPager, mContext.getResources().getString(R.string.empty_cart_warning), Snackbar.LENGTH_LONG).show();
                        }
                        break;

                    case "27":
                        ConsultancyFragment.setCurrentTab(1);
                        viewPager.setCurrentItem(AppConstants.visibleItems);
                        // Case "27" differs from case "7" by selecting tab 1 and hiding the
                        // launcher's content FAB through its holder.
                        LauncherActivity.holder.getInstance().contentFab.hide();
                        break;

                    case "31":
                        // Maps the action to a plan: "6" gives dailypredictions_6month, "12" gives
                        // dailypredictions_1year, and anything else, including null, keeps the
                        // one-month sku. Objects.equals makes the null comparison safe. No
                        // deep-link extras are forwarded here.
                        String sku = "dailypredictions_1month";
                        if (Objects.equals(deepLinkAction, "6"))
                            sku = "dailypredictions_6month";
                        else
                            if (Objects.equals(deepLinkAction, "12"))
                            sku = "dailypredictions_1year";
                        mContext.startActivity(new Intent(mActivity, SubscriptionList.class).putExtra("sku", sku));
                        break;

                    case "32":
                        launchIntent = new Intent(mContext, RewardPointActivity.class);
                        launchIntent.putExtra("deepLinkAction", deepLinkAction);
                        launchIntent.putExtra("deepLinkData", deepLinkData);
                        mContext.startActivity(launchIntent);
                        break;

                    default:
                        // Any unlisted id, such as "3", "5" or "6", opens LauncherActivity with no
                        // extras.
                        launchIntent = new Intent(mContext, LauncherActivity.class);
                        mContext.startActivity(launchIntent);
                        break;

                }
            }
        } else {
            // Nothing happens unless at least one profile-switch flag is set. Priority is career,
            // then wealth, then yourToday, then couple. The in-depth horoscope page is chosen only
            // when profileSwitchHoroscope is the sole flag set.
            if (SharedPreferenceMethods.getBoolean(mContext, "profileSwitchHoroscope") || SharedPreferenceMethods.getBoolean(mContext, "profileSwitchCareer") || SharedPreferenceMethods.getBoolean(mContext, "profileSwitchWealth") || SharedPreferenceMethods.getBoolean(mContext, "profileSwitchCouple") || SharedPreferenceMethods.getBoolean(mContext, "profileSwitchyourToday")) {
                if (SharedPreferenceMethods.getBoolean(mContext, "profileSwitchCareer")) {
                    CareerHoroscopeFragment.Companion.getInstance();
                    viewPager.setCurrentItem(AppConstants.retryCount);
                } else if (SharedPreferenceMethods.getBoolean(mContext, "profileSwitchWealth")) {
                    WealthHoroscopeFragment.Companion.getInstance();
                    viewPager.setCurrentItem(AppConstants.maxItems);
                } else if (SharedPreferenceMethods.getBoolean(mContext, "profileSwitchyourToday")) {
                    // Empty strings clear any source params left from an earlier deep link before
                    // the pager moves.
                    DailyPredictionFragment.setSourceParams("", "");
                    viewPager.setCurrentItem(AppConstants.selectedTab);
                } else if (SharedPreferenceMethods.getBoolean(mContext, "profileSwitchCouple")) {
                    // Empty action and data are stored as the pending report before the couples
                    // page is selected.
                    CouplesMatchingFragment.setPendingReport("", "");
                    viewPager.setCurrentItem(AppConstants.tabCount);
                } else {
                    // An empty specific horoscope is set before the pager moves to the in-depth
                    // page.
                    IndepthHoroscopeFragment.Companion.setSpecificHorosope("");
                    viewPager.setCurrentItem(AppConstants.startPosition);
                }
            }
        }
    }
}
