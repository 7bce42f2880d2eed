package com.alvorio.dailyhoroscope.phaseII.views.activity

/**
 * A single static slot holding one activity reference, exposed to Java as a field.
 */
object ChooseProfileHolder {
    @JvmField
    var activity: ChooseCompatabilityProfileActivity? = null
}
