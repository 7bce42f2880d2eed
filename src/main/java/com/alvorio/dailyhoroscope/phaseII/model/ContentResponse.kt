/*
 * Pairs a title with a list of Summary items; with no annotations, Gson matches JSON keys to these
 * property names.
 */
package com.alvorio.dailyhoroscope.phaseII.model

data class ContentResponse(
    val title : String,
    val items : List<Summary>
)
