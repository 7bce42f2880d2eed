// Stand-in for MoEngage core's utility functions (time, ids, device type, notification state) that the in-tree pieces call.
package com.moengage.core.internal.utils

import android.content.Context
import android.content.res.Configuration
import androidx.core.app.NotificationManagerCompat
import org.json.JSONArray
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

private fun isoFormat(): SimpleDateFormat =
    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH).apply { timeZone = TimeZone.getTimeZone("UTC") }

/** Current time in ISO-8601, UTC. */
fun currentISOTime(): String = isoFormat().format(Date())

/** TV, tablet or mobile. */
fun getDeviceType(context: Context): String {
    val configuration = context.resources.configuration
    return when {
        configuration.uiMode and Configuration.UI_MODE_TYPE_MASK == Configuration.UI_MODE_TYPE_TELEVISION -> "TV"
        configuration.smallestScreenWidthDp >= 600 -> "TABLET"
        else -> "MOBILE"
    }
}

fun isNotificationEnabled(context: Context): Boolean = NotificationManagerCompat.from(context).areNotificationsEnabled()

object CoreUtils {
    fun getCurrentISOTime(): String = currentISOTime()

    fun currentTime(): Long = System.currentTimeMillis()

    fun uniqueId(): String = UUID.randomUUID().toString()
}

object Utils {
    /** Offset of the device's time zone from UTC, e.g. "+05:30". */
    fun getUtcOffSet(): String {
        val offsetMinutes = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000
        val sign = if (offsetMinutes < 0) "-" else "+"
        val abs = Math.abs(offsetMinutes)
        return String.format(Locale.ENGLISH, "%s%02d:%02d", sign, abs / 60, abs % 60)
    }
}

object TimeUtils {
    fun currentIsoTime(): String = currentISOTime()
}

object DateUtils {
    fun isoStringToDate(isoString: String): Date = isoFormat().parse(isoString) ?: Date(0)
}

object JsonUtils {
    fun toList(array: JSONArray): List<String> = (0 until array.length()).map { array.getString(it) }
}

object c {
    /** The app's version, as MoEngage's AppMeta. */
    @JvmStatic
    fun o(context: Context): com.moengage.core.model.f {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        return com.moengage.core.model.f(info.versionName ?: "", androidx.core.content.pm.PackageInfoCompat.getLongVersionCode(info).toInt())
    }
}
