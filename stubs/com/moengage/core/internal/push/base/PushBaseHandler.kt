// Stand-in for MoEngage core's hook to the push module.
package com.moengage.core.internal.push.base

import android.content.Context
import com.moengage.core.internal.model.z

interface PushBaseHandler {
    fun clearData(context: Context, sdkInstance: z)
}
