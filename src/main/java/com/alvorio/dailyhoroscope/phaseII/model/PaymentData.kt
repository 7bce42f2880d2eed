/*
 * Records a payment's amount, merchant and transaction ids, state, response code and the
 * instrument used.
 */
package com.alvorio.dailyhoroscope.phaseII.model

data class PaymentData(
    val amount: String,
    val merchantId: String,
    val merchantTransactionId: String,
    val paymentInstrument: PaymentInstrument,
    val responseCode: String,
    val state: String,
    val transactionId: String
)
