/*
 * Holds two image path strings, one square and one wide.
 */
package com.alvorio.dailyhoroscope.phaseII.model

import com.google.gson.annotations.SerializedName

data class ImagePathX(
    @SerializedName("square")
    val square: String,
    @SerializedName("wide")
    val wide: String
)
