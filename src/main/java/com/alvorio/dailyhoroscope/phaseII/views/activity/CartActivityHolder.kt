package com.alvorio.dailyhoroscope.phaseII.views.activity

import androidx.lifecycle.Observer

/**
 * The shared cartActivity reference is held here, outside any lifecycle, until it is reset.
 */
object CartActivityHolder {
    // Adapts a Kotlin function to a LiveData observer
    class ObserverFunctionWrapper(private val function:(Any?) -> Unit) :Observer<Any?>{
        override fun onChanged(t: Any?) {
            function.invoke(t)
        }

    }
    var cartActivity:CartActivity?=null
}
