/*
 * Serves the first-generation screens with stateless helpers and a little shared static state. The
 * profile in use is resolved from an in-memory id in UserProfile, then from ids kept in the
 * preferences, then from rows read through DatabaseHandler. A birth or panchanga place travels
 * through static fields: savePlaceLocation or applyTimeZone set the coordinates and mark the place
 * set, putPlace writes them with the zone offset into a request's JSON, and resetState returns
 * them to their defaults. A place must therefore be set before a request is built, and it stays
 * set for every later request of the process until it is reset.
 */
package com.alvorio.dailyhoroscope.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Toast;

import com.alvorio.dailyhoroscope.presenter.StaticMethods;
import com.alvorio.dailyhoroscope.profile.UserProfile;
import com.alvorio.dailyhoroscope.utilities.DatabaseHandler;
import com.alvorio.horoscope.hindi.R;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Shared helpers of the first-generation screens: the stored user and profiles (kept in
 * "AppSettings" and the User_table of {@link DatabaseHandler}), request types, the place and time
 * zone of a panchanga or profile request, network checks and messages.
 */
public class AppUtils {
    /**
     * Preferences file behind prefs(); the keys used here are userEmail, accountId, currentUserId,
     * userId, selectedUserId and userCountryCode.
     */
    static final String PREFS = "AppSettings";

    /**
     * Work waiting for the network; NetworkCheckerService starts it when the connection returns.
     */
    public static SyncTask syncTask;

    /**
     * Prices last read from the server, by SKU.
     */
    public static final HashMap<String, String> prices = new HashMap<>();

    // Place and time zone of the request being built; cleared by resetState.
    static double placeLatitude;
    static double placeLongitude;
    /**
     * 5.5 hours is the offset until applyTimeZone sets one, and resetState restores it.
     */
    static double timeZoneHours = 5.5;
    static String placeName = "";
    /**
     * profileToJson returns an empty string while this is false.
     */
    static boolean placeSet;

    /**
     * Wraps a Runnable to run on a new thread; active stays true until start is called.
     */
    public static class SyncTask {
        final Runnable task;
        boolean active = true;

        public SyncTask(Runnable task) {
            this.task = task;
        }

        public boolean isActive() {
            return active;
        }

        public void start() {
            // Cleared before the thread starts, so isActive turns false as soon as start returns,
            // even while the work is still running; start itself never checks the flag.
            active = false;
            new Thread(task).start();
        }
    }

    static SharedPreferences prefs(Context context) {
        // Mode 0 is MODE_PRIVATE.
        return context.getSharedPreferences(PREFS, 0);
    }

    /**
     * The "rt" value of a request: the MD5 of the request's name.
     */
    public static String getRequestType(String name) {
        return StaticMethods.md5(name);
    }

    public static String getRequestToken(String name) {
        return getRequestType(name);
    }

    public static String getRequestKey(String name) {
        return getRequestType(name);
    }

    public static String encodeRequestType(String name) {
        return getRequestType(name);
    }

    public static String getRequestTag(String name) {
        return getRequestType(name);
    }

