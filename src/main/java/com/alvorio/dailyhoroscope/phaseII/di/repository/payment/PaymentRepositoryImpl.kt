/*
 * Starts a payment from the cart screen by one of five routes: a PhonePe pay-page intent, a
 * separate Paytm screen, Razorpay Checkout, a UPI intent aimed at one installed app, or a UPI
 * intent offered through the system chooser. Each route gets its amount as a string and launches
 * from the given CartActivity. The injected Context supplies preferences, resources and the
 * package manager. Three routes start for a result with their own request codes, so the outcome
 * returns to CartActivity's activity-result callback rather than here. Failures end in a Toast or
 * a printed stack trace, and nothing is returned to the caller.
 */
package com.alvorio.dailyhoroscope.phaseII.di.repository.payment

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.util.Base64
import android.widget.Toast

import com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods
import com.alvorio.dailyhoroscope.phaseII.views.activity.CartActivity
import com.alvorio.dailyhoroscope.phaseII.views.activity.PaytmActivity
import com.alvorio.dailyhoroscope.presenter.StaticMethods
import com.alvorio.horoscope.hindi.R
import com.phonepe.intent.sdk.api.B2BPGRequest
import com.phonepe.intent.sdk.api.B2BPGRequestBuilder
import com.phonepe.intent.sdk.api.PhonePe
import com.phonepe.intent.sdk.api.PhonePeInitException
import com.razorpay.Checkout

import java.math.BigDecimal
import java.nio.charset.Charset

import kotlin.math.roundToInt

import org.json.JSONObject

class PaymentRepositoryImpl(private val context: Context) : PaymentRepository {

