/*
 * Collects app-wide helpers for completing Google sign-in, wiping local data, resetting push
 * registration and mapping product codes to display values. Sign-in reads the Credential Manager
 * response, stores the ID token and sends it to a verification endpoint. On that path it passes
 * its progress dialog to AccountLinkResponseListener instead of dismissing it; on every other path
 * it dismisses the dialog itself. The database, preference and report-file clearing methods are
 * independent of each other and need no particular call order.
 */
package com.alvorio.dailyhoroscope.phaseII.utils

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.preference.PreferenceManager
import android.widget.Toast
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialResponse
import com.clevertap.android.sdk.CleverTapAPI
import com.alvorio.dailyhoroscope.data.database.DailyHoroscopeDatabase
import com.alvorio.dailyhoroscope.data.database.PurchaseDatabaseHelper
import com.alvorio.dailyhoroscope.data.network.VolleyClientHelper
import com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods
import com.alvorio.dailyhoroscope.phaseII.model.BadgeInfoResponse
import com.alvorio.dailyhoroscope.presenter.StaticMethods
import com.alvorio.horoscope.hindi.R
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import com.google.firebase.messaging.FirebaseMessaging
import java.io.File

object AppHelper {

    /**
     * Only a Google ID token custom credential is handled; other credential types just dismiss
     * the progress dialog.
     */
    fun handleGoogleSignInResult(context: Context, result: GetCredentialResponse) {
        val credential = result.credential
        // If the context is an Activity that is finishing or destroyed, no dialog is created, and
        // the null dialog then makes the whole method do nothing.
        val loadingDialog = if (context is Activity &&
            (context.isFinishing || context.isDestroyed)
        ) {
            null
        } else {
            ProgressDialog(context).apply {
                setMessage(context.getString(R.string.please_wait_google_sync))
                setCancelable(false)
                show()
            }
        }
        if (loadingDialog != null) {
            when (credential) {
                is CustomCredential -> {
                    // A CustomCredential of any other type falls through to the else branch, which
                    // only dismisses the dialog.
                    if (credential.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL) {
                        try {
                            // createFrom throws GoogleIdTokenParsingException on malformed
                            // credential data; the catch below shows a toast and dismisses the
                            // dialog.
                            val googleIdTokenCredential = GoogleIdTokenCredential
                                .createFrom(credential.data)
                            val idToken = googleIdTokenCredential.idToken
                            val profilePicUrl = googleIdTokenCredential.profilePictureUri
                            // displayName is nullable, so a missing name becomes the literal text
                            // "null" here rather than an empty string.
                            val name = googleIdTokenCredential.displayName.toString()
                            // Check if idToken is empty
                            if (idToken.isEmpty()) {
                                Toast.makeText(context, "Failed to sign in. Please try again.", Toast.LENGTH_SHORT).show()
                                loadingDialog.dismiss()
                            } else {
                                // The token is saved before the network check, so it stays stored
                                // even when the device is offline and no verification request is
                                // sent.
                                SharedPreferenceMethods.setToSharedPreference(
                                    context,
                                    "googleIdToken",
                                    idToken
                                )
                                val params = HashMap<String, String>()
                                params["clientId"] = context.resources.getString(R.string.google_auth_client_id)
                                params["idToken"] = idToken
                                if (StaticMethods.isNetworkAvailable(context)) {
                                    // The listener gets the token, the profile data and the
                                    // still-showing dialog, so from here on ending the dialog is
                                    // left to it.
                                    val volleyClientHelper = VolleyClientHelper(
                                        AccountLinkResponseListener(
                                            context,
                                            idToken,
                                            profilePicUrl,
                                            name,
                                            loadingDialog
                                        )
                                    )
                                    volleyClientHelper.getData(
                                        context,
                                        "https://apps.astroservice.example/purchaseVerification/verifyIdToken.php",
                                        params
                                    )
                                } else {
                                    Toast.makeText(context, "No internet connection available.", Toast.LENGTH_SHORT).show()
                                    loadingDialog.dismiss()
                                }
                            }
                        } catch (e: GoogleIdTokenParsingException) {
                            Toast.makeText(context, "An error occurred. Please try again.", Toast.LENGTH_SHORT).show()
                            loadingDialog.dismiss()
                        }
                    } else {
                        loadingDialog.dismiss()
                    }
                }
                else -> loadingDialog.dismiss()
            }
        }
    }


    fun clearAllDatabaseTables(context: Context) {
        // The purchase database is a separate helper from the horoscope database; it is only used
        // for the last delete.
        val db = PurchaseDatabaseHelper.getInstance(context)
        val sqLiteDatabase = DailyHoroscopeDatabase.getInstance(context).writableDatabase
        // A null where clause deletes every row, so the tables stay in place with no rows in them.
        // Nine tables are cleared here and purchase_history below.
        sqLiteDatabase.delete("User_table", null, null)
        sqLiteDatabase.delete("tbl_astrologer", null, null)
        sqLiteDatabase.delete("userDailyHoroscope", null, null)
        sqLiteDatabase.delete("userSookshmaPrana", null, null)
        sqLiteDatabase.delete("User_Temp_table", null, null)
        sqLiteDatabase.delete("userCoupleHoroscope", null, null)
        sqLiteDatabase.delete("horoscopePurchaseTable", null, null)
        sqLiteDatabase.delete("cartDataTable", null, null)
        sqLiteDatabase.delete("singleProdTable", null, null)
        val sqLiteDatabasePurchaseHistory = db.writableDatabase
        sqLiteDatabasePurchaseHistory.delete("purchase_history", null, null)
    }

