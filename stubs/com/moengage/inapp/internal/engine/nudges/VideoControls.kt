// Stand-in for MoEngage in-app's video nudge controls (R8 name engine.nudges.g0): the play and pause buttons act on its video.
package com.moengage.inapp.internal.engine.nudges

import com.moengage.inapp.internal.widgets.VideoWidget

class g0(@JvmField val j: VideoWidget)