    override fun payWithPhonePe(activity: CartActivity, invoiceId: String, purchaseValue: String) {
        var mobileNumber: String? =
            SharedPreferenceMethods.getFromSharedPreference(context, "phoneNumber")
        // Falls back to the second preference key only when the first gives null or an empty
        // string.
        if (mobileNumber.isNullOrEmpty()) mobileNumber = SharedPreferenceMethods.getFromSharedPreference(context, "cot_phone_number")
        val requestJson = JSONObject().apply {
            put("merchantTransactionId", invoiceId)
            put("merchantId", "YOUR_MERCHANT_ID")
            put("merchantUserId", invoiceId)
            // Rounds to whole units before scaling, so "299.50" becomes 300 and then "30000". A
            // non-numeric value throws here, outside the try, and reaches the caller.
            put("amount", (purchaseValue.toDouble().roundToInt() * 100).toString())
            put("mobileNumber", mobileNumber)
            put(
                "callbackUrl",
                "https://apps.payments.example/appcontroller.php?rt=43a4fcd8f33314ae8ad8a9c187972e0d"
            )
            put("paymentInstrument", JSONObject().apply { put("type", "PAY_PAGE") })
        }
        // NO_WRAP keeps the Base64 text on one line, so the exact string sent as data is the one
        // hashed into the checksum below.
        val base64Body = Base64.encodeToString(requestJson.toString().toByteArray(Charset.defaultCharset()), Base64.NO_WRAP)
        // SHA-256 over body + endpoint + salt key, hex encoded, followed by the salt index
        val checksum = "$base64Body/pg/v1/payYOUR_PHONEPE_SALT_KEY".toByteArray()
            .let { java.security.MessageDigest.getInstance("SHA-256").digest(it) }
            .fold("") { str, b -> "$str${String.format("%02x", b)}" } + "###1"
        // This is the same endpoint path that was concatenated into the checksum input above.
        val request: B2BPGRequest = B2BPGRequestBuilder().setData(base64Body).setChecksum(checksum).setUrl("/pg/v1/pay").build()
        try {
            // When getImplicitIntent yields null, ?.let skips the launch and no message is shown.
            // Otherwise request code 777 tags the result sent back to CartActivity.
            PhonePe.getImplicitIntent(context, request, "com.phonepe.app")?.let {
                activity.startActivityForResult(it, 777)
            }
        } catch (e: PhonePeInitException) {
            e.printStackTrace()
            Toast.makeText(context, context.resources.getString(R.string.network_error), Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(context, context.resources.getString(R.string.network_error), Toast.LENGTH_SHORT).show()
        }
    }

    override fun payWithPaytm(activity: CartActivity, sku: String, txnAmount: String) {
        // Hands off to PaytmActivity with the SKU and amount as extras. It is started without a
        // request code, so CartActivity gets no result from this route.
        activity.startActivity(Intent(context, PaytmActivity::class.java).apply {
            putExtra("sku", sku)
            putExtra("txnAmount", txnAmount)
        })
    }

    override fun payWithRazorpay(activity: CartActivity, productName: String, purchaseValue: String) {
        val context = context
        // Built before the try, so the key and icon setup are not covered by the catch below.
        val checkout = Checkout().apply { setKeyID("YOUR_RAZORPAY_KEY_ID"); setImage(R.mipmap.ic_launcher) }
        try {
            // A missing name in the stored JSON throws JSONException. That lands in the catch
            // below, so the checkout is never opened and the user sees no message.
            val userName = JSONObject(StaticMethods.getDefaultUser(context).userPlaceJson).getString("name")
            val options = JSONObject().apply {
                put("name", userName)
                put("description", productName)
                put("image", "https://firebasestorage.googleapis.com/v0/b/example-app.appspot.com/o/ic_launcher.png?alt=media&token=YOUR_STORAGE_TOKEN")
                // The order id must already be saved under this preference key before this method
                // runs.
                put("order_id", SharedPreferenceMethods.getFromSharedPreference(context, "razorPay_taxid"))
                put("send_sms_hash", true)
                put("theme.color", context.getColor(R.color.colorPrimary))
                put("currency", StaticMethods.getCurrency(context))
                // Strips trailing zeros, then scales to hundredths as a double. For example,
                // "149.50" becomes "149.5", then 14950.0, sent as the string "14950.0". Bad input
                // throws NumberFormatException, which is caught below.
                put("amount", (BigDecimal(purchaseValue).stripTrailingZeros().toPlainString().toDouble() * 100).toString())
                put("prefill", JSONObject().apply {
                    put("email", StaticMethods.getEmailId(context))
                    put("contact", SharedPreferenceMethods.getFromSharedPreference(context, "phoneNumber"))
                })
                put("method", JSONObject().apply { put("upi", true); put("wallet", true) })
            }
            checkout.open(activity, options)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun payWithUpiApp(activity: CartActivity, invoice: String, product: String, amount: String, url: String) {
        val context = context
        try {
            // Uri.Builder percent-encodes each value, so a product name or URL containing spaces
            // or & keeps its parameter boundaries.
            val uri = Uri.Builder().scheme("upi").authority("pay")
                .appendQueryParameter("pa", context.resources.getString(R.string.merchant_vpa_value))
                .appendQueryParameter("pn", context.resources.getString(R.string.merchant_name_value))
                .appendQueryParameter("mc", context.resources.getString(R.string.mcc_value))
                .appendQueryParameter("tr", invoice)
                .appendQueryParameter("tn", product)
                .appendQueryParameter("am", amount)
                .appendQueryParameter("cu", "INR")
                .appendQueryParameter("url", url).build()
            // Setting the package restricts the intent to that single app, so no other UPI handler
            // is offered.
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = uri
                `package` = "com.google.android.apps.nbu.paisa.user" // GPay
            }
            // getPackageInfo throws NameNotFoundException when the package is absent, which maps
            // to false. A successful call returns a non-null info, so the result is true.
            val isGPayInstalled = try {
                context.packageManager.getPackageInfo("com.google.android.apps.nbu.paisa.user", PackageManager.GET_ACTIVITIES) != null
            } catch (e: PackageManager.NameNotFoundException) {
                false
            } catch (e: ActivityNotFoundException) {
                false
            }
            if (isGPayInstalled) {
                // Request code 493 tags this route's result in CartActivity.
                activity.startActivityForResult(intent, 493)
            } else {
                Toast.makeText(context, context.resources.getString(R.string.app_not_found), Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            // Any other failure while building or launching, including a launch that finds no
            // activity, shows the generic network error.
            Toast.makeText(context, context.resources.getString(R.string.network_error), Toast.LENGTH_SHORT).show()
        }
    }

    override fun payWithUpiChooser(activity: CartActivity, invoice: String, amount: String) {
        val context = context
        // For invoice "INV9", the note reads the English app name followed by "
        // report_purchase-INV9".
        val transactionNote = context.resources.getString(R.string.app_name_english) + " report_purchase-" + invoice
        var uri: Uri = Uri.parse("upi://pay")
        uri = uri.buildUpon()
            .appendQueryParameter("pa", context.resources.getString(R.string.merchant_vpa_value))
            .appendQueryParameter("pn", context.resources.getString(R.string.merchant_name_value))
            .appendQueryParameter("tid", invoice)
            .appendQueryParameter("tr", invoice)
            .appendQueryParameter("mc", context.resources.getString(R.string.mcc_value))
            .appendQueryParameter("am", amount)
            .appendQueryParameter("tn", transactionNote)
            .appendQueryParameter("cu", "INR").build()
        val intent = Intent(Intent.ACTION_VIEW).apply { data = uri }
        // Only default-category handlers count, and an empty list shows no_upi_found instead of an
        // empty chooser. There is no try here, so unlike the other routes, an exception reaches
        // the caller.
        val activities = context.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        if (activities.isNotEmpty()) {
            // The chooser lets the user pick any matching app, and request code 1 tags its result
            // in CartActivity.
            activity.startActivityForResult(
                Intent.createChooser(intent, context.resources.getString(R.string.pay_with)), 1
            )
        } else {
            Toast.makeText(context, context.resources.getString(R.string.no_upi_found), Toast.LENGTH_SHORT).show()
        }
    }
}
