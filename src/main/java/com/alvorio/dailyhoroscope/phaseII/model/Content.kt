/*
 * Carries one text description, read by Gson from the JSON key desc.
 */
package com.alvorio.dailyhoroscope.phaseII.model

import com.google.gson.annotations.SerializedName

data class Content(
    @SerializedName("desc")
    val desc: String,
)
