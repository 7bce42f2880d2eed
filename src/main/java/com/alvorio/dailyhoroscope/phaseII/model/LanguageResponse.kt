package com.alvorio.dailyhoroscope.phaseII.model

/**
 * With no SerializedName, JSON keys must match these property names exactly.
 */
data class LanguageResponse(
    val language: String,
    val nativeLanguage: String,
    val languageCode: String
)
