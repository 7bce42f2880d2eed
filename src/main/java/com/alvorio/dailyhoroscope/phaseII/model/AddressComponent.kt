/*
 * Gson maps long_name, short_name and types keys; every field is nullable, so absent keys stay
 * null.
 */
package com.alvorio.dailyhoroscope.phaseII.model

import com.google.gson.annotations.SerializedName

data class AddressComponent(
    @SerializedName("long_name") val long_name: String?,
    @SerializedName("short_name") val short_name: String?,
    @SerializedName("types") val types: List<String>?
)
