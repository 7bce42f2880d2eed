/*
 * Wraps a (Any?) -> Unit so that LiveData can call it as an Observer. Equality and hash come from
 * the wrapped function, so two adapters around one function count as the same observer.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/** Adapter to use a single Kotlin function (Any?) -> Unit as androidx.lifecycle.Observer. */
class FunctionObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
  override fun getFunctionDelegate(): Function<*> = function

  override fun onChanged(value: Any?) {
    function(value)
  }

  override fun equals(other: Any?): Boolean {
    return other is Observer<*> &&
            other is FunctionAdapter &&
            function == other.getFunctionDelegate()
  }

  override fun hashCode(): Int = function.hashCode()
}
