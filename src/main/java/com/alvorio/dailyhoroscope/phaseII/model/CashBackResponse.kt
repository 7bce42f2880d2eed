/*
 * Gson maps expire_date, status and total; total and expire_date remain strings, not parsed
 * values.
 */
package com.alvorio.dailyhoroscope.phaseII.model

import com.google.gson.annotations.SerializedName

data class CashBackResponse(
    @SerializedName("expire_date") val expire_date: String,
    @SerializedName("status") val status: Boolean,
    @SerializedName("total") val total: String
)
