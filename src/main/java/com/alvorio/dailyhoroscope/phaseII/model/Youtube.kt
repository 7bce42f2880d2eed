package com.alvorio.dailyhoroscope.phaseII.model

import com.google.gson.annotations.b

/**
 * The entries are held under the data key as a List of Data.
 */
data class Youtube(
    @b("data")
    val data: List<Data>
)
