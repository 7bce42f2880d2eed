// Stand-in for MoEngage core's SharedPreferences wrapper (R8 name storage.preference.i).
package com.moengage.core.internal.storage.preference

import android.content.SharedPreferences

class i(private val preferences: SharedPreferences) {
    /** getInt(key, default); R8 kept the default first. */
    fun e(defaultValue: Int, key: String): Int = preferences.getInt(key, defaultValue)

    fun j(key: String, defaultValue: String?): String? = preferences.getString(key, defaultValue)

    fun putInt(key: String, value: Int) = preferences.edit().putInt(key, value).apply()

    fun putString(key: String, value: String?) = preferences.edit().putString(key, value).apply()
}
