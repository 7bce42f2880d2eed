/*
 * Binds a JSON snippet object: description and title strings, plus a nested thumbnails object
 * parsed as Thumbnails.
 */
package com.alvorio.dailyhoroscope.phaseII.model

import com.google.gson.annotations.SerializedName

data class Snippet(
    @SerializedName("description")
    val description: String,
    @SerializedName("thumbnails")
    val thumbnails: Thumbnails,
    @SerializedName("title")
    val title: String
)
