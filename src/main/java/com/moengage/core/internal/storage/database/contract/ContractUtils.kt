/*
 * Formats rupee amounts with Indian digit grouping, pulls net-banking data out of payment option
 * lists, and hashes strings to MD5 hex. formatAmountWithRupee fixes the amount to two decimals and
 * passes the result through formatIndianNumber before inserting it into a string resource.
 * shortMd5 slices the output of md5Hex. The payment helpers cast untyped lists to PaymentOption
 * lists and scan them from start to end.
 */
package com.moengage.core.internal.storage.database.contract

import android.app.Application
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentType
import com.payu.ui.R
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale

object ContractUtils {

    var lastValue: String? = null
    val columns: Array<String> = arrayOf(
        "_id",
        "campaign_id",
        "module",
        "trigger_campaign_path",
        "primary_event_time",
        "campaign_expiry_time",
        "time_for_secondary_event",
        "job_id",
        "last_primary_event"
    )

    /**
     * Locale.US gives a '.' decimal separator and no grouping, which formatIndianNumber relies on
     * when it splits; for example, 1234567.5 becomes "1234567.50" before grouping.
     */
    fun formatAmountWithRupee(amount: Double?, application: Application): String {
        return application.getString(
            R.string.amount_with_rupee_symbol,
            formatIndianNumber(String.format(Locale.US, "%.2f", amount))
        )
    }

    /**
     * Groups the integer part in the Indian style: the last three digits, then pairs of digits.
     */
    fun formatIndianNumber(num: String?): String {
        if (num.isNullOrEmpty()) {
            return ""
        }

        val result = StringBuilder()
        val number: String
        var fractionPart = ""
        // Kotlin's split treats "." as a literal string, and only the first two parts are kept.
        if (num.contains(".")) {
            number = num.split(".").toTypedArray()[0]
            fractionPart = num.split(".").toTypedArray()[1]
        } else {
            number = num
        }
        val lastThreeDigits = StringBuilder()
        val remaining = number.toCharArray()
        var remainingDigitsWithoutComma = 0
        var digitsInGroup = 0
        var i = number.length - 1
        // Walks from right to left: the first three digits go in with no comma, then a comma comes
        // before every second digit after that. For example, "1234567" builds "765,43,21", which
        // is reversed to "12,34,567".
        while (i >= 0) {
            if (remainingDigitsWithoutComma < 3) {
                lastThreeDigits.append(remaining[i])
                remainingDigitsWithoutComma++
            } else if (digitsInGroup < 2) {
                if (digitsInGroup == 0) {
                    lastThreeDigits.append(",")
                    lastThreeDigits.append(remaining[i])
                    digitsInGroup++
                } else {
                    lastThreeDigits.append(remaining[i])
                    digitsInGroup = 0
                }
            }
            i--
        }
        if (fractionPart.isEmpty()) {
            result.append(lastThreeDigits.reverse())
        } else {
            result.append(lastThreeDigits.reverse().toString()).append('.').append(fractionPart)
        }
        return result.toString()
    }

    /**
     * Returns null for null input. Otherwise it returns the optionList of the last NET_BANKING
     * entry, or null when no entry matches.
     */
    fun findOptionList(optionList: ArrayList<*>?): java.util.ArrayList<PaymentOption>? {
        var optionListNetBanking: java.util.ArrayList<PaymentOption>? = null
        for (paymentOption in (optionList ?: return null) as java.util.ArrayList<PaymentOption>) {
            when (paymentOption.paymentType) {
                PaymentType.NET_BANKING -> optionListNetBanking = paymentOption.optionList
                else -> {}
            }
        }
        return optionListNetBanking
    }

    /**
     * Returns null if the MD5 algorithm is unavailable; toByteArray encodes the string as UTF-8,
     * which is Kotlin's default.
     */
    fun md5Hex(message: String): String? {
        val digester: MessageDigest = try {
            MessageDigest.getInstance("MD5")
        } catch (e: NoSuchAlgorithmException) {
            return null
        }
        digester.update(message.toByteArray())
        val hash = StringBuffer()
        val digest = digester.digest()
        for (i in digest.indices) {
            val b = digest[i]
            // Maps the signed byte to 0..255 and zero-pads values below 16, so each byte gives two
            // hex digits: -1 gives ff and 10 gives 0a, for 32 characters in all.
            val d = (if (b < 0) b + 256 else b).toInt()
            if (d < 16) hash.append("0")
            hash.append(Integer.toHexString(d))
        }
        return hash.toString()
    }

    fun shortMd5(input: String): String {
        // Keeps hex characters 8 through 23, which is 16 characters; the !! throws if md5Hex
        // returned null.
        return md5Hex(input)!!.subSequence(8, 24).toString()
    }

    fun containsPaymentType(paymentType: PaymentType?, paymentOptions: ArrayList<*>): Boolean {
        var isPresent = false
        // Scans the whole list without stopping early; a null paymentType matches entries whose
        // type is null.
        for (paymentOption in paymentOptions as java.util.ArrayList<PaymentOption>) {
            if (paymentOption.paymentType == paymentType) {
                isPresent = true
            }
        }
        return isPresent
    }
}
