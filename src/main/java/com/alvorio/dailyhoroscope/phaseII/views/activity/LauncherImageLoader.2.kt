package com.alvorio.dailyhoroscope.phaseII.views.activity

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import coil.Coil
import coil.request.ImageRequest
import coil.target.Target
import org.json.JSONObject

class LauncherImageLoader(
    private val activity: LauncherActivity,
    private val imageJson: JSONObject
) {
    fun execute() {
        val builder = ImageRequest.Builder(activity)
        // Throws a JSONException if the object has no "image" key, because this runs before the
        // try block.
        builder.data(imageJson.get("image"))
        builder.target(coilTarget(activity))
        val request = builder.build()
        // Errors while queueing the request are ignored.
        try {
            Coil.imageLoader(activity).enqueue(request)
        } catch (e: Exception) {
        }
    }

    class coilTarget(private val activity: LauncherActivity) : Target {
        override fun onStart(drawable: Drawable?) {}
        override fun onSuccess(result: Drawable) {
            // Shows the loaded picture and the display name on the second navigation item.
            if (result is BitmapDrawable) {
                activity.userIconDrawable = result as BitmapDrawable
                val menuItem = activity.binding!!.navigationView.menu.getItem(1)
                var drawable = activity.userIconDrawable
                val displayName = activity!!.displayName
                // An empty display name keeps the existing title of the menu item.
                if (displayName != "") menuItem.setTitle(displayName)
                if (drawable != null) {
                    menuItem.setIcon(drawable)
                }
            }
        }

        override fun onError(error: Drawable?) {}
    }
}
