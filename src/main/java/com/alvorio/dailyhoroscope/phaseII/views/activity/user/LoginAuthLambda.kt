/*
 * Starts an anonymous Firebase sign-in on the activity's firebaseAuth and hands completion to
 * LoginSignInCompleteListener with the same updateLanguage flag; runBody and run do identical
 * work.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity.user

import com.alvorio.dailyhoroscope.phaseII.utils.CoroutineBody
import kotlin.coroutines.Continuation

class LoginAuthLambda(
    private val activity: LoginActivity,
    private val updateLanguage: Boolean
) : CoroutineBody() {
    /** The form Java launches as a coroutine block. */
    constructor(activity: LoginActivity, updateLanguage: Boolean, continuation: Continuation<*>?) : this(activity, updateLanguage)

    override fun runBody() = run()

    fun run() {
        // The !! throws if firebaseAuth is still null.
        activity.firebaseAuth!!.signInAnonymously()
            .addOnCompleteListener(activity, LoginSignInCompleteListener(activity, updateLanguage))
    }
}
