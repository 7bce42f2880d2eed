/*
 * Pairs a possibly null value of type T with a Status and an optional message.
 */
package com.alvorio.dailyhoroscope.phaseII.utils

data class Resource<out T>(val status: Status, val data: T?, val message: String? = null)
