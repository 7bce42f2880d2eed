package com.alvorio.dailyhoroscope.phaseII.model

import com.google.gson.annotations.b

/**
 * The thumbnails field nests a Thumbnails object rather than holding a plain string.
 */
data class Snippet(
    @b("description")
    val description: String,
    @b("thumbnails")
    val thumbnails: Thumbnails,
    @b("title")
    val title: String
)
