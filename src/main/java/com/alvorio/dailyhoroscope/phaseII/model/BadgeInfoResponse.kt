/*
 * Pairs two integer values, badgeDrawable and badgeText, describing one badge.
 */
package com.alvorio.dailyhoroscope.phaseII.model

data class BadgeInfoResponse(
    val badgeDrawable: Int,
    val badgeText: Int,
)
