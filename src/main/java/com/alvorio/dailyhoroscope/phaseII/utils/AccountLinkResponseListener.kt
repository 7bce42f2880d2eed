/*
 * Volley callback holding what the sign-in step already knew; the response adds only the email.
 */
package com.alvorio.dailyhoroscope.phaseII.utils

import android.app.ProgressDialog
import android.content.Context
import android.net.Uri
import android.widget.Toast
import com.alvorio.dailyhoroscope.data.network.VolleyDataListener
import com.android.volley.VolleyError
import org.json.JSONObject

/**
 * Receives the server's check of a Google ID token. A verified token's "email" goes with the token,
 * photo and name to the screen that asked for the sign-in, when it is an [AccountLinkCallback].
 */
class AccountLinkResponseListener(
    private val context: Context,
    private val idToken: String,
    private val profilePicUrl: Uri?,
    private val name: String,
    private val loadingDialog: ProgressDialog
) : VolleyDataListener {

    override fun OnServerDataCompleted(response: String) {
        // Dismissed first on both paths, so the dialog never stays up.
        loadingDialog.dismiss()
        val email = try {
            // optString gives "" when the key is absent, and unparsable text gives "" too, so both
            // count as failure below.
            JSONObject(response).optString("email")
        } catch (e: Exception) {
            ""
        }
        if (email == "") {
            Toast.makeText(context, "Failed to sign in. Please try again.", Toast.LENGTH_SHORT).show()
        } else if (context is AccountLinkCallback) {
            context.onAccountLinked(profilePicUrl, email, idToken, name)
        }
    }

    override fun OnErrorReturned(error: VolleyError) {
        loadingDialog.dismiss()
        Toast.makeText(context, "An error occurred. Please try again.", Toast.LENGTH_SHORT).show()
    }
}
