/*
 * Holds one subscription plan's display and billing values as plain strings, with equality,
 * hashing and copy generated from all sixteen fields.
 */
package com.alvorio.dailyhoroscope.view.subscription

/**
 * Prices and month counts are Strings, so they must be parsed before any arithmetic or numeric
 * comparison.
 */
data class SubscriptionMode(
    val months: String,
    val title: String,
    val sunsign: String,
    val moonsign: String,
    val sookshmaprana: String,
    val numerology: String,
    val mantra: String,
    val dailypanchang: String,
    val monthlyhoroscopereport: String,
    val yearlyhoroscopereport: String,
    val curcost: String,
    val prevcost: String,
    val skuname: String,
    val subId: String,
    val currency: String,
    val priceToDisplay: String
)
