/*
 * Two flags on MyApplication follow the lifecycle together: both become true on start and false on
 * stop.
 */
package com.alvorio.dailyhoroscope.phaseII.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.alvorio.dailyhoroscope.MyApplication

/**
 * Watches the whole process: MyApplication.isAppVisible is true while any screen of the app is
 * started, so work that finishes in the background shows no dialog.
 */
class ApplicationLifecycleObserver : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        MyApplication.isAppVisible = true
        MyApplication.canShowDropDown = true
    }

    override fun onStop(owner: LifecycleOwner) {
        MyApplication.isAppVisible = false
        // canShowDropDown is reset with visibility, so it is false while the app is in the
        // background.
        MyApplication.canShowDropDown = false
    }
}
