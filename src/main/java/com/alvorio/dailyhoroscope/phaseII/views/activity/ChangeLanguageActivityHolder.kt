/*
 * Holds one shared ChangeLanguageActivity reference and an adapter that lets a plain Kotlin
 * function serve as a lifecycle Observer.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity

import android.annotation.SuppressLint
import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

object ChangeLanguageActivityHolder{
    @SuppressLint("StaticFieldLeak")
    var activity: ChangeLanguageActivity? = null

    class FunctionObserverAdapter(private val handler: (Any?) -> Any?) :
        Observer<Any?>, FunctionAdapter {

        /**
         * Adapters count as equal when they wrap the same handler, so one function wrapped twice
         * is treated as the same observer; hashCode uses the handler to match.
         */
        override fun equals(other: Any?): Boolean {
            return other is Observer<*> && other is FunctionAdapter &&
                    handler == other.getFunctionDelegate()
        }

        override fun hashCode(): Int {
            return handler.hashCode()
        }

        override fun onChanged(o: Any?) {
            handler(o)
        }

        override fun getFunctionDelegate(): Function<*> = handler

    }

}
