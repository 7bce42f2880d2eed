// Stand-in for MoEngage in-app's DisplaySizeListener (told when a resizeable nudge changes size).
package com.moengage.inapp.internal.listeners

import com.moengage.inapp.internal.model.enums.DisplaySize

interface DisplaySizeListener {
    fun onDisplaySizeChangeStart(displaySize: DisplaySize)
    fun onDisplaySizeChangeEnd(displaySize: DisplaySize)
}
