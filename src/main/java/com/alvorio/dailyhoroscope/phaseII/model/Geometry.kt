/*
 * Maps a JSON geometry object with an optional location and a viewport string.
 */
package com.alvorio.dailyhoroscope.phaseII.model

import com.google.gson.annotations.SerializedName

data class Geometry(
    @SerializedName("location")
    val location: Location?,
    @SerializedName("viewport")
    val viewport:String
)
