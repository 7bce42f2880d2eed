// Stand-in for MoEngage rich-notification's utilities that the timer template builder calls.
package com.moengage.richnotification.internal

import android.app.AlarmManager
import android.content.Context
import android.os.Build

object RichPushUtils {
    /** Before Android 12 exact alarms need no permission; from 12 on the user may have withheld it. */
    fun hasExactAlarmPermission(context: Context): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) return true
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager ?: return false
        return alarmManager.canScheduleExactAlarms()
    }

    /**
     * Milliseconds left of a timer that started at [startTime] (wall clock, ms) and runs [offset] ms;
     * 0 once it has run out.
     */
    fun getTimerDuration(startTime: Long, offset: Long): Long =
        (startTime + offset - System.currentTimeMillis()).coerceAtLeast(0L)
}
