/*
 * Maps a JSON object with keys Title, desc and sku; Title stays reassignable after parsing.
 */
package com.alvorio.dailyhoroscope.phaseII.model

import com.google.gson.annotations.SerializedName

data class Summary(
    @SerializedName("Title")
    var Title: String,
    @SerializedName("desc")
    val desc: String,
    @SerializedName("sku")
    val sku: String
)
