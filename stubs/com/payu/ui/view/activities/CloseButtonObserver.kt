// Stand-in for PayU CheckoutPro UI's screen observer CloseButtonObserver: true opens the EMI tenure sheet.
package com.payu.ui.view.activities

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

class CloseButtonObserver(val fragment: Fragment, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        if (value != true) return
        val activity = fragment.activity ?: return
        if (activity.isFinishing) return
        val sheet = com.payu.ui.model.widgets.BottomSheetDialog()
        sheet.listener = fragment as? com.payu.ui.model.widgets.BottomSheetDialog.OnWidgetCallback
        FragmentViews.get<com.payu.ui.model.widgets.BottomSheetDialog>(fragment, "bottomSheetDialog")?.dismissAllowingStateLoss()
        try {
            fragment.javaClass.getMethod("setBottomSheetDialog", com.payu.ui.model.widgets.BottomSheetDialog::class.java).invoke(fragment, sheet)
        } catch (e: ReflectiveOperationException) {
        }
        val layoutId = (fragment.javaClass.getMethod("getViewModel").invoke(fragment) as? com.payu.ui.viewmodel.PaymentViewModel)?.bottomSheetLayout?.value ?: return
        sheet.arguments = android.os.Bundle().apply { putInt("layoutId", layoutId) }
        sheet.show(activity.supportFragmentManager, null)
    }
}
