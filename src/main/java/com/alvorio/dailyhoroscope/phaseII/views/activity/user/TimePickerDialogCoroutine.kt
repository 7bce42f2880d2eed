/*
 * Builds a 12-hour TimePickerDialog for the user edit screen that starts at the Calendar's hour
 * and minute, or at the stored time when the field holds one; the chosen time goes to
 * UserEditTimePickerListener.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity.user

import android.app.TimePickerDialog
import com.alvorio.dailyhoroscope.presenter.StaticMethods
import com.alvorio.horoscope.hindi.R
import java.util.Calendar

class TimePickerDialogCoroutine(
    private val activity: UserEditActivity, private val calendar: Calendar, private val time: String
) {

    fun show() {
        val timePickerDialog = TimePickerDialog(
            activity, UserEditTimePickerListener(activity), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false
        )

        val t = time.trim()
        // Blank text or the placeholder string counts as no time, so the picker keeps the
        // Calendar's values.
        if (t.isNotEmpty() && time != activity.getString(R.string.time_of_birth)) {
            val time_array: List<String> = StaticMethods.formatTimeHourMinute(t.trim()).split(":")
            // Only an "hours:minutes" result is applied; a part that is not a number falls back to
            // 0.
            if (time_array.size == 2) {
                val hours = time_array[0].toIntOrNull() ?: 0
                val minutes = time_array[1].toIntOrNull() ?: 0
                timePickerDialog.updateTime(hours, minutes)
            }
        }
        timePickerDialog.show()
    }
}
