/*
 * Groups five image path strings, one each for authentic, pages, pdf, remedies and vedic, bound to
 * matching JSON keys.
 */
package com.alvorio.dailyhoroscope.phaseII.model

import com.google.gson.annotations.SerializedName

data class ImagePath(
    @SerializedName("authentic")
    val authentic: String,
    @SerializedName("pages")
    val pages: String,
    @SerializedName("pdf")
    val pdf: String,
    @SerializedName("remedies")
    val remedies: String,
    @SerializedName("vedic")
    val vedic: String
)
