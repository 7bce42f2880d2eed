package com.alvorio.dailyhoroscope.phaseII.model

import com.google.gson.annotations.b

data class Review(
    @b("Comment")
    val Comment: String,
    @b("Name")
    val Name: String
)
