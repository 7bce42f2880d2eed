/*
 * Holds one report record as Gson reads it from JSON, with each annotated field bound to the key
 * named in its annotation. The sku and type fields have no annotation, so Gson matches them by
 * their own names. They are var, so callers can reassign them after parsing.
 */
package com.alvorio.dailyhoroscope.phaseII.model

import com.google.gson.annotations.SerializedName

/**
 * Gson leaves a missing key as null or zero, even though the types here are non-null.
 */
data class ReportResponse(
    var sku: String,
    var type: String,

    @SerializedName("appDiscount")
    val appDiscount: Int,
    @SerializedName("authentic")
    val authentic: String,
    @SerializedName("availableLanguages")
    val availableLanguages: List<String>,
    @SerializedName("avg")
    val avg: Double,
    @SerializedName("couponDiscount")
    val couponDiscount: Int,
    @SerializedName("description")
    val description: String,
    @SerializedName("discount")
    val discount: Int,
    @SerializedName("imagePath")
    val imagePath: ImagePathX,
    @SerializedName("name")
    val name: String,
    @SerializedName("pages")
    val pages: Int,
    @SerializedName("pagesintext")
    val pagesintext: String,
    @SerializedName("price")
    val price: Int,
    @SerializedName("remedies")
    val remedies: String,
    @SerializedName("report_type")
    val report_type: String,
    @SerializedName("soldcount")
    val soldcount: String,
    @SerializedName("vedic")
    val vedic: String,
)
