// Stand-in for an app helper R8 merged into CleverTap's inbox package (inbox.n): colours a tab view's background with a colour resource.
package com.clevertap.android.sdk.inbox

import android.view.View
import androidx.core.content.ContextCompat

object n {
    @JvmStatic
    fun d(owner: Any?, colorRes: Int, view: View) {
        view.setBackgroundColor(ContextCompat.getColor(view.context, colorRes))
    }
}
