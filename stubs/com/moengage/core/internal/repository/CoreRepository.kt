// Stand-in for MoEngage core's CoreRepository (R8 name repository.c): an instance's saved settings, in its own SharedPreferences.
package com.moengage.core.internal.repository

import android.content.Context
import com.moengage.core.internal.model.a0
import com.moengage.core.internal.model.z
import com.moengage.core.model.environment.a as Environment

class c(context: Context, private val sdkInstance: z) {
    private val preferences =
        context.applicationContext.getSharedPreferences("moengage_instance_" + sdkInstance.a.a, Context.MODE_PRIVATE)

    /** The environment saved at the last start, or null before the first. */
    fun r(): Environment? = preferences.getString(ENVIRONMENT, null)?.let { name -> Environment.values().firstOrNull { it.name == name } }

    fun H(environment: Environment) = preferences.edit().putString(ENVIRONMENT, environment.name).apply()

    /** Saves the base url the app configured. */
    fun e0(baseUrl: String) = preferences.edit().putString(BASE_URL, baseUrl).apply()

    /** Whether tracking is enabled; it is until the app disables it. */
    fun b(): a0 = a0(preferences.getBoolean(SDK_ENABLED, true))

    fun storeSdkStatus(status: a0) = preferences.edit().putBoolean(SDK_ENABLED, status.a).apply()

    /** The saved log setting; an expired one has expiry -1 or a time in the past. */
    fun j(): com.moengage.core.internal.model.logging.a = com.moengage.core.internal.model.logging.a(
        preferences.getLong(LOG_EXPIRY, -1L), preferences.getInt(LOG_LEVEL, 5), preferences.getBoolean(LOG_ENABLED, false)
    )

    fun f(logStatus: com.moengage.core.internal.model.logging.a) = preferences.edit()
        .putLong(LOG_EXPIRY, logStatus.c).putInt(LOG_LEVEL, logStatus.a_4).putBoolean(LOG_ENABLED, logStatus.b).apply()

    /** Whether verbose logging was turned on for this device. */
    fun F0(): Boolean = preferences.getBoolean(DEBUG_LOG_ENABLED, false)

    /** Forgets everything saved but the environment. */
    fun a() {
        val environment = preferences.getString(ENVIRONMENT, null)
        preferences.edit().clear().putString(ENVIRONMENT, environment).apply()
    }

    private companion object {
        const val ENVIRONMENT = "environment"
        const val BASE_URL = "base_url"
        const val SDK_ENABLED = "sdk_enabled"
        const val LOG_EXPIRY = "log_expiry"
        const val LOG_LEVEL = "log_level"
        const val LOG_ENABLED = "log_enabled"
        const val DEBUG_LOG_ENABLED = "debug_log_enabled"
    }
}
