/*
 * Holds one mutable property: a list of URL strings.
 */
package com.alvorio.dailyhoroscope.phaseII.model

data class Featured(
    var url: List<String>
)
