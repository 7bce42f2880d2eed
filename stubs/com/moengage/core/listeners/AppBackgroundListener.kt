// Stand-in for MoEngage core's AppBackgroundListener and AppBackgroundData.
package com.moengage.core.listeners

import android.content.Context
import com.moengage.core.model.AppBackgroundData

interface AppBackgroundListener {
    fun onAppBackground(context: Context, data: AppBackgroundData)
}
