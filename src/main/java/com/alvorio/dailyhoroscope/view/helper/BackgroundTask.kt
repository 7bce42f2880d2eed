/*
 * Runnable that does one of two jobs, chosen by kind, with first and second passed untyped and
 * cast inside run. Kind 0 sends the last purchase amount and date as a profile update. Any other
 * kind hands a Provider to a q object while holding that object's lock.
 */
package com.alvorio.dailyhoroscope.view.helper

import com.alvorio.dailyhoroscope.MyApplication
import com.google.firebase.components.q
import com.google.firebase.inject.Provider

class BackgroundTask(private val kind: Int, private val first: Any, private val second: Any) :
    Runnable {
    override fun run() {
        @Suppress("UNCHECKED_CAST") when (kind) {
            0 -> {
                val lastPurchaseAmount = first as String
                var lastAmount = lastPurchaseAmount
                val lastPurchaseDate = second as String
                try {
                    lastAmount = if (lastAmount == "" || lastAmount.equals("null", ignoreCase = true))
                        "0"
                    else
                        lastAmount
                    val profileUpdate = HashMap<String, Any>()
                    profileUpdate["Last Purchased Amount"] = lastAmount.toDouble()
                    profileUpdate["Last Purchased Date"] = lastPurchaseDate
                    MyApplication.clevertapInstance.n(profileUpdate)
                } catch (e: Exception) {
                    // Profile update failures are ignored
                }
            }
            else -> {
                val lock = first as q
                val component = second as Provider<Any>
                synchronized(lock) {
                    // While lock.b is null, the provider is kept unresolved in lock.a. Otherwise
                    // get() is called and its result is added to lock.b. Both cases happen under
                    // the same lock.
                    if (lock.b == null) {
                        lock.a.add(component)
                        return
                    }
                    lock.b.add(component.get())
                }
            }
        }
    }
}
