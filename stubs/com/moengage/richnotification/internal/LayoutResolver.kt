// Stand-in for MoEngage rich-notification's layout resolver: picks a template's layout for the platform and the device.
package com.moengage.richnotification.internal

import android.content.Context
import android.os.Build
import com.moengage.core.internal.model.DeviceInfo
import com.moengage.core.internal.model.z

object LayoutResolver {
    /** The app's label, as the notification header shows it. */
    fun getAppName(context: Context): String =
        context.packageManager.getApplicationLabel(context.applicationInfo).toString()

    /** Decorated custom views came with Android 7.0. */
    fun isDecoratedStyleSupported(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N

    fun isLargeDevice(deviceInfo: DeviceInfo): Boolean = deviceInfo.isLargeDevice

    /** The big layout on a large device, else the small one. */
    fun getLayoutId(smallLayout: Int, bigLayout: Int, sdkInstance: z): Int =
        if (isLargeDevice(sdkInstance.deviceInfo)) bigLayout else smallLayout

    fun getDecoratedLayoutId(smallLayout: Int, bigLayout: Int, sdkInstance: z): Int =
        getLayoutId(smallLayout, bigLayout, sdkInstance)
}
