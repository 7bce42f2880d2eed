/*
 * Wraps the payment_options JSON array as a list of PaymentOption entries.
 */
package com.alvorio.dailyhoroscope.phaseII.model

import com.google.gson.annotations.SerializedName

data class PaymentResponse (
    @SerializedName("payment_options")
    val paymentOptions: List<PaymentOption>
)
