/*
 * Maps one JSON object whose keys are the capitalised Comment and Name.
 */
package com.alvorio.dailyhoroscope.phaseII.model

import com.google.gson.annotations.SerializedName

data class Review(
    @SerializedName("Comment")
    val Comment: String,
    @SerializedName("Name")
    val Name: String
)
