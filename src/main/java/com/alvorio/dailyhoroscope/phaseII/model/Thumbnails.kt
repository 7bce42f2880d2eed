package com.alvorio.dailyhoroscope.phaseII.model

import com.google.gson.annotations.b

data class Thumbnails(
    @b("default")
    val default: Default
)
