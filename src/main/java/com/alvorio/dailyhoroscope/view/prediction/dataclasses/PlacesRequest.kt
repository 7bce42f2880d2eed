/*
 * Place search request body; only q and gdata can change after construction.
 */
package com.alvorio.dailyhoroscope.view.prediction.dataclasses

data class PlacesRequest(
    val cb: String,
    val m: String,
    var q: String,
    val start: Int,
    val token: String,
    var gdata: Boolean
)
