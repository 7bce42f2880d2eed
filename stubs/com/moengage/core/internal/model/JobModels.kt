// Stand-in for MoEngage core's job-scheduler models: the job callback (R8 name model.r) and the finished-job meta (model.q).
package com.moengage.core.internal.model

import android.app.job.JobParameters

/** A scheduled job's parameters and whom to tell when it is done. */
class r(@JvmField val a: JobParameters, @JvmField val b: com.moengage.core.internal.listeners.b)

/** The parameters of a finished job. */
class q(@JvmField val a: JobParameters)
