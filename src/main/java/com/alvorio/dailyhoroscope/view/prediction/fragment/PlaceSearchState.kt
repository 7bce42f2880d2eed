/*
 * Singleton flag that PlacesFragment sets on each view creation to choose current-city over
 * birth-city texts.
 */
package com.alvorio.dailyhoroscope.view.prediction.fragment

object PlaceSearchState {
    var isCurrentCity = false
}
