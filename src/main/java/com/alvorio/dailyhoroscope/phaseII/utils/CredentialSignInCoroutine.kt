/*
 * Runs Google sign-in through Credential Manager for a caller that cannot suspend.
 * startGoogleSignIn builds a request with a Google ID option and launches a coroutine on the main
 * dispatcher. credentialSignIn waits there for the credential and passes it to
 * AppHelper.handleGoogleSignInResult. Any exception, including the user dismissing the picker, is
 * shown as a toast with the exception text.
 */
package com.alvorio.dailyhoroscope.phaseII.utils

import android.content.Context
import android.widget.Toast
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import com.alvorio.horoscope.hindi.R
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun credentialSignIn(
    credentialManager: CredentialManager,
    context: Context,
    request: GetCredentialRequest
) {
    val result = try {
        // This suspends until the user picks an account or the request fails; a failure returns
        // early without calling the result handler.
        credentialManager.getCredential(context, request)
    } catch (e: Exception) {
        Toast.makeText(context, e.toString(), Toast.LENGTH_SHORT).show()
        return
    }

    try {
        // This runs on the caller's coroutine thread, which is Main when started from
        // startGoogleSignIn, so the toasts and progress dialog inside are created on the UI
        // thread.
        AppHelper.handleGoogleSignInResult(context, result)
    } catch (e: Exception) {
        Toast.makeText(context, e.toString(), Toast.LENGTH_SHORT).show()
    }
}

/**
 * Lets the user pick a Google account for the app's client id; the result goes through
 * [credentialSignIn] to [AppHelper.handleGoogleSignInResult].
 */
fun startGoogleSignIn(context: Context) {
    val googleIdOption = GetGoogleIdOption.Builder()
        .setFilterByAuthorizedAccounts(false)
        .setServerClientId(context.getString(R.string.google_auth_client_id))
        .build()
    val request = GetCredentialRequest.Builder().addCredentialOption(googleIdOption).build()
    CoroutineScope(Dispatchers.Main).launch {
        credentialSignIn(CredentialManager.create(context), context, request)
    }
}
