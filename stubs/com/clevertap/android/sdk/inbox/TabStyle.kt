// Stand-in for an app helper R8 merged into CleverTap's inbox package (inbox.n): tints a tab view's background with a colour resource.
package com.clevertap.android.sdk.inbox

import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

object n {
    @JvmStatic
    fun d(owner: Any?, colorRes: Int, view: View) {
        ViewCompat.setBackgroundTintList(view, ColorStateList.valueOf(ContextCompat.getColor(view.context, colorRes)))
    }
}
