/*
 * Wraps the youtube JSON object as a single Youtube value.
 */
package com.alvorio.dailyhoroscope.phaseII.model

import com.google.gson.annotations.SerializedName

data class Playlisturl(@SerializedName("youtube") val youtube: Youtube)
