/*
 * Wraps a list of Coupon records with two Boolean purchase flags, each read under its exact
 * property name.
 */
package com.alvorio.dailyhoroscope.phaseII.model

data class CouponResponse(
    val CMLT_purchase: Boolean,
    val coupons: List<Coupon>,
    val purcahsed: Boolean
)
