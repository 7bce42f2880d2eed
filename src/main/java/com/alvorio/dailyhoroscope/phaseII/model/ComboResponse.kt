/*
 * Holds one combo product record parsed from JSON by Gson, with price, discount, rating, language
 * and page details, plus an ImagePathX for its image paths.
 */
package com.alvorio.dailyhoroscope.phaseII.model

import com.google.gson.annotations.SerializedName

data class ComboResponse(
    val comboname: String,
    val sku: String,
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
    @SerializedName("price")
    val price: Int,
    @SerializedName("product")
    val product: List<String>,
    @SerializedName("remedies")
    val remedies: String,
    @SerializedName("report_type")
    val report_type: String,
    @SerializedName("soldcount")
    val soldcount: String,
    @SerializedName("total")
    val total: Int,
    @SerializedName("vedic")
    val vedic: String,
    @SerializedName("pages")
    val pages: Int,
    @SerializedName("pagesintext")
    val pagesintext: String
)
