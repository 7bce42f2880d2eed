/*
 * Stores the given email under the key emailId in the AppSettings shared preferences, and runBody
 * and invoke do the same work.
 */
package com.alvorio.dailyhoroscope.phaseII.viewmodel

import android.content.Context
import com.alvorio.dailyhoroscope.phaseII.utils.CoroutineBody
import kotlin.coroutines.Continuation

class SaveEmailCoroutine(private val context: Context, private val email: String) : CoroutineBody() {

    /** The form Java launches as a coroutine block. */
    constructor(context: Context, email: String, continuation: Continuation<*>?) : this(context, email)

    override fun runBody() = invoke()

    operator fun invoke() {
        // Mode 0 is Context.MODE_PRIVATE.
        val sharedPreferences = context.getSharedPreferences("AppSettings", 0)
        val editor = sharedPreferences.edit()
        editor.putString("emailId", email)
        // apply writes asynchronously, so the call returns before the value reaches disk.
        editor.apply()
    }

}
