/*
 * Reads the birth-time text from the edit screen and takes a current Calendar, then switches to
 * the main dispatcher to build and show the time picker, because Android dialogs must be created
 * and shown on the UI thread.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity.user

import android.os.Process
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ShowTimePickerCoroutine(
    private val activity: UserEditActivity,
) {

    suspend fun run() {
        Process.myUserHandle()
        val time = activity.binding.txtTime.text.toString()
        val c = Calendar.getInstance()
        withContext(Dispatchers.Main) {
            TimePickerDialogCoroutine(activity, c, time).show()
        }
    }
}
