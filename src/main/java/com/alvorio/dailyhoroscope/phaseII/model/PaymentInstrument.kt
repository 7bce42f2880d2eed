/*
 * Describes a payment instrument; upiTransactionId and vpa are typed Any, so callers must check
 * their type.
 */
package com.alvorio.dailyhoroscope.phaseII.model

data class PaymentInstrument(
    val ifsc: String,
    val maskedAccountNumber: String,
    val upiTransactionId: Any,
    val utr: String,
    val vpa: Any
)
