// Stand-in for MoEngage core's trigger-evaluator hook: the module interface (R8 name triggerevaluator.a) and its manager (b), which finds the module by class name.
package com.moengage.core.internal.triggerevaluator

import android.content.Context
import com.moengage.core.internal.model.z
import com.moengage.core.internal.storage.database.e0

interface a {
    fun getModuleInfo(): List<com.moengage.core.internal.model.s>

    fun onDatabaseMigration(context: Context, sourceInstance: z, targetInstance: z, sourceDb: e0, targetDb: e0)
}

object b {
    /** The trigger evaluator module, or null when it is not in the app. */
    @JvmField
    val a_4: a? = try {
        Class.forName("com.moengage.trigger.evaluator.internal.TriggerEvaluatorModule").getDeclaredConstructor().newInstance() as a
    } catch (t: Throwable) {
        null
    }
}
