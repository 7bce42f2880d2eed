/*
 * Static helpers that read and write SharedPreferences by file name in private mode (0). Writes
 * use apply, so they are queued asynchronously rather than committed before the method returns.
 */
package com.alvorio.module.findastro.utilities;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;

public final class PreferenceHelper
{
	public static String getStringPreference(Context context, String prefsName, String key)
	{
		// A missing key yields an empty string, not null.
		return context.getSharedPreferences(prefsName, 0).getString(key, "");
	}

	public static UserProfile getUserProfile(FragmentActivity activity) throws OutOfMemoryError
	{
		SharedPreferences sharedPreferences = activity.getSharedPreferences("FindAstroModule", 0);
		// The user profile JSON is read from the FindAstroModule file. Gson returns null for an
		// empty string, so with no stored user the result is null.
		return new Gson().fromJson(sharedPreferences.getString("user", ""), UserProfile.class);

	}

	public static void putBooleanPreference(Context context, String prefsName, String key, boolean value)
	{
		SharedPreferences.Editor edit = context.getSharedPreferences(prefsName, 0).edit();
		edit.putBoolean(key, value);
		edit.apply();
	}

	public static void putStringPreference(Context context, String prefsName, String key, String value)
	{
		SharedPreferences.Editor edit = context.getSharedPreferences(prefsName, 0).edit();
		edit.putString(key, value);
		edit.apply();
	}

}
