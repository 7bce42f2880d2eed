/*
 * Each constructor prepares one use and leaves the other listener fields null: price lookups, date
 * helpers, or prediction fetches with an error listener and a retry view. A prediction fetch
 * enters through checkPredictionData or callPanchangaMuhurthaApi, and both build the request in
 * requestPredictions. Its success handler runs savePredictions, records the call date, and has
 * showPredictions redraw DailyPredictionFragment's static instance. Every failure, from a missing
 * profile to an unreadable answer, ends in onFetchFailed.
 */
package com.alvorio.dailyhoroscope.view.prediction.apicalls;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import com.android.volley.VolleyError;
import com.alvorio.dailyhoroscope.data.database.DailyHoroscopeDatabase;
import com.alvorio.dailyhoroscope.data.network.VolleyClientHelper;
import com.alvorio.dailyhoroscope.data.network.VolleyDataListener;
import com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods;
import com.alvorio.dailyhoroscope.model.DailyPredictionModel;
import com.alvorio.dailyhoroscope.model.UserVarients;
import com.alvorio.dailyhoroscope.presenter.CurrentSelectedStaticVariables;
import com.alvorio.dailyhoroscope.presenter.StaticMethods;
import com.alvorio.dailyhoroscope.view.helper.Timer;
import com.alvorio.dailyhoroscope.view.prediction.fragment.DailyPredictionFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches from the server what the prediction screens show: the product prices, and the daily
 * predictions of the default profile, which are stored in userDailyHoroscope (one row per date, as
 * yyyyMMdd, and category), userSookshmaPrana (one row per period) and, for the Dasa summary
 * ("crj"), the preference crjData, for the screens to read.
 */
public class ApiDataProcess {
    private static final String API_URL = "https://apps.horoscope-service.example/horo-app/appcontroller.php";
    /**
     * Entries of this category go to userSookshmaPrana instead of userDailyHoroscope; it is also
     * the first section refreshed.
     */
    private static final String SOOKSHMA_CATEGORY = "sookshma_predictions";

    /**
     * Set only by the matching constructor and null otherwise; sendPriceResult calls whichever is
     * set.
     */
    private PriceResponseListener priceResponseListener;
    private PriceResultListener priceResultListener;
    /**
     * Gets onError for every failed fetch; if the same object also implements ApiSuccessListener,
     * it hears of success too.
     */
    private ApiErrorListener apiErrorListener;
    private Context context;
    /**
     * Handed to StaticMethods.retry on failure. A non-null view passed to a fetch replaces it; a
     * null one keeps the earlier view.
     */
    private View retryView;
    private Timer timer;

    public ApiDataProcess(PriceResponseListener priceResponseListener) {
        this.priceResponseListener = priceResponseListener;
    }

    public ApiDataProcess(PriceResultListener priceResultListener) {
        this.priceResultListener = priceResultListener;
    }

    /** For the date helpers; the screen's timer is kept with it. */
    public ApiDataProcess(Timer timer) {
        this.timer = timer;
    }

    public ApiDataProcess(ApiErrorListener apiErrorListener, Context context, View retryView) {
        this.apiErrorListener = apiErrorListener;
        this.context = context;
        this.retryView = retryView;
    }

    /**
     * The first day the stored predictions are for: today, as yyyyMMdd. The day after it is the
     * "tomorrow" tab.
     */
    public static String getStartDate() {
        // Calendar.getInstance uses the device's default time zone, so this is the local day; the
        // English locale keeps the digits ASCII.
        return new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(Calendar.getInstance().getTime());
    }

