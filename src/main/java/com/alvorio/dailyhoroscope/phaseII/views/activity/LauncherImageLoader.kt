/*
 * Loads images with Coil for the launcher activity along two paths. The suspend invoke fetches the
 * URL held in the shared reference into an ImageView, while execute queues the image named in a
 * JSON object and lets coilTarget put it on the navigation menu. Each public constructor fills
 * only the fields one path reads, so it decides which call can be made.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import coil.Coil
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.ImageResult
import coil.request.SuccessResult
import coil.target.Target
import com.alvorio.horoscope.hindi.R
import kotlin.jvm.internal.Ref
import org.json.JSONObject

internal class LauncherImageLoader private constructor(
    private val activity: LauncherActivity,
    private val ref: Ref.ObjectRef<String?>?,
    private val view: ImageView?,
    private val imageJson: JSONObject?
) {
    /**
     * Fills ref and view, which only invoke reads.
     */
    constructor(activity: LauncherActivity, ref: Ref.ObjectRef<String?>, view: ImageView) : this(activity, ref, view, null)

    /**
     * Fills imageJson, which only execute reads.
     */
    constructor(activity: LauncherActivity, imageJson: JSONObject) : this(activity, null, null, imageJson)

    suspend operator fun invoke() {
        val imageUrl = ImageRequest.Builder(activity)
            .data(ref!!.element)
            .placeholder(R.drawable.boy_ac)
            .build()
        // A load that throws ends the call without touching the view.
        val result: ImageResult = try {
            Coil.imageLoader(activity).execute(imageUrl)
        } catch (e: Exception) {
            return
        }
        // Only a success changes the view; an error result leaves it as it was.
        try {
            when (result) {
                is SuccessResult -> {
                    view!!.setImageDrawable(result.drawable)
                }
                is ErrorResult -> {
                    result.drawable
                }
            }
        } catch (e: Exception) {
        }
    }

    fun execute() {
        val builder = ImageRequest.Builder(activity)
        // JSONObject.get throws when the image key is absent, and this line sits outside the try
        // below, so that error reaches the caller.
        builder.data(imageJson!!.get("image"))
        builder.target(coilTarget(activity))
        val request = builder.build()
        // Errors while queueing the request are ignored.
        try {
            Coil.imageLoader(activity).enqueue(request)
        } catch (e: Exception) {
        }
    }

    /**
     * Acts only on a finished load; start and error callbacks do nothing.
     */
    class coilTarget(private val activity: LauncherActivity) : Target {
        override fun onStart(drawable: Drawable?) {}
        override fun onSuccess(result: Drawable) {
            // Shows the loaded picture and the display name on the second navigation item.
            if (result is BitmapDrawable) {
                activity.userIconDrawable = result as BitmapDrawable
                // Index 1 is the second menu item; an empty display name keeps its current title.
                val menuItem = activity.binding!!.navigationView.menu.getItem(1)
                var drawable = activity.userIconDrawable
                val displayName = activity!!.displayName
                if (displayName != "") menuItem.setTitle(displayName)
                if (drawable != null) {
                    menuItem.setIcon(drawable)
                }
            }
        }

        override fun onError(error: Drawable?) {}
    }
}
