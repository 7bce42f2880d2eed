/*
 * Holds a single URL string, read by Gson from the JSON key url.
 */
package com.alvorio.dailyhoroscope.phaseII.model

import com.google.gson.annotations.SerializedName

data class Default(
    @SerializedName("url")
    val url: String
)
