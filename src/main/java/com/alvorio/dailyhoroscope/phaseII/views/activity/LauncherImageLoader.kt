package com.alvorio.dailyhoroscope.phaseII.views.activity

import android.widget.ImageView
import coil.Coil
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.ImageResult
import coil.request.SuccessResult
import com.alvorio.horoscope.hindi.R
import kotlin.jvm.internal.Ref

/**
 * Loads the launcher image from the URL held in a shared Ref, so the value is read only when
 * invoked, not when constructed.
 */
internal class LauncherImageLoader(
    private val activity: LauncherActivity,
    private val ref: Ref.ObjectRef<String?>,
    private val view: ImageView,
) {
    suspend operator fun invoke() {
        val imageUrl = ImageRequest.Builder(activity)
            .data(ref.element)
            .placeholder(R.drawable.boy_ac)
            .build()
        // Any exception from execute ends the call silently and the view keeps whatever it showed
        // before.
        val result: ImageResult = try {
            Coil.imageLoader(activity).execute(imageUrl)
        } catch (e: Exception) {
            return
        }
        try {
            when (result) {
                is SuccessResult -> {
                    view.setImageDrawable(result.drawable)
                }
                is ErrorResult -> {
                    // On an ErrorResult the drawable is read but never applied to the view.
                    result.drawable
                }
            }
        } catch (e: Exception) {
        }
    }
}
