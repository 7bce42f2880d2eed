// Stand-in for MoEngage in-app's video nudge view under its called name: the video that its controls play and pause.
package com.moengage.inapp.internal.engine.nudges

import android.widget.VideoView

class g0(@JvmField val j: VideoView)
