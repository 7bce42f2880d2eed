/*
 * Status-check reply: code, message, success flag and a nested PaymentData payload.
 */
package com.alvorio.dailyhoroscope.phaseII.model

data class CheckStatusModel(
    val code: String,
    val `data`: PaymentData,
    val message: String,
    val success: Boolean
)
