/*
 * Wraps Android SharedPreferences in static getters, setters and removers keyed by string, each
 * opening the preference file afresh from the context. Writes use apply(), which updates the
 * in-memory copy at once and writes to disk in the background, reporting no failure. Paired names
 * reach the same entry, such as saveString and setToSharedPreference, or isFirstLaunch and
 * isFirstTimeLaunch.
 */
package com.alvorio.dailyhoroscope.data.preference;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * Static access to the app's preferences. Values live in the "sharedPreferenceHoroscope" file
 * unless a caller names another file.
 */
public final class SharedPreferenceMethods {
    public static final String PREFERENCE_FILE = "sharedPreferenceHoroscope";

    private SharedPreferenceMethods() {
    }

    private static SharedPreferences prefs(Context context) {
        // The platform keeps one instance per file name, so a read right after an apply() sees the
        // new value.
        return context.getSharedPreferences(PREFERENCE_FILE, Context.MODE_PRIVATE);
    }

    /** An unset key reads as the empty string. */
    public static String getFromSharedPreference(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    public static void setToSharedPreference(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    /** The same as setToSharedPreference, with the value before the key. */
    public static void saveString(Context context, String value, String key) {
        setToSharedPreference(context, key, value);
    }

    public static void removeSharedPreference(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }

    /**
     * An unset key reads as false here but as true through isFirstTimeLaunch, so the two disagree
     * on a key never written.
     */
    public static boolean getBoolean(Context context, String key) {
        return prefs(context).getBoolean(key, false);
    }

    public static void setBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    /** The same as setBoolean, with the value before the key. */
    public static void saveBoolean(Context context, boolean value, String key) {
        setBoolean(context, key, value);
    }

    public static void removeBoolean(Context context, String key) {
        // remove clears the key whatever type it holds, so this is the same as
        // removeSharedPreference. removeIntegerSharedPreference below works the same way.
        removeSharedPreference(context, key);
    }

    /** True until the flag is set to false (LauncherViewModel does so once the app has started). */
    public static boolean isFirstTimeLaunch(Context context, String key) {
        return prefs(context).getBoolean(key, true);
    }

    public static boolean isFirstLaunch(Context context, String key) {
        return isFirstTimeLaunch(context, key);
    }

    public static Integer getIntFromSharedPreference(Context context, String key) {
        // An unset key and a stored 0 both read as 0.
        return prefs(context).getInt(key, 0);
    }

    public static void setIntToSharedPreference(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static void removeIntegerSharedPreference(Context context, String key) {
        removeSharedPreference(context, key);
    }

    public static Set<String> getStringSetSharedPreference(Context context, String file, String key) {
        // These two methods take their own file name; pass PREFERENCE_FILE to use the main file.
        // An unset key returns a new empty set on each call.
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getStringSet(key, new HashSet<>());
    }

    public static void setHashsetSharedPreference(Context context, String file, Set<String> values, String key) {
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putStringSet(key, values).apply();
    }
}
