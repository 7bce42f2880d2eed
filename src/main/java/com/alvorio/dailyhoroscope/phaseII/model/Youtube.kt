/*
 * Maps a JSON object whose data key holds an array, with each element parsed as Data.
 */
package com.alvorio.dailyhoroscope.phaseII.model

import com.google.gson.annotations.SerializedName

data class Youtube(
    @SerializedName("data")
    val data: List<Data>
)