    fun clearAllPreferences(context: Context) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a read right after this call already sees empty values.
        PreferenceManager.getDefaultSharedPreferences(context).edit().run {
            clear()
            apply()
        }

        // Each named file is cleared on its own; a file not listed here keeps its contents.
        context.getSharedPreferences(
            "FindAstroSharedPref",
            Context.MODE_PRIVATE
        )
            .edit().clear().apply()

        context.getSharedPreferences("sharedPreferenceHoroscope", Context.MODE_PRIVATE)
            .edit().clear().apply()

        context.getSharedPreferences("AppSettings", Context.MODE_PRIVATE)
            .edit().clear().apply()

        context.getSharedPreferences("FindAstroModule", Context.MODE_PRIVATE)
            .edit().clear().apply()

        context.getSharedPreferences("parentAppPref", Context.MODE_PRIVATE)
            .edit().clear().apply()

        context.getSharedPreferences("TRANSACTION-KEY", Context.MODE_PRIVATE)
            .edit().clear().apply()

        context.getSharedPreferences("version_check", Context.MODE_PRIVATE)
            .edit().clear().apply()

        context.getSharedPreferences("paymentData", Context.MODE_PRIVATE)
            .edit().clear().apply()

        context.getSharedPreferences(
            "InAppSettings",
            Context.MODE_PRIVATE
        )
            .edit().clear().apply()
    }


    fun deleteReportFiles(context: Context) {
        try {
            // A null from getExternalFilesDir, for example with no external storage, throws at the
            // !! and is caught below, so no file is deleted.
            val dir =
                File(context.getExternalFilesDir("/Android/data")!!.absolutePath + "/" + context.packageName + "/Reports/")
            if (dir.isDirectory) {
                val children = dir.list()
                // Only direct children are deleted. File.delete returns false for a non-empty
                // subdirectory and that result is ignored, so such a directory stays.
                for (i in children.indices) {
                    File(dir, children[i]).delete()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Deletes depth-first and stops at the first child that cannot be deleted, returning false and
     * leaving the remaining entries. A null from list() counts as empty. For example, a folder
     * holding one file and one empty subfolder removes both, then itself, and returns true.
     */
    fun deleteRecursively(dir: File): Boolean {
        if (dir.isDirectory) {
            for (child in dir.list() ?: emptyArray()) {
                val success = deleteRecursively(File(dir, child))
                if (!success) {
                    return false
                }
            }
        }
        return dir.delete()
    }

    fun languageNameForCode(reportLanguageCode: String?): String {
        // The map is rebuilt on every call. Lookup is case-sensitive.
        val map: MutableMap<String?, String> = HashMap()
        map["ENG"] = "English"
        map["HIN"] = "Hindi"
        map["TAM"] = "Tamil"
        map["TEL"] = "Telugu"
        map["KAN"] = "Kannada"
        map["MAL"] = "Malayalam"
        map["MAR"] = "Marathi"
        map["ORI"] = "Oriya"
        map["BEN"] = "Bengali"
        map["GUJ"] = "Gujarati"
        // A null, unknown or differently cased code falls back to English: "TAM" gives "Tamil",
        // but "tam" and "XYZ" both give "English".
        return if (map.containsKey(reportLanguageCode)) map[reportLanguageCode]!! else "English"
    }

    fun resetPushRegistration(context: Context) {
        // Clear WizRocket SDK data
        val wzrkSharedPref = context.getSharedPreferences("WizRocket", Context.MODE_PRIVATE)
        // The steps below run only inside this block, after the WizRocket preference file has been
        // cleared.
        wzrkSharedPref?.let { prefs ->
            val editor = prefs.edit()
            editor.clear()
            editor.apply()
            // Clever Tap specific clean up
            CleverTapAPI.e = null

            // Get a fresh Clever Tap instance and update its push token.
            CleverTapAPI.f(context, null)?.let { cleverTapInstance ->
                FirebaseMessaging.getInstance().token.addOnCompleteListener{ task->
                    if (task.isSuccessful) {
                        // The token arrives asynchronously, after this method has returned. If the
                        // task fails or the token is null, nothing is passed on.
                        val token = task.result
                        if (token != null) {
                            cleverTapInstance.b_4.p.f(token)
                        }
                    }
                }
            }
        }
    }
     fun getBadgeInfo(productSku: String?): BadgeInfoResponse {
        // The SKU is matched exactly. For example "CP" gives the yoga badge and "MP" the muhurtha
        // badge, while null or any unlisted code gets the remedies badge.
        return when (productSku) {
            "BP", "YG" -> BadgeInfoResponse(
                badgeDrawable = R.drawable.icon_oneyear,
                badgeText = R.string.txt_badge_1_year
            )
            "WL", "ED", "CP" -> BadgeInfoResponse(
                badgeDrawable = R.drawable.icon_yoga,
                badgeText = R.string.txt_badge_yogas
            )
            "MP" -> BadgeInfoResponse(
                badgeDrawable = R.drawable.icon_muhurtha,
                badgeText = R.string.txt_badge_muhurthas
            )
            else -> BadgeInfoResponse(
                badgeDrawable = R.drawable.ic_svg_remedies,
                badgeText = R.string.txt_badge_remedies
            )
        }
    }
}
