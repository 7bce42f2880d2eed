/*
 * Serializable profile record for one user (name, birth date, time and place, language, gender and
 * horoscope texts), with static helpers for notification settings kept in the NOTIF_PREF shared
 * preferences. Two flags live there: showNotifications defaults to true, and ActiveNotification
 * defaults to false. ActiveNotification is either set directly or recomputed from the
 * subscribedTopics set, so after a topic update it is true exactly while that set is non-empty.
 * The chosen profile id is held in the static OPTED_PROFILE, shared across the process.
 */
package com.alvorio.dailyhoroscope.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.alvorio.dailyhoroscope.presenter.StaticMethods;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class UserVarients implements Serializable {

    public final static int PICK_PROFILE = 1005;
    /**
     * Being static, this is not part of any instance's serialized state, and it stays 0 until
     * setOptedProfile is called.
     */
    public static long OPTED_PROFILE;


    private String userName, userDob, userTob, userPob, userLang, currentLocation, userPlaceJson;
    private long userId;
    private String userGender = "";
    private String userHoroscope, userDailyHoroscope, HoroscopeStyle, birthChart, panchangaPrediction, first_page;
    private Boolean isValid;

    public static long getOptedProfile() {
        return OPTED_PROFILE;
    }

    public static boolean isNotificationsEnabled(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(
                "NOTIF_PREF", Context.MODE_PRIVATE);
        return prefs.getBoolean("showNotifications", true);
    }

    public static void setNotificationsEnabled(Context context, boolean on) {
        SharedPreferences prefs = context.getSharedPreferences(
                "NOTIF_PREF", Context.MODE_PRIVATE);
        prefs.edit().putBoolean("showNotifications", on).apply();
    }

    public static void setOptedProfile(long optedProfile) {
        OPTED_PROFILE = optedProfile;
    }

    /**
     * Only clears ActiveNotification and keeps subscribedTopics, so the next topic update
     * recomputes the flag from the set again.
     */
    public static void resetNotifications(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(
                "NOTIF_PREF", Context.MODE_PRIVATE);
        prefs.edit().putBoolean("ActiveNotification", false).apply();
    }

    public static void enableNotifications(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(
                "NOTIF_PREF", Context.MODE_PRIVATE);
        prefs.edit().putBoolean("ActiveNotification", true).apply();
    }

    public static boolean isNotificationsActive(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(
                "NOTIF_PREF", Context.MODE_PRIVATE);
        return prefs.getBoolean("ActiveNotification", false);
    }

    /**
     * Records a topic whose subscription succeeded; ActiveNotification is on while any recorded
     * topic remains.
     */
    public static void forceTrackAsEnabledNotifications(Context context, String topic) {
        trackNotificationTopic(context, topic, true);
    }

    public static void forceTrackAsDisabledNotifications(Context context, String topic) {
        trackNotificationTopic(context, topic, false);
    }

    private static void trackNotificationTopic(Context context, String topic, boolean subscribed) {
        SharedPreferences prefs = context.getSharedPreferences(
                "NOTIF_PREF", Context.MODE_PRIVATE);
        // A copy is taken because the Set returned by getStringSet must not be modified; editing
        // it in place could leave the change unsaved.
        Set<String> topics = new HashSet<>(prefs.getStringSet("subscribedTopics", new HashSet<>()));
        if (subscribed) {
            topics.add(topic);
        } else {
            topics.remove(topic);
        }
        // The topic set and the flag are written in one edit. For example, topics {a, b} minus a
        // leaves {b} and the flag stays true; then minus b leaves {} and the flag becomes false.
        // Adding a topic already present, or removing an absent one, leaves the set unchanged.
        prefs.edit().putStringSet("subscribedTopics", topics).putBoolean("ActiveNotification", !topics.isEmpty()).apply();
    }

    public String getCurrentLocation() {
        return currentLocation;
    }

    /**
     * The result comes from StaticMethods for the fixed package name, not from the field written
     * by setHoroscopeStyle.
     */
    public String getHoroscopeStyle() {
        return StaticMethods.autoSelectChartStyle("com.alvorio.horoscope.hindi");
    }

    public String getUserDailyHoroscope() {
        return userDailyHoroscope;
    }

    public String getUserDob() {
        return userDob;
    }

    public Calendar getUserDobDateTime() {
        Calendar calendar = Calendar.getInstance();
        // Dob and tob are joined with a space and parsed as dd-MM-yyyy HH:mm:ss. The English
        // locale keeps parsing the same whatever the device locale is.
        DateFormat formatter = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.ENGLISH);

        try {
            // On a ParseException the stack trace is printed and the calendar keeps the current
            // time from getInstance. A null dob or tob becomes the text null and fails the same
            // way. The formatter is lenient by default, so a day such as 32 rolls into the next
            // month instead of failing.
            calendar.setTime(formatter.parse(getUserDob() + " " + getUserTob()));
        } catch (ParseException e) {
            e.printStackTrace();

        }
        return calendar;
    }

    public String getUserGender() {
        return userGender;
    }

    public String getUserHoroscope() {
        return userHoroscope;
    }

    public long getUserId() {
        return userId;
    }

    public String getUserLang() {
        return userLang;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPlaceJson() {
        return userPlaceJson;
    }

    public JSONObject getUserPlaceJsonObject() throws JSONException {
        // A null place string yields an empty object, while text that is not valid JSON throws
        // JSONException to the caller.
        return userPlaceJson != null ? new JSONObject(userPlaceJson) : new JSONObject();
    }

    public String getUserPob() {
        return userPob;
    }

    public String getUserTob() {
        return userTob;
    }

    /**
     * Boxed and never set in this class except through setIsValid, so it returns null until then,
     * and unboxing that null throws NullPointerException.
     */
    public Boolean isValid() {
        return isValid;
    }

    public void setCurrentLocation(String currentLocation) {
        this.currentLocation = currentLocation;
    }

    public void setHoroscopeStyle(String horoscopeStyle) {
        HoroscopeStyle = horoscopeStyle;
    }

    public void setIsValid(Boolean isValid) {
        this.isValid = isValid;
    }

    public void setUserDailyHoroscope(String userDailyHoroscope) {
        this.userDailyHoroscope = userDailyHoroscope;
    }

    public void setUserDob(String userDob) {
        this.userDob = userDob;
    }

    public void setUserGender(String userGender) {
        this.userGender = userGender;
    }

    public void setUserHoroscope(String userHoroscope) {
        this.userHoroscope = userHoroscope;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setUserLang(String userLang) {
        this.userLang = userLang;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserPlaceJson(String userPlaceJson) {
        this.userPlaceJson = userPlaceJson;
    }

    public void setUserPob(String userPob) {
        this.userPob = userPob;
    }

    public void setUserTob(String userTob) {
        this.userTob = userTob;
    }


}
