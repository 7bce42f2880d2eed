package com.alvorio.dailyhoroscope.phaseII.utils

import java.util.Locale

/**
 * A language name as shown to the user: first letter upper case, the rest lower case, e.g.
 * "HINDI" or "hindi" gives "Hindi".
 */
fun String.toDisplayLanguage(): String =
    lowercase(Locale.ROOT).replaceFirstChar { it.titlecase(Locale.ROOT) }
