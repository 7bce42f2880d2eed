// Stand-in helper for PayU CheckoutPro UI's screen observers: reads a view the observed fragment holds, by its property name.
package com.payu.ui.view.activities

import androidx.fragment.app.Fragment

internal object FragmentViews {
    @Suppress("UNCHECKED_CAST")
    fun <T> get(fragment: Fragment, name: String): T? = try {
        fragment.javaClass.getMethod("get" + name.replaceFirstChar { it.uppercaseChar() }).invoke(fragment) as T?
    } catch (e: ReflectiveOperationException) {
        null
    } catch (e: ClassCastException) {
        null
    }
}
