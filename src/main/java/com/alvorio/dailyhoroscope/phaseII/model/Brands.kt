/*
 * Wraps a reassignable list of URL strings in its single url field.
 */
package com.alvorio.dailyhoroscope.phaseII.model

data class Brands(
    var url: List<String>
)
