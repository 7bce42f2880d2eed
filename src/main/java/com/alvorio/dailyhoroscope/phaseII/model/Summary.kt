package com.alvorio.dailyhoroscope.phaseII.model

import com.google.gson.annotations.b

/**
 * Title is a var and stays mutable, while desc and sku are read-only.
 */
data class Summary(
    @b("Title")
    var Title: String,
    @b("desc")
    val desc: String,
    @b("sku")
    val sku: String
)
