/*
 * Many getters and setters here are aliases of a few fields: setJson, setHoroscope and the
 * profile-JSON getters all share the horoscope field, and dailyHoro backs the prediction getters
 * and getDailyId. The static currentUserId marks the picked profile for the whole process, and
 * refresh checks it against the database. getBirthCalendar joins dob and tob, while
 * getLocationJson and getHoroscopeInput turn the stored text into request input.
 */
package com.alvorio.dailyhoroscope.model;

import android.content.Context;

import com.alvorio.dailyhoroscope.utilities.DatabaseHandler;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A stored birth profile as the older screens use it: one row of User_table. The profile JSON
 * (as the server sends it) is kept in the horoscope column and is the input of the prediction
 * request; placeJson holds the place's latitude, longitude and time correction. dob is
 * "dd-MM-yyyy" and tob "HH:mm:ss".
 */
public class UserProfile {
    /**
     * The profile picked on the profile list, 0 when none is picked.
     */
    public static long currentUserId;

    /**
     * The row id; getId, getUserId and getProfileId all return it.
     */
    long id;
    String name, dob, tob, gender, lang, placeName, placeJson, dailyHoro, horoscope, horoscopeStyle;
    /**
     * Starts as "0" and has no setter here, so getRegion returns "0" unless code of this package
     * writes the field.
     */
    String region = "0";

    public static long getCurrentUserId() {
        return currentUserId;
    }

    public static void setCurrentUserId(long userId) {
        currentUserId = userId;
    }

    /**
     * Drops the picked profile when it is no longer stored, e.g. after it was deleted.
     */
    public static void refresh(Context context) {
        // With no pick (0) the database is not touched, by short-circuit; otherwise a
        // DatabaseHandler looks the id up and a null name on the returned profile counts as a
        // missing row.
        if (currentUserId != 0 && new DatabaseHandler(context).getUserDetails(currentUserId).getName() == null) {
            currentUserId = 0;
        }
    }

    /**
     * Reads the setting through UserVarients, not from this profile.
     */
    public static boolean isNotificationEnabled(Context context) {
        return UserVarients.isNotificationsEnabled(context);
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getUserId() {
        return id;
    }

    public long getProfileId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setDateOfBirth(String dob) {
        this.dob = dob;
    }

    public String getTob() {
        return tob;
    }

    public String getTime() {
        return tob;
    }

    public void setTob(String tob) {
        this.tob = tob;
    }

    public void setTime(String tob) {
        this.tob = tob;
    }

    public void setTimeOfBirth(String tob) {
        this.tob = tob;
    }

    /**
     * The birth date and time in one Calendar; a missing or unreadable value leaves the current
     * date and time.
     */
    public Calendar getBirthCalendar() {
        Calendar calendar = Calendar.getInstance();
        try {
            // The two strings are joined with a space to fit the pattern, e.g. "05-03-1990" and
            // "14:30:00" give 5 March 1990, 14:30:00 in the device time zone. Locale.ENGLISH keeps
            // the digit parsing the same on every device. The parser is lenient by default, so
            // "32-01-1990" rolls over to 1 February 1990 instead of failing; a null dob gives the
            // text "null ..." and fails.
            calendar.setTime(new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.ENGLISH).parse(dob + " " + tob));
        } catch (ParseException e) {
            // The failure is only printed, so a caller cannot tell a failed parse from a birth
            // time of now.
            e.printStackTrace();
        }
        return calendar;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setLanguage(String lang) {
        this.lang = lang;
    }

    public String getPlaceName() {
        return placeName;
    }

    public String getPlace() {
        return placeName;
    }

    public String getBirthPlace() {
        return placeName;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public void setPlace(String placeName) {
        this.placeName = placeName;
    }

    public String getPlaceJson() {
        return placeJson;
    }

    public void setPlaceJson(String placeJson) {
        this.placeJson = placeJson;
    }

    /**
     * The place JSON as an object, or null when there is none or it is not JSON.
     */
    public JSONObject getLocationJson() {
        try {
            // An empty string is caught before parsing, so only non-empty text that is not a JSON
            // object reaches the catch.
            return placeJson == null || placeJson.isEmpty() ? null : new JSONObject(placeJson);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Same as getLocationJson: a new object is built on every call.
     */
    public JSONObject getLocation() {
        return getLocationJson();
    }

    public String getRegion() {
        return region;
    }

    /**
     * The predictions last fetched for this profile, kept as the response text.
     */
    public String getDailyHoro() {
        return dailyHoro;
    }

    public String getPredictionData() {
        return dailyHoro;
    }

    public void setDailyHoro(String dailyHoro) {
        this.dailyHoro = dailyHoro;
    }

    public String getHoroscope() {
        return horoscope;
    }

    public void setHoroscope(String horoscope) {
        this.horoscope = horoscope;
    }

    public String getJson() {
        return horoscope;
    }

    public void setJson(String json) {
        this.horoscope = json;
    }

    public String toJson() {
        return horoscope;
    }

    public String getProfileJson() {
        return horoscope;
    }

    public String getProfileData() {
        return horoscope;
    }

    /**
     * The input of the prediction request: the profile JSON, or for a profile the current login
     * stored (no profile JSON), its place JSON, which holds the whole input.
     */
    public String getHoroscopeInput() {
        // Empty counts like null: with horoscope "" and a stored place JSON, the place JSON is
        // returned; with both null the result is null.
        return horoscope == null || horoscope.isEmpty() ? placeJson : horoscope;
    }

    public String getHoroscopeStyle() {
        return horoscopeStyle;
    }

    public String getChartStyle() {
        return horoscopeStyle;
    }

    public void setHoroscopeStyle(String horoscopeStyle) {
        this.horoscopeStyle = horoscopeStyle;
    }

    public void setChartStyle(String horoscopeStyle) {
        this.horoscopeStyle = horoscopeStyle;
    }
    /**
     * The horoscope report stored for this profile (sections and reqid), as HoroscopeSubView reads it.
     */
    public String getJsonData() {
        return horoscope;
    }

    /**
     * Set once daily predictions were fetched for this profile; null before that.
     */
    public String getDailyId() {
        // Returns the stored prediction text itself, so callers test it for null rather than
        // reading an id out of it.
        return dailyHoro;
    }

    /**
     * Set once the horoscope report was stored for this profile; null before that.
     */
    public String getHoroscopeId() {
        // Returns the same text as getJson and getJsonData.
        return horoscope;
    }
}
