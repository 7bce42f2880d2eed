/*
 * Holds one process-wide LauncherActivity reference, null until something assigns it.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity

object LauncherHolder {
    var launcherActivity: LauncherActivity? = null
}
