/*
 * Carries a key, a payment hash and a reference transaction id, each bound to its JSON key by
 * name.
 */
package com.alvorio.dailyhoroscope.phaseII.model

import com.google.gson.annotations.SerializedName

data class GetHashResponse(
    @SerializedName("key")
    val key:String,
    @SerializedName("payment_hash")
    val payment_hash:String,
    @SerializedName("ref_txnid")
    val ref_txnid:String
)
