/*
 * Holds a list of place results from JSON, along with its size, query, paging index, display flags
 * and a token.
 */
package com.alvorio.dailyhoroscope.phaseII.model

import com.google.gson.annotations.SerializedName

/**
 * isError has no SerializedName, so Gson matches the JSON key isError; it is a var, so code can
 * change it after parsing.
 */
data class Places(
    var isError: Boolean,
    @SerializedName("list")
    val list: List<PlaceListResponse>?,
    @SerializedName("list_size")
    val list_size: Int,
    @SerializedName("query")
    val query: String,
    @SerializedName("allowed_list_size")
    val allowed_list_size: Int,
    @SerializedName("current_nav_index")
    val current_nav_index: Int,
    @SerializedName("show_navigation")
    val show_navigation: Boolean,
    @SerializedName("show_pick_from_google")
    val show_pick_from_google: Boolean,
    @SerializedName("token")
    val token: String)
