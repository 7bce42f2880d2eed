/*
 * Holds one product's details as Gson parses them from JSON. Each annotated property reads the key
 * named in its @SerializedName, and ProductDetailsResponse carries one of these under
 * product_details.
 */
package com.alvorio.dailyhoroscope.phaseII.model

import com.google.gson.annotations.SerializedName

/**
 * comboProductSet has no annotation, so Gson matches it by its own property name. Being a var, it
 * can also be replaced after parsing. The key "Comboname" is capitalised and must match the JSON
 * exactly.
 */
data class ProductDetail(
    @SerializedName("appDiscount")
    val appDiscount: Int,
    @SerializedName("availableLanguages")
    val availableLanguages: List<String>,
    @SerializedName("products")
    val products:List<String>,
    @SerializedName("bulletPoints")
    val bulletPoints: List<String>,
    @SerializedName("couponDiscount")
    val couponDiscount: Int,
    @SerializedName("discount")
    val discount: Int,
    @SerializedName("features")
    val features: List<String>,
    @SerializedName("imagePath")
    val imagePath: ImagePathX,
    @SerializedName("price")
    val price: Int,
    @SerializedName("productDetails")
    val productDetails: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("Comboname")
    val Comboname: String,
    @SerializedName("total")
    val total: Int,

    @SerializedName("whatsin")
    val whatsin: List<Summary>,

    @SerializedName("authentic")
    val authentic: String,
    @SerializedName("pages")
    val pages: String,
    @SerializedName("remedies")
    val remedies: String,
    @SerializedName("report_type")
    val report_type: String,
    @SerializedName("vedic")
    val vedic: String,
    var comboProductSet: List<ProductSet>

)
