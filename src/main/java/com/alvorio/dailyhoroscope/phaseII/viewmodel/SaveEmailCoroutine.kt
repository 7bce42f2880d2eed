package com.alvorio.dailyhoroscope.phaseII.viewmodel

import android.content.Context

class SaveEmailCoroutine(private val context: Context, private val email: String) {

    operator fun invoke() {
        // Mode 0 is MODE_PRIVATE; other code reads "emailId" from this "AppSettings" file.
        val sharedPreferences = context.getSharedPreferences("AppSettings", 0)
        val editor = sharedPreferences.edit()
        editor.putString("emailId", email)
        // apply writes asynchronously; an immediate read in-process still sees the new value.
        editor.apply()
    }

}
