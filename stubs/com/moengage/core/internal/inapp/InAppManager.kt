// Stand-in for MoEngage core's in-app hook: InAppHandler (R8 name inapp.a) and InAppManager (inapp.c), which finds the in-app module by class name.
package com.moengage.core.internal.inapp

import android.app.Activity
import android.content.Context
import com.moengage.core.internal.model.z

/** What core asks of the in-app module. */
interface a {
    fun clearData(context: Context, sdkInstance: z)

    /** Called once the instance is initialised. */
    fun h(context: Context, sdkInstance: z)

    fun showInApp(context: Context, sdkInstance: z)

    fun showNudge(context: Context, sdkInstance: z)

    fun setInAppContext(sdkInstance: z, contexts: Set<String>)

    /** An activity of the app started: the screen in-apps are shown on. */
    fun onActivityStarted(activity: Activity)

    /** An event tracked on the instance, for the campaigns it triggers. */
    fun onEventTracked(context: Context, sdkInstance: z, event: com.moengage.core.internal.model.m)
}

object c {
    /** The in-app module, or null when it is not in the app; loaded the way the SDK loads optional modules. */
    @JvmField
    val a_4: a? = try {
        Class.forName("com.moengage.inapp.internal.InAppHandlerImpl").getDeclaredConstructor().newInstance() as a
    } catch (t: Throwable) {
        null
    }
}