    /**
     * Returns the request-type hash like the five methods above; it reads no preference.
     */
    public static String getPref(String name) {
        return getRequestType(name);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null manager or no active network gives false.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isNetworkConnected(Context context) {
        return isNetworkAvailable(context);
    }

    /**
     * Signed in with Firebase and registered with the server (a server user id is stored).
     */
    public static boolean isLoggedIn(Context context) {
        // Both must hold; a Firebase user whose stored server id is empty counts as logged out.
        return FirebaseAuth.getInstance().getCurrentUser() != null
                && !StaticMethods.GetServerUserId(context).isEmpty();
    }

    public static void saveUserId(Context context, String userId) {
        StaticMethods.SetServerUserId(context, userId);
    }

    public static void saveEmail(Context context, String email) {
        // apply makes the value readable at once and writes the file in the background.
        prefs(context).edit().putString("userEmail", email).apply();
    }

    public static void saveUserEmail(Context context, String email) {
        saveEmail(context, email);
    }

    public static void saveAccountId(Context context, String accountId) {
        prefs(context).edit().putString("accountId", accountId).apply();
    }

    public static DatabaseHandler getInstance(Context context) {
        // Each call opens a new handler, which the caller owns.
        return new DatabaseHandler(context);
    }

    /**
     * The profile in use: the one picked on the profile list, else the one last saved, else the
     * login's default profile, else the first stored; a profile with id 0 and no name when none is
     * stored.
     */
    public static UserProfile getUserProfile(Context context) {
        long id = UserProfile.getCurrentUserId();
        if (id == 0) {
            // Falls back from currentUserId to the userId key; e.g. with currentUserId unset and
            // userId 7 stored, profile 7 is read.
            id = prefs(context).getLong("currentUserId", prefs(context).getLong("userId", 0));
        }
        DatabaseHandler db = new DatabaseHandler(context);
        if (id == 0) {
            // With no id at all the first stored profile is used, but it is not made current, so
            // the next call runs the same search again.
            List<UserProfile> users = db.ListAllUsers();
            if (users.isEmpty()) {
                return new UserProfile();
            }
            return users.get(0);
        }
        return db.getUserDetails(id);
    }

    public static UserProfile getCurrentUser(Context context) {
        return getUserProfile(context);
    }

    public static UserProfile loadProfile(Context context) {
        return getUserProfile(context);
    }

    /**
     * The stored profile in use, or null when none is stored.
     */
    public static UserProfile getSavedUser(Context context) {
        UserProfile profile = getUserProfile(context);
        // The empty profile made when no profile is stored is recognised by its null name.
        return profile.getName() == null ? null : profile;
    }

    public static String getUserName(Context context) {
        return getUserProfile(context).getName();
    }

    public static String getUserDisplayName(Context context) {
        return getUserName(context);
    }

    /**
     * Makes the saved profile the one in use.
     */
    public static void saveProfile(Context context, UserProfile profile) {
        // Set in memory and in the preferences, so the choice holds for the rest of the run and
        // after a restart.
        UserProfile.setCurrentUserId(profile.getId());
        prefs(context).edit().putLong("currentUserId", profile.getId()).apply();
    }

    /**
     * Keeps a newly added profile's JSON (with its place) as its place data, and makes it the one
     * in use.
     */
    public static void storeProfile(Context context, UserProfile profile) {
        String json = profileToJson(profile);
        if (!json.isEmpty()) {
            // The JSON is set on the profile before updateUserDetails so the stored row carries
            // it; with no place picked the row is left unchanged, but the profile still becomes
            // current.
            profile.setPlaceJson(json);
            DatabaseHandler db = new DatabaseHandler(context);
            db.updateUserDetails(profile);
            db.close();
        }
        saveProfile(context, profile);
    }

    /**
     * The first profile of a match: the one picked, else the current user (kept as the pick); a
     * profile with id 0 when none is stored.
     */
    public static UserProfile getSelectedUser(Context context) {
        // apply updates the in-memory preferences at once, so the read on the next line sees the
        // id just stored.
        if (prefs(context).getLong("selectedUserId", 0) == 0) setSelectedUser(context, getCurrentUser(context));
        return new DatabaseHandler(context).getUserDetails(prefs(context).getLong("selectedUserId", 0));
    }

    public static void setSelectedUser(Context context, UserProfile profile) {
        prefs(context).edit().putLong("selectedUserId", profile.getId()).apply();
    }

    /** The language the app keeps (StaticMethods.setLanguageCode), "ENG" when none is chosen. */
    public static String getLanguage(Context context) {
        return StaticMethods.getLanguageCode(context);
    }

    public static String getLanguageCode(Context context) {
        return getLanguage(context);
    }

    public static String getReportLanguage(Context context) {
        return getLanguage(context);
    }

    public static String getAppName(Context context) {
        return context.getString(R.string.app_name);
    }

    public static void savePrice(String sku, String price) {
        // A later price for the same SKU replaces the earlier one.
        prices.put(sku, price);
    }

    public static void storePriceValue(String sku, String price) {
        savePrice(sku, price);
    }

    /**
     * The user's country: the one saved in settings, else the SIM's.
     */
    public static void setDefaultCountryCode(Context context) {
        String code = prefs(context).getString("userCountryCode", "");
        if (code.isEmpty()) {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // With no saved code and no telephony service the code is left empty.
            code = manager == null ? "" : manager.getSimCountryIso();
        }
        // Written to countryCode, not to AppConstants.userCountryCode.
        AppConstants.countryCode = code;
    }

    public static void detectCountryCode(Context context) {
        setDefaultCountryCode(context);
    }

    public static void fetchCountryCode(Context context) {
        setDefaultCountryCode(context);
    }

    public static void trackScreen(Tracker tracker, String screenName) {
        // The screen name stays set on the tracker, so this hit and later ones carry it.
        tracker.setScreenName(screenName);
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    public static void showToast(Context context, String message, int duration) {
        Toast.makeText(context, message, duration).show();
    }

    public static void showNoConnectionMessage(Context context, View view) {
        Snackbar.make(view, context.getString(R.string.network_error), Snackbar.LENGTH_LONG).show();
    }

    public static void showNoNetworkMessage(Context context, View view) {
        showNoConnectionMessage(context, view);
    }

    /**
     * Today as the panchanga screen shows it, e.g. "05-Mar-19".
     */
    public static String getCurrentDate() {
        // Locale.ENGLISH keeps month names in English on every device, which formatDate needs in
        // order to parse this text back.
        return new SimpleDateFormat("dd-MMM-yy", Locale.ENGLISH).format(new Date());
    }

    public static String getCurrentTime() {
        // 12-hour clock with an AM/PM marker, e.g. "07:30 PM", the form formatTime expects.
        return new SimpleDateFormat("hh:mm a", Locale.ENGLISH).format(new Date());
    }

    /**
     * "05-Mar-19" to the request's "05-03-2019"; text that does not parse is passed on.
     */
    public static String formatDate(String date) {
        return reformat(date, "dd-MMM-yy", "dd-MM-yyyy");
    }

    /**
     * "07:30 PM" to the request's "19:30:00".
     */
    public static String formatTime(String time) {
        return reformat(time, "hh:mm a", "HH:mm:ss");
    }

    static String reformat(String text, String from, String to) {
        try {
            // Parses with the from pattern and prints with the to pattern; two-digit years are
            // placed within 80 years before and 20 after now, so "19" reads as 2019.
            return new SimpleDateFormat(to, Locale.ENGLISH).format(new SimpleDateFormat(from, Locale.ENGLISH).parse(text));
        } catch (ParseException e) {
            e.printStackTrace();
            return text;
        }
    }

    /**
     * Degrees, minutes and "N"/"S" to signed decimal degrees.
     */
    public static String toLatitude(String degrees, String minutes, String direction) {
        return toDecimal(degrees, minutes, direction, "S");
    }

    public static String toLongitude(String degrees, String minutes, String direction) {
        return toDecimal(degrees, minutes, direction, "W");
    }

    static String toDecimal(String degrees, String minutes, String direction, String negative) {
        // Minutes become a fraction of a degree: "28", "30", "S" gives 28.5 and then -28.5; text
        // that is not a number throws NumberFormatException.
        double value = Double.parseDouble(degrees) + Double.parseDouble(minutes) / 60.0;
        // The direction is trimmed and compared without case; any value other than the negative
        // letter gives a positive result.
        return String.valueOf(direction.trim().equalsIgnoreCase(negative) ? -value : value);
    }

    /**
     * Clears the place, so profileToJson returns empty until a new place is saved.
     */
    public static void resetState() {
        placeLatitude = 0;
        placeLongitude = 0;
        timeZoneHours = 5.5;
        placeName = "";
        placeSet = false;
    }

    /**
     * Takes the place's offset from a time zone service answer (rawOffset + dstOffset seconds).
     */
    public static void applyTimeZone(String timeZoneJson, LatLng location, Context context) throws JSONException {
        JSONObject json = new JSONObject(timeZoneJson);
        // Both offsets are in seconds and are summed as ints before the division; e.g. rawOffset
        // 19800 and dstOffset 0 give 5.5. A missing key counts as 0.
        timeZoneHours = (json.optInt("rawOffset") + json.optInt("dstOffset")) / 3600.0;
        // The place name is left as it was; only the coordinates and zone change here.
        placeLatitude = location.latitude;
        placeLongitude = location.longitude;
        placeSet = true;
    }

    /**
     * Keeps the picked birth place for the profile being added.
     */
    public static void savePlaceLocation(String place, LatLng location, Context context) {
        // The time zone is not touched here, so the offset stays whatever applyTimeZone or
        // resetState last left.
        placeName = place;
        placeLatitude = location.latitude;
        placeLongitude = location.longitude;
        placeSet = true;
    }

    static void putPlace(JSONObject json) throws JSONException {
        // Signs are dropped here and carried by lat_dir and long_dir instead.
        double latitude = Math.abs(placeLatitude);
        double longitude = Math.abs(placeLongitude);
        json.put("time_zone", timeZoneHours);
        json.put("timeCorrection", 0);
        json.put("latitude_deg", (int) latitude);
        // The fraction of a degree becomes rounded minutes: latitude -33.875 gives 33 degrees,
        // round(0.875 × 60) = 53 minutes, direction S.
        json.put("latitude_min", (int) Math.round((latitude - (int) latitude) * 60));
        json.put("lat_dir", placeLatitude < 0 ? "S" : "N");
        json.put("longitude_deg", (int) longitude);
        json.put("longitude_min", (int) Math.round((longitude - (int) longitude) * 60));
        json.put("long_dir", placeLongitude < 0 ? "W" : "E");
    }

    /**
     * The input of a panchanga request: the profile's person at the given date, time and place,
     * with the place and zone of the last applyTimeZone.
     */
    public static String buildPanchangaInput(com.alvorio.dailyhoroscope.model.UserProfile profile, String date, String time, String place) {
        try {
            JSONObject json = new JSONObject();
            json.put("name", profile.getName());
            json.put("gender", profile.getGender());
            json.put("dob", date);
            json.put("tob", time);
            // The place name is the argument, not the name kept by savePlaceLocation.
            json.put("place_name", place);
            // Uses the coordinates and zone left by the last savePlaceLocation or applyTimeZone;
            // with neither since a reset, the place is 0, 0 in zone 5.5.
            putPlace(json);
            return json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            // Any JSON error gives an empty string rather than a partial object.
            return "";
        }
    }

    /**
     * The profile as the add-profile request sends it, with the place of savePlaceLocation; empty
     * when no place was picked.
     */
    public static String profileToJson(com.alvorio.dailyhoroscope.model.UserProfile profile) {
        // Returns empty while no place has been saved since the last reset, and storeProfile then
        // skips the database update.
        if (!placeSet) {
            return "";
        }
        try {
            JSONObject json = new JSONObject();
            json.put("name", profile.getName());
            json.put("gender", profile.getGender());
            json.put("dob", profile.getDob());
            json.put("tob", profile.getTob());
            // place_name comes from the profile, while the coordinates come from the static place
            // state.
            json.put("place_name", profile.getPlaceName());
            json.put("lang", profile.getLang());
            json.put("chartStyle", profile.getHoroscopeStyle());
            putPlace(json);
            return json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Fetches an image, or null when it can't be had.
     */
    public static Bitmap downloadBitmap(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // getInputStream connects on the calling thread; on the main thread Android throws
            // NetworkOnMainThreadException, which the outer catch turns into null.
            try (InputStream in = connection.getInputStream()) {
                // decodeStream gives null for data that is not an image, and that null is
                // returned.
                return BitmapFactory.decodeStream(in);
            } finally {
                // Runs after the try-with-resources has closed the stream.
                connection.disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
