package com.alvorio.dailyhoroscope.phaseII.utils

import android.content.Context
import android.widget.Toast
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest

suspend fun credentialSignIn(
    credentialManager: CredentialManager,
    context: Context,
    request: GetCredentialRequest
) {
    // A failed credential request shows the exception text and ends the sign-in without calling
    // the result handler.
    val result = try {
        credentialManager.getCredential(context, request)
    } catch (e: Exception) {
        Toast.makeText(context, e.toString(), Toast.LENGTH_SHORT).show()
        return
    }

    // Exceptions from the handler are shown as a toast too, so none escape this suspend function.
    try {
        AppHelper.handleGoogleSignInResult(context, result)
    } catch (e: Exception) {
        Toast.makeText(context, e.toString(), Toast.LENGTH_SHORT).show()
    }
}
