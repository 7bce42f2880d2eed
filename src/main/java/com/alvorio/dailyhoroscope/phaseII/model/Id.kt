/*
 * Pairs a kind string with a video id, read from JSON keys.
 */
package com.alvorio.dailyhoroscope.phaseII.model

import com.google.gson.annotations.SerializedName

data class Id(
    @SerializedName("kind")
    val kind: String,
    @SerializedName("videoId")
    val videoId: String
)
