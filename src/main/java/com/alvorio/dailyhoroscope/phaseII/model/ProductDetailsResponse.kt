/*
 * Top-level Gson model for a product details response. It wraps a ProductDetail together with
 * rating, brand, video, review and several Summary lists.
 */
package com.alvorio.dailyhoroscope.phaseII.model

import com.google.gson.annotations.SerializedName

/**
 * imagePath here is typed ImagePath, while ProductDetail's property of the same key is ImagePathX,
 * one per nesting level.
 */
data class ProductDetailsResponse(
    @SerializedName("avg_rating")
    val avg_rating: Double,
    @SerializedName("videoid")
    val videoid: String,
    @SerializedName("brands")
    val brands: Brands,
    @SerializedName("featured")
    val featured: Featured,
    @SerializedName("product_details")
    val product_details: ProductDetail,
    @SerializedName("reviews")
    val reviews: List<Review>,
    @SerializedName("faq")
    val faq: List<Summary>,
    @SerializedName("soldcount")
    val soldcount: String,
    @SerializedName("whatsnot")
    val whatsnot: List<Summary>,
    @SerializedName("why")
    val why: List<Summary>,
    @SerializedName("imagePath")
    val imagePath: ImagePath,

    @SerializedName("playlisturl")
    val playlisturl: Playlisturl,

    @SerializedName("trustby")
    val trustby: List<Summary>
)
