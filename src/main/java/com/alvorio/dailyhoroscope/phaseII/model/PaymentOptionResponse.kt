/*
 * Bundles an id, a Drawable image, a title and a description.
 */
package com.alvorio.dailyhoroscope.phaseII.model

import android.graphics.drawable.Drawable

data class PaymentOptionResponse(
    val id: String, val img: Drawable,
    val title: String,
    val description: String
)
