/*
 * Describes one place result; all three fields are nullable, so callers must handle absent values.
 */
package com.alvorio.dailyhoroscope.phaseII.model

import com.google.gson.annotations.SerializedName

data class PlaceListResponse(
    @SerializedName("address_components")
    val address_components: List<AddressComponent>?,
    @SerializedName("geometry")
    val geometry: Geometry?,
    @SerializedName("type")
    val type: String?)
