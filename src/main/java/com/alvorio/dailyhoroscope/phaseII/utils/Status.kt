/*
 * A new state belongs at the end, since inserting one earlier shifts the ordinals observers test.
 */
package com.alvorio.dailyhoroscope.phaseII.utils

/**
 * State of a [Resource]. Observers branch on the ordinal (0 success, 1 error), so the order stays.
 */
enum class Status {
    SUCCESS,
    ERROR,
    LOADING,
    WARNING
}
