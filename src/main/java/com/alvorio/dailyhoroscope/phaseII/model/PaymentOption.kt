/*
 * Holds one payment-option entry that Gson parses from JSON, mapping each snake_case key to a
 * String property for one payment method.
 */
package com.alvorio.dailyhoroscope.phaseII.model

import com.google.gson.annotations.SerializedName

data class PaymentOption (
    @SerializedName("payment_card")
    val paymentCard: String,

    @SerializedName("payment_upi")
    val paymentUpi: String,

    @SerializedName("payment_phonepe")
    val paymentPhonePe: String,

    @SerializedName("payment_paytm")
    val paymentPaytm: String,

    @SerializedName("payment_googlePay")
    val paymentGooglePay: String,

    @SerializedName("payment_nb")
    val paymentNb: String
)
