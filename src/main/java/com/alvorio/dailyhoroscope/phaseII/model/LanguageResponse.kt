package com.alvorio.dailyhoroscope.phaseII.model

/**
 * With no SerializedName, JSON keys must match these property names exactly.
 */
data class LanguageResponse(
    val language: String,
    val nativeLanguage: String,
    val languageCode: String
) {
    /** The language's English name, as the language list hands it on when a row is picked. */
    val languageEnglish: String get() = language
}