    /**
     * Now, as "yyyy-MM-dd HH:mm:ss", the form of the Sookshma periods' bounds.
     */
    public String getCurrentDate() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(Calendar.getInstance().getTime());
    }

    /**
     * The day the given number of days after date, as yyyyMMdd.
     */
    public String getDate(int days, Date date) {
        // Calendar.add rolls over month and year ends, so one day after the 31st of a month is the
        // 1st of the next; negative counts go backwards.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DATE, days);
        return new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(calendar.getTime());
    }

    /**
     * Asks the server for the product's price with the given coupon; the listener gets the answer
     * (a JSON object with "pricing"), or empty text when the request failed.
     */
    public void getProductPriceDetails(Context context, String sku, String couponCode, String couponType, String anonymousUser) {
        HashMap<String, String> params = new HashMap<>();
        params.put("rt", StaticMethods.md5("PRODUCT_PRICE"));
        params.put("sku", sku);
        params.put("couponCode", couponCode);
        params.put("couponType", couponType);
        params.put("anonymous", anonymousUser);
        params.put("currency", StaticMethods.getCurrency(context));
        params.put("user_id", StaticMethods.GetServerUserId(context));
        new VolleyClientHelper(new VolleyDataListener() {
            @Override
            public void OnServerDataCompleted(String response) {
                sendPriceResult(response);
            }

            @Override
            public void OnErrorReturned(VolleyError error) {
                // A failed request reaches the listeners as empty text, so they can tell failure
                // from an answer only by that.
                sendPriceResult("");
            }
        }).getData(context, API_URL, params);
    }

    /**
     * Both price listeners would get the same text, but each constructor sets at most one of them.
     */
    private void sendPriceResult(String result) {
        if (priceResponseListener != null) {
            priceResponseListener.onPriceResult(result);
        }
        if (priceResultListener != null) {
            priceResultListener.onPriceResult(result);
        }
    }

    /**
     * Fetches the default profile's predictions for the start date and the day after, replaces the
     * stored ones and shows them. Without a profile or network, or when the answer can't be read,
     * the error listener is told.
     */
    public void checkPredictionData(final Context context, View retryView) {
        if (retryView != null) {
            this.retryView = retryView;
        }
        final UserVarients user = StaticMethods.getDefaultUser(context);
        // No default profile or no network fails at once through onFetchFailed, before any request
        // and without touching stored data.
        if (user == null || !StaticMethods.isNetworkAvailable(context)) {
            onFetchFailed(context);
            return;
        }
        String input = StaticMethods.composeInputJson(user);
        // Without a known current place the birth place's data is sent.
        requestPredictions(context, user, input.equals("") ? user.getUserPlaceJson() : input);
    }

    /**
     * The same fetch for the place data given as input: the panchanga and muhurtha times of a newly
     * picked current place come with the predictions. A listener that is also an
     * ApiSuccessListener hears of success.
     */
    public void callPanchangaMuhurthaApi(final Context context, View retryView, String input) {
        if (retryView != null) {
            this.retryView = retryView;
        }
        final UserVarients user = StaticMethods.getDefaultUser(context);
        if (user == null || !StaticMethods.isNetworkAvailable(context)) {
            onFetchFailed(context);
            return;
        }
        // Unlike checkPredictionData, the input is sent exactly as given, with no fallback to the
        // birth place.
        requestPredictions(context, user, input);
    }

    private void requestPredictions(final Context context, final UserVarients user, String input) {
        HashMap<String, String> params = new HashMap<>();
        params.put("rt", StaticMethods.md5("DAILY_PREDICTIONS"));
        params.put("input", input);
        params.put("lang", CurrentSelectedStaticVariables.languageCode);
        params.put("user_id", StaticMethods.GetServerUserId(context));
        // Computed once and captured by the callback, so apiCallDate records the day the request
        // was built, even if the answer comes after midnight.
        final String startDate = getStartDate();
        params.put("startDate", startDate);
        // endDate is startDate parsed back and moved one day, so a start on a month's last day
        // ends on the next month's first; if parsing threw, the request would go without endDate.
        try {
            params.put("endDate", getDate(1, new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).parse(startDate)));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        new VolleyClientHelper(new VolleyDataListener() {
            @Override
            public void OnServerDataCompleted(String response) {
                // Saving comes first: a JSONException from it skips the date, the redraw and
                // onSuccess, and reports a failure instead.
                try {
                    savePredictions(context, String.valueOf(user.getUserId()), response);
                    CurrentSelectedStaticVariables.apiCallDate = startDate;
                    showPredictions();
                    if (apiErrorListener instanceof ApiSuccessListener) {
                        ((ApiSuccessListener) apiErrorListener).onSuccess();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    onFetchFailed(context);
                }
            }

            @Override
            public void OnErrorReturned(VolleyError error) {
                onFetchFailed(context);
            }
        }).getData(context, API_URL, params);
    }

    /**
     * The answer is a JSON array of {"date", "category", "Prediction"}; the Sookshma periods carry
     * their bounds as "Start" and "End" inside the prediction. The stored predictions are
     * replaced only when the whole answer reads.
     */
    private void savePredictions(Context context, String userId, String response) throws JSONException {
        // Every entry is parsed into lists before any write, so a malformed entry throws here
        // while the database still holds the old rows.
        JSONArray predictions = new JSONArray(response);
        ArrayList<DailyPredictionModel> dailyPredictions = new ArrayList<>();
        ArrayList<ContentValues> sookshmaPeriods = new ArrayList<>();
        // With several crj entries, only the last is kept; with none, this stays null and the
        // stored preference is left alone.
        String crjData = null;
        // A missing "category" or "Prediction" key, a missing "date" on a daily entry, or missing
        // "Start" or "End" on a period throws JSONException.
        for (int index = 0; index < predictions.length(); index++) {
            JSONObject entry = predictions.getJSONObject(index);
            String category = entry.getString("category");
            JSONObject prediction = entry.getJSONObject("Prediction");
            if (category.equals(SOOKSHMA_CATEGORY)) {
                ContentValues period = new ContentValues();
                period.put("userId", userId);
                period.put("startDate", prediction.getString("Start"));
                period.put("endDate", prediction.getString("End"));
                period.put("prediction", prediction.toString());
                // The period's order among the Sookshma entries only: the first gets "0" and the
                // second "1", however many daily entries lie between.
                period.put("pointer", String.valueOf(sookshmaPeriods.size()));
                sookshmaPeriods.add(period);
            } else if (category.equals("crj")) {
                // The Dasa summary is read from the preferences, not from the database.
                crjData = prediction.toString();
            } else {
                // Every other category becomes one DailyPredictionModel for its date, holding the
                // prediction object as JSON text.
                dailyPredictions.add(new DailyPredictionModel(userId, entry.getString("date"), category, prediction.toString()));
            }
        }
        DailyHoroscopeDatabase database = DailyHoroscopeDatabase.getInstance(context);
        SQLiteDatabase db = database.getWritableDatabase();
        // Emptying both tables of all rows, for every user, and inserting the periods share one
        // transaction; without setTransactionSuccessful the deletes roll back.
        db.beginTransaction();
        try {
            db.delete("userDailyHoroscope", null, null);
            db.delete("userSookshmaPrana", null, null);
            for (ContentValues period : sookshmaPeriods) {
                db.insert("userSookshmaPrana", null, period);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        // The daily rows are written only after the transaction has ended, through the database
        // class's own method.
        database.saveDailyPredictions(dailyPredictions);
        if (crjData != null) {
            SharedPreferenceMethods.setToSharedPreference(context, "crjData", crjData);
            // Takes the date anew from getStartDate rather than from the request's captured start
            // date.
            CurrentSelectedStaticVariables.crjCallDate = getStartDate();
        }
        // The Sookshma card reads the stored periods only once this is set.
        SharedPreferenceMethods.setBoolean(context, "isFreeReportUpdated", true);
    }

    private void showPredictions() {
        // Works through the fragment's static instance; when there is none, nothing is redrawn and
        // the data stays in storage.
        DailyPredictionFragment fragment = DailyPredictionFragment.instance;
        if (fragment != null) {
            // The fetching flag and the progress dialog are reset whether or not the views are
            // rebuilt below.
            fragment.dataFetching = false;
            DailyPredictionFragment.dismissProgressDialog();
            // Views are rebuilt only while the fragment is attached and its locationDivider has
            // been set.
            if (fragment.isAdded() && fragment.locationDivider != null) {
                fragment.setupViews(fragment.locationDivider);
                // Section by section, so a section without data leaves the others shown.
                for (String section : new String[]{SOOKSHMA_CATEGORY, "sun_sign_prediction", "predictions", "crj"}) {
                    try {
                        fragment.refreshPrediction(section);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    private void onFetchFailed(Context context) {
        // Both channels are used when set: the listener hears of the error and the retry view goes
        // to StaticMethods.retry.
        if (apiErrorListener != null) {
            apiErrorListener.onError();
        }
        if (retryView != null) {
            StaticMethods.retry(context, retryView);
        }
    }

    /**
     * Two listener types with the same method; sendPriceResult serves whichever one the
     * constructor set.
     */
    public interface PriceResponseListener {
        void onPriceResult(String result);
    }

    public interface PriceResultListener {
        void onPriceResult(String result);
    }

    /**
     * Called for every failed fetch, whatever the cause.
     */
    public interface ApiErrorListener {
        void onError();
    }

    /**
     * Never held in a field of its own: success is reported only when the error listener also
     * implements this.
     */
    public interface ApiSuccessListener {
        void onSuccess();
    }
}
