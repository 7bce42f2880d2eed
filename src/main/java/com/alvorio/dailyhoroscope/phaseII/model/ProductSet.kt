/*
 * Pairs a SKU with its description.
 */
package com.alvorio.dailyhoroscope.phaseII.model

/**
 * sku is var and can be reassigned, while desc stays fixed.
 */
data class ProductSet(
    var sku:String,
    val desc:String
)
