/*
 * Pairs an Id with a Snippet, read by Gson from the JSON keys id and snippet.
 */
package com.alvorio.dailyhoroscope.phaseII.model

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("id")
    val id: Id,
    @SerializedName("snippet")
    val snippet: Snippet
)
