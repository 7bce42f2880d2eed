// Stand-in for MoEngage core's job model (executor.d) and task handler (executor.e), run on the in-tree executor.c pools.
package com.moengage.core.internal.executor

/** A named unit of work; a synchronous job runs on the single-thread queue. */
class d(@JvmField val a: String, @JvmField val b: Boolean, @JvmField val c: Runnable)

class e(@JvmField val a: c = c()) {
    /** Runs a runnable on the shared pool. */
    fun c(runnable: Runnable) {
        a.a.execute(runnable)
    }

    /** Runs a job, synchronous ones one after another. */
    fun d(job: d): Boolean {
        (if (job.b) a.b else a.a).execute(job.c)
        return true
    }

    /** Submits a runnable on the shared pool. */
    fun e(runnable: Runnable) {
        a.a.submit(runnable)
    }
}
