/*
 * Describes one coupon as a flat record; with no annotations, Gson binds each JSON key by its
 * exact property name.
 */
package com.alvorio.dailyhoroscope.phaseII.model

/**
 * Amounts and dates such as minamount, offer_value and valid_till are kept as strings; only qty is
 * numeric.
 */
data class Coupon(
    val coupon_category: String,
    val cpcode: String,
    val ctype: String,
    val desc: String,
    val device: String,
    val dtype: String,
    val minamount: String,
    val offer_value: String,
    val qty: Int,
    val sku: String,
    val skutype: String,
    val url: String,
    val valid_till: String,
    val valid_till_date: String
)
