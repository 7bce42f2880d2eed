// Stand-in for CleverTap's task executors (R8 name task.a): named tasks run off the main thread.
package com.clevertap.android.sdk.task

import com.clevertap.android.sdk.CleverTapInstanceConfig
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** Runs named tasks one after another. */
class Task(private val executor: ExecutorService) {
    fun b(name: String, callable: Callable<*>) {
        executor.execute { callable.call() }
    }
}

class a private constructor() {
    private val task = Task(Executors.newSingleThreadExecutor())

    /** postAsyncSafelyTask. */
    fun b(): Task = task

    companion object {
        private val executors = HashMap<String, a>()

        @JvmStatic
        fun a(config: CleverTapInstanceConfig): a = synchronized(executors) { executors.getOrPut(config.accountId) { a() } }
    }
}
