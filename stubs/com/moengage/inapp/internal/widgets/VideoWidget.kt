// Stand-in for MoEngage in-app's VideoWidget: the platform VideoView the video nudge plays in.
package com.moengage.inapp.internal.widgets

import android.content.Context
import android.widget.VideoView
import com.moengage.core.internal.model.z

class VideoWidget(context: Context, val sdkInstance: z) : VideoView(context)
