/*
 * Routes a click to one of three branches picked by the action code fixed at construction, casting
 * target to that branch's activity, so a mismatched pair throws ClassCastException on click. The
 * cart branch picks a destination from the last product code, flags the launcher for refresh and
 * replaces the cart; the default branch checks the support form field by field and sends it
 * through VolleyClientHelper only when every check passes and the network is available.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity

import android.content.Intent
import android.graphics.Bitmap
import android.util.Base64
import android.view.View
import com.alvorio.dailyhoroscope.data.network.VolleyClientHelper
import com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods
import com.alvorio.dailyhoroscope.presenter.StaticMethods
import com.alvorio.dailyhoroscope.view.prediction.activity.BaseActivity
import com.alvorio.dailyhoroscope.view.prediction.activity.CouplesReportActivity
import com.alvorio.dailyhoroscope.view.prediction.activity.GetSupportActivity
import com.alvorio.dailyhoroscope.view.prediction.activity.LoadUrlRunnable
import com.alvorio.horoscope.hindi.R
import java.io.ByteArrayOutputStream
import java.util.regex.Pattern

/**
 * Shared click listener for several activities; [action] selects the handler and
 * [target] is cast to the matching activity.
 *
 * action 0 — CartActivity: leave the cart for the report or launcher screen
 * action 1 — SettingsActivity: enable the button from the toggle state
 * other — GetSupportActivity: validate and submit the support form
 */
internal class MultiActionClickListener(private val target: BaseActivity, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val activity = target as CartActivity
                val intent: Intent
                // Only the last product code decides the destination; an empty list always goes to
                // the launcher.
                if (activity.productCodes.isNotEmpty()) {
                    if (activity.productCodes.last() == "CU") {
                        // When a couples report WebView still exists, its URL is rebuilt and
                        // LoadUrlRunnable is posted so the reload runs on that view's message
                        // queue.
                        if (CouplesReportActivity.webView != null) {
                            CouplesReportActivity.currentUrl = CouplesReportActivity.buildReportUrl()
                            CouplesReportActivity.webView?.post(
                                LoadUrlRunnable(),
                            )
                        }
                        intent = Intent(activity, com.alvorio.dailyhoroscope.view.prediction.activity.CouplesReportActivity::class.java)
                    } else {
                        if (activity.productCodes.last() == "SM") {
                            // Records a compatibility purchase in shared preferences; any code
                            // other than CU or SM just goes to the launcher.
                            SharedPreferenceMethods.setBoolean(activity, "isCompatibilityPurchase", true)
                        }
                        intent = Intent(activity, LauncherActivity::class.java)
                    }
                } else {
                    intent = Intent(activity, LauncherActivity::class.java)
                }
                // CLEAR_TOP closes activities above an existing instance of the target in the task
                // rather than stacking another copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                // Flagging the launcher for refresh is best effort: any exception is swallowed so
                // navigation still happens.
                try {
                    val launcherActivity: LauncherActivity? = LauncherActivity.currentLauncher()
                    if (launcherActivity != null) {
                        launcherActivity.needsRefresh = true
                    }
                } catch (e: Exception) {
                    // Ignore
                }
                activity.startActivity(intent)
                activity.finish()
                // The transition override follows startActivity and finish so it applies to this
                // switch.
                activity.overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate)
            }
            1 -> {
                val accountActivity = target as SettingsActivity
                val notificationButton = accountActivity.binding.chatFcmNotification
                // The button's enabled state copies the toggle's checked state on every click.
                accountActivity.accountDeletionButton.isEnabled = notificationButton.isChecked
            }
            else -> {
                val activity = target as GetSupportActivity
                val name = activity.nameEditText.text.toString()
                val email = activity.emailEditText.text.toString()
                val query = activity.messageEditText.text.toString()
                val phone = activity.phoneEditText.text.toString()
                // Checks run in order and stop at the first failure, which gets the error text and
                // focus; later fields are not checked on that click.
                if (name.length < 1) {
                    activity.nameEditText.error = activity.getString(R.string.name_error)
                    activity.nameEditText.requestFocus()
                } else if (email.trim { it <= ' ' } == "" || !Pattern.compile("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$").matcher(email).matches()) {
                    activity.emailEditText.error = activity.getString(R.string.email_not_valid)
                    activity.emailEditText.requestFocus()
                } else if (phone.isEmpty()) {
                    activity.phoneEditText.error = activity.getString(R.string.err_phone_empty)
                    activity.phoneEditText.requestFocus()
                } else if (!StaticMethods.isValidPhone(phone)) {
                    activity.phoneEditText.error = activity.getString(R.string.err_phone_not_valid)
                    activity.phoneEditText.requestFocus()
                } else if (query.length < 1) {
                    // The error joins the empty-field text with the feedback or query wording
                    // chosen by feedbackMode.
                    activity.messageEditText.error = activity.getString(R.string.on_empty_txt) + if (activity.feedbackMode) activity.getString(R.string.your_feedback) else activity.getString(R.string.your_query)
                    activity.messageEditText.requestFocus()
                } else {
                    if (StaticMethods.isNetworkAvailable(activity)) {
                        activity.progressBar.visibility = View.VISIBLE
                        val params: HashMap<String, String> = HashMap()
                        // rt is StaticMethods.md5 of a fixed tag; the other four keys carry the
                        // untrimmed field text.
                        params["rt"] = StaticMethods.md5("SUPREQ")
                        params["name"] = name
                        params["email"] = email
                        params["phone"] = phone
                        params["query"] = query
                        val bitmap: Bitmap? = activity.bitmap
                        // An attached bitmap is sent as JPEG at quality 20, Base64 encoded;
                        // without one the image key is left out.
                        if (bitmap != null) {
                            val byteArrayOutputStream = ByteArrayOutputStream()
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 20, byteArrayOutputStream)
                            val encodedData = Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT)
                            params["image"] = encodedData
                        }
                        val listener = com.alvorio.dailyhoroscope.view.prediction.activity.SupportResponseListener(activity)
                        val client = VolleyClientHelper(listener)
                        client.getData(activity, "https://apps.horoscope-app.example/horo/appcontroller.php", params)
                    } else {
                        // Offline, no request is built and the progress bar is not shown; the
                        // clicked view goes to StaticMethods.retry.
                        StaticMethods.retry(activity, view)
                    }
                }
            }
        }
    }
}
