// Stand-in for CleverTap's VariablesChangedCallback (R8 name variables.callbacks.a).
package com.clevertap.android.sdk.variables.callbacks

abstract class a : Runnable {
    abstract fun variablesChanged()

    override fun run() = variablesChanged()
}
