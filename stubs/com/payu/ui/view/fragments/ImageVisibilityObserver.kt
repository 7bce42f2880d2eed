// Stand-in for PayU CheckoutPro UI's screen observer ImageVisibilityObserver: opens the account type sheet (a layout id); null closes it.
package com.payu.ui.view.fragments

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.payu.ui.view.activities.FragmentViews

class ImageVisibilityObserver(val fragment: Fragment, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val layoutId = value as Int?
        if (layoutId == null) {
            FragmentViews.get<com.payu.ui.model.widgets.BottomSheetDialog>(fragment, "bottomSheet")?.dismissAllowingStateLoss()
            return
        }
        try {
            fragment.javaClass.getMethod("showBottomSheet", fragment.javaClass, Int::class.javaPrimitiveType, String::class.java)
                .invoke(null, fragment, layoutId, "AccountType_Bottom_Sheet_Tag")
        } catch (e: ReflectiveOperationException) {
        }
    }
}
